/*
 * Global Picasso failure listener for profile images. It logs the failed URI and the exception
 * message, then, if the fragment's retry flag is set, clears that flag and loads the same URI
 * again into the profile image with an error placeholder. Because the flag lives on the fragment,
 * each time it is set allows one retry.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.squareup.picasso.Picasso;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.fragments.ProfileFragment;

public class ProfileImageFailureRetryListener implements Picasso.Listener {
    final ProfileFragment fragment;

    public ProfileImageFailureRetryListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
        Log.e("ProfileFragment", "onImageLoadFailed --> uri: " + uri);
        // String.valueOf turns a null message into the text "null" instead of passing null to
        // Log.e.
        Log.e("ProfileFragment", String.valueOf(e.getMessage()));
        Log.d("ProfileFragment", "onImageLoadFailed END");
        try {
            // Retry the load only once
            if (ProfileFragment.isRetryPending(this.fragment)) {
                // Cleared before reloading, so a failure of the retried load finds the flag false
                // and stops there.
                ProfileFragment.setRetryPending(this.fragment, false);
                Log.d("ProfileFragment", "onImageLoadFailed --> RETRY");
                picasso.load(uri).placeholder(R.drawable.error_placeholder_me).into(ProfileFragment.getProfileImage(this.fragment), new ProfileImageRetryCallback(this));
            }
        } catch (Exception ex) {
            // Errors while starting the retry are logged and swallowed so they do not escape this
            // callback.
            Log.e("ProfileFragment", "onImageLoadFailed --> ERROR ON RETRY: " + ex.getMessage());
        }
    }
}
