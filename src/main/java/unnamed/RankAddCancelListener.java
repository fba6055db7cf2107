/*
 * Handles a rank dialog button by cancelling the dialog, which fires any cancel listener set on it
 * before it is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import es.brararex.elfutbolisto.fragments.RankFragment;

public class RankAddCancelListener implements DialogInterface.OnClickListener {

    final RankFragment fragment;

    public RankAddCancelListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
