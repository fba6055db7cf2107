/*
 * Picasso failure listener for the friend's photo in ComparisonActivity. It logs the failed uri
 * and the exception message. When the activity's friend-photo flag is set, it clears the flag and
 * retries the load into the friend image with the default avatar as placeholder. Because the flag
 * is cleared before the retry, a second failure is only logged.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.squareup.picasso.Picasso;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.ComparisonActivity;

public class RightImageLoadListener implements Picasso.Listener {
    final ComparisonActivity activity;

    public RightImageLoadListener(ComparisonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoadFailed(Picasso view, Uri uri, Exception ex) {
        Log.e("ComparisonActivity", "onImageLoadFailed RIGHT --> uri: " + uri);
        Log.e("ComparisonActivity", String.valueOf(ex.getMessage()));
        Log.d("ComparisonActivity", "onImageLoadFailed RIGHT END");

        try {
            if (ComparisonActivity.isFriendPhotoLoaded(activity)) {
                ComparisonActivity.setFriendPhotoLoaded(activity, false);
                Log.d("ComparisonActivity", "onImageLoadFailed RIGHT --> RETRY");
                view.load(uri).placeholder(R.drawable.defaultavatar).into(ComparisonActivity.getFriendImage(activity));
            }
        } catch (Exception e) {
            Log.e("ComparisonActivity", "onImageLoadFailed RIGHT --> ERROR ON RETRY: " + e.getMessage());
        }
    }
}
