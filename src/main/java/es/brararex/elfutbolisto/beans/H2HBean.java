/*
 * Groups head-to-head data for two teams: their names and three match lists, one for each team and
 * one for the matches between them. Unlike H2HListBean, its fields carry no @SerializedName, so if
 * Gson handles it the JSON keys are the field names themselves. All fields start null.
 */
package es.brararex.elfutbolisto.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class H2HBean implements Serializable {

    private String teamHomeName;
    private String teamAwayName;
    /**
     * Each list holds MatchBasicBean entries. The getters return the stored list itself, so a
     * caller's changes to it show up in this object too.
     */
    private ArrayList<MatchBasicBean> teamHomeMatchList;
    private ArrayList<MatchBasicBean> teamAwayMatchList;
    private ArrayList<MatchBasicBean> teamH2HMatchList;

    public String getTeamHomeName() {
        return teamHomeName;
    }

    public void setTeamHomeName(String teamHomeName) {
        this.teamHomeName = teamHomeName;
    }

    public String getTeamAwayName() {
        return teamAwayName;
    }

    public void setTeamAwayName(String teamAwayName) {
        this.teamAwayName = teamAwayName;
    }

    public ArrayList<MatchBasicBean> getTeamHomeMatchList() {
        return teamHomeMatchList;
    }

    public void setTeamHomeMatchList(ArrayList<MatchBasicBean> teamHomeMatchList) {
        this.teamHomeMatchList = teamHomeMatchList;
    }

    public ArrayList<MatchBasicBean> getTeamAwayMatchList() {
        return teamAwayMatchList;
    }

    public void setTeamAwayMatchList(ArrayList<MatchBasicBean> teamAwayMatchList) {
        this.teamAwayMatchList = teamAwayMatchList;
    }

    public ArrayList<MatchBasicBean> getTeamH2HMatchList() {
        return teamH2HMatchList;
    }

    public void setTeamH2HMatchList(ArrayList<MatchBasicBean> teamH2HMatchList) {
        this.teamH2HMatchList = teamH2HMatchList;
    }
}
