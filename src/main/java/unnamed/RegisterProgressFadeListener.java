/*
 * When the animation ends, the register progress view is set VISIBLE for true and GONE for false.
 * The final state is applied once the fade finishes, opposite to what RegisterFormHideListener
 * does to the form.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import es.brararex.elfutbolisto.activities.RegisterActivity;

public class RegisterProgressFadeListener extends AnimatorListenerAdapter {
    final RegisterActivity activity;
    final boolean visible;

    public RegisterProgressFadeListener(RegisterActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RegisterActivity.getProgressView(activity).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
