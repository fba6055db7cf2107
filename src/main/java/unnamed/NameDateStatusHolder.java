/*
 * Holds a row's name, date, time and status texts and an icon; all start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class NameDateStatusHolder {
    public TextView name;
    public TextView date;
    public TextView time;
    public ImageView icon;
    public TextView status;
}
