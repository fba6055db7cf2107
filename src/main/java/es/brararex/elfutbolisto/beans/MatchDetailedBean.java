/*
 * Extends the basic match with two shirt strings and the "livescore" event list, and round-trips
 * the whole object, inherited fields included, through Gson JSON text.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchDetailedBean extends MatchBasicBean implements Serializable {

	@SerializedName("localteamshirt")
	private String localTeamShirt;
	
	@SerializedName("visitorteamshirt")
	private String visitorTeamShirt;
	
	@SerializedName("livescore")
	private ArrayList<EventBean> events = null;

	public String getLocalTeamShirt() {
		return localTeamShirt;
	}

	public void setLocalTeamShirt(String localTeamShirt) {
		this.localTeamShirt = localTeamShirt;
	}

	public String getVisitorTeamShirt() {
		return visitorTeamShirt;
	}

	public void setVisitorTeamShirt(String visitorTeamShirt) {
		this.visitorTeamShirt = visitorTeamShirt;
	}

	public ArrayList<EventBean> getEvents() {
		return events;
	}

	public void setEvents(ArrayList<EventBean> events) {
		this.events = events;
	}
	
	public String serialize() {
		Gson gson = new Gson();
		String string = gson.toJson(this);
		return string;
	}

	/**
	 * A null string yields a new empty bean instead of null, so callers get an object either way.
	 */
	public static MatchDetailedBean deserialize(String string) {
		MatchDetailedBean bean = null;
		if (string != null) {
			Gson gson = new Gson();
			bean = gson.fromJson(string, MatchDetailedBean.class);
		}
		else bean = new MatchDetailedBean();
		return bean;
	}

}
