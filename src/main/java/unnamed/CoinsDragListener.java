/*
 * Receives drag events on the coin drop container. A drop moves the dragged coin view into this
 * container, spends the coin through the fragment and disables the coin. A drag that ends without
 * a drop makes the hidden coin visible again. It pairs with CoinsTouchListener, which starts the
 * drag with the coin view as local state and records it as the fragment's dragged view.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import es.brararex.elfutbolisto.fragments.CoinsFragment;

public class CoinsDragListener implements View.OnDragListener {

    final CoinsFragment fragment;

    public CoinsDragListener(CoinsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Every action returns true below; returning true on ACTION_DRAG_STARTED is what keeps
        // this view receiving the rest of the drag's events.
        switch(event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                CoinsFragment.setPendingDrag(fragment, false);
                break;
            case DragEvent.ACTION_DROP:
                // Gets the item containing the dragged data
                View view = (View) event.getLocalState();
                // Gets the button container
                ViewGroup owner = (ViewGroup) view.getParent();
                owner.removeView(view);
                // v must be a RelativeLayout, or the cast throws.
                RelativeLayout container = (RelativeLayout) v;
                container.addView(view);
                // The coin was hidden when the drag began, so it is shown again in its new parent.
                view.setVisibility(View.VISIBLE);

                /* use the dropped coin */
                CoinsFragment.setProgressActionBar(fragment, true);
                fragment.useCoin(false, CoinsFragment.getSelectedIndex(fragment), CoinsFragment.getMatchId(fragment));

                CoinsFragment.setPendingDrag(fragment, true);
                view.setEnabled(false);
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // getResult is true only if a listener returned true for ACTION_DROP; otherwise
                // the coin stays in its old parent and only becomes visible again.
                if (!event.getResult()) {
                    View localView = CoinsFragment.getDraggedView(fragment);
                    localView.setVisibility(View.VISIBLE);
                }
                break;
        }
        return true;
    }
}
