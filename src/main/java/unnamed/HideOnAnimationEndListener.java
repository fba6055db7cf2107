/*
 * When an animation ends, sets the login form's visibility opposite to the flag: true hides the
 * form with GONE, and false shows it. ShowOnAnimationEndListener applies its flag the other way
 * round to the progress view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import es.brararex.elfutbolisto.activities.LoginActivity;

public class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    final LoginActivity activity;
    final boolean visible;

    public HideOnAnimationEndListener(LoginActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LoginActivity.getLoginForm(activity).setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
