/*
 * Runs the login screen: an email and password form, a Facebook login inherited through
 * BaseFacebookActivity, and links to registration, password recovery, the tutorial and other
 * pages. onCreate wires each view to a listener class that calls back through the static trigger
 * methods. attemptLogin validates the form and queues a LoginRequest, while callbackFacebookLogin
 * queues a FacebookLoginRequest. The request listeners store the session and start MainActivity,
 * or hide the progress view again. The static GCMUtils.sendRegId flag links attemptLogin to those
 * listeners, telling them whether to send the device token afterwards.
 */
package es.brararex.elfutbolisto.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.octo.android.robospice.SpiceManager;

import es.brararex.base.activities.BaseFacebookActivity;
import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.api.spicerequests.FacebookLoginRequest;
import es.brararex.elfutbolisto.api.spicerequests.LoginRequest;
import es.brararex.elfutbolisto.api.spicerequests.PutUpdateDeviceTokenRequest;
import es.brararex.elfutbolisto.gcm.GCMUtils;

import java.util.HashMap;

import unnamed.AttemptLoginClickListener;
import unnamed.LoginEditorActionListener;
import unnamed.DialogCancelListener;
import unnamed.ConditionsLinkClickListener;
import unnamed.LegalNoticeLinkClickListener;
import unnamed.ForgotPasswordClickListener;
import unnamed.FacebookLoginClickListener;
import unnamed.RegisterClickListener;
import unnamed.TutorialClickListener;
import unnamed.ShowOnAnimationEndListener;
import unnamed.HideOnAnimationEndListener;
import unnamed.FacebookRegisterDialogListener;

/**
 * Activity which displays a login screen to the user, offering registration as
 * well.
 */
public class LoginActivity extends BaseFacebookActivity {

    public static final String LOGTAG = "LoginActivity";

    /**
     * The default email to populate the email field with.
     */
    public static final String EXTRA_EMAIL = "es.brararex.walavi.authenticator.extra.EMAIL";

    /**
     * Values for email and password at the time of the login attempt.
     */
    private String email = "";
    /**
     * email and password hold the last values read from the form. attemptLogin overwrites them
     * only when the field text is non-null.
     */
    private String password = "";

    /**
     * UI references.
     */
    private EditText emailField;
    private EditText passwordField;
    private View loginProgress;
    private View loginForm;
    private TextView statusText;
    private LinearLayout registerLayout;

    private LoginRequest loginRequest;

    /**
     * The Facebook id and email from the last callbackFacebookLogin. They are package-visible so
     * FacebookLoginListener can pass them to showRetryDialog.
     */
    String facebookId;
    String facebookEmail;

    /**
     * Set to this at the end of onCreate. showRetryDialog uses it as the base of the dialog's
     * themed context.
     */
    private Activity activity;

    /**
     * The static triggers and getters let listener classes outside LoginActivity reach its private
     * methods and fields by taking the instance as an argument.
     */
    public static void triggerSubmitLogin(LoginActivity instance) {
        instance.submitLogin();
    }

    public static void triggerShowLoginProgress(LoginActivity instance, boolean show) {
        instance.showLoginProgress(show);
    }

    public static void triggerOpenRememberPassword(LoginActivity instance) {
        instance.openRememberPassword();
    }

    public static void triggerOpenRegister(LoginActivity instance) {
        instance.openRegister();
    }

    public static void triggerOpenTutorial(LoginActivity instance) {
        instance.openTutorial();
    }

    public static void triggerGoLoginFacebook(LoginActivity instance) {
        instance.goLoginFacebook();
    }

    public static View getLoginProgress(LoginActivity instance) {
        return instance.loginProgress;
    }

    public static View getLoginForm(LoginActivity instance) {
        return instance.loginForm;
    }

