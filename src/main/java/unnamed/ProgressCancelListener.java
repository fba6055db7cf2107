/*
 * Click handler that cancels the dialog returned by MatchActivity.getDialog for the held activity,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import es.brararex.elfutbolisto.activities.MatchActivity;

public class ProgressCancelListener implements View.OnClickListener {
    final MatchActivity activity;

    public ProgressCancelListener(MatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MatchActivity.getDialog(activity).cancel();
    }
}
