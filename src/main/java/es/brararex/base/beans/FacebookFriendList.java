/*
 * Stores a list of CustomGraphUser entries as a Gson JSON array and rebuilds it from that string,
 * so the list can be kept as text.
 */
package es.brararex.base.beans;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class FacebookFriendList extends ArrayList<CustomGraphUser> implements Serializable {

    public FacebookFriendList(){

    }

    public String serialize(){

        Gson gson = new Gson();
        String json = gson.toJson(this);

        return json;
    }

    public static FacebookFriendList deserialize(String json){

        FacebookFriendList facebookFriendList = null;
        // A null string yields an empty list rather than null, so the result can be iterated
        // directly.
        if (json != null){

            Gson gson = new Gson();
            facebookFriendList = gson.fromJson(json, FacebookFriendList.class);
        }

        else{
            facebookFriendList = new FacebookFriendList();
        }

        return facebookFriendList;

    }
}
