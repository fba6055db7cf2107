/*
 * Cancels the activity's dialog, sets the show-no-matches-left preference and raises
 * FutbolistoApp's static GO_TO_SHOP flag, then finishes MatchActivity. The preference and the
 * static flag both outlive the finished activity.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.activities.MatchActivity;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

public class MatchCancelListener implements View.OnClickListener {
    final MatchActivity activity;

    public MatchCancelListener(MatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MatchActivity.getDialog(activity).cancel();
        PreferencesManager.getInstance().setShowNoMatchesLeft(true);
        FutbolistoApp.GO_TO_SHOP = true;
        activity.finish();
    }
}
