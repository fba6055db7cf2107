/*
 * Info screen that fills a TextView with an HTML string resource: onCreate shows the action bar
 * progress and starts a thread that converts the string with Html.fromHtml and posts it to
 * InfoHandler as message 0.
 */
package es.brararex.elfutbolisto.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import es.brararex.base.activities.BaseActivity;
import es.brararex.elfutbolisto.R;

import unnamed.InfoHandler;

public class MoreInfoActivity extends BaseActivity implements Runnable {

	private Handler handler = new InfoHandler(this);

	private TextView infoView;

	public static TextView getInfoView(MoreInfoActivity activity) {
		return activity.infoView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_info);

		infoView = (TextView) this.findViewById(R.id.txtInfoMessage);

		showProgressActionBar(true);

		// The activity itself is the Runnable, so run executes on this new thread, not the UI
		// thread.
		Thread t = new Thread(this);
		t.start();
	}

	@Override
	public void run() {
		Log.d("MoreInfoActivity", "run");

		// Get message from the resource
		// Sending message to handler.
		handler.sendMessage(handler.obtainMessage(0, Html.fromHtml(getString(R.string.INFO_MESSAGE))));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		boolean res;
		switch (item.getItemId()) {
			case android.R.id.home:
				this.onBackPressed();
				res = true;
				break;
			default:
				res = super.onOptionsItemSelected(item);
		}

		return res;
	}

}
