/*
 * Parses the purchase JSON once, in the constructor, and keeps the raw JSON and signature
 * alongside the fields it reads.
 */
package es.brararex.base.services.inappbilling;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the billing service reports it: its JSON data and that data's signature.
 */
public class Purchase {

    String itemType;
    String sku;
    String developerPayload;
    String token;
    String originalJson;
    String signature;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {

        this.itemType = itemType;
        originalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(originalJson);
        // optString gives an empty string for a missing key, so sku, payload and token are never
        // null; malformed JSON throws JSONException instead.
        sku = o.optString("productId");
        developerPayload = o.optString("developerPayload");
        token = o.optString("purchaseToken");
        this.signature = signature;
    }

    public String getSku() {

        return sku;
    }

    public String getDeveloperPayload() {

        return developerPayload;
    }

    public String getToken() {

        return token;
    }

    @Override
    public String toString() {

        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }

}
