/*
 * Carries the two team line-ups, local and visitor, as lists of PlayerBean filled by Gson from
 * their JSON keys.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SquadsBean implements Serializable {

    /**
     * A response missing either key leaves that squad null rather than an empty list, so readers
     * need a null check.
     */
    @SerializedName("local_squad")
    private ArrayList<PlayerBean> localSquad = null;

    @SerializedName("visitor_squad")
    private ArrayList<PlayerBean> visitorSquad = null;

    public ArrayList<PlayerBean> getLocalSquad() {
        return localSquad;
    }

    public void setLocalSquad(ArrayList<PlayerBean> localSquad) {
        this.localSquad = localSquad;
    }

    public ArrayList<PlayerBean> getVisitorSquad() {
        return visitorSquad;
    }

    public void setVisitorSquad(ArrayList<PlayerBean> visitorSquad) {
        this.visitorSquad = visitorSquad;
    }
}
