/*
 * Holds the two lineups of a match, local and visitor, as lists of LineUpBean decoded by Gson from
 * "local_lineup" and "visitor_lineup". Each stays null when its key is absent, so both sides need
 * a null check before use.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LineUpsBean implements Serializable {

    @SerializedName("local_lineup")
    private ArrayList<LineUpBean> localLineup = null;
    @SerializedName("visitor_lineup")
    private ArrayList<LineUpBean> visitorLineup = null;

    public ArrayList<LineUpBean> getLocalLineup() {
        return localLineup;
    }

    public void setLocalLineup(ArrayList<LineUpBean> localLineup) {
        this.localLineup = localLineup;
    }

    public ArrayList<LineUpBean> getVisitorLineup() {
        return visitorLineup;
    }

    public void setVisitorLineup(ArrayList<LineUpBean> visitorLineup) {
        this.visitorLineup = visitorLineup;
    }

}
