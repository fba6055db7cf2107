/*
 * Holds one query's verified purchases and item details in two maps keyed by sku, so adding a
 * second entry for the same sku replaces the first.
 */
package es.brararex.base.services.inappbilling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The owned purchases and the item details that one inventory query found, by sku.
 */
public class Inventory {

    Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();
    Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

    public boolean hasPurchase(String sku) {

        return purchaseMap.containsKey(sku);
    }

    public Purchase getPurchase(String sku) {

        return purchaseMap.get(sku);
    }

    List<String> getAllOwnedSkus() {

        // Returns a copy, so querySkuDetails can extend it without touching purchaseMap.
        return new ArrayList<String>(purchaseMap.keySet());
    }

    void addPurchase(Purchase p) {

        purchaseMap.put(p.getSku(), p);
    }

    void addSkuDetails(SkuDetails d) {

        skuMap.put(d.getSku(), d);
    }

}
