/*
 * Holds a player's profile and stats as sent in JSON, plus two list-layout fields, a section flag
 * and a section start, that carry no annotation. It turns itself into JSON and back through Gson,
 * and offers boolean views over int and String fields for the level change and the Facebook id.
 * serialize and deserialize work as a pair, since both use a default Gson with the same field
 * mapping.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPlayerBean implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("player_points")
    private int playerPoints;

    /**
     * Gson reads this field only from the exact key in the annotation; if the JSON uses any other
     * key the field silently stays 0.
     */
    @SerializedName("mathches_free")
    private int matchesFree;

    @SerializedName("matches_premium")
    private int matchesPremium;

    @SerializedName("level")
    private int level;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("change_level")
    private int changeLevel;

    @SerializedName("image")
    private String image;

    @SerializedName("username")
    private String userName;

    @SerializedName("rank")
    private String rank;

    @SerializedName("friends")
    private boolean friends;

    @SerializedName("percentage")
    private int percentage;

    @SerializedName("facebook_id")
    private String facebookId;

    @SerializedName("receive_match")
    private String receiveMatch;

    @SerializedName("announcements")
    private int announcements;


    private boolean section = false;
    private int sectionStart = 0;

    public boolean isSection() {
        return section;
    }

    public void setSection(boolean section) {
        this.section = section;
    }

    public int getSectionStart() {
        return sectionStart;
    }

    public void setSectionStart(int sectionStart) {
        this.sectionStart = sectionStart;
    }

    public boolean isFriends() {
        return friends;
    }

    public void setFriends(boolean friends) {
        this.friends = friends;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlayerPoints() {
        return playerPoints;
    }

    public void setPlayerPoints(int playerPoints) {
        this.playerPoints = playerPoints;
    }

    public int getMatchesFree() {
        return matchesFree;
    }

    public void setMatchesFree(int matchesFree) {
        this.matchesFree = matchesFree;
    }

    public int getMatchesPremium() {
        return matchesPremium;
    }

    public void setMatchesPremium(int matchesPremium) {
        this.matchesPremium = matchesPremium;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getChangeLevel() {
        return changeLevel;
    }

    public boolean isChangeLevel() {
        // Nonzero means true: a changeLevel of 2 gives true, 0 gives false.
        return changeLevel != 0;
    }

    public void setChangeLevel(int changeLevel) {
        this.changeLevel = changeLevel;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public boolean isValidFacebookId() {
        // Rejects null, the empty string and the literal "0"; for example "0" gives false while
        // "12345" gives true.
        return facebookId != null && !facebookId.isEmpty() && !"0".equals(facebookId);
    }

    public String getReceiveMatch() {
        return receiveMatch;
    }

    public void setReceiveMatch(String receiveMatch) {
        this.receiveMatch = receiveMatch;
    }

    public String serialize() {
        // Builds a fresh Gson per call and writes every non-transient field, including the two
        // section fields, under its annotated or field name.
        return new Gson().toJson(this);
    }

    public static UserPlayerBean deserialize(String json) {
        // A null input yields a new bean with Java defaults (0, false, null) instead of null;
        // malformed JSON is left to Gson, which throws.
        return json != null ? new Gson().fromJson(json, UserPlayerBean.class) : new UserPlayerBean();
    }

    public int getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(int announcements) {
        this.announcements = announcements;
    }
}
