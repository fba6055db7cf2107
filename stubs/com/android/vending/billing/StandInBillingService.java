/*
 * Stand-in for the Play Store's billing service (bound with the action
 * "com.android.vending.billing.InAppBillingService.BIND" in package "com.android.vending"), which
 * this host lacks. It answers unpaid: billing is supported, nothing is owned, a buy intent is
 * refused (ITEM_UNAVAILABLE) and a consume finds the item not owned. Only test code may set
 * paid = true: then a buy intent is given and the item is owned until consumed; its data stays
 * unsigned and fails the app's check.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StandInBillingService extends Service {

    public static final String LOGTAG = "StandInBillingService";

    /** Set by test code only. */
    public static boolean paid = false;

    static final int OK = 0;
    static final int BILLING_UNAVAILABLE = 3;
    static final int ITEM_UNAVAILABLE = 4;
    static final int ITEM_NOT_OWNED = 8;

    // purchase token -> purchase data, for the items owned in paid mode
    final Map<String, String[]> owned = new LinkedHashMap<String, String[]>();
    private int orders = 0;

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            Log.d(LOGTAG, "isBillingSupported " + type);
            return apiVersion >= 3 && "inapp".equals(type) ? OK : BILLING_UNAVAILABLE;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            ArrayList<String> details = new ArrayList<String>();
            ArrayList<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
            for (int i = 0; skus != null && i < skus.size(); i++) {
                try {
                    // Each requested sku gets productId, type and the sku as title here; the Play
                    // Store lists only the app's defined products, with price and description.
                    details.add(new JSONObject().put("productId", skus.get(i)).put("type", type)
                            .put("title", skus.get(i)).toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            Bundle b = response(OK);
            b.putStringArrayList("DETAILS_LIST", details);
            return b;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) {
            Log.d(LOGTAG, "getBuyIntent " + sku + " paid=" + paid);
            if (!paid) {
                return response(ITEM_UNAVAILABLE);
            }
            // Owned from the moment the intent is made, and an owned sku can be bought again; the
            // Play Store owns it only after the purchase flow and answers ITEM_ALREADY_OWNED.
            String[] purchase = buy(packageName, sku, developerPayload);
            Intent result = new Intent();
            result.putExtra("RESPONSE_CODE", OK);
            result.putExtra("INAPP_PURCHASE_DATA", purchase[0]);
            result.putExtra("INAPP_DATA_SIGNATURE", purchase[1]);
            Bundle b = response(OK);
            b.putParcelable("BUY_INTENT", PendingIntent.getActivity(StandInBillingService.this, orders,
                    result, PendingIntent.FLAG_IMMUTABLE));
            return b;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> skus = new ArrayList<String>();
            ArrayList<String> data = new ArrayList<String>();
            ArrayList<String> signatures = new ArrayList<String>();
            // Type, package and continuation token are ignored here; the Play Store filters by
            // them and pages long lists.
            for (String[] purchase : owned.values()) {
                skus.add(purchase[2]);
                data.add(purchase[0]);
                signatures.add(purchase[1]);
            }
            Bundle b = response(OK);
            b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return b;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            Log.d(LOGTAG, "consumePurchase " + purchaseToken);
            return owned.remove(purchaseToken) != null ? OK : ITEM_NOT_OWNED;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    static Bundle response(int code) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", code);
        return b;
    }

    /** Records an owned item; returns its data, signature ("", unsigned) and sku. */
    String[] buy(String packageName, String sku, String developerPayload) {
        orders++;
        String token = "token." + sku + "." + orders + "." + System.currentTimeMillis();
        String data;
        try {
            data = new JSONObject().put("orderId", "order." + orders).put("packageName", packageName)
                    .put("productId", sku).put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0).put("developerPayload", developerPayload)
                    .put("purchaseToken", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String[] purchase = new String[] { data, "", sku };
        owned.put(token, purchase);
        return purchase;
    }
}
