/*
 * Shows activity_tutorial and puts a new TutorialFragment into its containerTuto view, replacing
 * any fragment that container held.
 */
package es.brararex.elfutbolisto.activities;

import android.app.Activity;
import android.os.Bundle;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.fragments.TutorialFragment;

public class TutorialActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutorial);

		getFragmentManager().beginTransaction()
				.replace(R.id.containerTuto, TutorialFragment.newInstance())
				.commit();
	}

}
