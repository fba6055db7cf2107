/*
 * Holds an address book as a list of letter groups, plus a separate list of letter strings, both
 * decoded by Gson. The two lists are read independently, so nothing here checks that they contain
 * the same letters.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendListBean implements Serializable {

    @SerializedName("address_book")
    private ArrayList<AddressBookBean> addressBook = null;
    @SerializedName("letters")
    private ArrayList<String> letters = null;

    public ArrayList<AddressBookBean> getAddressBookList() {
        return addressBook;
    }

    public void setAddressBookList(ArrayList<AddressBookBean> addressBook) {
        this.addressBook = addressBook;
    }

    public ArrayList<String> getLetters() {
        return letters;
    }

    public void setLetters(ArrayList<String> letters) {
        this.letters = letters;
    }

}
