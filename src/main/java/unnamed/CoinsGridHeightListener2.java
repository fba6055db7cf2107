package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.LinearLayout;

import es.brararex.elfutbolisto.fragments.CoinsFragment;

/**
 * Runs only once: it unregisters itself before resizing, because the new layout params cause
 * another layout pass.
 */
public class CoinsGridHeightListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

    final CoinsFragment fragment;
    final GridView gridView;

    public CoinsGridHeightListener2(CoinsFragment fragment, GridView gridView) {
        this.fragment = fragment;
        this.gridView = gridView;
    }

    @Override
    public void onGlobalLayout() {
        /* stretch the grid down to the bottom of its last child */
        gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // With no children the index is -1, getChildAt returns null, and the grid keeps its
        // current height.
        View lastItem = gridView.getChildAt(gridView.getChildCount() - 1);
        if (lastItem != null)
            gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lastItem.getBottom()));
    }
}
