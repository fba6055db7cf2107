package android.support.v4.media;

import android.view.KeyEvent;

import unnamed.KeyEventSink;

/**
 * Routes key events and playback callbacks to the mediator.
 */
public class MediaTransportAdapter implements KeyEventSink {
    final TransportMediator mediator;

    public MediaTransportAdapter(TransportMediator mediator) {
        this.mediator = mediator;
    }

    /**
     * Key events go to the mediator's key callback. The other methods forward to its callbacks;
     * setIndex passes its argument on as an audio focus change.
     */
    @Override
    public void onKeyEvent(KeyEvent keyEvent) {
        keyEvent.dispatch(this.mediator.mKeyEventCallback);
    }

    @Override
    public void setIndex(int arg) {
        this.mediator.mCallbacks.onAudioFocusChange(arg);
    }

    @Override
    public long getTimestamp() {
        return this.mediator.mCallbacks.onGetCurrentPosition();
    }

    @Override
    public void setTimestamp(long arg) {
        this.mediator.mCallbacks.onSeekTo(arg);
    }
}
