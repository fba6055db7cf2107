/*
 * Describes one player entry in a match lineup, decoded by Gson: the match id, the player number,
 * name and id, and booking and position strings.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LineUpBean implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("matchid")
    private int matchId;
    /**
     * An int, so a missing "playernumber" key leaves 0, which looks the same as a real 0.
     */
    @SerializedName("playernumber")
    private int playerNumber;
    @SerializedName("playername")
    private String playerName;
    @SerializedName("playerid")
    private int playerId;
    /**
     * Booking and position arrive as free text, and nothing here checks them against a fixed set
     * of values.
     */
    @SerializedName("booking")
    private String booking;
    @SerializedName("position")
    private String position;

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

    public int getPlayerNumber() {
        return playerNumber;
    }

    public void setPlayerNumber(int playerNumber) {
        this.playerNumber = playerNumber;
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

    public String getBooking() {
        return booking;
    }

    public void setBooking(String booking) {
        this.booking = booking;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
