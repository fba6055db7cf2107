/*
 * Negative-button handler of a dialog from the Facebook share activity. It only cancels the
 * dialog, so no missing permission is requested again.
 */
package unnamed;

import android.content.DialogInterface;

import es.brararex.base.activities.BaseFacebookShareActivity;

public class LoginDialogNegativeListener implements DialogInterface.OnClickListener {
    final BaseFacebookShareActivity activity;

    public LoginDialogNegativeListener(BaseFacebookShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
