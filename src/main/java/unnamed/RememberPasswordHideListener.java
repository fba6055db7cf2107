/*
 * At the animation's end the remember-password form becomes GONE when visible is true and VISIBLE
 * when false. This inverts the flag that RememberPasswordShowListener uses for the progress view,
 * so the two views swap.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import es.brararex.elfutbolisto.activities.RememberPasswordActivity;

public class RememberPasswordHideListener extends AnimatorListenerAdapter {
    final RememberPasswordActivity activity;
    final boolean visible;

    public RememberPasswordHideListener(RememberPasswordActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RememberPasswordActivity.getFormView(activity).setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
