/*
 * Holds a row's name, date and amount texts and its icon.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class NameDateHolder {
    public TextView name;
    public TextView date;
    public TextView amount;
    public ImageView icon;
}
