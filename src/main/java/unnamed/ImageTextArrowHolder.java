/*
 * Holds a row's image, title, subtitle and detail texts and arrow image; all null at first.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextArrowHolder {
    public ImageView image;
    public TextView title;
    public TextView subtitle;
    public TextView detail;
    public ImageView arrow;
}
