/*
 * Receives the outcome of the friend comparison request that ComparisonActivity starts. A non-null
 * result goes to showComparison, and the action bar progress indicator is hidden after either
 * outcome.
 */
package es.brararex.elfutbolisto.activities;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.beans.FriendComparisonBean;
import es.brararex.elfutbolisto.exceptions.RequestException;

public final class ComparisonActivity$ComparisonListener implements
        RequestListener<FriendComparisonBean> {

    final ComparisonActivity activity;

    public ComparisonActivity$ComparisonListener(ComparisonActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d("ComparisonActivity", "ComparisonListener Failure!!");
        Log.i("ComparisonActivity", "ComparisonListener spiceException: " + spiceException.getMessage());
        // The activity's SpiceManager and application context go to the shared error check. Its
        // boolean result is ignored here, so a failed comparison offers no retry.
        RequestException.checkSpiceException("ComparisonActivity", activity.getApplicationContext(), spiceException, activity.spiceManager);
        activity.showProgressActionBar(false);
    }

    @Override
    public void onRequestSuccess(FriendComparisonBean result) {
        Log.d("ComparisonActivity", "ComparisonListener Success!!");
        Log.d("ComparisonActivity", "ComparisonListener result = " + result);

        // A null success leaves the views untouched but still clears the progress indicator.
        if (result != null) {
            activity.showComparison(result);
        }
        activity.showProgressActionBar(false);

    }
}
