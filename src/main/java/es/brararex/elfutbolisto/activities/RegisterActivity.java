/*
 * Registration screen that checks the email, the password and its confirmation, and the terms
 * checkbox, showing every error at once. When all checks pass, it fades the form out, fades a
 * progress view in, and sends a RegisterRequest with the stored GCM registration id. Editor
 * actions, the buttons, the login link and the terms control are handled by listener objects built
 * with this activity. The static accessors hand those listeners the views and openLegal.
 * RegisterListener restores the form on failure, and on success shows a toast and closes the
 * screen.
 */
package es.brararex.elfutbolisto.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.base.activities.BaseActivity;
import es.brararex.elfutbolisto.FutbolistoConstants;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.api.spicerequests.RegisterRequest;
import es.brararex.elfutbolisto.exceptions.RequestException;
import es.brararex.elfutbolisto.gcm.GCMUtils;

import unnamed.RegisterConditionsClickListener;
import unnamed.RegisterDoneActionListener;
import unnamed.RegisterEditorActionListener;
import unnamed.RegisterProgressFadeListener;
import unnamed.RegisterFormHideListener;
import unnamed.RegisterLoginClickListener;
import unnamed.RegisterTermsCheckListener;
import unnamed.TermsClickListener;

public class RegisterActivity extends BaseActivity {

 public static final String LOGTAG = "RegisterActivity";

 private String email;
 private String password;
 private String confirmPassword;

 private EditText emailEdit;
 private EditText passwordEdit;
 private EditText confirmPasswordEdit;
 private CheckBox termsCheckBox;

 private View formView;
 private View progressView;
 private TextView statusText;

