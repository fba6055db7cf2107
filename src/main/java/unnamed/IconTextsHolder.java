/*
 * Holds a row's icon and title, subtitle and detail texts; all start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class IconTextsHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public TextView detail;
}
