package es.brararex.base.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.ListItemHolder;
import unnamed.PinnedSectionDataObserver;
import unnamed.PinnedSectionScrollListener;
import unnamed.PinnedSectionUpdater;

/**
 * ListView that keeps the header of the section being scrolled drawn at its top; the next header
 * pushes it up as it arrives. The adapter must be a PinnedSectionListView$PinnedSectionListAdapter.
 */
public class PinnedSectionListView extends ListView {

    /**
     * A scroll listener set by a user of the list; it gets every scroll event first.
     */
    public OnScrollListener delegateOnScrollListener;

    public final Runnable recreatePinnedSectionRunnable = new PinnedSectionUpdater(this);

    private final DataSetObserver dataSetObserver = new PinnedSectionDataObserver(this);

    /**
     * The pinned section, or null when none is shown; recycleSection keeps the last one's view
     * for the adapter to reuse.
     */
    ListItemHolder pinnedSection;
    ListItemHolder recycleSection;

    /**
     * Negative while the next header pushes the pinned one up.
     */
    int translateY;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new PinnedSectionScrollListener(this));
    }

    public static boolean isItemViewTypePinned(ListAdapter adapter, int viewType) {
        return ((PinnedSectionListView$PinnedSectionListAdapter) adapter).isItemViewTypePinned(viewType);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        delegateOnScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        ListAdapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        if (oldAdapter != adapter) {
            clearPinnedSection();
        }
        super.setAdapter(adapter);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // The restored scroll position is only applied at the next layout.
        post(new PinnedSectionUpdater(this));
    }

    /**
     * Position of the section header that the item at fromPosition belongs to: the closest one at
     * or above it, or -1 when there is none.
     */
    public int findNextPinnedSectionPosition(int fromPosition) {
        ListAdapter adapter = getAdapter();
        for (int position = Math.min(fromPosition, adapter.getCount() - 1); position >= 0; position--) {
            if (isItemViewTypePinned(adapter, adapter.getItemViewType(position))) {
                return position;
            }
        }
        return -1;
    }

    public void clearPinnedSection() {
        if (pinnedSection != null) {
            recycleSection = pinnedSection;
            pinnedSection = null;
        }
    }

    /**
     * Pins the header at sectionPosition (unless it is already pinned) and works out how far the
     * next visible header pushes it up.
     */
    public void ensurePinnedSection(int sectionPosition, int firstVisibleItem, int visibleItemCount) {
        if (pinnedSection != null && pinnedSection.position != sectionPosition) {
            clearPinnedSection();
        }
        if (pinnedSection == null) {
            createPinnedSection(sectionPosition);
        }

        translateY = 0;
        ListAdapter adapter = getAdapter();
        int last = Math.min(firstVisibleItem + visibleItemCount, adapter.getCount());
        for (int position = Math.max(sectionPosition, firstVisibleItem) + 1; position < last; position++) {
            if (isItemViewTypePinned(adapter, adapter.getItemViewType(position))) {
                View nextSectionView = getChildAt(position - firstVisibleItem);
                int distance = nextSectionView.getTop() - (getListPaddingTop() + pinnedSection.view.getHeight());
                if (distance < 0) {
                    translateY = distance;
                }
                break;
            }
        }
    }

    public void recreatePinnedSection() {
        clearPinnedSection();
        ListAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() > 0 && getChildCount() > 0) {
            int firstVisibleItem = getFirstVisiblePosition();
            int sectionPosition = findNextPinnedSectionPosition(firstVisibleItem);
            if (sectionPosition > -1) {
                ensurePinnedSection(sectionPosition, firstVisibleItem, getChildCount());
            }
        }
        invalidate();
    }

    private void createPinnedSection(int position) {
        ListItemHolder section = recycleSection != null ? recycleSection : new ListItemHolder();
        recycleSection = null;

        View view = getAdapter().getView(position, section.view, this);
        int widthSpec = MeasureSpec.makeMeasureSpec(
                getWidth() - getListPaddingLeft() - getListPaddingRight(), MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int heightSpec = (params != null && params.height > 0)
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        section.view = view;
        section.position = position;
        pinnedSection = section;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedSection != null) {
            View view = pinnedSection.view;
            int left = getListPaddingLeft();
            int top = getListPaddingTop();
            canvas.save();
            canvas.clipRect(left, top, left + view.getWidth(), top + view.getHeight());
            canvas.translate(left, top + translateY);
            drawChild(canvas, view, getDrawingTime());
            canvas.restore();
        }
    }
}
