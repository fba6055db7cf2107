/*
 * Drives IabHelper against StandInBillingService through setup, the inventory query and a
 * purchase, and checks Security.verifyPurchase with freshly made RSA keys. Each listener writes
 * into the shared outcome array. await polls until a result appears, then clears it, so each async
 * step needs one await before the next step starts. The service's static paid flag decides whether
 * a purchase goes through.
 */
package es.brararex.base.services.inappbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.StandInBillingHost;
import com.android.vending.billing.StandInBillingService;

import es.brararex.elfutbolisto.FutbolistoConstants;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** In-app billing against the Play Store stand-in, and the purchase signature check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillingTest {

    /**
     * Slot 0 holds the last IabResult and slot 1 the inventory or purchase that came with it.
     * await clears only slot 0, so slot 1 keeps the previous step's value until a listener
     * overwrites it.
     */
    private final Object[] outcome = new Object[2];
    private IabHelper helper;

    private final IabHelper.OnIabSetupFinishedListener onSetup = new IabHelper.OnIabSetupFinishedListener() {
        @Override
        public void onIabSetupFinished(IabResult result) {
            outcome[0] = result;
        }
    };
    private final IabHelper.QueryInventoryFinishedListener onInventory = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inv) {
            outcome[0] = result;
            outcome[1] = inv;
        }
    };
    private final IabHelper.OnIabPurchaseFinishedListener onPurchase = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase info) {
            outcome[0] = result;
            outcome[1] = info;
        }
    };

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInBillingHost.install(app);
        helper = new IabHelper(app, FutbolistoConstants.INAPP_PUBLIC_KEY);
        helper.startSetup(onSetup);
        assertTrue(await().isSuccess());
    }

    @After
    public void tearDown() {
        // paid is static, so without this reset one paid test would leave later tests in the same
        // JVM buying successfully.
        StandInBillingService.paid = false;
    }

    @Test
    public void unpaidStandInOwnsNothingAndCompletesNoPurchase() throws Exception {
        helper.queryInventoryAsync(onInventory);
        assertTrue(await().isSuccess());
        assertFalse(((Inventory) outcome[1]).hasPurchase(FutbolistoConstants.ITEM_SKU));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper.launchPurchaseFlow(activity, FutbolistoConstants.ITEM_SKU, 1001, onPurchase, "payload");
        assertTrue(await().isFailure());
        // Slot 1 still held the inventory from the query above, so null here shows the purchase
        // listener ran and passed no purchase.
        assertNull(outcome[1]);
        // The helper never asked the activity to start a purchase intent sender.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
    }

    @Test
    public void purchaseWithoutTheAppsKeySignatureIsRefused() throws Exception {
        StandInBillingService.paid = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper.launchPurchaseFlow(activity, FutbolistoConstants.ITEM_SKU, 1001, onPurchase, "payload");
        // With paid set, the purchase screen is started as an activity, and its intent is fed back
        // below as the result data of a completed purchase.
        Intent screenResult = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(screenResult);

        // Request code 1001 matches the launch, so the helper claims the result; the check then
        // fails on the signature.
        assertTrue(helper.handleActivityResult(1001, Activity.RESULT_OK, screenResult));
        assertEquals(IabHelper.IABHELPER_VERIFICATION_FAILED, await().getResponse());
    }

    /**
     * Only the matching signature passes. An empty signature, a signature from a second key pair,
     * and this key's signature checked against the app's own key all fail.
     */
    @Test
    public void signatureCheckAcceptsOnlyTheKeysOwnSignature() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair key = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(key.getPublic().getEncoded(), Base64.NO_WRAP);
        String data = "{\"productId\":\"" + FutbolistoConstants.ITEM_SKU + "\"}";

        assertTrue(Security.verifyPurchase(publicKey, data, sign(key.getPrivate(), data)));
        assertFalse(Security.verifyPurchase(publicKey, data, ""));
        assertFalse(Security.verifyPurchase(publicKey, data,
                sign(generator.generateKeyPair().getPrivate(), data)));
        assertFalse(Security.verifyPurchase(FutbolistoConstants.INAPP_PUBLIC_KEY, data,
                sign(key.getPrivate(), data)));
    }

    /**
     * Signs the UTF-8 bytes of data with SHA1withRSA and returns the signature as Base64 without
     * line breaks, the form verifyPurchase takes.
     */
    private static String sign(PrivateKey key, String data) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(key);
        signature.update(data.getBytes("UTF-8"));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    /** Runs the main looper until a listener has answered (async work runs on its own thread). */
    private IabResult await() throws InterruptedException {
        // At most 500 rounds of idling plus 10 ms sleeps, about five seconds. On time-out it
        // returns null and the caller fails on that null.
        for (int i = 0; i < 500 && outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (outcome[0] == null) {
                Thread.sleep(10);
            }
        }
        IabResult result = (IabResult) outcome[0];
        // Clearing slot 0 makes the next await wait for a new answer instead of returning this one
        // again.
        outcome[0] = null;
        return result;
    }
}
