package unnamed;

import android.content.Intent;
import android.view.View;

import es.brararex.elfutbolisto.activities.LegalActivity;
import es.brararex.elfutbolisto.activities.LoginActivity;

public class LegalNoticeLinkClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public LegalNoticeLinkClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // LegalActivity shows the legal text, which holds both the conditions and the legal notice.
        activity.startActivity(new Intent(activity, LegalActivity.class));
    }
}
