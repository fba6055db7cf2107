/*
 * Decode state that pairs a cancel flag, ALLOW by default, with the BitmapFactory options in use.
 */
package unnamed;

import android.graphics.BitmapFactory;

public class DecodeThreadState
{

    public DecodeCancelState state;
    public BitmapFactory.Options options;

    /** default c'tor */
    public DecodeThreadState()
    {
        this.state = DecodeCancelState.ALLOW;
    }

    @Override
    public String toString()
    {
        // The "?" branch covers a null state, since the public field can be set to null.
        return "thread state = " + ((state == DecodeCancelState.CANCEL ? "Cancel"
                : (state == DecodeCancelState.ALLOW ? "Allow" : "?"))) + ", options = " + options;
    }
}
