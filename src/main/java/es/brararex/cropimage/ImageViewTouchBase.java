package es.brararex.cropimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import unnamed.SetBitmapRunnable;
import unnamed.ZoomAnimationRunnable;

/**
 * ImageView that shows a RotateBitmap fitted and centred in the view (the base matrix), with a
 * zoom and pan on top of it (the supplementary matrix).
 */
public abstract class ImageViewTouchBase extends ImageView {

    /** Fits the bitmap into the view, scaled up at most twice, and centres it. */
    private final Matrix baseMatrix = new Matrix();
    /** The zoom and pan on top of the base matrix. */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];

    private RotateBitmap bitmapDisplayed;
    private float maxZoom = 1F;
    /** Set when a bitmap arrives before the view has a size; onLayout runs it. */
    private Runnable onLayoutRunnable;

    public final Handler handler = new Handler();

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Runnable r = onLayoutRunnable;
        if (r != null) {
            onLayoutRunnable = null;
            r.run();
        } else if (bitmapDisplayed != null) {
            setBaseMatrix(bitmapDisplayed);
            setImageMatrix(getImageViewMatrix());
        }
    }

    /**
     * Shows bitmap; resetSupp drops the zoom and pan. Before the view is laid out the call waits
     * for onLayout.
     */
    public void setImageRotateBitmap(RotateBitmap bitmap, boolean resetSupp) {
        if (getWidth() <= 0) {
            onLayoutRunnable = new SetBitmapRunnable(this, bitmap, resetSupp);
            return;
        }
        Log.d("ImageViewTouchBase", "setImageRotateBitmap: " + bitmap.getWidth() + "x" + bitmap.getHeight());
        bitmapDisplayed = bitmap;
        setBaseMatrix(bitmap);
        setImageBitmap(bitmap.getBitmap());
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
        float fw = (float) bitmap.getWidth() / getWidth();
        float fh = (float) bitmap.getHeight() / getHeight();
        maxZoom = Math.max(1F, Math.max(fw, fh) * 4F);
    }

    private void setBaseMatrix(RotateBitmap bitmap) {
        float scale = Math.min(Math.min((float) getWidth() / bitmap.getWidth(), 2F),
                Math.min((float) getHeight() / bitmap.getHeight(), 2F));
        baseMatrix.reset();
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2F,
                (getHeight() - bitmap.getHeight() * scale) / 2F);
    }

    protected Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Centres the image on an axis where it is smaller than the view; otherwise closes any gap
     * between its edge and the view's.
     */
    public void center() {
        if (bitmapDisplayed == null) {
            return;
        }
        RectF rect = new RectF(0, 0, bitmapDisplayed.getWidth(), bitmapDisplayed.getHeight());
        getImageViewMatrix().mapRect(rect);
        suppMatrix.postTranslate(centerDelta(rect.left, rect.right, getWidth()),
                centerDelta(rect.top, rect.bottom, getHeight()));
        setImageMatrix(getImageViewMatrix());
    }

    private static float centerDelta(float start, float end, int size) {
        if (end - start < size) {
            return (size - (end - start)) / 2F - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0F;
    }

    /**
     * Zooms about (centerX, centerY) in view coordinates, to at most the maximum zoom.
     */
    public void zoomTo(float scale, float centerX, float centerY) {
        if (scale > maxZoom) {
            scale = maxZoom;
        }
        float deltaScale = scale / getScale();
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        center();
    }

    /**
     * Animates the zoom over durationMs on this view's handler.
     */
    protected void zoomTo(float scale, float centerX, float centerY, float durationMs) {
        float oldScale = getScale();
        float incrementPerMs = (scale - oldScale) / durationMs;
        handler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(), oldScale,
                incrementPerMs, centerX, centerY));
    }

    protected void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }
}
