package unnamed;

import android.widget.TextView;

/**
 * Plain holder of a line-up row: player name, number and position; fields start null.
 */
public class LineUpRowHolder {
    public TextView playerName;
    public TextView playerNumber;
    public TextView playerPosition;
}
