/*
 * Holds the views of one panel row: inner background, info and match-rank layouts; position, user
 * name, email, match rank and points texts; and user, match luck, trend and button images. All
 * start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PanelRowHolder {

    public LinearLayout innerBackground;
    public TextView position;
    public TextView userName;
    public TextView email;
    public ImageView userImage;
    public ImageView matchLuckImage;
    public ImageView trendImage;
    public TextView matchRank;
    public TextView points;
    public LinearLayout infoContainer;
    public ImageView buttonImage;
    public LinearLayout matchRankContainer;

}
