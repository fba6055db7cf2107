/*
 * Decodes three match histories from a head-to-head response: the local team's, the visitor team's
 * and the matches between them, under "local_history", "visitor_history" and "h2h_history". Each
 * list starts null and stays null when its key is missing.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class H2HListBean implements Serializable {

    @SerializedName("local_history")
    private ArrayList<MatchBasicBean> localHistory = null;
    @SerializedName("visitor_history")
    private ArrayList<MatchBasicBean> visitorHistory = null;
    /**
     * An empty JSON array gives an empty list, which a caller can tell apart from a missing key,
     * which leaves null.
     */
    @SerializedName("h2h_history")
    private ArrayList<MatchBasicBean> h2hHistory = null;

    public ArrayList<MatchBasicBean> getLocalHistory() {
        return localHistory;
    }

    public void setLocalHistory(ArrayList<MatchBasicBean> localHistory) {
        this.localHistory = localHistory;
    }

    public ArrayList<MatchBasicBean> getVisitorHistory() {
        return visitorHistory;
    }

    public void setVisitorHistory(ArrayList<MatchBasicBean> visitorHistory) {
        this.visitorHistory = visitorHistory;
    }

    public ArrayList<MatchBasicBean> getH2hHistory() {
        return h2hHistory;
    }

    public void setH2hHistory(ArrayList<MatchBasicBean> h2hHistory) {
        this.h2hHistory = h2hHistory;
    }
}
