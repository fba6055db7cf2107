/*
 * Holds a row's layout and its title, subtitle, detail and value texts.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public class TotalRowHolder {
    public LinearLayout row;
    public TextView title;
    public TextView subtitle;
    public TextView detail;
    public TextView value;
}
