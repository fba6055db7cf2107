/*
 * Cleanup posted by BackgroundTaskRunner: it unregisters the runner from the activity's lifecycle,
 * then dismisses the dialog only while the dialog still has a window.
 */
package unnamed;

class DialogDismisser implements Runnable {
    final BackgroundTaskRunner owner;

    DialogDismisser(BackgroundTaskRunner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.removeLifeCycleListener(owner);
        if (owner.progressDialog.getWindow() != null) {
            owner.progressDialog.dismiss();
        }
    }
}
