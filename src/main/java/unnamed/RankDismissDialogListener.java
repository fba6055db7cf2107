/*
 * Handles a rank dialog button by dismissing the dialog; unlike cancel, dismiss does not fire the
 * dialog's cancel listener.
 */
package unnamed;

import android.content.DialogInterface;

import es.brararex.elfutbolisto.fragments.RankFragment;

public class RankDismissDialogListener implements DialogInterface.OnClickListener {

    final RankFragment fragment;

    public RankDismissDialogListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
