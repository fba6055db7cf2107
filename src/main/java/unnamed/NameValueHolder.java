package unnamed;

import android.widget.TextView;

/**
 * Plain holder of name, value and extra texts; fields start null.
 */
public class NameValueHolder {
    public TextView name;
    public TextView value;
    public TextView extra;
}
