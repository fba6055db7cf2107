package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder of result row views; all fields start null.
 */
public class ResultRowHolder {
    public ImageView flag;
    public TextView name;
    public TextView time;
    public TextView date;
    public TextView result;
    public TextView score;
}
