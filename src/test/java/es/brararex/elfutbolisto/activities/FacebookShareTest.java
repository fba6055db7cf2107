/*
 * End-to-end Robolectric test of inviting a Facebook friend to a match from MainActivity. It links
 * Ana's account to Facebook id 2001, logs in as Bruno and stores his profile. It then drives the
 * invite menu through two SDK log-ins (first with only email, then with user_friends after a
 * re-ask dialog), the friend picker and the feed dialog. Each step feeds the next: started intents
 * are answered in order, the picker's result goes back to the main screen, and the feed dialog's
 * completion listener is fired by hand. Finally it logs in as Ana and checks that her profile
 * names Bruno.
 */
package es.brararex.elfutbolisto.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;
import com.facebook.widget.PickerFriends;
import com.facebook.widget.WebDialog;

import es.brararex.base.activities.PickFriendsActivity;
import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.api.spicerequests.FacebookLinkUserRequest;
import es.brararex.elfutbolisto.api.spicerequests.GetUserPlayerProfileRequest;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J20: invite a Facebook friend to a match from MainActivity (BaseFacebookShareActivity). */
@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {

    @Test
    public void invitedFriendGetsTheMatch() throws Exception {
        Host.install();
        Host.holdFacebook();
        Host.logIn("ana@futbolisto.test", "futbol123");
        // Links Ana's account to Facebook id 2001 while she is logged in; the picker later selects
        // that same id.
        Host.execute(new FacebookLinkUserRequest("2001", "ana@futbolisto.test"));
        // Logging in as Bruno last makes him the sender for the rest of the test.
        Host.logIn("bruno@futbolisto.test", "futbol123");
        // Bruno's profile (Facebook id 1002), as ProfileFragment stores it.
        PreferencesManager.getInstance().setUserPlayerBean(Host.execute(new GetUserPlayerProfileRequest(2)));
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Invite friends: no session yet, so the SDK's log-in; then the friends permission is asked for.
        shadowOf(main).clickMenuItem(R.id.action_menu_invite_friend);
        Intent sdkLogIn = shadowOf(main).getNextStartedActivity();
        assertEquals(com.facebook.LoginActivity.class.getName(), sdkLogIn.getComponent().getClassName());
        Host.logInToFacebook(main, sdkLogIn, "email");
        // The first grant holds only email, so the app shows a dialog asking again; its positive
        // button leads to the second SDK log-in.
        AlertDialog askAgain = ShadowAlertDialog.getLatestAlertDialog();
        askAgain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent sdkAskAgain = shadowOf(main).getNextStartedActivity();
        assertEquals(com.facebook.LoginActivity.class.getName(), sdkAskAgain.getComponent().getClassName());
        Host.logInToFacebook(main, sdkAskAgain, "email", "user_friends");

        // The SDK's friend picker, with Ana among the friends it would load.
        Intent pickIntent = shadowOf(main).getNextStartedActivity();
        // The picker intent is built into a PickFriendsActivity so that its friend picker fragment
        // and list view exist.
        PickFriendsActivity pick = Robolectric.buildActivity(PickFriendsActivity.class, pickIntent).setup().get();
        GraphUser friend = GraphObject.Factory.create(GraphUser.class);
        friend.setId("2001");
        friend.setName("Ana");
        // Gives the picker fragment a single friend, Ana with id 2001, to show.
        PickerFriends.load(pick.friendPickerFrag, friend);
        ListView friends = (ListView) pick.friendPickerFrag.getView().findViewById(com.facebook.android.R.id.com_facebook_picker_list_view);
        // Clicks each row whose item is a GraphUser and skips any other kind of item.
        for (int i = 0; i < friends.getAdapter().getCount(); i++) {
            if (friends.getAdapter().getItem(i) instanceof GraphUser) {
                shadowOf(friends).performItemClick(i);
            }
        }
        pick.findViewById(com.facebook.android.R.id.com_facebook_picker_done_button).performClick();
        // The picker's result code and intent are handed to MainActivity as if the picker had
        // finished.
        shadowOf(main).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        // The feed dialog gets the post to Ana; once posted, the match goes to her through the stand-in.
        WebDialog feed = (WebDialog) ShadowDialog.getLatestDialog();
        // The dialog's url field is read by reflection. It must target the feed dialog, name Ana
        // and address id 2001, and on failure the url serves as the assertion message.
        String url = ReflectionHelpers.getField(feed, "url");
        assertTrue(url, url.contains("dialog/feed") && url.contains("Ana") && url.contains("to=2001"));
        // A bundle holding a post_id with a null error is passed to the listener as a completed
        // post.
        Bundle posted = new Bundle();
        posted.putString("post_id", "2002_1");
        feed.getOnCompleteListener().onComplete(posted, null);
        // Success shows as the fb_result_ok toast, waited for up to 10 seconds.
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getString(R.string.fb_result_ok).equals(ShadowToast.getTextOfLatestToast());
            }
        }, 10000));
        Host.logIn("ana@futbolisto.test", "futbol123");
        // Profile 1 is read as Ana; its getReceiveMatch must give Bruno.
        assertEquals("Bruno", Host.execute(new GetUserPlayerProfileRequest(1)).getReceiveMatch());
    }
}
