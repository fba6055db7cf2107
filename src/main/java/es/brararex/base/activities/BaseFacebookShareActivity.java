/*
 * Base for activities that share a link on Facebook, either to the user's own feed or to a friend
 * chosen in PickFriendsActivity. goShareFacebook posts directly, while onClickPickFriends first
 * makes sure a session is open and launches the picker; onActivityResult then turns the picked
 * list into a goPublishFacebook call. Both posting paths use the native Share Dialog when it can
 * be presented and otherwise fall back to the web Feed Dialog. The static pendingAction records
 * which flow began last, and pendingPublish carries a friend-pick request across a session
 * opening.
 */
package es.brararex.base.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;

import es.brararex.base.beans.FacebookFriendList;
import es.brararex.elfutbolisto.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionList;
import unnamed.PickFriendsDialogCallback;
import unnamed.ShareDialogCallback;
import unnamed.FeedDialogCompleteListener;
import unnamed.LoginDialogPositiveListener;
import unnamed.LoginDialogNegativeListener;
import unnamed.FacebookSessionCallback;

public abstract class BaseFacebookShareActivity extends BaseActivity {
    private static final int REQUEST_CODE_SHARE = 1;
    private static final int REQUEST_CODE_PICK_FRIENDS = 2;
    protected UiLifecycleHelper uiHelper;
    /**
     * Static, so every instance of every subclass shares it; goShareFacebook and
     * onClickPickFriends set it, and only the default branch of onActivityResult reads it.
     */
    private static int pendingAction = REQUEST_CODE_SHARE;
    /**
     * Set when the friend picker was requested before a session was open; onSessionStateChanged
     * clears it and retries once it sees an opened session holding all permissions.
     */
    boolean pendingPublish;
    private static final List<String> permissions = new PermissionList(); // facebook permiss required


