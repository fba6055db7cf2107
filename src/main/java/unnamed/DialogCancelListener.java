/*
 * Dialog button handler that cancels the dialog whose button was pressed, for any button, so the
 * dialog's cancel handling runs.
 */
package unnamed;

import android.content.DialogInterface;

import es.brararex.elfutbolisto.activities.LoginActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    public DialogCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int buttonNumber) {
        dialogInterface.cancel();
    }
}
