package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plain holder of panel row views; every field is null until the code that builds the row assigns
 * it.
 */
public class PanelRowHolder {

    public LinearLayout row;
    public TextView title;
    public TextView subtitle;
    public TextView detail;
    public ImageView icon;
    public ImageView arrow;
    public ImageView check;
    public TextView label;
    public TextView value;
    public LinearLayout panel;
    public ImageView status;
    public LinearLayout footer;

}
