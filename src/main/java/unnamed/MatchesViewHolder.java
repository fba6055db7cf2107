package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row views of MatchesAdapter: match rows fill the score and team fields, header rows the section
 * fields.
 */
public class MatchesViewHolder {
    public TextView status;
    public LinearLayout scoreContainer;
    public TextView homeScore;
    public TextView awayScore;
    public TextView minute;
    public TextView homeTeam;
    public TextView awayTeam;
    public ImageView sectionFlag;
    public TextView sectionText;
}