    public static SpiceManager getSpiceManager(LoginActivity instance) {
        return instance.spiceManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // LOGOUT_USER is an app-wide flag reset both here and in onResume whenever the login
        // screen is shown.
        FutbolistoApp.LOGOUT_USER = false;

        // Set up the login form.
        setContentView(R.layout.activity_login);
        // The intent may carry an email under EXTRA_EMAIL to prefill the field. Without it, null
        // is passed and the field shows no text.
        email = getIntent().getStringExtra(EXTRA_EMAIL);
        emailField = (EditText) findViewById(R.id.input_email);
        emailField.setText(email);

        passwordField = (EditText) findViewById(R.id.input_password);
        // Resetting the typeface overrides the monospace font Android applies to password inputs.
        passwordField.setTypeface(Typeface.DEFAULT);
        passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
        findViewById(R.id.sign_in_button).setOnClickListener(new AttemptLoginClickListener(this));
        loginForm = findViewById(R.id.login_form);
        loginProgress = findViewById(R.id.login_status);
        statusText = (TextView) findViewById(R.id.login_status_message);

        findViewById(R.id.conditions_link).setOnClickListener(
                new ConditionsLinkClickListener(this));

        findViewById(R.id.legal_notice_link).setOnClickListener(
                new LegalNoticeLinkClickListener(this));


        findViewById(R.id.forgot_password).setOnClickListener(
                new ForgotPasswordClickListener(this));

        findViewById(R.id.login_facebook).setOnClickListener(
                new FacebookLoginClickListener(this));


        findViewById(R.id.tutorial_link).setOnClickListener(new TutorialClickListener(this));

        registerLayout = (LinearLayout) findViewById(R.id.registration_layout);
        registerLayout.setOnClickListener(new RegisterClickListener(this));

        activity = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        FutbolistoApp.LOGOUT_USER = false;
    }

