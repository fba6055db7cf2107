/*
 * Picasso failure listener for the user's photo in ComparisonActivity. It logs the failed uri and
 * the exception message. When the activity's user-photo flag is set, it clears the flag and
 * retries the load into the user image with the default avatar as placeholder. Because the flag is
 * cleared before the retry, a second failure is only logged.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.squareup.picasso.Picasso;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.ComparisonActivity;

public class LeftImageLoadListener implements Picasso.Listener {
    final ComparisonActivity activity;

    public LeftImageLoadListener(ComparisonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoadFailed(Picasso view, Uri uri, Exception ex) {
        Log.e("ComparisonActivity", "onImageLoadFailed LEFT --> uri: " + uri);
        Log.e("ComparisonActivity", String.valueOf(ex.getMessage()));
        Log.d("ComparisonActivity", "onImageLoadFailed LEFT END");

        try {
            if (ComparisonActivity.isUserPhotoLoaded(activity)) {
                ComparisonActivity.setUserPhotoLoaded(activity, false);
                Log.d("ComparisonActivity", "onImageLoadFailed LEFT --> RETRY");
                view.load(uri).placeholder(R.drawable.defaultavatar).into(ComparisonActivity.getUserImage(activity));
            }
        } catch (Exception e) {
            Log.e("ComparisonActivity", "onImageLoadFailed LEFT --> ERROR ON RETRY: " + e.getMessage());
        }
    }
}
