/*
 * Holds one group of an address book decoded from JSON by Gson: a letter and the friends filed
 * under it. Both fields start null and stay null when the matching key is absent.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddressBookBean {

    @SerializedName("letter")
    private String letter = null;
    @SerializedName("friends")
    private ArrayList<UserPlayerBean> friends = null;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public ArrayList<UserPlayerBean> getFriends() {
        return friends;
    }

    public void setFriends(ArrayList<UserPlayerBean> friends) {
        this.friends = friends;
    }
}
