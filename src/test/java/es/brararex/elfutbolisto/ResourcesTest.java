/*
 * Checks that the generated R class gives one string id a fixed value, and that a numeric literal
 * id resolves to the same text as a named string. It also checks that RequestException turns a 400
 * HTTP error reported for the Facebook register listener into a toast with the matching message.
 */
package es.brararex.elfutbolisto;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.octo.android.robospice.exception.NetworkException;

import es.brararex.elfutbolisto.exceptions.RequestException;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/** The resource pipeline: aapt's table keeps the first commit's ids, and the literal ids in code resolve. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void firstCommitIdsResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0x7f0c0003, R.string.COIN_1X2_title);
        assertEquals(context.getString(R.string.coin_not_available_text), context.getString(2131492965));

        // RequestException shows the Facebook register error for a 400.
        Response response = new Response("http://127.0.0.1/", 400, "Bad Request", Collections.<Header>emptyList(), null);
        RetrofitError error = RetrofitError.httpError("http://127.0.0.1/", response, null, null);
        // The status travels as a Retrofit HTTP error inside a RoboSpice NetworkException whose
        // own message is only "400".
        RequestException.checkSpiceException("FacebookRegisterListener", context, new NetworkException("400", error), null);
        // The latest toast is the only output checked, so the call must show its message
        // synchronously.
        assertEquals(context.getString(R.string.error_user_email_futbolisto), ShadowToast.getTextOfLatestToast());
    }
}
