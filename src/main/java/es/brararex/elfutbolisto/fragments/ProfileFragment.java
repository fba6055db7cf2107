/*
 * Shows the signed-in player's profile. onAttach calls loadData, which sends a profile request
 * through the inherited spiceManager. onCreateView fills the views at once from the bean in
 * PreferencesManager. When ProfileListener gets a fresh bean, it rebinds the views, stores the
 * bean, updates the no-matches flags and may open a dialog. On a level change it expands the
 * sliding panel and asks for prizes, which PrizeListener adds as cards. ChangeLeveListener closes
 * that panel. The host activity must implement ProfileFragmentCallback, or onAttach throws.
 */
package es.brararex.elfutbolisto.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.okhttp.HttpResponseCache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import es.brararex.base.fragments.BaseFragment;
import es.brararex.elfutbolisto.FutbolistoConstants;
import es.brararex.elfutbolisto.FutbolistoRequests;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.api.spicerequests.ChangeLevelRequest;
import es.brararex.elfutbolisto.api.spicerequests.GetChangeLevelPrizesRequest;
import es.brararex.elfutbolisto.api.spicerequests.GetUserPlayerProfileRequest;
import es.brararex.elfutbolisto.beans.PrizeBean;
import es.brararex.elfutbolisto.beans.UserPlayerBean;
import es.brararex.elfutbolisto.exceptions.RequestException;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.io.File;
import java.io.IOException;

import unnamed.PrizeChangeLevelClickListener;
import unnamed.ProfileCancelAndSwitchClickListener;
import unnamed.ProfileCancelClickListener;
import unnamed.ProfileDialogClickListener;
import unnamed.ProfileImageFailureRetryListener;
import unnamed.ProfileFillViewsCallback;
import unnamed.ProfileNoMatchesClickListener;
import unnamed.ProfileMatchesClickListener;
import unnamed.ProfileCoinsClickListener;
import unnamed.ProfileShopClickListener;

public class ProfileFragment extends BaseFragment {
    public static final String LOGTAG = "ProfileFragment";

    public static final int ID_MATCHES = 0;
    public static final int ID_COINS = 1;
    public static final int ID_SHOP = 2;

    private ProgressBar levelProgress;
    private ImageView levelMedalImage;
    private ImageView nextMedalImage;
    private ImageView profileImage;
    ImageView noMatchesImage;

    SlidingUpPanelLayout slidingPanel;
    TextView levelText;
    ImageView levelBigMedalImage;
    LinearLayout prizesContainer;
    private ProgressBar loadingProgress;
    Button retryButton;

    private TextView userNameView;
    private TextView pointsView;
    private TextView rankView;
    private TextView levelView;
    private TextView matchesFreeView;
    private TextView matchesPremiumView;
    private UserPlayerBean userPlayerBean;

    private AlertDialog dialog;
    /**
     * Starts true and is read or changed only through the static isRetryPending and
     * setRetryPending accessors.
     */
    private boolean retryPending = true;

    private GetUserPlayerProfileRequest profileRequest;
    GetChangeLevelPrizesRequest changeLevelPrizesRequest;
    private ChangeLevelRequest changeLevelRequest;

    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
     */
    private ProfileFragment.ProfileFragmentCallback callback;

    private boolean retryEnabled = true;

    /**
     * Both are null until bindProfile first loads a profile photo, and both are released in
     * onDestroy.
     */
    private HttpResponseCache cache;
    private Picasso picasso;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Turns on the action-bar progress indicator; each listener callback turns it off when a
        // request ends.
        showProgressActionBar(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile, container, false);

        userNameView = (TextView)v.findViewById(R.id.text_view_user_name);
        pointsView = (TextView)v.findViewById(R.id.text_view_total_points);
        rankView = (TextView)v.findViewById(R.id.value_table_score_text);
        levelView = (TextView)v.findViewById(R.id.text_view_level);
        matchesFreeView = (TextView)v.findViewById(R.id.text_view_matches_straight);
        matchesPremiumView = (TextView)v.findViewById(R.id.text_view_matches_premium);
        profileImage = (ImageView)v.findViewById(R.id.image_view_profile_image);
        levelMedalImage = (ImageView)v.findViewById(R.id.image_view_level_medal);
        nextMedalImage = (ImageView)v.findViewById(R.id.image_view_next_medal);
        levelProgress = (ProgressBar)v.findViewById(R.id.progress_bar_level);

