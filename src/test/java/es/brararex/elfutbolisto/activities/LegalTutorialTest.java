/*
 * Robolectric tests that the legal text and the six-page tutorial appear both as their own
 * activities and as pages inside MainActivity. A shared helper pages a tutorial ViewPager to its
 * end and reads the title of the rightmost page view. This way the two screens that host the
 * tutorial are checked the same way.
 */
package es.brararex.elfutbolisto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J6: the legal text (its own screen and the drawer's page) and the tutorial (its screen and Main's first page). */
@RunWith(RobolectricTestRunner.class)
public class LegalTutorialTest {

    /** Swipes the tutorial to its last page and returns that page's title. */
    private static String lastTutorialTitle(Activity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.tutorial_pager);
        assertEquals(6, pager.getAdapter().getCount());
        // Stepping page by page, with the looper idled after each step, lets the pager lay out
        // each page in turn.
        for (int page = 1; page < 6; page++) {
            pager.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
        }
        // Index 6 is one past the end; ViewPager clamps it to 5, the last index, as the next line
        // asserts.
        pager.setCurrentItem(6, false);
        assertEquals(5, pager.getCurrentItem());
        // Child order need not follow page order, so the child with the greatest left edge is
        // taken as the last page.
        View last = pager.getChildAt(pager.getChildCount() - 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() >= last.getLeft()) {
                last = pager.getChildAt(i);
            }
        }
        // The title is the first child of that page's layout.
        return String.valueOf(((TextView) ((android.view.ViewGroup) last).getChildAt(0)).getText());
    }

    @Test
    public void legalAndTutorialScreensShowTheirTexts() throws Exception {
        Host.install();
        LegalActivity legal = Robolectric.buildActivity(LegalActivity.class).setup().get();
        assertEquals(legal.getString(R.string.legal), ((TextView) legal.findViewById(R.id.legal_view)).getText().toString());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        assertEquals(tutorial.getString(R.string.tutorial_title6), lastTutorialTitle(tutorial));
    }

    @Test
    public void mainShowsTheTutorialFirstAndTheDrawerOpensTheLegalText() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling commits the fragment work the main screen queued, so the tutorial can then be
        // found by its tag.
        ShadowLooper.idleMainLooper();
        assertNotNull(main.getFragmentManager().findFragmentByTag("TutorialFragment"));
        assertEquals(main.getString(R.string.tutorial_title6), lastTutorialTitle(main));

        main.findViewById(R.id.legal).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.legal_text), ((TextView) main.findViewById(R.id.legal_text_view)).getText().toString());
    }
}
