/*
 * One frame of a linear zoom animation; each frame reposts itself on the view's handler until the
 * duration has elapsed.
 */
package unnamed;

import es.brararex.cropimage.ImageViewTouchBase;

public class ZoomAnimationRunnable implements Runnable {
    final float durationMs;
    final long startTime;
    final float startScale;
    final float scalePerMs;
    final float centerX;
    final float centerY;
    final ImageViewTouchBase view;

    public ZoomAnimationRunnable(ImageViewTouchBase view, float durationMs, long startTime, float startScale, float scalePerMs, float centerX, float centerY) {
        this.view = view;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scalePerMs = scalePerMs;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public void run() {

        long now = System.currentTimeMillis();
        // Elapsed time is capped at durationMs, so the last frame lands exactly on startScale +
        // scalePerMs * durationMs; for example, start 1 at 0.002 per ms over 500 ms ends at scale
        // 2.
        float currentMs = Math.min(durationMs, now - startTime);
        float target = startScale + scalePerMs * currentMs;

        view.zoomTo(target, centerX, centerY);

        // Once the cap is reached the runnable stops reposting, so the final-scale frame runs only
        // once.
        if (currentMs < durationMs) {
            view.handler.post(this);
        }
    }
}
