/*
 * Holds a row's title, value and container views; all start null.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public class ContainerValueHolder {
    public TextView title;
    public TextView value;
    public LinearLayout container;
}
