/*
 * Exercises the edit-profile form reached from the profile screen; openEditProfile builds on
 * ProfileFragmentTest.openProfile and asserts that the container now holds EditProfileFragment.
 * The first test changes the nick, the password and the picture. It checks each change against the
 * server with fresh requests and against the stored preferences. The second test feeds empty,
 * short, wrong and Facebook-account input and checks the field errors, the toasts and that the
 * form stays enabled. NATIVE graphics mode lets the test draw and compress real bitmaps for the
 * picked image.
 */
package es.brararex.elfutbolisto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import es.brararex.cropimage.CropImage;
import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.api.spicerequests.GetUserPlayerProfileRequest;
import es.brararex.elfutbolisto.api.spicerequests.LoginRequest;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** J9: edit profile from the drawer: nick, password and picture (picked, cropped, uploaded). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditProfileFragmentTest {

    private static MainActivity openEditProfile() throws Exception {
        MainActivity main = ProfileFragmentTest.openProfile("ana@futbolisto.test");
        main.findViewById(R.id.edit_profile).performClick();
        // Host.shown returns what the container holds, so this checks that the click really
        // switched fragments.
        assertEquals(EditProfileFragment.class, Host.shown(main, R.id.container).getClass());
        return main;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void nickPasswordAndACroppedPictureReachTheServerAndTheProfile() throws Exception {
        MainActivity main = openEditProfile();

        // the first commit wires the nick's submit to the gallery button, the password's to the camera button
        type(main, R.id.modifyProfileUsernameText, "Anita");
        main.findViewById(R.id.modifyProfileGalleryButton).performClick();
        // The result of Host.shown is unused here; the call serves as a wait before the toast is
        // read.
        Host.shown(main, R.id.container);
        assertEquals(main.getString(R.string.nickChanged), ShadowToast.getTextOfLatestToast());
        // The nick is checked twice: once by asking the server for profile 1, once in the user
        // bean kept in preferences.
        assertEquals("Anita", Host.execute(new GetUserPlayerProfileRequest(1)).getUserName());
        assertEquals("Anita", PreferencesManager.getInstance().getUserPlayerBean().getUserName());

        type(main, R.id.modifyProfileCurrentPasswordText, "futbol123");
        type(main, R.id.modifyProfilePasswordText, "golazo456");
        type(main, R.id.modifyProfileConfirmPasswordText, "golazo456");
        main.findViewById(R.id.modifyProfileCameraButton).performClick();
        Host.shown(main, R.id.container);
        assertEquals(main.getString(R.string.passwordChanged), ShadowToast.getTextOfLatestToast());
        // Logging in with the new password proves the server stored it, since login returns null
        // on a bad password.
        assertNotNull(Host.execute(new LoginRequest("ana@futbolisto.test", "golazo456", null)));

        // the picture: the gallery answers with a green 100x50 image
        main.findViewById(R.id.modifyProfileSubmitLayout).performClick();
        // The picture button starts a gallery pick for any image type, which the test then answers
        // itself.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        FileOutputStream out = new FileOutputStream(picked);
        // Quality 100 has no effect for PNG, which is lossless.
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // receiveResult hands the picked file's Uri to the activity as if the gallery had returned
        // RESULT_OK.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // the crop screen it starts saves a 1:1 box of 4/5 of the short side
        Intent cropIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(CropImage.class.getName(), cropIntent.getComponent().getClassName());
        // The crop activity is built by hand because Robolectric records started activities but
        // does not run them.
        final CropImage crop = Robolectric.buildActivity(CropImage.class, cropIntent).setup().get();
        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Save is clicked only once the image view holds a highlight view, the crop box
                // that saving uses.
                return !CropImage.getImageView(crop).highlightViews.isEmpty();
            }
        }, 10000);
        crop.findViewById(es.brararex.cropimage.R.id.save).performClick();
        Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isFinishing turning true marks that the crop activity has set its result.
                return crop.isFinishing();
            }
        }, 10000);
        // The crop's own result code and intent are passed back to the edit screen, which then
        // uploads the picture.
        shadowOf(main).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Host.shown(main, R.id.container);
        // the stand-in takes the picture only with an image type
        assertEquals(main.getString(R.string.pictureChanged), ShadowToast.getTextOfLatestToast());

        // the profile shows the uploaded picture from the stand-in's photo path
        main.findViewById(R.id.my_profile).performClick();
        Host.shown(main, R.id.container);
        ImageView picture = (ImageView) main.findViewById(R.id.image_view_profile_image);
        assertTrue(ProfileFragmentTest.pictureShown(picture, 40));
    }

    @Test
    public void editChecksStopBadInputAndAWrongOldPasswordGetsTheServersRefusal() throws Exception {
        MainActivity main = openEditProfile();
        EditText nick = (EditText) main.findViewById(R.id.modifyProfileUsernameText);
        EditText current = (EditText) main.findViewById(R.id.modifyProfileCurrentPasswordText);
        EditText fresh = (EditText) main.findViewById(R.id.modifyProfilePasswordText);
        EditText repeat = (EditText) main.findViewById(R.id.modifyProfileConfirmPasswordText);
        String required = main.getString(R.string.errorFieldRequired);
        // The short-password error uses the errorPhoneBook string, so that is the text the fields
        // show.
        String tooShort = main.getString(R.string.errorPhoneBook);

        // empty fields: errors, nothing sent (the form stays enabled)
        type(main, R.id.modifyProfileUsernameText, "");
        main.findViewById(R.id.modifyProfileGalleryButton).performClick();
        // The gallery button submits the nick, so the empty nick gets the required error; the
        // camera button then checks the three password fields together.
        assertEquals(required, String.valueOf(nick.getError()));
        main.findViewById(R.id.modifyProfileCameraButton).performClick();
        assertEquals(required, String.valueOf(current.getError()));
        assertEquals(required, String.valueOf(fresh.getError()));
        assertEquals(required, String.valueOf(repeat.getError()));
        assertTrue(nick.isEnabled());

        // a new password under 8 characters, typed twice
        type(main, R.id.modifyProfileCurrentPasswordText, "futbol123");
        type(main, R.id.modifyProfilePasswordText, "corta");
        type(main, R.id.modifyProfileConfirmPasswordText, "corta");
        main.findViewById(R.id.modifyProfileCameraButton).performClick();
        // The current password passes this time; only the two new fields carry the length error
        // for "corta", which has five characters.
        assertEquals(null, current.getError());
        assertEquals(tooShort, String.valueOf(fresh.getError()));
        assertEquals(tooShort, String.valueOf(repeat.getError()));
        assertTrue(nick.isEnabled());

        // a wrong old password: the server's refusal shows as a toast and the fields are emptied
        type(main, R.id.modifyProfileCurrentPasswordText, "wrong1234");
        type(main, R.id.modifyProfilePasswordText, "golazo456");
        type(main, R.id.modifyProfileConfirmPasswordText, "golazo456");
        main.findViewById(R.id.modifyProfileCameraButton).performClick();
        // Host.shown again serves as a wait for the server's answer before the toast is read.
        Host.shown(main, R.id.container);
        assertEquals(main.getString(R.string.error_autenticate_401_username_password_change_password),
                ShadowToast.getTextOfLatestToast());
        assertEquals("", current.getText().toString());
        assertTrue(nick.isEnabled());

        // an account registered through Facebook has no password to change
        PreferencesManager.getInstance().setFacebookRegister(true);
        // Resetting toasts ensures that the one read next comes from this click and not an earlier
        // one.
        ShadowToast.reset();
        main.findViewById(R.id.modifyProfileCameraButton).performClick();
        // With the Facebook flag set, the camera button answers with this toast.
        assertEquals(main.getString(R.string.fb_change_password_error), ShadowToast.getTextOfLatestToast());
    }
}
