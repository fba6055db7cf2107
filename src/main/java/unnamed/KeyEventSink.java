package unnamed;

import android.view.KeyEvent;

/**
 * Receives key events and carries a settable timestamp and index.
 */
public interface KeyEventSink {
    public void onKeyEvent(KeyEvent event);
    public long getTimestamp();
    public void setTimestamp(long timestamp);
    public void setIndex(int index);
}
