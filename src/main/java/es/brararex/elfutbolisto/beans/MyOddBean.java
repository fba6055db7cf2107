/*
 * Groups one market, by name and value, with the list of OddBean entries under it; Gson fills all
 * of these from the annotated JSON keys.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MyOddBean implements Serializable {

	@SerializedName("id")
	private int id;
	
	@SerializedName("market_name")
	private String marketName;
	
	@SerializedName("market_value")
	private String marketValue;
	
	/**
	 * Null when "odd_list" is absent. Each OddBean carries its own market fields, and nothing here
	 * keeps those in step with this bean's market fields.
	 */
	@SerializedName("odd_list")
	private ArrayList<OddBean> oddList;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMarketName() {
		return marketName;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public String getMarketValue() {
		return marketValue;
	}

	public void setMarketValue(String marketValue) {
		this.marketValue = marketValue;
	}

	public ArrayList<OddBean> getOddList() {
		return oddList;
	}

	public void setOddList(ArrayList<OddBean> oddList) {
		this.oddList = oddList;
	}
	
}
