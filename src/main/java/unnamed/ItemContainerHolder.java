/*
 * Holds a row's container layout, title and subtitle texts and icon; all start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemContainerHolder {
    public LinearLayout container;
    public TextView title;
    public TextView subtitle;
    public ImageView icon;
}
