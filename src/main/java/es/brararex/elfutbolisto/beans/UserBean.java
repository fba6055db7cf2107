/*
 * Holds a user account as parsed by Gson: name, email, two numeric identifiers from separate JSON
 * keys, the auth token, and a Facebook registration flag kept as an int. The flag has both a raw
 * int getter and a boolean view.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBean implements Serializable {

    @SerializedName("username")
    private String userName;

    @SerializedName("email")
    private String email;

    /**
     * user_id and id are distinct JSON keys mapped to separate fields; nothing here ties one value
     * to the other.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("id")
    private int id;

    @SerializedName("auth_token")
    private String authToken;

    @SerializedName("facebook_register")
    private int facebookRegister;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken( String authToken ) {
        this.authToken = authToken;
    }

    public int getFacebookRegister() {
        return facebookRegister;
    }

    public void setFacebookRegister(int facebookRegister) {
        this.facebookRegister = facebookRegister;
    }

    public boolean isFacebookRegister() {
        // Any nonzero value counts as true, so 1 or -1 both give true and only 0 gives false.
        return facebookRegister != 0;
    }
}
