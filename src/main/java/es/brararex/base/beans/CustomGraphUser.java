/*
 * Plain bean holding a Facebook id and a name; Gson maps its two fields by name when
 * FacebookFriendList serializes or restores it.
 */
package es.brararex.base.beans;

public class CustomGraphUser  {

    private String facebookId;
    private String name;

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
