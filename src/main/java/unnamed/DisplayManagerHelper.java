/*
 * Static wrappers that fetch the system display service and query it for one display by id, for
 * all displays, or for the displays in a category. The service travels as Object and is cast back
 * to DisplayManager on each call, so callers must pass what getDisplayService returned.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

final class DisplayManagerHelper {

    public static Object getDisplayService(Context applicationContext) {
        return applicationContext.getSystemService(Context.DISPLAY_SERVICE);
    }

    public static Display getDisplay(Object displayManager, int displayId) {
        return ((DisplayManager)displayManager).getDisplay(displayId);
    }
    public static Display[] getDisplays(Object displayManager) {
        return ((DisplayManager)displayManager).getDisplays();
    }
    public static Display[] getDisplaysByCategory(Object displayManager, String category) {
        return ((DisplayManager)displayManager).getDisplays(category);
    }
}
