/*
 * Holds two PlayerComparisonBean objects side by side, one for the user and one for a friend,
 * decoded by Gson from "user_comparative" and "friend_comparative". Each starts null and stays
 * null when its key is absent, so both need a check before use.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FriendComparisonBean implements Serializable {

    @SerializedName("user_comparative")
    private PlayerComparisonBean userComparative = null;
    @SerializedName("friend_comparative")
    private PlayerComparisonBean friendComparative = null;

    public PlayerComparisonBean getUserComparative() {
        return userComparative;
    }

    public void setUserComparative(PlayerComparisonBean userComparative) {
        this.userComparative = userComparative;
    }

    public PlayerComparisonBean getFriendComparative() {
        return friendComparative;
    }

    public void setFriendComparative(PlayerComparisonBean friendComparative) {
        this.friendComparative = friendComparative;
    }
}
