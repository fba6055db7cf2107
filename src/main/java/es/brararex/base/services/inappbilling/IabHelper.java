/*
 * Runs one in-app billing session over the bound billing service. startSetup binds it and confirms
 * version 3 support; only then can launchPurchaseFlow, handleActivityResult, queryInventory and
 * consume run, and each of these first passes checkNotDisposed and checkSetupDone. Purchase data
 * comes back as JSON with a signature, and Security.verifyPurchase checks it against the stored
 * public key for the purchase screen's result and for every owned item an inventory query lists.
 * Only one asynchronous operation may run at a time: startAsyncOperation claims the
 * asyncInProgress flag, and a purchase holds it from launchPurchaseFlow until handleActivityResult
 * releases it. Outcomes reach callers as IabResult codes (service codes, or the negative helper
 * codes) through listeners, or as IabException from the synchronous calls.
 */
package es.brararex.base.services.inappbilling;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConsumeTask;
import unnamed.InventoryQueryTask;

/**
 * In-app billing (v3) over the Play Store's billing service: setup, inventory query, purchase flow
 * and consumption. Each purchase's signature is checked with the app's public key.
 */
public class IabHelper {

    public static final String LOGTAG = "IabHelper";

    // Billing response codes
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * startSetup also reports this code when no service answers the bind intent.
     */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    // Helper error codes
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    /**
     * Like -1001 above, every helper code lies below -1000, so getResponseDesc can tell it from a
     * service code and find its text at index -1000 minus the code.
     */
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_MISSING_TOKEN = -1007;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;

    /**
     * The only item type used: every service call here that takes a type passes this one.
     */
    static final String ITEM_TYPE_INAPP = "inapp";

    /**
     * Indexed directly by the billing response code, so entry i must describe code i; codes 0
     * through 8 are covered.
     */
    private static final String[] RESPONSE_DESC = ("0:OK/1:User Canceled/2:Service Unavailable/"
            + "3:Billing Unavailable/4:Item unavailable/5:Developer Error/6:Error/"
            + "7:Item Already Owned/8:Item not owned").split("/");
    /**
     * Entry 0 is OK and entry n describes helper code -1000 - n; for example, index 3 holds the
     * text for -1003.
     */
    private static final String[] HELPER_DESC = ("0:OK/-1001:Remote exception during initialization/"
            + "-1002:Bad response received/-1003:Purchase signature verification failed/"
            + "-1004:Send intent failed/-1005:User cancelled/-1006:Unknown purchase response/"
            + "-1007:Missing token/-1008:Unknown error").split("/");

    /**
     * Controls logDebug only; the Log.e and Log.w calls in this class log whatever its value.
     */
    boolean debugLog = false;
    /**
     * Becomes true only after the service confirms billing v3 support; every operation except
     * setup requires it.
     */
    boolean setupDone = false;
    /**
     * Never reset once true: checkNotDisposed then throws, and a service connection that arrives
     * late is ignored.
     */
    public boolean disposed = false;
    /**
     * At most one async operation at a time; asyncOperation holds its name for the error message a
     * second one gets.
     */
    boolean asyncInProgress = false;
    String asyncOperation = "";

    /**
     * The application context, so no Activity is held; null after dispose.
     */
    Context context;
    /**
     * Null until the service connects, and null again after a disconnect or dispose.
     */
    IInAppBillingService service;
    ServiceConnection serviceConn;
    /**
     * The Base64 public key passed to Security.verifyPurchase for every purchase checked.
     */
    String signatureBase64;

