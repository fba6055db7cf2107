/*
 * Checked exception that logs its message as a warning each time one is constructed, whether or
 * not it is thrown.
 */
package es.brararex.base.exceptions;

import android.util.Log;

public class BrararexException extends Exception {

    public BrararexException(String detailMessage) {
        super(detailMessage);

        Log.w("BrararexException", "BrararexException: " + detailMessage);
    }

}
