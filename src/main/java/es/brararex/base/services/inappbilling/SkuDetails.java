/*
 * Parses one product-details JSON string into its id, type, price, title and description, and
 * keeps the raw text for toString. Malformed JSON makes the constructor throw JSONException.
 */
package es.brararex.base.services.inappbilling;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    /**
     * Given by the caller, unlike type, which is read from the JSON.
     */
    String itemType;
    String sku;
    String type;
    String price;
    String title;
    String description;
    String json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {

        // Defaults the item type to IabHelper.ITEM_TYPE_INAPP.
        this(IabHelper.ITEM_TYPE_INAPP, jsonSkuDetails);
    }

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {

        this.itemType = itemType;
        json = jsonSkuDetails;
        JSONObject o = new JSONObject(json);
        // optString returns an empty string for a missing key, so absent fields never become null.
        sku = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
    }

    public String getSku() {

        return sku;
    }

    public String getType() {

        return type;
    }

    public String getPrice() {

        return price;
    }

    public String getTitle() {

        return title;
    }

    public String getDescription() {

        return description;
    }

    @Override
    public String toString() {

        return "SkuDetails:" + json;
    }

}