    /**
     * Request code of the last purchase launched; handleActivityResult ignores results that carry
     * any other code.
     */
    int requestCode;
    String purchasingItemType;
    /**
     * Listener of the purchase in flight, read back by handleActivityResult.
     */
    OnIabPurchaseFinishedListener purchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /**
     * Takes the purchase first and the result second, the reverse of the purchase listener's
     * order.
     */
    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    /**
     * The key is only stored here; it is first used when a purchase is verified.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        context = ctx.getApplicationContext();
        signatureBase64 = base64PublicKey;
        logDebug("IAB helper created.");
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    /** Binds the billing service and checks that in-app billing v3 is supported. */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        // Only a successful setup sets setupDone, so after a failed setup this check lets
        // startSetup be called again.
        if (setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        logDebug("Starting in-app billing setup.");
        // Connection callbacks arrive later on the main thread, so the listener learns the outcome
        // there, not when startSetup returns.
        serviceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                logDebug("Billing service disconnected.");
                service = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // After dispose the connection is dropped without calling the listener.
                if (disposed) {
                    return;
                }
                logDebug("Billing service connected.");
                service = IInAppBillingService.Stub.asInterface(binder);
                String packageName = context.getPackageName();
                try {
                    // Asks whether API version 3 supports in-app items for this package; any
                    // non-zero answer goes to the listener as the failure code and leaves
                    // setupDone false.
                    int response = service.isBillingSupported(3, packageName, ITEM_TYPE_INAPP);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        if (listener != null) {
                            listener.onIabSetupFinished(new IabResult(response,
                                    "Error checking for billing v3 support."));
                        }
                        return;
                    }
                    logDebug("In-app billing version 3 supported for " + packageName);
                    // Set before the listener runs, so the listener can start an operation at
                    // once.
                    setupDone = true;
                } catch (RemoteException e) {
                    if (listener != null) {
                        listener.onIabSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
                                "RemoteException while setting up in-app billing."));
                    }
                    return;
                }
                if (listener != null) {
                    listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
                }
            }
        };

        // The intent is limited to the Play Store package, so only that package's billing service
        // is bound.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // When nothing resolves, the listener hears BILLING_UNAVAILABLE (3) at once and no bind is
        // attempted.
        if (!context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
            context.bindService(serviceIntent, serviceConn, Context.BIND_AUTO_CREATE);
        } else if (listener != null) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    /**
     * Clearing setupDone and setting disposed makes later operations throw in their checks; the
     * unbind happens only when a connection was created.
     */
    public void dispose() {
        logDebug("Disposing.");
        setupDone = false;
        if (serviceConn != null && context != null) {
            logDebug("Unbinding from service.");
            context.unbindService(serviceConn);
        }
        disposed = true;
        context = null;
        serviceConn = null;
        service = null;
        purchaseListener = null;
    }

    /**
     * Asks the billing service for a buy intent and starts it; the outcome arrives through
     * handleActivityResult, or at once to listener when no buy intent is given.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) {
        // The checks throw before startAsyncOperation claims the flag, so a failed check never
        // leaves asyncInProgress set.
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        startAsyncOperation("launchPurchaseFlow");
        try {
            logDebug("Constructing buy intent for " + sku);
            // extraData goes to the service as the developer payload, which Purchase later reads
            // back from the purchase JSON.
            Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku,
                    ITEM_TYPE_INAPP, extraData);
            int response = getResponseCodeFromBundle(buyIntentBundle);
            // Every failure path ends the async operation before calling the listener, so the
            // listener may start another operation.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                Log.e(LOGTAG, "Unable to buy item, Error response: " + getResponseDesc(response));
                endAsyncOperation();
                if (listener != null) {
                    listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                }
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            logDebug("Launching buy intent for " + sku + ". Request code: " + requestCode);
            // Stored before the intent starts because handleActivityResult reads all three when
            // the result comes back.
            this.requestCode = requestCode;
            purchaseListener = listener;
            purchasingItemType = ITEM_TYPE_INAPP;
            // On success the async operation stays open until handleActivityResult ends it.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(),
                    0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Log.e(LOGTAG, "SendIntentException while launching purchase flow for sku " + sku);
            endAsyncOperation();
            if (listener != null) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED,
                        "Failed to send intent."), null);
            }
        } catch (RemoteException e) {
            Log.e(LOGTAG, "RemoteException while launching purchase flow for sku " + sku);
            endAsyncOperation();
            if (listener != null) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
                        "Remote exception while starting purchase flow"), null);
            }
        }
    }

    /**
     * Reads the purchase screen's result; returns false when requestCode is not the purchase's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for another request returns false before any state check, so an activity can
        // pass all its results through here.
        if (requestCode != this.requestCode) {
            return false;
        }
        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // Ended before the listener runs, as in launchPurchaseFlow, so the listener may start a
        // new operation.
        endAsyncOperation();

        OnIabPurchaseFinishedListener listener = purchaseListener;
        IabResult result;
        Purchase purchase = null;
        if (data == null) {
            Log.e(LOGTAG, "Null data in IAB activity result.");
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
        } else {
            int responseCode = getResponseCodeFromBundle(data.getExtras());
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            // Example: RESULT_OK with RESPONSE_CODE 7 skips this branch and reports 7 (Item
            // Already Owned) from the next one; RESULT_CANCELED reports -1005 whatever the
            // response code is.
            if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
                logDebug("Successful resultcode from purchase activity.");
                if (purchaseData == null || dataSignature == null) {
                    Log.e(LOGTAG, "BUG: either purchaseData or dataSignature is null.");
                    result = new IabResult(IABHELPER_UNKNOWN_ERROR,
                            "IAB returned null purchaseData or dataSignature");
                } else {
                    try {
                        // Parsed before verification, so on a signature mismatch the listener
                        // still gets the purchase, together with a -1003 result.
                        purchase = new Purchase(purchasingItemType, purchaseData, dataSignature);
                        if (!Security.verifyPurchase(signatureBase64, purchaseData, dataSignature)) {
                            Log.e(LOGTAG, "Purchase signature verification FAILED for sku " + purchase.getSku());
                            result = new IabResult(IABHELPER_VERIFICATION_FAILED,
                                    "Signature verification failed for sku " + purchase.getSku());
                        } else {
                            logDebug("Purchase signature successfully verified.");
                            result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
                        }
                    } catch (JSONException e) {
                        Log.e(LOGTAG, "Failed to parse purchase data.");
                        // Parse failure leaves no partial purchase for the listener.
                        purchase = null;
                        result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
                    }
                }
            } else if (resultCode == Activity.RESULT_OK) {
                logDebug("Result code was OK but in-app billing response was not OK: "
                        + getResponseDesc(responseCode));
                result = new IabResult(responseCode, "Problem purchasing item.");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                logDebug("Purchase canceled - Response: " + getResponseDesc(responseCode));
                result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
            } else {
                Log.e(LOGTAG, "Purchase failed. Result code: " + resultCode + ". Response: "
                        + getResponseDesc(responseCode));
                result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
            }
        }
        // The result is built in every case, but it is dropped when no listener was given.
        if (listener != null) {
            listener.onIabPurchaseFinished(result, purchase);
        }
        return true;
    }

    /** Owned purchases whose signatures verify, and with querySkuDetails their item details. */
    public Inventory queryInventory(boolean querySkuDetails, List moreSkus) throws IabException {
        // Synchronous: the service calls below are blocking binder calls made on the calling
        // thread.
        checkNotDisposed();
        checkSetupDone("queryInventory");
        try {
            Inventory inv = new Inventory();
            // Any non-OK code throws, including -1003 when even one owned item fails verification,
            // so the items that did verify are not returned either.
            int r = queryPurchases(inv, ITEM_TYPE_INAPP);
            if (r != BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(r, "Error refreshing inventory (querying owned items).");
            }
            if (querySkuDetails) {
                // Example: owned sku a with moreSkus [a, b] asks the service for details of a and
                // b.
                r = querySkuDetails(inv, moreSkus);
                if (r != BILLING_RESPONSE_RESULT_OK) {
                    throw new IabException(r, "Error refreshing inventory (querying prices of items).");
                }
            }
            return inv;
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        // Created before the checks, on the calling thread's Looper, so that thread must have one;
        // the task gets this helper and the handler and runs on a new thread.
        Handler handler = new Handler();
        checkNotDisposed();
        checkSetupDone("queryInventory");
        startAsyncOperation("refresh inventory");
        new Thread(new InventoryQueryTask(this, true, null, listener, handler)).start();
    }

    /**
     * Synchronous, like queryInventory; any failure comes back as IabException with its code.
     */
    public void consume(Purchase itemInfo) throws IabException {
        checkNotDisposed();
        checkSetupDone("consume");
        String token = itemInfo.getToken();
        String sku = itemInfo.getSku();
        // A purchase whose JSON lacks purchaseToken has an empty token, so it fails here with
        // -1007 before the service is called.
        if (token == null || token.equals("")) {
            Log.e(LOGTAG, "Can't consume " + sku + ". No token.");
            throw new IabException(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: "
                    + sku + " " + itemInfo);
        }
        try {
            logDebug("Consuming sku: " + sku + ", token: " + token);
            int response = service.consumePurchase(3, context.getPackageName(), token);
            // A non-zero answer becomes the exception's code; for example 8 gives Item not owned.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                logDebug("Error consuming sku " + sku + ". " + getResponseDesc(response));
                throw new IabException(response, "Error consuming sku " + sku);
            }
            logDebug("Successfully consumed sku: " + sku);
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: "
                    + itemInfo, e);
        }
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        // As in queryInventoryAsync, the Handler comes from the calling thread and the consume
        // runs on a new thread.
        Handler handler = new Handler();
        checkNotDisposed();
        checkSetupDone("consume");
        // ConsumeTask takes a list, so the single purchase is wrapped in one.
        List<Purchase> purchases = new ArrayList<Purchase>();
        purchases.add(purchase);
        startAsyncOperation("consume");
        new Thread(new ConsumeTask(this, purchases, listener, handler, null)).start();
    }

    /** Describes a billing response code or a helper error code. */
    public static String getResponseDesc(int code) {
        // Examples: -1003 gives index 3 and its helper text; -1009 gives index 9, past the 9
        // entries, so "-1009:Unknown IAB Helper Error"; -5 and 9 both give "code:Unknown"; 7 gives
        // Item Already Owned.
        if (code <= -1000) {
            int index = -1000 - code;
            return index < HELPER_DESC.length ? HELPER_DESC[index] : code + ":Unknown IAB Helper Error";
        }
        return code >= 0 && code < RESPONSE_DESC.length ? RESPONSE_DESC[code] : code + ":Unknown";
    }

    // The service gives RESPONSE_CODE as an Integer or a Long; no code means OK.
    int getResponseCodeFromBundle(Bundle b) {
        // A null bundle counts as OK too.
        Object o = b == null ? null : b.get("RESPONSE_CODE");
        if (o == null) {
            logDebug("Bundle with null response code, assuming OK (known issue)");
            return BILLING_RESPONSE_RESULT_OK;
        } else if (o instanceof Integer) {
            return ((Integer) o).intValue();
        } else if (o instanceof Long) {
            // The Long is cast to int, which keeps its low 32 bits.
            return (int) ((Long) o).longValue();
        }
        // Any other type cannot be read as a code, so it throws instead of guessing.
        Log.e(LOGTAG, "Unexpected type for bundle response code: " + o.getClass().getName());
        throw new RuntimeException("Unexpected type for bundle response code: " + o.getClass().getName());
    }

    /**
     * Pages through owned items: the first call passes a null continuation token and each later
     * call passes the token from the page before, until the service returns an empty or missing
     * one.
     */
    int queryPurchases(Inventory inv, String itemType) throws JSONException, RemoteException {
        logDebug("Querying owned items, item type: " + itemType);
        boolean verificationFailed = false;
        String continueToken = null;
        do {
            Bundle ownedItems = service.getPurchases(3, context.getPackageName(), itemType, continueToken);
            int response = getResponseCodeFromBundle(ownedItems);
            // A failed page returns at once, dropping items added from earlier pages' results only
            // in the sense that queryInventory then throws.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                logDebug("getPurchases() failed: " + getResponseDesc(response));
                return response;
            }
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // All three entries must be present; the item list is only checked by key and never
            // read.
            if (!ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST") || purchaseDataList == null
                    || signatureList == null) {
                Log.e(LOGTAG, "Bundle returned from getPurchases() doesn't contain required fields.");
                return IABHELPER_BAD_RESPONSE;
            }
            // Data and signature lists are read as pairs at the same index.
            for (int i = 0; i < purchaseDataList.size(); i++) {
                String purchaseData = purchaseDataList.get(i);
                String signature = signatureList.get(i);
                if (Security.verifyPurchase(signatureBase64, purchaseData, signature)) {
                    Purchase purchase = new Purchase(itemType, purchaseData, signature);
                    logDebug("Sku is owned: " + purchase.getSku());
                    inv.addPurchase(purchase);
                } else {
                    Log.w(LOGTAG, "Purchase signature verification **FAILED**. Not adding item.");
                    // A failed item is left out but the loop goes on, so the other items are still
                    // checked; the failure only shows in the final code.
                    verificationFailed = true;
                }
            }
            continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
            logDebug("Continuation token: " + continueToken);
        } while (!TextUtils.isEmpty(continueToken));
        // Verification failure is reported only after every page has been read.
        return verificationFailed ? IABHELPER_VERIFICATION_FAILED : BILLING_RESPONSE_RESULT_OK;
    }

    int querySkuDetails(Inventory inv, List moreSkus) throws RemoteException, JSONException {
        // Starts from a copy of the owned skus, then adds each of moreSkus not yet listed; a null
        // moreSkus adds nothing.
        ArrayList<String> skuList = new ArrayList<String>(inv.getAllOwnedSkus());
        for (int i = 0; moreSkus != null && i < moreSkus.size(); i++) {
            if (!skuList.contains(moreSkus.get(i))) {
                skuList.add((String) moreSkus.get(i));
            }
        }
        // With no skus at all the service is not called and OK is returned.
        if (skuList.isEmpty()) {
            logDebug("querySkuDetails: nothing to do because there are no SKUs.");
            return BILLING_RESPONSE_RESULT_OK;
        }
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        Bundle skuDetails = service.getSkuDetails(3, context.getPackageName(), ITEM_TYPE_INAPP, querySkus);
        // A bundle without DETAILS_LIST is read as an error: its own code when that is non-OK,
        // otherwise -1002, since it gave neither.
        if (!skuDetails.containsKey("DETAILS_LIST")) {
            int response = getResponseCodeFromBundle(skuDetails);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                logDebug("getSkuDetails() failed: " + getResponseDesc(response));
                return response;
            }
            Log.e(LOGTAG, "getSkuDetails() returned a bundle with neither an error nor a detail list.");
            return IABHELPER_BAD_RESPONSE;
        }
        ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
        // Each JSON entry becomes SkuDetails stored in the inventory under its sku.
        for (int i = 0; i < responseList.size(); i++) {
            SkuDetails d = new SkuDetails(ITEM_TYPE_INAPP, responseList.get(i));
            logDebug("Got sku details: " + d);
            inv.addSkuDetails(d);
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    /**
     * Logs the error as well as throwing, so the failed operation's name appears in the log.
     */
    void checkSetupDone(String operation) {
        if (!setupDone) {
            Log.e(LOGTAG, "Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * Throws rather than queueing, so a caller must wait for the running operation to end before
     * starting another.
     */
    void startAsyncOperation(String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    /**
     * Public and unconditional: it clears the flag whether or not an operation is running.
     */
    public void endAsyncOperation() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    void logDebug(String msg) {
        if (debugLog) {
            Log.d(LOGTAG, msg);
        }
    }
}
