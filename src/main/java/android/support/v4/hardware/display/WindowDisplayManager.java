/*
 * Gets displays from the window service, which only exposes the default display. Lookup by id
 * matches that one display, listing returns it alone, and any category gets an empty array.
 */
package android.support.v4.hardware.display;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class WindowDisplayManager extends DisplayManagerCompat {
    private final WindowManager windowManager;

    public WindowDisplayManager(Context context) {
        this.windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public Display getDisplay(int displayId) {
        final Display display = this.windowManager.getDefaultDisplay();
        // An id that differs from the default display's id returns null; there is no other display
        // to try.
        return display.getDisplayId() != displayId ? null : display;
    }

    @Override
    public Display[] getDisplays() {
        return new Display[]{this.windowManager.getDefaultDisplay()};
    }

    @Override
    public Display[] getDisplays(String category) {
        if(category == null) {
            return this.getDisplays();
        } else {
            return new Display[0];
        }
    }
}
