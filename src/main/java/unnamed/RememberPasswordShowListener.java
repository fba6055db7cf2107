/*
 * At the animation's end the remember-password progress view becomes VISIBLE for true and GONE for
 * false. The form gets the opposite state from RememberPasswordHideListener, so exactly one of the
 * two ends up shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import es.brararex.elfutbolisto.activities.RememberPasswordActivity;

public class RememberPasswordShowListener extends AnimatorListenerAdapter {
    final RememberPasswordActivity activity;
    final boolean visible;

    public RememberPasswordShowListener(RememberPasswordActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RememberPasswordActivity.getProgressView(activity).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
