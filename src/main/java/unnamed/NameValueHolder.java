package unnamed;

import android.widget.TextView;

/**
 * Plain holder of name, value and extra texts; fields start null.
 */
public class NameValueHolder {
    public TextView playerName;
    public TextView playerNumber;
    public TextView playerPosition;
}
