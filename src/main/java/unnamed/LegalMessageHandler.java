/*
 * Handler that puts a message's object, as text, into the legal fragment's message view and then
 * ends the fragment's loading state.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import es.brararex.elfutbolisto.fragments.LegalFragment;

public class LegalMessageHandler extends Handler {

    final LegalFragment fragment;

    public LegalMessageHandler(LegalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        // A null message or payload leaves the text unchanged, but loading is still switched off.
        if (message != null && message.obj != null)
            LegalFragment.getMessageView(fragment).setText(message.obj.toString());
        LegalFragment.setLoading(fragment, false);
    }
}
