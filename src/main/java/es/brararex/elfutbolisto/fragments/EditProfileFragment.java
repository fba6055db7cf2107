/*
 * Lets the user change the nickname, the password and the profile picture, each through its own
 * request on the base fragment's spice manager. Click listeners on two buttons and the picture
 * layout call back through the static accessors, which reach the private submit and pick methods.
 * Each submit validates the form, calls setBusy(true) and starts a request whose listener calls
 * setBusy(false) when it ends. The picture goes through a chain of activity results: gallery pick,
 * copy into tempPictureFile, crop, then upload of that same file.
 */
package es.brararex.elfutbolisto.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.octo.android.robospice.persistence.DurationInMillis;

import es.brararex.base.fragments.BaseFragment;
import es.brararex.base.utils.PictureUtils;
import es.brararex.cropimage.CropImage;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.api.spicerequests.ChangeNickRequest;
import es.brararex.elfutbolisto.api.spicerequests.ChangePasswordRequest;
import es.brararex.elfutbolisto.api.spicerequests.UploadPictureRequest;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import java.io.File;

import retrofit.mime.TypedFile;

import unnamed.EditProfileClickListener;
import unnamed.EditProfileFacebookClickListener;
import unnamed.EditProfilePhotoClickListener;

public class EditProfileFragment extends BaseFragment {

    private EditText nickEditText;
    private EditText currentPasswordEditText;
    private EditText newPasswordEditText;
    private EditText confirmPasswordEditText;
    private ImageView saveNickButton;
    private ImageView savePasswordButton;
    private LinearLayout changePictureLayout;

    /**
     * Each field holds the last request of its kind; every new submit replaces it.
     */
    private ChangeNickRequest changeNickRequest;
    private ChangePasswordRequest changePasswordRequest;
    private UploadPictureRequest uploadPictureRequest;

    /**
     * tempPictureFile is set from outside through setTempPictureFile, and it must be set before
     * any crop, because both the gallery copy and cropImage use it.
     */
    private Uri pickedImageUri;
    private File tempPictureFile;

    private Context appContext = null;

    String nickname;
    private String currentPassword;
    private String newPassword;
    private String confirmPassword;

    String nickSuccessMessage;
    String passwordSuccessMessage;
    String pictureSuccessMessage;

    public static final int REQUEST_CODE_GALLERY = 1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    public static final int REQUEST_CODE_CROP_IMAGE = 3;

    // Accessors used by the listeners of this fragment
    public static File setTempPictureFile(EditProfileFragment fragment, File file) {
        // Returns the file it stores, so a caller can set it and use it in one expression.
        fragment.tempPictureFile = file;
        return file;
    }

    /**
     * These static accessors let the separate listener classes reach private members of a given
     * fragment instance.
     */
    public static void startNicknameChange(EditProfileFragment fragment) {
        fragment.submitNickname();
    }

    public static void showFragmentToast(EditProfileFragment fragment, Context context, String message) {
        fragment.showToast(context, message);
    }

    /**
     * Package-visible wrapper that the three request listeners call to re-enable the form when a
     * request ends.
     */
    static void setBusy(EditProfileFragment fragment, boolean busy) {
        fragment.setBusy(busy);
    }

    public static void startPasswordChange(EditProfileFragment fragment) {
        fragment.submitPasswordChange();
    }

    /**
     * Returns the application context taken in onCreate; it stays null if the fragment had no
     * activity at that point.
     */
    public static Context getFragmentContext(EditProfileFragment fragment) {
        return fragment.appContext;
    }

    public static void openGallery(EditProfileFragment fragment) {
        fragment.pickImage();
    }

