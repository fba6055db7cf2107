/*
 * Wraps a shop response that Gson splits into two lists of ShopPackBean, one per JSON key, read
 * back through plain getters and setters.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopPackListBean implements Serializable {

	/**
	 * Stays null when the JSON lacks the key, so callers must check before iterating.
	 */
	@SerializedName("match_packs")
	private ArrayList<ShopPackBean> matchPacks;

	@SerializedName("other_packs")
	private ArrayList<ShopPackBean> otherPacks;

	public ArrayList<ShopPackBean> getMatchPacks() {
		return matchPacks;
	}

	public void setMatchPacks(ArrayList<ShopPackBean> matchPacks) {
		this.matchPacks = matchPacks;
	}

	public ArrayList<ShopPackBean> getOtherPacks() {
		return otherPacks;
	}

	public void setOtherPacks(ArrayList<ShopPackBean> otherPacks) {
		this.otherPacks = otherPacks;
	}
}
