/*
 * Holds the single text view of a row; it starts null.
 */
package unnamed;

import android.widget.TextView;

public class LabelHolder {
    public TextView text;
}
