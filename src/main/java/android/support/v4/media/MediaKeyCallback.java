/*
 * Only key codes that TransportMediator.isMediaKey accepts reach the mediator's mCallbacks, as
 * button down and button up. Long presses, repeated keys and non-media keys return false and are
 * left unhandled.
 */
package android.support.v4.media;

import android.view.KeyEvent;

/**
 * Callback for the framework KeyEvent dispatcher that will send key events
 * to the {@link TransportMediator}.
 *
 */
public class MediaKeyCallback implements KeyEvent.Callback {

    final TransportMediator mediator;

    public MediaKeyCallback(TransportMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // The callback's boolean result becomes the result of KeyEvent.dispatch, so it decides
        // whether the key counts as consumed.
        return TransportMediator.isMediaKey(keycode) ? this.mediator.mCallbacks.onMediaButtonDown(keycode, event)
                : false;
    }

    @Override
    public boolean onKeyLongPress(int keycode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keycode, KeyEvent event) {
        return TransportMediator.isMediaKey(keycode) ? this.mediator.mCallbacks.onMediaButtonUp(keycode, event)
                : false;
    }

    @Override
    public boolean onKeyMultiple(int keycode, int count, KeyEvent event) {
        return false;
    }
}
