/*
 * Holds a result row's image, local and visitor team names, match date, section title and score.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class ResultRowHolder {
    public ImageView resultImage;
    public TextView localTeam;
    public TextView visitorTeam;
    public TextView matchDate;
    public TextView sectionTitle;
    public TextView score;
}
