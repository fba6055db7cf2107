/*
 * When the animation ends, the register form is set GONE if visible is true and VISIBLE if false.
 * The flag is read inverted, so the same true that shows the progress in
 * RegisterProgressFadeListener hides the form.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import es.brararex.elfutbolisto.activities.RegisterActivity;

public class RegisterFormHideListener extends AnimatorListenerAdapter {
    final RegisterActivity activity;
    final boolean visible;

    public RegisterFormHideListener(RegisterActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RegisterActivity.getFormView(activity).setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
