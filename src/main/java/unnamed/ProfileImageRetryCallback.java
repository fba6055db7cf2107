/*
 * Callback for the single profile-image retry load. It ignores both outcomes and never reads the
 * listener it holds.
 */
package unnamed;

import com.squareup.picasso.Callback;

class ProfileImageRetryCallback implements Callback {
    final ProfileImageFailureRetryListener listener;

    ProfileImageRetryCallback(ProfileImageFailureRetryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }
}
