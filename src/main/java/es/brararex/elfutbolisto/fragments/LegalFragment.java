package es.brararex.elfutbolisto.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import es.brararex.base.fragments.BaseFragment;
import es.brararex.elfutbolisto.R;

import unnamed.LegalMessageHandler;

/**
 * Shows the legal text. The text is handed to LegalMessageHandler, which fills the view once the
 * fragment's view is up and ends the loading state.
 */
public class LegalFragment extends BaseFragment {

	public static final String LOGTAG = "LegalFragment";

	private TextView messageView;

	private Handler handler = new LegalMessageHandler(this);

	public static LegalFragment newInstance() {
		return new LegalFragment();
	}

	/**
	 * Static accessors for LegalMessageHandler.
	 */
	public static TextView getMessageView(LegalFragment instance) {
		return instance.messageView;
	}

	public static void setLoading(LegalFragment instance, Boolean loading) {
		instance.showProgressActionBar(loading);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mainLayout = inflater.inflate(R.layout.fragment_legal, container, false);

		messageView = (TextView) mainLayout.findViewById(R.id.legal_text_view);

		Log.d(LOGTAG, "Loading legal text");
		setLoading(this, true);
		handler.sendMessage(handler.obtainMessage(0, Html.fromHtml(getString(R.string.legal_text)).toString()));

		return mainLayout;
	}
}
