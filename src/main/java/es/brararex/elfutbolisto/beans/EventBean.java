/*
 * Describes one match event decoded by Gson: the match and player involved, the minute, the
 * penalty and own-goal flags, and a type string. The four constants are type strings that can be
 * compared with getEventType using equals. The field itself is free text, so any other value
 * matches none of them.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventBean implements Serializable {

    /**
     * The values are lowercase and run together, for example "yellowcard". String.equals is
     * case-sensitive, so a comparison must match that exact text.
     */
    public static final String EVENT_GOAL = "goal";
    public static final String EVENT_CARD_YELLOW = "yellowcard";
    public static final String EVENT_CARD_RED = "redcard";
    public static final String EVENT_CARD_YELLOW_RED = "yellowred";
    @SerializedName("id")
    private int id;
    @SerializedName("matchid")
    private int matchId;
    @SerializedName("eventid")
    private int eventId;
    /**
     * A number rather than a boolean, so the side of the event is carried as an int from the JSON.
     */
    @SerializedName("islocalteam")
    private int isLocalTeam;
    @SerializedName("playername")
    private String playerName;
    @SerializedName("playerid")
    private int playerId;
    /**
     * The minute and the extra minute are strings. A caller that needs arithmetic on them must
     * parse them first.
     */
    @SerializedName("minute")
    private String minute;
    /**
     * This flag and isOwnGoal are ints from the JSON, and either one is left at 0 when its key is
     * absent.
     */
    @SerializedName("ispenaltygoal")
    private int isPenaltyGoal;
    @SerializedName("isowngoal")
    private int isOwnGoal;
    @SerializedName("eventtype")
    private String eventType;
    @SerializedName("extraminute")
    private String extraMinute;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getIsLocalTeam() {
        return isLocalTeam;
    }

    public void setIsLocalTeam(int isLocalTeam) {
        this.isLocalTeam = isLocalTeam;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public int getIsPenaltyGoal() {
        return isPenaltyGoal;
    }

    public void setIsPenaltyGoal(int isPenaltyGoal) {
        this.isPenaltyGoal = isPenaltyGoal;
    }

    public int getIsOwnGoal() {
        return isOwnGoal;
    }

    public void setIsOwnGoal(int isOwnGoal) {
        this.isOwnGoal = isOwnGoal;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getExtraMinute() {
        return extraMinute;
    }

    public void setExtraMinute(String extraMinute) {
        this.extraMinute = extraMinute;
    }
}
