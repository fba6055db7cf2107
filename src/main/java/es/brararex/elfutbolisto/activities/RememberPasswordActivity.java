package es.brararex.elfutbolisto.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.base.activities.BaseActivity;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.api.spicerequests.RememberPasswordRequest;
import es.brararex.elfutbolisto.exceptions.RequestException;

import unnamed.RememberPasswordClickListener;
import unnamed.RememberPasswordHideListener;
import unnamed.RememberPasswordShowListener;

public class RememberPasswordActivity extends BaseActivity {

 private View formView;
 private View progressView;
 private EditText emailEdit;
 private TextView statusText;

 /**
  * Package-private and loaded once in onCreate, so the nested listener can read it.
  */
 String successMessage;

 private String email;

 private RememberPasswordRequest rememberPasswordRequest;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.activity_remember_password);

     emailEdit = ((EditText)findViewById(R.id.email_reg));
     formView = findViewById(R.id.remember_password_form);
     progressView = findViewById(R.id.remember_password_status);
     statusText = (TextView) findViewById(R.id.remember_password_status_message);

     findViewById(R.id.remember_password_button).setOnClickListener(new RememberPasswordClickListener(this));

     successMessage = getString(R.string.remember_password_success);
 }

 @Override
 protected void onResume() {
     super.onResume();
 }

 public void attemptRememberPassword() {
     
     View focusView = null;

     emailEdit.setError(null);

     // If getText returns null, email keeps the value from the previous attempt, or null on the
     // first attempt.
     if (emailEdit.getText() != null) {
         email = emailEdit.getText().toString();
     }

     boolean errorFound = false;

     // Check for a valid e-mail.
     if (TextUtils.isEmpty(email)) {
         // An empty or null email gets the required-field error; only a non-empty one is checked
         // against the email pattern.
         emailEdit.setError(getString(R.string.error_field_required));
         focusView = this.emailEdit;
         errorFound = true;
     } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
         emailEdit.setError(getString(R.string.error_invalid_email));
         focusView = emailEdit;
         errorFound = true;
     }
     
     if (errorFound) {
         focusView.requestFocus();
     } else {
         statusText.setText(R.string.requesting_change_password);
         showProgress(true);

         rememberPasswordRequest = new RememberPasswordRequest(email);
         // The request runs through RoboSpice with a -1 cache duration, and its outcome goes to
         // RememberPasswordListener.
         spiceManager.execute(rememberPasswordRequest, "Change password Request",
                 -1L, new RememberPasswordListener(this));
     }
 }

 /**
  * Shows the progress UI and hides the change password form.
  */
 private void showProgress(final boolean show) {
     // Same fade as RegisterActivity: both views are made visible first, then show=true fades in
     // the progress view and fades out the form, and false does the reverse.
     int shortAnimTime = this.getResources().getInteger(android.R.integer.config_shortAnimTime);
     // The ViewPropertyAnimator APIs are used to animate the views
     progressView.setVisibility(View.VISIBLE);
     progressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new RememberPasswordShowListener(this, show));

     formView.setVisibility(View.VISIBLE);
     formView.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new RememberPasswordHideListener(this, show));
 }

 public static View getFormView(RememberPasswordActivity activity) {
     return activity.formView;
 }

 public static View getProgressView(RememberPasswordActivity activity) {
     return activity.progressView;
 }

 /**
  * Both callbacks run against the activity passed in. The success message is read from that
  * activity's successMessage field.
  */
 public final static class RememberPasswordListener implements RequestListener<Void> {
  public static final String LOGTAG = "RememberPasswordListener";
  
  final RememberPasswordActivity activity;

  public RememberPasswordListener(RememberPasswordActivity activity) {
      this.activity = activity;
  }

  @Override
  public void onRequestFailure(SpiceException spiceException) {
      Log.d(LOGTAG, "RememberPasswordListener Failure!!");
      Log.i(LOGTAG, "spiceException: " + spiceException.getMessage());
      RequestException.checkSpiceException(LOGTAG, this.activity.getApplicationContext(), spiceException,
                                                  this.activity.spiceManager);
      activity.showProgress(false);
  }

  @Override
  public void onRequestSuccess(Void result) {
      Log.d(LOGTAG, "RememberPasswordListener Success!!");
      // The toast uses the application context, so it stays visible after the activity finishes.
      activity.showToast(this.activity.getApplicationContext(), this.activity.successMessage);
      this.activity.finish();
  }
 }
}
