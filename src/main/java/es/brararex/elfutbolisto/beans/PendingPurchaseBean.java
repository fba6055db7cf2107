/*
 * Pairs a shop pack with a billing Purchase and converts the pair to JSON text and back with Gson.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.Gson;

import es.brararex.base.services.inappbilling.Purchase;

import java.io.Serializable;

public class PendingPurchaseBean implements Serializable {
	
	private ShopPackBean shopPack;
	private Purchase purchase;
	
	public ShopPackBean getShopPack() {
		return shopPack;
	}

	public void setShopPack(ShopPackBean shopPack) {
		this.shopPack = shopPack;
	}

	public Purchase getPurchase() {
		return purchase;
	}

	public void setPurchase(Purchase purchase) {
		this.purchase = purchase;
	}

	public String serialize() {
		Gson gson = new Gson();
		String string = gson.toJson(this);
		return string;
	}

	public static PendingPurchaseBean deserialize(String string) {
		PendingPurchaseBean bean = null;
		if (string != null) {
			Gson gson = new Gson();
			bean = gson.fromJson(string, PendingPurchaseBean.class);
		}
		else bean = new PendingPurchaseBean();
		return bean;
	}

}
