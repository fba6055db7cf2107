package android.support.v4.media;

import android.view.KeyEvent;

/**
 * Routes key events and playback callbacks to the mediator.
 */
public class MediaTransportAdapter implements TransportMediatorCallback {
    final TransportMediator mediator;

    public MediaTransportAdapter(TransportMediator mediator) {
        this.mediator = mediator;
    }

    /**
     * Key events go to the mediator's key callback. The other methods forward to its callbacks.
     */
    @Override
    public void handleKey(KeyEvent keyEvent) {
        keyEvent.dispatch(this.mediator.mKeyEventCallback);
    }

    @Override
    public void handleAudioFocusChange(int focusChange) {
        this.mediator.mCallbacks.onAudioFocusChange(focusChange);
    }

    @Override
    public long getPlaybackPosition() {
        return this.mediator.mCallbacks.onGetCurrentPosition();
    }

    @Override
    public void playbackPositionUpdate(long newPositionMs) {
        this.mediator.mCallbacks.onSeekTo(newPositionMs);
    }
}
