/*
 * Runs a task while keeping a progress dialog in step with the owning activity's lifecycle. The
 * constructor registers the runner as a lifecycle listener. run executes the task and then, even
 * if the task throws, posts a DialogDismisser to the handler, which unregisters the listener and
 * dismisses the dialog. Stop and start hide and reshow the dialog, and destroy dismisses it at
 * once.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;

import es.brararex.cropimage.MonitoredActivity;

public class BackgroundTaskRunner extends MonitoredActivity.LifeCycleAdapter implements Runnable {
    final ProgressDialog progressDialog;
    private final Runnable task;
    final MonitoredActivity activity;
    private final Handler handler;
    private final Runnable dismissRunnable = new DialogDismisser(this);

    public BackgroundTaskRunner(MonitoredActivity activity, Runnable task, ProgressDialog progressDialog, Handler handler) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.task = task;
        this.activity.addLifeCycleListener(this);
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            handler.post(dismissRunnable);
        }
    }

    @Override
    public void onActivityDestroyed(MonitoredActivity activity) {
        dismissRunnable.run();
        // Dismissal has just run directly, so any still-pending post of it is dropped.
        handler.removeCallbacks(dismissRunnable);
    }

    @Override
    public void onActivityStopped(MonitoredActivity activity) {
        progressDialog.hide();
    }

    @Override
    public void onActivityStarted(MonitoredActivity activity) {
        progressDialog.show();
    }
}
