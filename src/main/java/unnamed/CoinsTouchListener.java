/*
 * Starts a drag of a coin view on touch-down, hides the coin and records it on the fragment.
 * CoinsDragListener then moves it on drop, or shows it again if the drag is cancelled. The drag
 * starts only while CoinsFragment.isLoading is true for the fragment; otherwise each touch event
 * shows the coin-not-available toast.
 */
package unnamed;

import android.content.ClipData;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.fragments.CoinsFragment;

public final class CoinsTouchListener implements View.OnTouchListener {
    final CoinsFragment fragment;

    public CoinsTouchListener(CoinsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (CoinsFragment.isLoading(fragment)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Log.d("CoinsFragment", "ACTION_DOWN");
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                // The clip data is empty; the coin view itself travels as the local state that
                // CoinsDragListener reads on drop.
                v.startDrag(data, shadowBuilder, v, 0);
                v.setVisibility(View.INVISIBLE);
                CoinsFragment.setDraggedView(fragment, v);
                return true;
            }
        } else
            Toast.makeText(fragment.getActivity().getApplicationContext(), fragment.getResources().getString(R.string.coin_not_available_text), Toast.LENGTH_LONG).show();
        // Events other than ACTION_DOWN are not consumed.
        return false;
    }
}