    /**
     * Attempts to sign in the account specified by the login form.
     * If there are form errors (invalid email, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    public void attemptLogin() {

        // Reset errors.
        emailField.setError(null);
        passwordField.setError(null);

        // Reading the fields here replaces any email that came in through the intent extra.
        if (emailField.getText() != null)
            email = emailField.getText().toString();

        if (passwordField.getText() != null)
            password = passwordField.getText().toString();


        // cancel records any validation failure, and focusView records the field to focus. The
        // email checks run after the password checks, so when both fail the email field receives
        // focus.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid password.
        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        } else if (password.length() < 4) {
            // Passwords shorter than 4 characters are refused before any request is sent: "abc"
            // fails, "abcd" passes.
            passwordField.setError(getString(R.string.error_invalid_password));
            focusView = passwordField;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            emailField.setError(getString(R.string.error_field_required));
            focusView = emailField;
            cancel = true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            // Emails must match Android's Patterns.EMAIL_ADDRESS regex.
            emailField.setError(getString(R.string.error_invalid_email));
            focusView = emailField;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            statusText.setText(R.string.login_progress_signing_in);
            // Progress is shown only once validation passes. Every listener path that does not
            // open MainActivity hides it again.
            showLoginProgress(true);

            // First, obtain the registration ID for message
            // notification
            String deviceToken = GCMUtils.getRegistrationId(getApplicationContext());
            // With no stored token (or the DUMMY placeholder), registration starts in the
            // background and sendRegId is raised so the success listeners send the token after
            // login. With a token, it travels inside the login request and sendRegId is cleared.
            if (deviceToken == null || deviceToken.isEmpty() || "DUMMY".equals(deviceToken)) {
                GCMUtils.registerInBackground(GoogleCloudMessaging.getInstance(this));
                GCMUtils.sendRegId = true;
            } else {
                GCMUtils.sendRegId = false;
            }
            Log.d(LOGTAG, "deviceToken for push: " + deviceToken);

            // The token is sent as read, even when it was null or "DUMMY" and registration has
            // only just started.
            loginRequest = new LoginRequest(email, password, deviceToken);
            spiceManager.execute(loginRequest, "Login Request", -1L, new LoginActivity$LoginListener(this));
        }
    }

    /**
     * Called from the success listeners when sendRegId is set. It reads the stored token at call
     * time rather than the value attemptLogin saw, and its reply only reaches
     * PutDeviceTokenListener for logging.
     */
    final void registerDeviceToken() {
        // Now, send the Registration ID to the server
        String deviceToken = GCMUtils.getRegistrationId(getApplicationContext());
        PutUpdateDeviceTokenRequest putDeviceTokenRequest = new PutUpdateDeviceTokenRequest(
                deviceToken);
        spiceManager.execute(putDeviceTokenRequest, "PutUpdateDeviceTokenRequest Request",
                -1L, new LoginActivity$PutDeviceTokenListener(this));
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    private void showLoginProgress(final boolean show) {
        // Both views are made visible before animating so a hidden view can fade. With show true,
        // the progress view fades to alpha 1 and the form to 0; with false, the reverse. Both end
        // listeners receive show as well.
        int shortAnimTime = getResources().getInteger(
                android.R.integer.config_shortAnimTime);

        loginProgress.setVisibility(View.VISIBLE);
        loginProgress.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0)
                .setListener(new ShowOnAnimationEndListener(this, show));

        loginForm.setVisibility(View.VISIBLE);
        loginForm.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1)
                .setListener(new HideOnAnimationEndListener(this, show));
    }

    /**
     * openRememberPassword, openRegister and openTutorial each start their screen on top of this
     * one without finishing it, so Back returns to the login form.
     */
    private void openRememberPassword() {
        Intent i = new Intent(this, RememberPasswordActivity.class);
        Log.d(LOGTAG, "Starting Change Password Activity");
        startActivity(i);
    }

    private void openRegister() {
        Intent i = new Intent(this, RegisterActivity.class);
        Log.d(LOGTAG, "Starting Register Activity");
        startActivity(i);
    }

    private void openTutorial() {
        Intent i = new Intent(this, TutorialActivity.class);
        Log.d(LOGTAG, "Starting QueEsFutbolisto Activity");
        startActivity(i);
    }

    /**
     * submitLogin only forwards to attemptLogin, giving triggerSubmitLogin a private target.
     */
    private void submitLogin() {
        attemptLogin();
    }

    /**
     * Receives the Facebook profile map from BaseFacebookActivity, and a null map only hides the
     * progress view. The token read here is passed as is, without the empty or "DUMMY" check and
     * without touching sendRegId.
     */
    @Override
    protected void callbackFacebookLogin(HashMap<String, String> mapResult) {
        Log.d(LOGTAG, "callbackFacebookLogin");

        if (mapResult != null) {
            String deviceToken = GCMUtils.getRegistrationId(getApplicationContext());
            Log.d(LoginActivity.LOGTAG, "deviceToken for push: " + deviceToken);

            // The id and email are kept in fields so a failed login can offer the retry dialog
            // with the same values.
            facebookId = mapResult.get("id");
            facebookEmail = mapResult.get("email");
            showLoginProgress(true);

            FacebookLoginRequest request = new FacebookLoginRequest(facebookEmail,
                    facebookId, deviceToken);
            spiceManager.execute(request, "FacebookLogin Request", -1L,
                    new LoginActivity$FacebookLoginListener(this));
        } else {
            showLoginProgress(false);
        }
    }

    @Override
    protected void callbackFacebookLoginError() {
        // An error from the Facebook step restores the form without sending any request.
        Log.d(LOGTAG, "callbackFacebookLoginError");
        showLoginProgress(false);
    }

    /**
     * Built on a Holo dialog theme. The positive button hands the same Facebook id and email to
     * FacebookRegisterDialogListener, and the negative button goes to DialogCancelListener.
     */
    void showRetryDialog(String facebookId, String facebookEmail) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
                activity,
                android.R.style.Theme_Holo_Dialog)
        );
        builder.setTitle(getString(R.string.facebook_register_retry_title));
        builder.setMessage(getString(R.string.facebook_register_retry_message));
        builder.setIcon(android.R.drawable.ic_dialog_alert);

        builder.setPositiveButton(getString(R.string.facebook_retry),
                new FacebookRegisterDialogListener(this, facebookId, facebookEmail));

        builder.setNegativeButton(getString(R.string.modal_cancel), new DialogCancelListener(this));

        builder.show();
    }
}
