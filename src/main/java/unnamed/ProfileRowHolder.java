/*
 * Holds a profile row's badge and avatar images and its name, level, points and status texts.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class ProfileRowHolder {
    public ImageView badge;
    public ImageView avatar;
    public TextView name;
    public TextView level;
    public TextView points;
    public TextView status;
}
