/*
 * Dialog button handler that dismisses the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import es.brararex.elfutbolisto.fragments.MatchesFragment;

public class MatchesDismissClickListener implements DialogInterface.OnClickListener {

    final MatchesFragment fragment;

    public MatchesDismissClickListener(MatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
