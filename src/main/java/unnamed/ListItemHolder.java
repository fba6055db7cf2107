package unnamed;

import android.view.View;

/**
 * Mutable holder for position, id and view; all fields public.
 */
public class ListItemHolder
{
    /** list item position */
    public int position;
    /** list item id */
    public long itemId;
    /** list item view */
    public View view;
    
}
