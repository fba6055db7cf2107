package es.brararex.cropimage;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

/**
 * Activity that tells its registered listeners when it starts, stops and is destroyed, so a
 * background job can hide or dismiss its dialog with it.
 */
public class MonitoredActivity extends Activity {

    private final ArrayList<LifeCycleListener> listeners = new ArrayList<LifeCycleListener>();

    public static interface LifeCycleListener {

        public void onActivityDestroyed(MonitoredActivity activity);

        public void onActivityStarted(MonitoredActivity activity);

        public void onActivityStopped(MonitoredActivity activity);
    }

    /**
     * Does nothing on every event; subclasses override the ones they need.
     */
    public static class LifeCycleAdapter implements LifeCycleListener {

        @Override
        public void onActivityDestroyed(MonitoredActivity activity) {
        }

        @Override
        public void onActivityStarted(MonitoredActivity activity) {
        }

        @Override
        public void onActivityStopped(MonitoredActivity activity) {
        }
    }

    public void addLifeCycleListener(LifeCycleListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeLifeCycleListener(LifeCycleListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners may remove themselves while notified, so each event walks a copy of the list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("MonitoredActivity", "onDestroy: " + listeners.size() + " listeners");
        for (LifeCycleListener listener : new ArrayList<LifeCycleListener>(listeners)) {
            listener.onActivityDestroyed(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifeCycleListener listener : new ArrayList<LifeCycleListener>(listeners)) {
            listener.onActivityStarted(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifeCycleListener listener : new ArrayList<LifeCycleListener>(listeners)) {
            listener.onActivityStopped(this);
        }
    }
}
