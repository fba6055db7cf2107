/*
 * Holds a list row's layout, icon, title, subtitle and detail texts, arrow, status and check
 * images, and footer layout; all start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RowWithFooterHolder {
    public LinearLayout row;
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public TextView detail;
    public ImageView arrow;
    public ImageView status;
    public ImageView check;
    public LinearLayout footer;
}
