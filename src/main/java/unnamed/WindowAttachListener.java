/*
 * Passes a view's window attach and detach events straight to the handler given at construction,
 * one method per event.
 */
package unnamed;

import android.view.ViewTreeObserver;

class WindowAttachListener implements ViewTreeObserver.OnWindowAttachListener {
    final WindowAttachHandler target;

    WindowAttachListener(WindowAttachHandler target) {
        this.target = target;
    }

    @Override
    public void onWindowAttached() {
        target.handleWindowAttached();
    }

    @Override
    public void onWindowDetached() {
        target.handleWindowDetached();
    }
}
