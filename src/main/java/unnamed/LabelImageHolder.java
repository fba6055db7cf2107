/*
 * Holds a row's label text and icon views; both start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class LabelImageHolder {
    public TextView label;
    public ImageView icon;
}
