/*
 * Runs the app from its launch intent and prints what each screen shows. Each round builds the
 * activity named by the current intent, lets 300 ms of time pass, and prints its visible text
 * views. It then waits up to five seconds for that activity to start another one, and ends when
 * none is started.
 */
package es.brararex.elfutbolisto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README, "Start"): under Robolectric, the host's part only. Starts the server stand-in,
 * binds RoboSpice's service, launches the launcher activity that the manifest names in FutbolistoApp,
 * lets time run and prints each screen it reaches. Surefire runs it only when named:
 * mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("Server stand-in at " + Host.install());
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // done always answers false, so time runs for the full 300 ms.
            Host.runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return false;
                }
            }, 300);
            System.out.println("\n== Screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
            // A screen that waits for the user starts nothing, so nextStarted returns null and the
            // loop stops.
            intent = Host.nextStarted(activity, 5000);
        }
        System.out.println("\nNo further screen opens by itself: the rest is the user's.");
    }

    /**
     * Walks the view tree depth-first and prints each visible TextView with its text, or with its
     * hint when the text is empty. Views with neither text nor hint print nothing. A view that is
     * not visible hides its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // EditText is tested first because it is also a TextView and may be clickable.
            String kind = view instanceof EditText ? "field" : view.isClickable() ? "button" : "text";
            if (text.getText().length() > 0) {
                System.out.println("  [" + kind + "] " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  [" + kind + "] (" + text.getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
