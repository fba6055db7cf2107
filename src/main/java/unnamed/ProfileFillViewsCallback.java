/*
 * Picasso load callback for the profile views that only writes a debug log line on success or on
 * error and never uses the fragment it holds.
 */
package unnamed;

import android.util.Log;

import com.squareup.picasso.Callback;

import es.brararex.elfutbolisto.fragments.ProfileFragment;

public class ProfileFillViewsCallback implements Callback {
    final ProfileFragment fragment;

    public ProfileFillViewsCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        Log.d("ProfileFragment", "fillViews: onSuccess");
    }

    @Override
    public void onError() {
        Log.d("ProfileFragment", "fillViews: onError");
    }
}