    public static EditProfileFragment newInstance() {
        EditProfileFragment fragment = new EditProfileFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get the context
        if (getActivity() != null) {
            // The application context is kept rather than the activity, so the listeners can still
            // show toasts and check exceptions with a context that lives as long as the process.
            appContext = getActivity().getApplicationContext();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated
        // properly.
        View fragmentContent = inflater.inflate(
                R.layout.fragment_modify_profile, container, false);

        nickEditText = (EditText) fragmentContent.findViewById(R.id.modifyProfileUsernameText);

        currentPasswordEditText = (EditText) fragmentContent
                .findViewById(R.id.modifyProfileCurrentPasswordText);
        currentPasswordEditText.setTypeface(Typeface.DEFAULT);

        newPasswordEditText = (EditText) fragmentContent.findViewById(R.id.modifyProfilePasswordText);
        newPasswordEditText.setTypeface(Typeface.DEFAULT);

        confirmPasswordEditText = (EditText) fragmentContent
                .findViewById(R.id.modifyProfileConfirmPasswordText);
        confirmPasswordEditText.setTypeface(Typeface.DEFAULT);

        saveNickButton = (ImageView) fragmentContent
                .findViewById(R.id.modifyProfileGalleryButton);
        // Each clickable view gets a listener holding this fragment; those listeners reach the
        // fragment's private actions through the static accessors.
        saveNickButton.setOnClickListener(new EditProfileClickListener(this));

        savePasswordButton = (ImageView) fragmentContent.findViewById(R.id.modifyProfileCameraButton);
        savePasswordButton.setOnClickListener(new EditProfileFacebookClickListener(this));

        // The nickname field starts with the name from the saved user bean.
        nickEditText.setText(PreferencesManager.getInstance().getUserPlayerBean().getUserName());

        changePictureLayout = (LinearLayout) fragmentContent
                .findViewById(R.id.modifyProfileSubmitLayout);
        changePictureLayout.setOnClickListener(new EditProfilePhotoClickListener(this));

        // Initialize the messages
        nickSuccessMessage = getString(R.string.nickChanged);
        // The three success messages are resolved here, while the fragment is attached, so the
        // listeners can show them later without calling getString; they are null until the view
        // has been created.
        passwordSuccessMessage = getString(R.string.passwordChanged);
        pictureSuccessMessage = getString(R.string.pictureChanged);

        return fragmentContent;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void submitNickname() {
        // Reset errors.
        nickEditText.setError(null);
        boolean cancel = false;
        View focusView = null;

        // Store the entered value.
        if (nickEditText.getText() != null) {
            // If getText() returns null this assignment is skipped and the previous nickname
            // stays, and that older value is what gets validated and sent.
            nickname = nickEditText.getText().toString();
        }

        // Check for a valid nickname.
        if (TextUtils.isEmpty(nickname)) {
            // Only emptiness is checked, so any non-empty text, such as a single space, is
            // accepted.
            nickEditText.setError(getString(R.string.errorFieldRequired));
            focusView = nickEditText;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't send the request and focus the
            // form field with the error.
            focusView.requestFocus();
        } else {
            // show the progress bar
            setBusy(true);

            // Send the nickname to the server
            changeNickRequest = new ChangeNickRequest(nickname);
            // The listener gets this fragment so it can read nickname and call setBusy(false) when
            // the server answers.
            spiceManager.execute(changeNickRequest,
                    "ChangeNickRequest", DurationInMillis.ONE_SECOND,
                    new EditProfileFragment$ChangeNickListener(this));
        }
    }

    private void submitPasswordChange() {
        // Reset errors.
        currentPasswordEditText.setError(null);
        newPasswordEditText.setError(null);
        confirmPasswordEditText.setError(null);
        boolean cancel = false;
        // The checks run in the order confirm, new, current, and each failure overwrites
        // focusView, so focus ends on the topmost bad field. Example: an empty current password
        // plus a 5-character confirm password marks both fields, and focus goes to the current
        // password field.
        View focusView = null;

        // Store the entered values.
        if (currentPasswordEditText.getText() != null) {
            // As with the nickname, a null getText() leaves the field's previous value in place.
            currentPassword = currentPasswordEditText.getText().toString();
        }
        if (newPasswordEditText.getText() != null) {
            newPassword = newPasswordEditText.getText().toString();
        }
        if (confirmPasswordEditText.getText() != null) {
            confirmPassword = confirmPasswordEditText.getText().toString();
        }

        // Check for a valid confirm password.
        if (TextUtils.isEmpty(confirmPassword)) {
            confirmPasswordEditText.setError(getString(R.string.errorFieldRequired));
            focusView = confirmPasswordEditText;
            cancel = true;
        } else if (confirmPassword.length() < 8) {
            // A value shorter than 8 characters gets the errorPhoneBook message; a length of
            // exactly 8 passes.
            confirmPasswordEditText.setError(getString(R.string.errorPhoneBook));
            focusView = confirmPasswordEditText;
            cancel = true;
        }

        // Check for a valid new password.
        if (TextUtils.isEmpty(newPassword)) {
            newPasswordEditText.setError(getString(R.string.errorFieldRequired));
            focusView = newPasswordEditText;
            cancel = true;
        } else if (newPassword.length() < 8) {
            newPasswordEditText.setError(getString(R.string.errorPhoneBook));
            focusView = newPasswordEditText;
            cancel = true;
        }

        // Check for a valid current password.
        if (TextUtils.isEmpty(currentPassword)) {
            // The current password is only checked for emptiness, with no length limit.
            currentPasswordEditText.setError(getString(R.string.errorFieldRequired));
            focusView = currentPasswordEditText;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't send the request and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show the progress and disable the form
            setBusy(true);

            // Send the passwords to the server
            changePasswordRequest = new ChangePasswordRequest(currentPassword, newPassword,
                    confirmPassword);
            spiceManager.execute(changePasswordRequest,
                    "ChangePasswordRequest", DurationInMillis.ONE_SECOND,
                    new EditProfileFragment$ChangePasswordListener(this));
        }
    }

    /**
     * Shows the progress and disables the form while a request is running, or
     * hides the progress and enables the form again.
     *
     * @param busy
     *            {@link boolean} true while a request is running.
     */
    private void setBusy(boolean busy) {
        // Show the progress in the action bar
        showProgressActionBar(busy);

        // All seven controls are toggled together, so no second request can be started from this
        // form while one is running.
        if (busy == true) {
            saveNickButton.setEnabled(false);
            nickEditText.setEnabled(false);
            savePasswordButton.setEnabled(false);
            newPasswordEditText.setEnabled(false);
            confirmPasswordEditText.setEnabled(false);
            currentPasswordEditText.setEnabled(false);
            changePictureLayout.setEnabled(false);
        } else {
            saveNickButton.setEnabled(true);
            nickEditText.setEnabled(true);
            savePasswordButton.setEnabled(true);
            newPasswordEditText.setEnabled(true);
            confirmPasswordEditText.setEnabled(true);
            currentPasswordEditText.setEnabled(true);
            changePictureLayout.setEnabled(true);
        }
    }

    /**
     * Open the gallery to choose an image
     */
    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Open the crop image activity to crop the image obtain
     */
    private void cropImage() {
        // Precondition: tempPictureFile must be set, because its path is passed as both image-path
        // and ABSPATH. aspectX and aspectY of 1 ask for a 1:1 crop.
        Intent intent = new Intent(appContext, CropImage.class);
        intent.putExtra("image-path", tempPictureFile.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("ABSPATH", tempPictureFile.getAbsolutePath());

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * This is the method where results from other activities are received.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only accepted results are handled
        if (resultCode == Activity.RESULT_OK) {
            // ----------------------------------------------------------------------------------
            switch (requestCode) {
                // ------------ Gallery was selected ----------------------------------------------
                case REQUEST_CODE_GALLERY: {
                    // This is reached only for RESULT_OK; any other result, such as a cancel,
                    // changes nothing. data must be non-null here, and its Uri names the picked
                    // image.
                    pickedImageUri = data.getData();

                    // Copies the picked picture into the temporary file; a picture that can't be
                    // copied is not cropped, so no earlier or partial file is.
                    if (!PictureUtils.buildFileTemp(pickedImageUri, tempPictureFile,
                            this.appContext.getApplicationContext())) {
                        break;
                    }

                    cropImage();
                    break;
                }
                // ------------ camera was selected ----------------------------------------------
                case REQUEST_CODE_TAKE_PICTURE: {
                    // There is no copy step here: the crop starts directly from whatever
                    // tempPictureFile already holds.
                    Log.d("EditProfileFragment", "");
                    cropImage();
                    break;
                }
                case REQUEST_CODE_CROP_IMAGE: {
                    // The returned path only decides whether to upload; the file sent is
                    // tempPictureFile, the same file that was given to the crop activity.
                    String path = data.getStringExtra("image-path");
                    if (path == null || tempPictureFile == null) {
                        break;
                    }

                    sendProfilePicture(tempPictureFile);

                    break;
                }
            }
        }
    }

    /**
     * Protected, so subclasses can upload a file of their own; it disables the form until
     * EditProfileFragment$PostPictureListener re-enables it.
     */
    protected void sendProfilePicture(File picture) {
        // show the progress bar
        setBusy(true);

        // Send the picture to the server
        // CropImage saves the cropped picture as JPEG.
        uploadPictureRequest = new UploadPictureRequest("profile", new TypedFile("image/jpeg",
                picture));
        // ALWAYS_EXPIRED means the result is not taken from the cache, so every call reaches the
        // server.
        spiceManager.execute(uploadPictureRequest,
                "Post picture", DurationInMillis.ALWAYS_EXPIRED,
                new EditProfileFragment$PostPictureListener(this));
    }

    /**
     * Called by the password listener after both success and failure; each field is null-checked,
     * so a call before onCreateView does nothing.
     */
    final void clearPasswordFields() {
        if (newPasswordEditText != null) {
            newPasswordEditText.setText("");
        }

        if (confirmPasswordEditText != null) {
            confirmPasswordEditText.setText("");
        }

        if (currentPasswordEditText != null) {
            currentPasswordEditText.setText("");
        }
    }
}
