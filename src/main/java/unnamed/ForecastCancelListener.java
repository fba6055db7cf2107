/*
 * Button handler for a dialog shown from OddActivity. The activity held here is never read, and
 * the which argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import es.brararex.elfutbolisto.activities.OddActivity;

public class ForecastCancelListener implements DialogInterface.OnClickListener {
    final OddActivity activity;

    public ForecastCancelListener(OddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only cancels the dialog; no forecast state is touched.
        dialog.cancel();
    }
}
