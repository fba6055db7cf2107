/*
 * Listener for a RoboSpice request with no result body, bound to a BaseFacebookShareActivity.
 * Either outcome hides that activity's progress indicator. A failure is also handed to
 * RequestException.checkSpiceException along with the activity's spiceManager, and a success shows
 * the fb_result_ok toast.
 */
package es.brararex.base.activities;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.exceptions.RequestException;

public final class BaseFacebookShareActivity$FacebookSendMatchListener implements RequestListener<Void> {
    public static final String LOGTAG = "FacebookSendMatchListener";
    final BaseFacebookShareActivity activity;

    public BaseFacebookShareActivity$FacebookSendMatchListener(BaseFacebookShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d(LOGTAG, "Failure!!");
        Log.i(LOGTAG, "spiceException: " + spiceException.getMessage());
        // The application context is passed rather than the activity itself, and the hide call
        // below only runs if this check returns normally.
        RequestException.checkSpiceException(LOGTAG, activity.getApplicationContext(), spiceException, activity.spiceManager);
        activity.showProgressActionBar(false);
    }

    @Override
    public void onRequestSuccess(Void result) {
        Log.d(LOGTAG, "Success!!");
        Log.d(LOGTAG, "result = " + result);
        activity.showProgressActionBar(false);
        activity.showToast(activity.getApplicationContext(), activity.getString(R.string.fb_result_ok));
    }

}
