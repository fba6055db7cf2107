/*
 * Wraps a list of announcements together with the count of unread ones sent alongside them.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AnnouncementsListBean implements Serializable {

    @SerializedName("announcements")
    private ArrayList<AnnouncementsBean> announcements;
    /**
     * Read from the "not_read_announcements" key rather than counted from the list. Nothing here
     * ties it to the number or status of the entries in announcements.
     */
    @SerializedName("not_read_announcements")
    private int notRead;

    public ArrayList<AnnouncementsBean> getAnnouncementsList() {
        return announcements;
    }

    public void setAnnouncementsList(ArrayList<AnnouncementsBean> announcements) {
        this.announcements = announcements;
    }

    public int getNotRead() {
        return notRead;
    }

    public void setNotRead(int notRead) {
        this.notRead = notRead;
    }
}
