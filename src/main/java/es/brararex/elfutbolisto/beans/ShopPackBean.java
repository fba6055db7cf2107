/*
 * Holds one shop pack as mapped by Gson from JSON, each field bound to the JSON key in its
 * annotation, with plain getters and setters. The only accessor that changes data is the bundle
 * name getter, which lowercases on read while the stored value keeps its case.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Being Serializable, an instance can be put whole into a Bundle or Intent extra; its fields are
 * all primitives or Strings.
 */
public class ShopPackBean implements Serializable {

	@SerializedName("id")
	private int id;

	@SerializedName("title")
	private String title;

	@SerializedName("description")
	private String description;

	@SerializedName("image")
	private String image;

	@SerializedName("coins_non_shiny")
	private int coinsNonShiny;

	@SerializedName("coins_shiny")
	private int coinsShiny;

	@SerializedName("matches")
	private int matches;

	/**
	 * Price is a double, so amounts from JSON keep any fractional part but are subject to binary
	 * floating-point rounding.
	 */
	@SerializedName("price")
	private double price;

	@SerializedName("typeId")
	private int typeId;

	@SerializedName("bundle_name")
	private String bundleName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getCoinsNonShiny() {
		return coinsNonShiny;
	}

	public void setCoinsNonShiny(int coinsNonShiny) {
		this.coinsNonShiny = coinsNonShiny;
	}

	public int getCoinsShiny() {
		return coinsShiny;
	}

	public void setCoinsShiny(int coinsShiny) {
		this.coinsShiny = coinsShiny;
	}

	public int getMatches() {
		return matches;
	}

	public void setMatches(int matches) {
		this.matches = matches;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public String getBundleName() {
		// Lowercases with the default locale on every read, so a stored "Gold_Pack" comes back as
		// "gold_pack"; a null name is returned as null instead of throwing.
		return bundleName != null ? bundleName.toLowerCase() : bundleName;
	}

	public void setBundleName(String bundleName) {
		this.bundleName = bundleName;
	}
}
