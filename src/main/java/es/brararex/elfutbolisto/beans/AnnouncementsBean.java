/*
 * Carries one announcement as decoded by Gson: ids, a type and status code, Spanish and English
 * texts, a timestamp string and a sender name. Gson writes the fields by reflection using the
 * @SerializedName keys, so the underscore-style accessor names play no part in the JSON mapping.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnnouncementsBean implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("sender_id")
    private int senderId;
    @SerializedName("receiver_id")
    private int receiverId;
    @SerializedName("type")
    private int type;
    /**
     * The announcement comes with one text field per language, and choosing which one to show is
     * left to the caller.
     */
    @SerializedName("text_es")
    private String textEs;
    @SerializedName("text_en")
    private String textEn;
    /**
     * Kept as the raw string from the JSON, since no date parsing happens here.
     */
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("status")
    private int status;
    @SerializedName("sender")
    private String sender;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The accessor keeps the JSON key's underscore style while the field is camelCase, and
     * renaming either one does not change decoding.
     */
    public int getSender_id() {
        return senderId;
    }

    public void setSender_id(int senderId) {
        this.senderId = senderId;
    }

    public int getReceiver_id() {
        return receiverId;
    }

    public void setReceiver_id(int receiverId) {
        this.receiverId = receiverId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText_es() {
        return textEs;
    }

    public void setText_es(String textEs) {
        this.textEs = textEs;
    }

    public String getText_en() {
        return textEn;
    }

    public void setText_en(String textEn) {
        this.textEn = textEn;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

}
