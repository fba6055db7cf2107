/*
 * Holds a row's one label view, which starts null.
 */
package unnamed;

import android.widget.TextView;

public class LabelOnlyHolder {
    public TextView label;
}
