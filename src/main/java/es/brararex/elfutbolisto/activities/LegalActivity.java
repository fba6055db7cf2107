/*
 * Shows the legal text: the R.string.legal resource is parsed with Html.fromHtml so its markup
 * renders as styled text in the single TextView of legal_activity.
 */
package es.brararex.elfutbolisto.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import es.brararex.elfutbolisto.R;

public class LegalActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.legal_activity);
        
        TextView legalTextView = (TextView) findViewById(R.id.legal_view);
		//Legal section
		legalTextView.setText(Html.fromHtml(getString(R.string.legal)));
    }

}