 private RegisterRequest registerRequest;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);

     setContentView(R.layout.activity_register);

     emailEdit = ((EditText) findViewById(R.id.email_reg));
     // email is still null here, since only attemptRegister assigns it.
     emailEdit.setText(email);

     passwordEdit = ((EditText) findViewById(R.id.password_reg));
     // The default typeface is set on both password fields so they use the same font as the email
     // field.
     passwordEdit.setTypeface(Typeface.DEFAULT);
     passwordEdit.setOnEditorActionListener(new RegisterEditorActionListener(this));

     confirmPasswordEdit = ((EditText) findViewById(R.id.confirm_password));
     confirmPasswordEdit.setTypeface(Typeface.DEFAULT);
     confirmPasswordEdit.setOnEditorActionListener(new RegisterDoneActionListener(this));

     formView = findViewById(R.id.register_form);
     progressView = findViewById(R.id.register_status);
     statusText = (TextView) findViewById(R.id.register_status_message);

     findViewById(R.id.login_link).setOnClickListener(new RegisterLoginClickListener(this));

     findViewById(R.id.register_button).setOnClickListener(new RegisterConditionsClickListener(this));
     
     // Terms click to interaction
     findViewById(R.id.terms).setOnClickListener(new TermsClickListener(this));
     termsCheckBox = (CheckBox) findViewById(R.id.terms);
     termsCheckBox.setOnCheckedChangeListener(new RegisterTermsCheckListener(this));
 }

 /**
  * Sends a registration. Every check runs so all errors show together. The
  * checks go bottom-up and each failure overwrites focusView, so focus lands on the topmost
  * invalid field.
  */
 public void attemptRegister() {

     // focusView is set by every failing check and is used only when errorFound is true, so it is
     // never read while null.
     View focusView = null;
     
     // create a flag variable
     boolean errorFound = false;

     // Reset errors.
     emailEdit.setError(null);
     passwordEdit.setError(null);
     confirmPasswordEdit.setError(null);

     // Store values at the time of the login attempt.
     email = emailEdit.getText().toString();
     password = passwordEdit.getText().toString();
     confirmPassword = confirmPasswordEdit.getText().toString();

     if (!termsCheckBox.isChecked()) {
         // Unlike the other errors, this message is a literal string rather than a string
         // resource.
         termsCheckBox.setError("Debe aceptar los términos de uso");
         focusView = this.termsCheckBox;
         errorFound = true;
     } 
     
     // Check for the equality between the passwords.
     if (!TextUtils.equals(password, confirmPassword)) {
         confirmPasswordEdit.setError(getString(R.string.error_pass_equal));
         focusView = this.confirmPasswordEdit;
         errorFound = true;
     }

     // Check for a valid conform password.
     if (TextUtils.isEmpty(confirmPassword)) {
         // This check runs after the mismatch check on the same field, so its message replaces the
         // mismatch one. For example, password "secret12" with an empty confirmation ends up
         // showing the required-field error.
         confirmPasswordEdit.setError(getString(R.string.error_field_required));
         focusView = confirmPasswordEdit;
         errorFound = true;
     } else if (confirmPassword.length() < FutbolistoConstants.PASSWORD_MIN_LENGTH) {
         confirmPasswordEdit.setError(getString(R.string.error_pass_short));
         focusView = this.confirmPasswordEdit;
         errorFound = true;
     }

     // Check for a valid password.
     if (TextUtils.isEmpty(password)) {
         passwordEdit.setError(getString(R.string.error_field_required));
         focusView = this.passwordEdit;
         errorFound = true;
     } else if (password.length() < FutbolistoConstants.PASSWORD_MIN_LENGTH) {
         passwordEdit.setError(getString(R.string.error_pass_short));
         focusView = this.passwordEdit;
         errorFound = true;
     }

     // Check for a valid e-mail.
     if (TextUtils.isEmpty(email)) {
         emailEdit.setError(getString(R.string.error_field_required));
         focusView = this.emailEdit;
         errorFound = true;
     } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
         emailEdit.setError(getString(R.string.error_invalid_email));
         focusView = this.emailEdit;
         errorFound = true;
     }
     
     if (errorFound) {
         focusView.requestFocus();
     } else {
         statusText.setText(R.string.register_progress_login);
         showProgress(true);
         
         // GCMUtils.sendRegId becomes true when no registration id is stored (null or empty) and
         // false otherwise. The id is sent with the request either way.
         String registrationId = GCMUtils.getRegistrationId(getApplicationContext());
         if (registrationId != null && !registrationId.isEmpty()) {
             GCMUtils.sendRegId = false;
         } else {
             GCMUtils.sendRegId = true;
         }
         
         registerRequest = new RegisterRequest(email, password, confirmPassword, registrationId);
         spiceManager.execute(registerRequest, "Register Request",
                 -1L, new RegisterListener(this));
     }
 }

 /*
  * Shows the progress UI and hides the register form.
  */
 private void showProgress(final boolean show) {
     // Both views are made visible before animating. show=true fades the progress view to 1 and
     // the form to 0; false does the reverse. Each fade's listener gets the show flag.
     int shortAnimTime = this.getResources().getInteger(android.R.integer.config_shortAnimTime);
     // The ViewPropertyAnimator APIs are used to animate the views
     progressView.setVisibility(View.VISIBLE);
     progressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0)
             .setListener(new RegisterProgressFadeListener(this, show));

     formView.setVisibility(View.VISIBLE);
     formView.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1)
             .setListener(new RegisterFormHideListener(this, show));
 }

 // Method to create a new layout to display the legal information
 private void openLegal() {
     // Opens LegalActivity on top of this screen, which stays in the back stack.
     Intent intent = new Intent(this, LegalActivity.class);
     startActivity(intent);
 }

 public static View getFormView(RegisterActivity activity) {
     return activity.formView;
 }

 public static View getProgressView(RegisterActivity activity) {
     return activity.progressView;
 }

 public static CheckBox getTermsCheckBox(RegisterActivity activity) {
     return activity.termsCheckBox;
 }

 public static void openLegal(RegisterActivity activity) {
     activity.openLegal();
 }

 /**
  * A RoboSpice listener bound to one activity. Failure brings the form back; success shows a
  * toast, restores the views and finishes the activity.
  */
 public final static class RegisterListener implements RequestListener<Void> {

  final RegisterActivity activity;

  public RegisterListener(RegisterActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onRequestFailure(SpiceException spiceException) {
      Log.d(LOGTAG, "RegisterListener Failure!!");
      Log.i(LOGTAG, "spiceException: " + spiceException.getMessage());
      RequestException.checkSpiceException(LOGTAG, this.activity.getApplicationContext(), spiceException,
              this.activity.spiceManager);
      // Hiding the progress brings back the form with its entered values, so the user can correct
      // and resend.
      activity.showProgress(false);
  }

  @Override
  public void onRequestSuccess(Void result) {
      Log.d(LOGTAG, "RegisterListener Success!!");
      Log.d(LOGTAG, "RegisterListener result = " + result);

      activity.showToast(this.activity.getApplicationContext(), "Registro realizado");
      activity.showProgress(false);
      activity.finish();
  }
 }
}