    @Override
    public void onPause() {
        super.onPause();
        uiHelper.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        uiHelper.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // uiHelper stays null until this point, so the forwards in onPause, onResume,
        // onSaveInstanceState and onDestroy depend on onCreate having run first.
        uiHelper = new UiLifecycleHelper(this, null);
        uiHelper.onCreate(savedInstanceState);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both callbacks are built on every result, although at most one of them is passed on.
        FacebookDialog.Callback pickFriendsCallback = new PickFriendsDialogCallback(this);
        FacebookDialog.Callback shareCallback = new ShareDialogCallback(this);

        switch (requestCode) {
            case REQUEST_CODE_SHARE:
                Log.d("BaseFacebookShareActivity", "REQUEST_CODE_SHARE");


                break;
            // This is the result of the PickFriendsActivity started in launchFriendPicker; a
            // cancelled pick leaves nothing to publish.
            case REQUEST_CODE_PICK_FRIENDS:

                if (resultCode == Activity.RESULT_OK) {
                    // The selected friends arrive as a JSON list and are checked for emptiness,
                    // because goPublishFacebook reads the first entry.
                    String json_friend_list = data.getStringExtra(PickFriendsActivity.SELECTED_FRIENDS_KEY);
                    FacebookFriendList selected_friends = FacebookFriendList.deserialize(json_friend_list);
                    if (!selected_friends.isEmpty())
                        goPublishFacebook(getString(R.string.fb_match_url), getString(R.string.fb_match_caption),
                                getString(R.string.fb_match_description_to_friend), getString(R.string.fb_match_picture), selected_friends);
                }


                break;
            // Any other request code goes to uiHelper, and pendingAction picks the callback: after
            // onClickPickFriends it is pickFriendsCallback, and in every other case, including an
            // unexpected value, it is shareCallback.
            default:
                switch (pendingAction) {
                    case REQUEST_CODE_PICK_FRIENDS:
                        uiHelper.onActivityResult(requestCode, resultCode, data, pickFriendsCallback);
                        break;
                    case REQUEST_CODE_SHARE:
                    default:
                        uiHelper.onActivityResult(requestCode, resultCode, data, shareCallback);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        uiHelper.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHelper.onDestroy();
    }


    /**
     * pendingAction is switched to REQUEST_CODE_SHARE before either dialog opens, so results later
     * routed through uiHelper get shareCallback.
     */
    public void goShareFacebook(String url, String caption, String description, String picture) {
        /*****Share with with Facebook*****/
        pendingAction = REQUEST_CODE_SHARE;
        if (FacebookDialog.canPresentShareDialog(getApplicationContext(),
                FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
            // Publish the post using the Share Dialog
            FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(this)
                    .setLink(url)
                    .setCaption(caption)
                    .setDescription(description)
                    .setApplicationName(getString(R.string.app_name))
                    .setPicture(picture)
                    .build();
            // The pending call is handed to uiHelper, which receives its results through the
            // default branch of onActivityResult.
            uiHelper.trackPendingDialogCall(shareDialog.present());
        } else {
            // Fallback. For example, publish the post using the Feed Dialog
            Log.d("BaseFacebookShareActivity", "cant present");
            showFeedDialog(url, caption, description, picture, false, null);
        }
    }

    /**
     * method to show the feed dialog
     *
     * @param url         link to share
     * @param caption     title
     * @param description description
     * @param picture     link to pict
     */
    private void showFeedDialog(String url, String caption, String description, String picture, boolean toFriend, String id) {
        // The name field always carries the app name, while the caller's caption goes in its own
        // caption field.
        Bundle params = new Bundle();
        params.putString("name", getString(R.string.app_name));
        params.putString("caption", caption);
        params.putString("description", description);
        params.putString("link", url);
        params.putString("picture", picture);
        // A post to a friend goes to that friend's feed, not the user's own.
        if (toFriend)
            params.putString("to", id);
        // Built on the current active session; the completion listener receives toFriend and id
        // along with this activity.
        WebDialog feedDialog = new com.facebook.widget.WebDialog.FeedDialogBuilder(this,
                Session.getActiveSession(),
                params).setOnCompleteListener(new FeedDialogCompleteListener(this, toFriend, id)).build();
        feedDialog.show();
    }

    /**
     * check if permisions required are active
     *
     * @param session active session
     * @return true if all required permissions
     */
    private boolean hasPermissions(Session session) {
        // A null session or a null permission list counts as lacking permissions. Otherwise the
        // first required permission that is not granted returns false, and an empty required list
        // yields true.
        if (session != null && session.getPermissions() != null) {
            for (String string : permissions) {
                if (!session.getPermissions().contains(string)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * get the missing required permissions to share
     *
     * @param session session to check permissions
     * @return missing permission list
     */
    private List<String> computeMissingPermissions(Session session) {
        // Starts from a copy of every required permission and removes each granted one, so a null
        // session returns the full list. For example, required [a, b] with granted [b] gives [a].
        List<String> missingPermissions = new ArrayList<String>(permissions);
        if ((session != null) && (session.getPermissions() != null)) {
            for (String permission : permissions) {
                if (session.getPermissions().contains(permission)) {
                    missingPermissions.remove(permission);
                }
            }
        }
        return missingPermissions;
    }

    /**
     * when is check the session state if not required permissions ask
     *
     * @param session
     * @param state
     * @param exception
     */
    private void onSessionStateChanged(Session session, SessionState state, Exception exception) {

        // An opened session that still lacks a required permission gets a dialog offering to log
        // in again. Because that check comes first, a pending friend pick waits until permissions
        // are complete; states that are not opened do nothing here.
        if (state.isOpened() && !hasPermissions(session)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.pick__again_facebook);
            builder.setPositiveButton(R.string.pick_again, new LoginDialogPositiveListener(this, session));
            builder.setNegativeButton(R.string.cancel, new LoginDialogNegativeListener(this));
            builder.show();

        } else if (pendingPublish && state.isOpened()) {
            // Cleared before launching, so a later state change does not open the picker a second
            // time.
            pendingPublish = false;
            launchFriendPicker();
        }
    }

    private boolean ensureOpenSession() {
        // Returns true only when an open active session already exists. Otherwise it starts
        // opening one with the required permissions and returns false.
        if (Session.getActiveSession() == null ||
                !Session.getActiveSession().isOpened()) {
            Session.openActiveSession(this, true, permissions, new FacebookSessionCallback(this));
            return false;
        }
        return true;
    }

    private void launchFriendPicker() {
        if (ensureOpenSession()) {
            Intent intent = new Intent(this, PickFriendsActivity.class);
            // noting to populate - not showing user "me" and not multi select

            PickFriendsActivity.populateParameters(intent, null, false, true);
            // REQUEST_CODE_PICK_FRIENDS routes the answer to the friend-list branch of
            // onActivityResult.
            startActivityForResult(intent, REQUEST_CODE_PICK_FRIENDS);
        } else {
            // The launch is deferred; onSessionStateChanged starts the picker once the session
            // reports opened with all permissions.
            pendingPublish = true;
        }
    }

    /**
     * method to publish to friend selected
     *
     * @param url      link to share
     * @param caption  title
     * @param description unused, the description is built from the string resource
     * @param picture link to the picture
     * @param friends selected for the share
     */
    protected void goPublishFacebook(String url, String caption, String description, String picture, FacebookFriendList friends) {
        // friends must be non-empty because of the get(0) calls. For example, friends A (id 11)
        // and B (id 22) give friendsId [11, 22] and a description naming A, while the Feed Dialog
        // fallback posts to 11 only.
        List<String> friendsId = new ArrayList<String>();
        for (int i = 0; i < friends.size(); i++) {
            friendsId.add(friends.get(i).getFacebookId());
        }
        String selectedFriend = friends.get(0).getName();

        // The fb_match_description_to_friend resource is used as a format string, with the first
        // friend's name as its argument.
        String friendDescription = String.format(getString(R.string.fb_match_description_to_friend), selectedFriend);

        if (FacebookDialog.canPresentShareDialog(
                getApplicationContext(), FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
            FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(this)
                    .setLink(url)
                    .setCaption(caption)
                    .setDescription(friendDescription)
                    .setApplicationName(getString(R.string.app_name))
                    .setPicture(picture)
                    .setFriends(friendsId)
                    .build();

            uiHelper.trackPendingDialogCall(shareDialog.present());
        } else {
            Log.d("BaseFacebookShareActivity", "cant present");
            showFeedDialog(url, caption, friendDescription, picture, true, friends.get(0).getFacebookId());
        }
    }


    /**
     * Entry point for sharing with a friend: it marks the pick-friends flow, then opens the
     * picker, or first opens a session.
     */
    public void onClickPickFriends() {
        pendingAction = REQUEST_CODE_PICK_FRIENDS;
        launchFriendPicker();
    }

    /**
     * These static bridges give code outside the class access to the private permission and
     * session-state methods.
     */
    public static List getMissingPermissions(BaseFacebookShareActivity activity, Session session) {
        return activity.computeMissingPermissions(session);
    }

    public static void dispatchSessionState(BaseFacebookShareActivity activity, Session session, SessionState sessionState, Exception ex) {
        activity.onSessionStateChanged(session, sessionState, ex);
    }

}
