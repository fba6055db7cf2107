/*
 * Opens the shop with a pending purchase stored in preferences. It checks that the shop posts that
 * purchase and clears its pack, and that two billing answers grant nothing. The first answer is
 * unpaid; the second is paid, but its result is refused. StandInBillingService.paid is static, so
 * tearDown sets it back to false after the test.
 */
package es.brararex.elfutbolisto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.vending.billing.StandInBillingService;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.beans.PendingPurchaseBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J15: the shop's packs, its pending purchase, and billing that answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    @After
    public void tearDown() {
        StandInBillingService.paid = false;
    }

    @Test
    public void shopPostsThePendingPurchaseAndCompletesNoUnpaidOne() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        // The stored pending purchase carries only a pack id; loading the shop should post it and
        // leave its pack null.
        PreferencesManager.getInstance().setPendingPurchaseBean(PendingPurchaseBean.deserialize("{\"shopPack\":{\"id\":1}}"));
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drawer entry 3 is the shop, and idle runs the fragment change.
        activity.onNavigationDrawerItemSelected(3);
        shadowOf(Looper.getMainLooper()).idle();

        final ListView packs = (ListView) activity.findViewById(android.R.id.list);
        final ViewGroup rewards = (ViewGroup) activity.findViewById(R.id.rewards_list_layout);
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until both the reward rows and the pack rows are in; the pending
                // purchase's pack is checked only after that.
                return rewards.getChildCount() > 0 && packs.getChildCount() > 0;
            }
        }, 10000));
        assertEquals(2, packs.getCount());
        assertNull(PreferencesManager.getInstance().getPendingPurchaseBean().getShopPack());

        // Reward count before the two purchases, compared at the end to show that neither granted
        // anything.
        int granted = rewards.getChildCount();
        packs.performItemClick(packs.getChildAt(0), 0, 0);
        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        }, 5000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
        // An unpaid answer starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Paid but not signed with the app's key: the result the Play Store hands back is refused.
        StandInBillingService.paid = true;
        ShadowToast.reset();
        packs.performItemClick(packs.getChildAt(0), 0, 0);
        // Answers the purchase request with RESULT_OK, using as data the intent the application
        // itself started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(activity.getApplication()).getNextStartedActivity());
        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        }, 5000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
        assertEquals(granted, rewards.getChildCount());
        // The refused purchase leaves no pending pack behind.
        assertNull(PreferencesManager.getInstance().getPendingPurchaseBean().getShopPack());
    }
}
