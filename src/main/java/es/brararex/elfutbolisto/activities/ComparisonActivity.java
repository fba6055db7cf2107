/*
 * Shows the signed-in user's statistics beside those of one friend whose id arrives in the
 * launching intent. onCreate binds the views, shows the action bar progress indicator and starts a
 * GetFriendComparisonRequest through the inherited SpiceManager.
 * ComparisonActivity$ComparisonListener receives the result and calls showComparison, which fills
 * both columns of text and starts one Picasso load per photo. Both Picasso instances share one
 * OkHttp client backed by a static disk cache, and onDestroy shuts them down.
 */
package es.brararex.elfutbolisto.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.okhttp.HttpResponseCache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import es.brararex.base.activities.BaseActivity;
import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.FutbolistoRequests;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.api.spicerequests.GetFriendComparisonRequest;
import es.brararex.elfutbolisto.beans.FriendComparisonBean;
import es.brararex.elfutbolisto.beans.PlayerComparisonBean;

import java.io.File;
import java.io.IOException;

import unnamed.LeftImageLoadListener;
import unnamed.RightImageLoadListener;

public class ComparisonActivity extends BaseActivity {

    private static final String TAG = "ComparisonActivity";

    private TextView userName;
    private ImageView userImage;
    private TextView userPoints;
    private TextView userBestPoints;
    private TextView userForecasts;
    private TextView userCoins;
    private TextView userAverage;

    private TextView friendName;
    private ImageView friendImage;
    private TextView friendPoints;
    private TextView friendBestPoints;
    private TextView friendForecasts;
    private TextView friendCoins;
    private TextView friendAverage;

    /**
     * Stays -1 when the intent extras lack FRIEND_ID_KEY, and that value is still what the request
     * is built with.
     */
    private int friendId = -1;

    private GetFriendComparisonRequest request;

    private ProgressBar progressBar;

    /**
     * Both photo flags start true, and this class changes them only through the static setters
     * below.
     */
    private boolean userPhotoLoaded = true;
    private boolean friendPhotoLoaded = true;

    /**
     * The two image loaders that showComparison builds, shut down when the screen is destroyed.
     */
    private Picasso picassoProfile, picassoFriend;

    /**
     * One disk cache on the cache directory, opened by the first comparison shown and shared by
     * every later one.
     */
    private static HttpResponseCache responseCache;

    /**
     * These static accessors take the activity as an argument, so code outside the class can read
     * and set the photo flags and reach the two image views. Each setter returns the value it just
     * stored.
     */
    public static boolean isUserPhotoLoaded(ComparisonActivity instance) {
        return instance.userPhotoLoaded;
    }

    public static boolean setUserPhotoLoaded(ComparisonActivity instance, boolean loaded) {
        instance.userPhotoLoaded = loaded;
        return instance.userPhotoLoaded;
    }

    public static ImageView getUserImage(ComparisonActivity instance) {
        return instance.userImage;
    }

    public static boolean setFriendPhotoLoaded(ComparisonActivity instance, boolean loaded) {
        instance.friendPhotoLoaded = loaded;
        return instance.friendPhotoLoaded;
    }

    public static boolean isFriendPhotoLoaded(ComparisonActivity instance) {
        return instance.friendPhotoLoaded;
    }

    public static ImageView getFriendImage(ComparisonActivity instance) {
        return instance.friendImage;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comparison_activity);

        initViews();

        showProgressActionBar(true);

