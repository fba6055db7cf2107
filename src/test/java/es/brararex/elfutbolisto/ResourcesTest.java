package es.brararex.elfutbolisto;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The resource pipeline: aapt's table keeps the first commit's ids, and the literal ids in code resolve. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {

    @Test
    public void firstCommitIdsResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0x7f0c0003, R.string.COIN_1X2_title);
        assertEquals(context.getString(R.string.error_user_email_futbolisto), context.getString(2131493050));
        assertEquals(context.getString(R.string.coin_not_available_text), context.getString(2131492965));
    }
}
