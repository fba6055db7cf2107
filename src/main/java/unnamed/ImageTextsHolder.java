/*
 * Holds a row's image and its title, subtitle and detail texts.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextsHolder {
    public ImageView image;
    public TextView title;
    public TextView subtitle;
    public TextView detail;
}