        // The request is only made when the intent carries extras, and the friend id is read from
        // FRIEND_ID_KEY.
        if (thereisExtras()) {
            friendId = getIntent().getExtras().getInt("FRIEND_ID_KEY", -1);
            Log.d(TAG, "mPlayerIdSelected: " + friendId);

            loadComparison();

        } else
            Log.wtf(TAG, "Unexpected not extras!!!");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.friends, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // My profile sets the app-wide LOAD_PROFILE flag and finishes this screen, and Home acts
        // as Back. Any other item goes to the base class, whose result is returned instead of
        // true.
        switch (item.getItemId()) {
            case R.id.action_overflow_my_profile:
                FutbolistoApp.LOAD_PROFILE = true;
                finish();
                break;

            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    private void initViews() {
        userName = (TextView) findViewById(R.id.comparison_user_name);
        userImage = (ImageView) findViewById(R.id.comparison_user_image);
        userPoints = (TextView) findViewById(R.id.comparison_user_points);
        userBestPoints = (TextView) findViewById(R.id.comparison_user_best_points);
        userForecasts = (TextView) findViewById(R.id.comparison_user_forecasts);
        userCoins = (TextView) findViewById(R.id.comparison_user_coins);
        userAverage = (TextView) findViewById(R.id.comparison_user_average);

        friendName = (TextView) findViewById(R.id.comparison_friend_name);
        friendImage = (ImageView) findViewById(R.id.comparison_friend_image);
        friendPoints = (TextView) findViewById(R.id.comparison_friend_points);
        friendBestPoints = (TextView) findViewById(R.id.comparison_friend_best_points);
        friendForecasts = (TextView) findViewById(R.id.comparison_friend_forecasts);
        friendCoins = (TextView) findViewById(R.id.comparison_friend_coins);
        friendAverage = (TextView) findViewById(R.id.comparison_friend_average);

        progressBar = (ProgressBar) findViewById(R.id.request_progress);

    }

    /**
     * The request runs under the fixed cache key "Comparison Request" with a 1000 ms expiry.
     * RoboSpice may therefore answer a repeat request made within one second from its cache
     * instead of the network.
     */
    private void loadComparison() {
        request = new GetFriendComparisonRequest(friendId);

        spiceManager.execute(request, "Comparison Request", 1000L, new ComparisonActivity$ComparisonListener(this));
    }

    /**
     * The Picasso instances exist only after showComparison started a photo load, hence the null
     * checks. Shutting them down releases what each instance holds once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (picassoProfile != null) {
            picassoProfile.shutdown();
        }
        if (picassoFriend != null) {
            picassoFriend.shutdown();
        }
    }

    /**
     * Runs on the listener's success path with a non-null result. The bean's two halves fill the
     * user column and the friend column.
     */
    void showComparison(FriendComparisonBean result) {
        PlayerComparisonBean userComparative = result.getUserComparative();
        PlayerComparisonBean friendComparative = result.getFriendComparative();

        userBestPoints.setText(userComparative.getBestPoints());
        userCoins.setText(userComparative.getCoinsUsed());
        userName.setText(userComparative.getUserName());
        // Numbers are concatenated onto an empty string so TextView.setText receives text, because
        // a bare int would be taken as a string resource id.
        userPoints.setText("" + userComparative.getPlayerPoints());
        userForecasts.setText("" + userComparative.getTotalForecasts());
        int average;
        // The average subtracts a 1000-point base before dividing by forecasts, using integer
        // division truncated toward zero. For example, 1250 points over 10 forecasts gives 25, and
        // 990 points over 4 gives -2. Zero forecasts shows 0 instead of throwing
        // ArithmeticException.
        if (userComparative.getTotalForecasts() != 0) {
            average = (userComparative.getPlayerPoints() - 1000) / userComparative.getTotalForecasts();
        } else {
            average = 0;
        }
        userAverage.setText("" + average);

        friendBestPoints.setText(friendComparative.getBestPoints());
        friendCoins.setText(friendComparative.getCoinsUsed());
        friendName.setText(friendComparative.getUserName());
        friendPoints.setText("" + friendComparative.getPlayerPoints());
        friendForecasts.setText("" + friendComparative.getTotalForecasts());
        // Same formula for the friend, reusing the average variable after the user's value has
        // already been displayed.
        if (friendComparative.getTotalForecasts() != 0) {
            average = (friendComparative.getPlayerPoints() - 1000) / friendComparative.getTotalForecasts(); 
        } else {
            average = 0;
        }
        friendAverage.setText("" + average);

        // The profile suffix ends both photo URLs, so each becomes base + image name +
        // "?type=user_profile_img".
        String userImageUrl = FutbolistoRequests.getBaseUrlPhoto() + userComparative.getImage() + FutbolistoRequests.PHOTO_SUFFIX_PROFILE;
        String friendImageUrl = FutbolistoRequests.getBaseUrlPhoto() + friendComparative.getImage() + FutbolistoRequests.PHOTO_SUFFIX_PROFILE;

        // The disk cache lives in the app's cache directory. The static cache is opened only once,
        // with a 10 MiB (10 * 1024 * 1024 bytes) limit, and later comparisons reuse it.
        File httpCacheDir = ComparisonActivity
                .this.getCacheDir();
        try {
            if (responseCache == null) {
                responseCache = new HttpResponseCache(httpCacheDir, 10 * 1024 * 1024);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // One OkHttp client and one downloader serve both photos, so both loads go through the
        // same response cache.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setResponseCache(responseCache);

        final OkHttpDownloader imageDownloader = new OkHttpDownloader(okHttpClient);

        // A null image name skips the load, leaving picassoProfile unset and the view showing
        // whatever the layout gives it.
        if (userComparative.getImage() != null) {

            // Each photo gets its own Picasso instance so it can carry its own load listener:
            // LeftImageLoadListener here and RightImageLoadListener for the friend. Logging and
            // debug indicators are turned off, and the default avatar shows until the download
            // finishes.
            Picasso.Builder builderUser = new Picasso.Builder(ComparisonActivity.this);
            builderUser.downloader(imageDownloader);
            builderUser.listener(new LeftImageLoadListener(ComparisonActivity.this));
            picassoProfile = builderUser.build();
            picassoProfile.setLoggingEnabled(false);
            picassoProfile.setIndicatorsEnabled(false);
            picassoProfile.load(userImageUrl)
                    .placeholder(R.drawable.defaultavatar)
                    .into(userImage);
        }

        if (friendComparative.getImage() != null) {

            Picasso.Builder builderFriend = new Picasso.Builder(ComparisonActivity.this);
            builderFriend.downloader(imageDownloader);
            builderFriend.listener(new RightImageLoadListener(ComparisonActivity.this));
            picassoFriend = builderFriend.build();
            picassoFriend.setLoggingEnabled(false);
            picassoFriend.setIndicatorsEnabled(false);
            picassoFriend.load(friendImageUrl)
                    .placeholder(R.drawable.defaultavatar)
                    .into(friendImage);

        }

    }

}
