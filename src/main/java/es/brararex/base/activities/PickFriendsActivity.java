/*
 * Hosts a Facebook FriendPickerFragment in the pick_friends_ui layout. Callers fill the starting
 * intent through populateParameters, and those extras become the fragment's arguments on first
 * creation; after a recreation the existing fragment is looked up instead. Error and done-button
 * listeners are attached on both paths. onStart loads the friend data and turns any failure into a
 * toast via showError.
 */
package es.brararex.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.facebook.widget.FriendPickerFragment;

import es.brararex.elfutbolisto.R;

import unnamed.PickerErrorListener;
import unnamed.PickerDoneListener;

public class PickFriendsActivity extends FragmentActivity {
    /**
     * Extra key under which BaseFacebookShareActivity reads the selected friends as JSON from the
     * result intent.
     */
    public static final String SELECTED_FRIENDS_KEY = "SELECTED_FRIENDS_KEY";
    public FriendPickerFragment friendPickerFrag;

    /**
     * The keys are the FriendPickerFragment argument names, and a null userId is stored as it is.
     */
    public static void populateParameters(Intent intent, String userId, boolean multiSelect, boolean showTitleBar) {
        intent.putExtra("com.facebook.widget.FriendPickerFragment.UserId", userId);
        intent.putExtra("com.facebook.widget.FriendPickerFragment.MultiSelect", multiSelect);
        intent.putExtra("com.facebook.widget.PickerFragment.ShowTitleBar", showTitleBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pick_friends_ui);

        FragmentManager manager = getSupportFragmentManager();

        if (savedInstanceState == null) {
            // First time, set up our fragment.
            Bundle args = getIntent().getExtras();

            // The arguments come straight from the intent extras, so populateParameters must have
            // filled them beforehand.
            friendPickerFrag = new FriendPickerFragment(args);
            manager.beginTransaction()
                    .add(R.id.friendpimp_fragment, friendPickerFrag)
                    .commit();
        } else {
            // Subsequent times, our fragment is recreated by the framework
            // and already has saved and restored its state, so we don't need
            // to specify args again.
            friendPickerFrag = (FriendPickerFragment) manager.findFragmentById(R.id.friendpimp_fragment);
        }

        friendPickerFrag.setOnErrorListener(new PickerErrorListener(this));
        friendPickerFrag.setOnDoneButtonClickedListener(new PickerDoneListener(this));
    }

    private void showError(Exception error) {
        String text = getString(R.string.fb_pick_people_error, error.getMessage());
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            // Every exception is caught here, so a failed load shows a toast instead of
            // propagating out of onStart.
            friendPickerFrag.loadData(false);
        } catch (Exception ex) {
            showError(ex);
        }
    }

    /**
     * Static bridge that lets code outside the class reach the private showError.
     */
    public static void reportError(PickFriendsActivity activity, Exception error) {
        activity.showError(error);
    }

}
