/*
 * Holds a row's name, value and extra text views.
 */
package unnamed;

import android.widget.TextView;

public class NameValueExtraHolder {
    public TextView name;
    public TextView value;
    public TextView extra;
}
