/*
 * Keeps the crop highlights drawn over the image and in step with its matrix, and turns touches
 * into highlight drags. A touch down picks the first highlight that reports a handle under the
 * finger and makes it the CropImage's crop. Each move drags that highlight by the distance since
 * the previous event and pans the image to keep it on screen. On release the view zooms and
 * recentres around it. While CropImage.saving is set, touches are refused.
 */
package es.brararex.cropimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;

import unnamed.CropHighlightView;
import unnamed.ModifyMode;

/**
 * The crop screen's image view: draws the crop highlights over the image and lets the user move
 * and resize them. Touching another highlight makes it the crop.
 */
public class CropImageView extends ImageViewTouchBase {

    /**
     * List order decides ties: on a touch down the first highlight that reports a handle under the
     * finger takes the drag.
     */
    public final ArrayList<CropHighlightView> highlightViews = new ArrayList<CropHighlightView>();

    /**
     * The highlight being dragged from touch down until up or cancel; while null, move events
     * change nothing.
     */
    private CropHighlightView motionHighlightView;
    private int motionEdge;
    /**
     * Position of the previous event, so each move applies only the step since then. For example,
     * from (100, 200) to (110, 195) the drag is dx 10, dy -5.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The highlight takes the current image matrix, which layout may have changed since it was
     * initialized.
     */
    public void addHighlightView(CropHighlightView hv) {
        hv.imageMatrix.set(getImageMatrix());
        hv.updateCropRect();
        highlightViews.add(hv);
        invalidate();
    }

    /**
     * The highlights follow every change of the image matrix.
     */
    @Override
    public void setImageMatrix(Matrix matrix) {
        super.setImageMatrix(matrix);
        for (CropHighlightView hv : highlightViews) {
            hv.imageMatrix.set(getImageMatrix());
            hv.updateCropRect();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CropHighlightView hv : highlightViews) {
            hv.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view must live in a CropImage; any other context makes this cast throw
        // ClassCastException.
        CropImage cropImage = (CropImage) getContext();
        if (cropImage.saving) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (CropHighlightView hv : highlightViews) {
                    int edge = hv.getHandleAt(event.getX(), event.getY());
                    // 1 is the "none" handle: the touch is away from this highlight.
                    if (edge != 1) {
                        motionEdge = edge;
                        motionHighlightView = hv;
                        lastX = event.getX();
                        lastY = event.getY();
                        hv.setModifyMode(edge == 32 ? ModifyMode.Move : ModifyMode.Grow);
                        pick(cropImage, hv);
                        // This break only leaves the loop over highlights, so later highlights are
                        // not tested; the break below leaves the switch.
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionHighlightView != null) {
                    motionHighlightView.applyHandleDrag(motionEdge, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    ensureVisible(motionHighlightView);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (motionHighlightView != null) {
                    // Zooms and recentres before the mode is reset, on both release and cancel.
                    centerBasedOnHighlightView(motionHighlightView);
                    motionHighlightView.setModifyMode(ModifyMode.None);
                }
                motionHighlightView = null;
                break;
        }
        return true;
    }

    private void pick(CropImage cropImage, CropHighlightView hv) {
        if (hv.getActive()) {
            return;
        }
        for (CropHighlightView other : highlightViews) {
            other.setActive(false);
        }
        hv.setActive(true);
        // Save crops to whichever highlight was picked last.
        cropImage.crop = hv;
        Log.d("CropImageView", "picked highlight " + highlightViews.indexOf(hv));
        invalidate();
    }

    /**
     * Pans the image so that the highlight stays inside the view.
     */
    private void ensureVisible(CropHighlightView hv) {
        Rect r = hv.cropRect;
        // The left edge wins over the right. With r.left at -20 the image pans 20 to the right,
        // and the right edge is checked only when the left is on screen. The top and bottom edges
        // work the same way.
        int panDeltaX = Math.max(0, -r.left);
        if (panDeltaX == 0) {
            panDeltaX = Math.min(0, getWidth() - r.right);
        }
        int panDeltaY = Math.max(0, -r.top);
        if (panDeltaY == 0) {
            panDeltaY = Math.min(0, getHeight() - r.bottom);
        }
        if (panDeltaX != 0 || panDeltaY != 0) {
            panBy(panDeltaX, panDeltaY);
        }
    }

    /**
     * Zooms so that the highlight fills about 60% of the view, when that differs from the zoom by
     * more than 10%.
     */
    private void centerBasedOnHighlightView(CropHighlightView hv) {
        Rect drawRect = hv.cropRect;
        // For a view 1000 wide and a crop 250 wide, z1 = 1000 / 250 * .6 = 2.4. The smaller of z1
        // and z2 is multiplied by the current scale and kept at 1 or above.
        float z1 = getWidth() / (float) drawRect.width() * .6F;
        float z2 = getHeight() / (float) drawRect.height() * .6F;
        float zoom = Math.max(1F, Math.min(z1, z2) * getScale());
        // At scale 1 with a target of 2.4, |2.4 - 1| / 2.4 is about .58, above .1, so the zoom is
        // animated; small changes are skipped.
        if (Math.abs(zoom - getScale()) / zoom > .1F) {
            // The highlight's centre is mapped into view coordinates and used as the zoom pivot.
            float[] coordinates = new float[] { hv.baseRect.centerX(), hv.baseRect.centerY() };
            getImageMatrix().mapPoints(coordinates);
            zoomTo(zoom, coordinates[0], coordinates[1], 300F);
        }
        // Runs at once on the current matrix, because the animated zoomTo posts its steps to the
        // handler.
        ensureVisible(hv);
    }
}
