/*
 * When an animation ends, sets the login progress view to VISIBLE when the flag is true and to
 * GONE when it is false. This is the reverse of HideOnAnimationEndListener's handling of the login
 * form.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import es.brararex.elfutbolisto.activities.LoginActivity;

public class ShowOnAnimationEndListener extends AnimatorListenerAdapter {
    final LoginActivity activity;
    final boolean visible;

    public ShowOnAnimationEndListener(LoginActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LoginActivity.getLoginProgress(activity).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