        noMatchesImage = (ImageView)v.findViewById(R.id.image_view_no_matches);

        /** Animación siguiente nivel**/
        slidingPanel = (SlidingUpPanelLayout)v.findViewById(R.id.sliding_layout_level);
        levelText = (TextView)v.findViewById(R.id.view_sliding_level_text);
        levelBigMedalImage = (ImageView)v.findViewById(R.id.image_view_lvl_medal);
        prizesContainer = (LinearLayout)v.findViewById(R.id.relative_layout_prizes_container);
        loadingProgress = (ProgressBar)v.findViewById(R.id.progress_bar_prizes);
        retryButton = (Button)v.findViewById(R.id.button_prize_retry);

        // bindProfile dereferences the bean without a null check, so a bean is expected in
        // preferences by now. It is called with fromListener false, so the photo loads whenever
        // the stored bean has an image name.
        loadUserPlayerBean();
        bindProfile(userPlayerBean,false);
        setupClickListeners(v);

        // The flag is cleared before the dialog opens, so the dialog appears once per flag set,
        // whichever of this method or ProfileListener sees it first.
        if (PreferencesManager.getInstance().isShowNoMatchesLeft()){
            PreferencesManager.getInstance().setShowNoMatchesLeft(false);
            showNoMatchesDialog();
        }
        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (menu != null) {
            // Swaps the inherited settings entry for an exit entry with the fixed id 9999.
            menu.removeItem(R.id.menu_action_settings);
            MenuItem itemExit = menu.add(Menu.NONE, 9999, Menu.NONE, getString(R.string.app_exit));
            itemExit.setIcon(getResources().getDrawable(R.drawable.ic_menu_power_32));
            itemExit.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            itemExit.setTitle(getString(R.string.app_exit));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Nothing handles item 9999 here; every selection goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void loadUserPlayerBean(){
        userPlayerBean = PreferencesManager.getInstance().getUserPlayerBean();
    }

    public void showNoMatchesDialog(){
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent because AlertDialog.Builder.setView attaches the view itself.
        View v = inflater.inflate(R.layout.dialog_no_matches, null);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setView(v);
        Button ok = (Button) v.findViewById(R.id.button_ok);
        Button shop = (Button) v.findViewById(R.id.button_go_to_shop);
        ok.setOnClickListener(new ProfileCancelClickListener(this));
        shop.setOnClickListener(new ProfileCancelAndSwitchClickListener(this));

        alertDialog.setCancelable(true);
        // Kept in the field so that getDialog can hand this dialog to code outside the class.
        dialog = alertDialog.create();
        dialog.show();
    }

    private void bindProfile(UserPlayerBean userPlayerBean, boolean fromListener){
        userNameView.setText(userPlayerBean.getUserName());
        // Concatenating with an empty string turns the numeric bean values into text for setText.
        pointsView.setText(""+userPlayerBean.getPlayerPoints());
        rankView.setText(userPlayerBean.getRank());
        levelView.setText(""+userPlayerBean.getLevel());
        matchesFreeView.setText(""+userPlayerBean.getMatchesFree());
        matchesPremiumView.setText(""+userPlayerBean.getMatchesPremium());

        // The bean's percentage is used as is for the level bar's progress.
        levelProgress.setProgress(userPlayerBean.getPercentage());

        // The photo URL is the photo base URL, then the bean's image name, then a fixed query
        // parameter.
        String profilePicUrl = FutbolistoRequests.getBaseUrlPhoto()
                                + userPlayerBean.getImage()
                                + "?type=user_profile_img";
        Log.d(LOGTAG,"profilePicUrl: "+profilePicUrl);
        // Photo and medal loading need a Context, so both are skipped while the fragment has no
        // activity.
        if (getActivity() != null) {

            UserPlayerBean beanInPrefernces = PreferencesManager.getInstance().getUserPlayerBean();
            // On the listener path the photo reloads only when the picture changed. Stored "a.jpg"
            // and new "a.jpg" gives no reload. Stored "a.jpg" and new "b.jpg" reloads. Stored null
            // and new "b.jpg" reloads. A null stored bean gives no reload. A null new image always
            // ends with loadPhoto false.
            boolean loadPhoto = false;
            /** Si es la carga desde el listener se comprueba que el nombre de la imagen sea distinto porque la imagen va a ser diferente**/
            if (fromListener){
                if ((beanInPrefernces != null && beanInPrefernces.getImage() != null && userPlayerBean.getImage() != null)
                   && !beanInPrefernces.getImage().equals(userPlayerBean.getImage())){
                    loadPhoto = true;
                }
                /** Si el usuario antes no tenía imagen **/
                if (userPlayerBean.getImage() != null && beanInPrefernces != null){
                    if (beanInPrefernces.getImage() == null){
                        loadPhoto = true;
                    }
                }
            }else{
                loadPhoto = true;
            }
            /** Si el usuario no tiene imagen no se carga la imagen **/
            if (userPlayerBean.getImage() == null){
                loadPhoto = false;
            }
            if(loadPhoto) {
                // Built on this fragment's first photo load and reused by its later binds;
                // onDestroy shuts it down and closes its cache.
                if (picasso == null) {
                    File cacheDir = getActivity().getCacheDir();
                    if (cacheDir == null) {
                        cacheDir = getActivity().getCacheDir();
                    }

                    try {
                        // The disk cache for downloaded photos is capped at 10 * 1024 * 1024
                        // bytes, which is 10 MiB. If creating it throws, cache stays null and the
                        // client is built anyway.
                        cache = new HttpResponseCache(cacheDir, 10 * 1024 * 1024);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    OkHttpClient okHttpClient = new OkHttpClient();

                    okHttpClient.setResponseCache(cache);

                    OkHttpDownloader downloader = new OkHttpDownloader(okHttpClient);

                    Picasso.Builder builder = new Picasso.Builder(getActivity());
                    builder.downloader(downloader);
                    builder.listener(new ProfileImageFailureRetryListener(this));
                    picasso = builder.build();
                    picasso.setLoggingEnabled(false);
                    picasso.setIndicatorsEnabled(false);
                }
                // The placeholder drawable shows until the download finishes; the callback is
                // given this fragment.
                picasso.load(profilePicUrl)
                        .placeholder(R.drawable.logo_user_profile)
                        .into(profileImage, new ProfileFillViewsCallback(this));
            }

            // The medals come from drawable resource ids through the shared Picasso.with instance,
            // not the fragment's own instance, so onDestroy's shutdown does not touch them.
            Picasso.with(getActivity())
                    .load(FutbolistoConstants.getMedalCurrentResourceId(userPlayerBean.getLevel()))
                    .placeholder(R.drawable.ic_default_cup)
                    .into(levelMedalImage);
            // The next medal's lookup is passed the level minus one: a level of 3 passes 2 to
            // getMedalNextResourceId.
            Picasso.with(getActivity())
                    .load(FutbolistoConstants.getMedalNextResourceId(userPlayerBean.getLevel()-1))
                    .placeholder(R.drawable.ic_default_right_cup)
                    .into(nextMedalImage);
        }
    }


    private void setupClickListeners(View root) {
        // Each button gets its own listener class, and each is constructed with this fragment.
        root.findViewById(R.id.button_profile_matches).setOnClickListener(new ProfileMatchesClickListener(this));
        root.findViewById(R.id.button_profile_coins).setOnClickListener(new ProfileCoinsClickListener(this));
        root.findViewById(R.id.button_profile_shop).setOnClickListener(new ProfileShopClickListener(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity is kept as the callback. A host of any other type is rethrown as a
        // ClassCastException with an explanatory message.
        try {
            this.callback = (ProfileFragment.ProfileFragmentCallback)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement ProfileFragmentCallback.");
        }

        // The profile request starts at attach time, before onCreateView has made any views.
        // ProfileListener writes to those views when the result arrives.
        loadData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (picasso != null) {
            // Only the fragment-owned Picasso is shut down; it and the cache exist only after a
            // photo load.
            picasso.shutdown();
        }
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference lets notifyButtonPressed ignore presses that arrive after detach.
        this.callback = null;
    }

    private void notifyButtonPressed(int button) {
        // Does nothing when no activity is attached.
        if (callback != null) {
            callback.onProfileButtonPressed(button);
        }
    }

    protected void loadData(Boolean refresh) {
        // The duration is how old a cached result under "Profile Request" may be and still be
        // returned. refresh false allows one second; refresh true allows one minute, so cached
        // data can be up to 60 s old.
        long duration = DurationInMillis.ONE_MINUTE;
        if (!refresh){
            duration = DurationInMillis.ONE_SECOND;
        }
        int userId = PreferencesManager.getInstance().getUserId();

        profileRequest = new GetUserPlayerProfileRequest(userId);

        // The listener is given this fragment, and UI updates happen in its callbacks.
        spiceManager.execute(profileRequest, "Profile Request", duration, new ProfileListener(this));
    }

    private void setLoadingState(boolean state){
        // true shows the prize spinner and hides the retry button; false does the reverse. The two
        // views are never both visible after a call.
        if (state){
            loadingProgress.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
        }else{
            loadingProgress.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
        }
    }


    /**
     * These static methods give other code read or write access to private members of the fragment
     * it is passed.
     */
    public static void notifyButtonPressed(ProfileFragment fragment, int button) {
        fragment.notifyButtonPressed(button);
    }

    public static AlertDialog getDialog(ProfileFragment fragment) {
        return fragment.dialog;
    }

    public static ImageView getProfileImage(ProfileFragment fragment) {
        return fragment.profileImage;
    }

    public static boolean isRetryPending(ProfileFragment fragment) {
        return fragment.retryPending;
    }

    public static void setRetryPending(ProfileFragment fragment, boolean pending) {
        fragment.retryPending = pending;
    }

    public static void setLoadingState(ProfileFragment fragment, boolean state) {
        fragment.setLoadingState(state);
    }

    public static ChangeLevelRequest getChangeLevelRequest(ProfileFragment fragment) {
        return fragment.changeLevelRequest;
    }

    public static void setChangeLevelRequest(ProfileFragment fragment, ChangeLevelRequest request) {
        fragment.changeLevelRequest = request;
    }

    /**
     * Used to communicate events back to the hosting activity
     */
    public interface ProfileFragmentCallback {
        void onProfileButtonPressed(int buttonId);
    }

    /**
     * An inner class, so it uses the enclosing fragment's fields and spiceManager directly as well
     * as through fragment. loadData passes this, so both refer to the same instance.
     */
    public final class ProfileListener implements RequestListener<UserPlayerBean> {
        public final ProfileFragment fragment;
        public ProfileListener(ProfileFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            Log.d(LOGTAG, "ProfileListener Failure!!");
            Log.i(LOGTAG, "spiceException: " + spiceException.getMessage());
            // Error handling goes to RequestException with the activity and spiceManager, and then
            // the action-bar progress is turned off.
            RequestException.checkSpiceException(LOGTAG,fragment.getActivity(),spiceException,spiceManager);
            fragment.showProgressActionBar(false);
        }

        @Override
        public void onRequestSuccess(final UserPlayerBean result) {
            Log.d(LOGTAG, "ProfileListener Success!!");
            Log.d(LOGTAG, "ProfileListener result = " + result);

            if (result != null) {
                // Bound before it is stored, so bindProfile compares the new picture name with the
                // stored one. newAnnouncements is read back from the stored copy.
                fragment.bindProfile(result,true);
                PreferencesManager.getInstance().setUserPlayerBean(result);
                MainActivity.newAnnouncements = PreferencesManager.getInstance().getUserPlayerBean().getAnnouncements();
                // If either match count is non-zero, the no-matches flag is cleared. If both are
                // zero, the show-dialog flag is set only when the no-matches flag was not already
                // set. A first profile with 0 free and 0 premium matches therefore opens the
                // dialog, but later zero results do not.
                if (!((result.getMatchesFree() == 0) && (result.getMatchesPremium() == 0))){
                    PreferencesManager.getInstance().setNoMatchesLeft(false);
                }else{
                    if (!PreferencesManager.getInstance().isNoMatchesLeft()){
                        PreferencesManager.getInstance().setShowNoMatchesLeft(true);
                    }
                    PreferencesManager.getInstance().setNoMatchesLeft(true);

                }
                // While no matches are left, the empty-state image changes and becomes clickable.
                if (PreferencesManager.getInstance().isNoMatchesLeft()){
                    noMatchesImage.setImageResource(R.drawable.partidos_01);
                    noMatchesImage.setOnClickListener(new ProfileNoMatchesClickListener(this));
                }
                if (PreferencesManager.getInstance().isShowNoMatchesLeft()){
                    PreferencesManager.getInstance().setShowNoMatchesLeft(false);
                    showNoMatchesDialog();
                }
                // On a level change the prize spinner shows and the panel opens with the new level
                // number and large medal. The prize request goes out with a one-second cache
                // window, so the panel fills in later.
                if (result.isChangeLevel()){
                    Log.d(LOGTAG,"ascenso!!!!!");
                    fragment.setLoadingState(true);

                    levelText.setText(result.getLevel()+"");
                    levelBigMedalImage.setImageResource(FutbolistoConstants.getMedalCurrentBigResourceId(result.getLevel()));

                    slidingPanel.expandPane();
                    changeLevelPrizesRequest = new GetChangeLevelPrizesRequest();
                    spiceManager.execute(changeLevelPrizesRequest, "Change Level Prize Request", DurationInMillis.ONE_SECOND, new PrizeListener(fragment));
                }
                // A non-empty receiveMatch string is shown in a dialog; null or empty shows
                // nothing.
                if (result.getReceiveMatch() != null && !result.getReceiveMatch().isEmpty()){
                    showDialogOk(result.getReceiveMatch());
                }
            }else{
                Log.d(LOGTAG,"User empty!!!");
            }
            // Runs on both the null and non-null paths, so the progress indicator set in onCreate
            // always ends here.
            fragment.showProgressActionBar(false);
        }

        /**
         * The given string is put into the received_match_message format. The local view named
         * dialog shadows the fragment's dialog field, so this alert is not stored there.
         */
        public void showDialogOk(String founder){
            if (fragment.getActivity() != null) {
                LayoutInflater li = LayoutInflater.from(fragment.getActivity());
                View dialog = li.inflate(R.layout.ok_dialog, null);

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
                alertDialog.setView(dialog);

                if (dialog != null) {
                    TextView message = (TextView) dialog.findViewById(R.id.text_view_text_popup);
                    message.setText(String.format(fragment.getString(R.string.received_match_message), founder));
                }

                // The dialog cannot be cancelled with back or an outside touch, so the positive
                // button is the way to close it.
                alertDialog.setCancelable(false)
                        .setPositiveButton(fragment.getString(android.R.string.ok),
                                new ProfileDialogClickListener(this));
                AlertDialog alert = alertDialog.create();
                alert.show();

            }
        }

    }

    /**
     * Turns the prize result into cards in prizesContainer: a matches card first, then a card for
     * each shiny coin, then a card for each non-shiny coin.
     */
    public final class PrizeListener implements RequestListener<PrizeBean>{
        public static final String LOGTAG = "PrizeListener";
        public final ProfileFragment fragment;

        public PrizeListener(ProfileFragment profileFragment) {
            this.fragment = profileFragment;
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            Log.d(LOGTAG, "PrizeListener Failure!!");
            Log.i(LOGTAG, "spiceException: " + spiceException.getMessage());
            // The failure is handled the same way as in ProfileListener; then
            // setLoadingState(false) hides the spinner and shows the retry button.
            RequestException.checkSpiceException(LOGTAG,fragment.getActivity(),spiceException,spiceManager);
            fragment.showProgressActionBar(false);
            fragment.setLoadingState(false);
            // Without the prizes, the button still takes the level change and closes the panel.
            retryButton.setOnClickListener(new PrizeChangeLevelClickListener(this));
        }

        @Override
        public void onRequestSuccess(final PrizeBean result) {
            Log.d(LOGTAG, "PrizeListener Success!!");
            Log.d(LOGTAG, "PrizeListener result = " + result);
            if (result != null) {

                // A matches card is added only for a positive count; 0 adds none.
                if (result.getMatches() > 0 && fragment.getActivity() != null) {

                    View v = fragment.getActivity().getLayoutInflater().inflate(R.layout.card_prize_matches, null);
                    TextView cText = (TextView) v.findViewById(R.id.text_view_prizes_card_matches);

                    cText.setText(result.getMatches() + "");

                    prizesContainer.addView(v);
                }

                // Each of the three card groups checks the activity separately, because it needs
                // the activity's inflater.
                if (result.getShiny_coins() != null && result.getShiny_coins().size() > 0 && fragment.getActivity() != null) {
                    for (int i = 0; i < result.getShiny_coins().size(); i++) {
                        View v = fragment.getActivity().getLayoutInflater().inflate(R.layout.card_prize_other, null);
                        ImageView cImage = (ImageView) v.findViewById(R.id.image_view_prize_card);
                        TextView cText = (TextView) v.findViewById(R.id.text_view_prize_card);

                        cImage.setImageResource(R.drawable.trofeo);
                        // The description text set first is replaced right away: by the title
                        // resource when its id is non-zero, otherwise by the coin's own title
                        // string.
                        cText.setText(fragment.getString(CoinsFragment.getCoinDescriptionResourceId(result.getShiny_coins().get(i))));
                        if (CoinsFragment.getCoinTitleResourceId(result.getShiny_coins().get(i)) != 0){
                            cText.setText(fragment.getString(CoinsFragment.getCoinTitleResourceId(result.getShiny_coins().get(i))));
                        }else{
                            cText.setText(result.getShiny_coins().get(i).getTitle());
                        }

                        prizesContainer.addView(v);

                    }
                }

                if (result.getNon_shiny_coins() != null && result.getNon_shiny_coins().size() > 0 && fragment.getActivity() != null) {
                    for (int i = 0; i < result.getNon_shiny_coins().size(); i++) {
                        View v = fragment.getActivity().getLayoutInflater().inflate(R.layout.card_prize_other, null);
                        ImageView cImage = (ImageView) v.findViewById(R.id.image_view_prize_card);
                        TextView cText = (TextView) v.findViewById(R.id.text_view_prize_card);
                        // Category 2 gets the silver medal and every other category the bronze.
                        // The text follows the same title rules as the shiny coins.
                        if (result.getNon_shiny_coins().get(i).getCategory() == 2){
                            cImage.setImageResource(R.drawable.medalla_plata);
                        }else{
                            cImage.setImageResource(R.drawable.medalla_bronce);
                        }

                        cText.setText(fragment.getString(CoinsFragment.getCoinDescriptionResourceId(result.getNon_shiny_coins().get(i))));
                        if (CoinsFragment.getCoinTitleResourceId(result.getNon_shiny_coins().get(i)) != 0){
                            cText.setText(fragment.getString(CoinsFragment.getCoinTitleResourceId(result.getNon_shiny_coins().get(i))));
                        }else{
                            cText.setText(result.getNon_shiny_coins().get(i).getTitle());
                        }

                        prizesContainer.addView(v);

                    }
                }

                // The retry button's listener is set here after a non-null prize result, and on
                // failure.
                retryButton.setOnClickListener(new PrizeChangeLevelClickListener(this));
            }
            // On both the null and non-null results the spinner is hidden and the retry button is
            // shown.
            fragment.showProgressActionBar(false);
            fragment.setLoadingState(false);
        }
    }

    /**
     * Both callbacks end the same way: collapse the level panel, stop the action-bar progress and
     * hide the spinner so the retry button shows. Only failure also goes through RequestException.
     */
    public final class ChangeLeveListener implements RequestListener<Void> {
        public static final String LOGTAG = "ChangeLeveListener";
        final ProfileFragment fragment;

        public ChangeLeveListener(ProfileFragment profileFragment) {
            this.fragment = profileFragment;
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            Log.d(LOGTAG, "ChangeLeveListener Failure!!");
            Log.i(LOGTAG, "spiceException: " + spiceException.getMessage());
            RequestException.checkSpiceException(LOGTAG,fragment.getActivity(),spiceException,spiceManager);

            fragment.slidingPanel.collapsePane();
            fragment.showProgressActionBar(false);
            fragment.setLoadingState(false);
        }

        @Override
        public void onRequestSuccess(final Void result) {
            Log.d(LOGTAG, "ChangeLeveListener Success!!");
            Log.d(LOGTAG, "ChangeLeveListener result = " + result);

            fragment.slidingPanel.collapsePane();
            fragment.showProgressActionBar(false);
            fragment.setLoadingState(false);
        }
    }
}
