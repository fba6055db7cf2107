/*
 * Keeps a crop region in image coordinates (baseRect) and a screen copy of it (cropRect), maps one
 * to the other through imageMatrix, and draws it over a view with the surrounding area dimmed.
 * initialize must run first, because it sets the matrix, bounds, aspect settings, paints and
 * indicator drawables that draw and the drag methods read. A touch point goes through getHandleAt
 * to a bit-flag code, and applyHandleDrag turns that code into a move or a resize in image units.
 * Both paths clamp baseRect into bounds, recompute cropRect and invalidate the view. In circle
 * mode the aspect is always fixed and the circle's diameter is the crop width.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

import es.brararex.cropimage.R;

/**
 * Crop highlight drawn over a view, with a border that can be dragged and resized.
 */
public class CropHighlightView {

    /**
     * Crop area in image coordinates; initialize keeps the caller's RectF object itself, so moves
     * and resizes change that object in place.
     */
    public RectF baseRect;
    /**
     * Private copy of the matrix passed to initialize, used to map baseRect to screen space.
     */
    public Matrix imageMatrix;
    boolean hidden;
    View view;
    /**
     * Screen-space rounding of baseRect, refreshed after every move or resize; draw and the circle
     * hit test read it.
     */
    public Rect cropRect;
    /**
     * Image rectangle that baseRect is kept inside when it is moved or resized.
     */
    private RectF bounds;

    private ModifyMode modifyMode = ModifyMode.None;

    public boolean active;
    public CropHighlightView(View view) {
        this.view = view;
    }
    public boolean getActive() {
        return active;
    }
    public void setActive(boolean b) {
        active = b;
    }

    /**
     * True hides the highlight: draw returns at once while hidden is set.
     */
    public void setHidden(boolean hidden){
        this.hidden = hidden;
    }

    public void draw (Canvas canvas) {
        if (hidden) return;
        Path path = new Path();
        // When inactive, draw only outlines cropRect and adds no dimming or indicators.
        if (!getActive()) {
            borderPaint.setColor(Color.BLACK);
            canvas.drawRect(cropRect, borderPaint);
        } else {
            // The view's whole drawing area is the region that gets dimmed.
            Rect viewDrawingRect = new Rect();
            view.getDrawingRect(viewDrawingRect);

            // Circle mode uses a circle centred in cropRect whose radius is half the crop width.
            if (circle) {
                float width=cropRect.width();
                float height=cropRect.height();

                path.addCircle(cropRect.left+width/2, cropRect.top+height/2,
                        width/2, Path.Direction.CW);

                borderPaint.setColor(0xffef04d6);
                canvas.save();
                // The DIFFERENCE clip removes the circle, so the fill below darkens only the
                // outside; save and restore keep that clip off the border drawn afterwards.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawRect(viewDrawingRect, getActive()
                                ? dimPaint : dimPaintSecondary
                );
                canvas.restore();
            } else {

                // Rectangle mode dims four bands instead of clipping: full-width strips above and
                // below cropRect, then side strips between them. Each band is drawn only when it
                // is non-empty; for example, a crop touching the view's top edge gives a top band
                // of height 0, which is skipped.
                Rect top = new Rect(
                        viewDrawingRect.left,
                        viewDrawingRect.top,
                        viewDrawingRect.right,
                        cropRect.top
                );
                if (top.width() > 0 && top.height() > 0) {
                    canvas.drawRect(top, getActive()
                                    ? dimPaint : dimPaintSecondary
                    );
                }

                Rect bottom = new Rect(
                        viewDrawingRect.left,
                        cropRect.bottom,
                        viewDrawingRect.right,
                        viewDrawingRect.bottom
                );
                if (bottom.width() > 0 && bottom.height() > 0) {
                    canvas.drawRect(bottom, getActive()
                                    ? dimPaint : dimPaintSecondary
                    );
                }

                // The side bands run from top.bottom to bottom.top, which are cropRect.top and
                // cropRect.bottom, so they never overlap the top and bottom bands.
                Rect left = new Rect(
                        viewDrawingRect.left,
                        top.bottom,
                        cropRect.left,
                        bottom.top
                );
                if (left.width() > 0 && left.height() > 0) {
                    canvas.drawRect(left, getActive()
                                    ? dimPaint : dimPaintSecondary
                    );
                }

                Rect right = new Rect(
                        cropRect.right,
                        top.bottom,
                        viewDrawingRect.right,
                        bottom.top
                );
                if (right.width() > 0 && right.height() > 0) {
                    canvas.drawRect(right, getActive()
                                    ? dimPaint : dimPaintSecondary
                    );
                }

                path.addRect(new RectF(cropRect), Path.Direction.CW);
                borderPaint.setColor(0xffff8a00);
            }

            // Strokes whichever path the branch above built, a circle or the crop rectangle, in
            // the colour set there.
            canvas.drawPath(path, borderPaint);

            if (modifyMode == ModifyMode.Grow) {
                if (circle) {
                    int width  = autoCropIndicator.getIntrinsicWidth();
                    int height = autoCropIndicator.getIntrinsicHeight();

                    // delta is the x and y offset from the centre to the circle's upper-right
                    // 45-degree point. For example, width 200 gives radius 100 and delta
                    // round(0.7071 * 100) = 71, so the indicator is centred at (centreX + 71,
                    // centreY - 71).
                    int delta = (int)Math.round(Math.cos(Math.PI/4.0) * (cropRect.width()/2.0));

                    int left   = cropRect.left+cropRect.width()/2+delta-width/2;
                    int top    = cropRect.top+cropRect.height()/2-delta-height/2;

                    autoCropIndicator.setBounds(left, top,
                            left+autoCropIndicator.getIntrinsicWidth(),
                            top+autoCropIndicator.getIntrinsicHeight());
                    autoCropIndicator.draw(canvas);
                } else {
                    // Width indicators are centred on the left and right edges at mid-height, and
                    // height indicators on the top and bottom edges at mid-width. Each centre is
                    // shifted by a few fixed pixels.
                    int cropLeft      = cropRect.left +1;
                    int cropRight     = cropRect.right+1;
                    int cropTop       = cropRect.top+4;
                    int cropBottom    = cropRect.bottom+3;

                    int widthWidth    = widthIndicator.getIntrinsicWidth() /2;
                    int widthHeight   = widthIndicator.getIntrinsicHeight()/2;

                    int heightHeight  = heightIndicator.getIntrinsicHeight()/2;
                    int heightWidth   = heightIndicator.getIntrinsicWidth() /2;

                    int middleX       = cropRect.left+(cropRect.right -cropRect.left)/2;
                    int middleY       = cropRect.top +(cropRect.bottom-cropRect.top )/2;

                    widthIndicator .setBounds(cropLeft -widthWidth,  middleY-widthHeight,
                            cropLeft +widthWidth, middleY+widthHeight);
                    widthIndicator .draw(canvas);

                    widthIndicator .setBounds(cropRight-widthWidth,  middleY-widthHeight,
                            cropRight+widthWidth, middleY+widthHeight);
                    widthIndicator .draw(canvas);

                    heightIndicator.setBounds(middleX -heightWidth,  cropTop-heightHeight,
                            middleX +heightWidth, cropTop+heightHeight);
                    heightIndicator.draw(canvas);

                    heightIndicator.setBounds(middleX -heightWidth,  cropBottom-heightHeight,
                            middleX +heightWidth, cropBottom+heightHeight);
                    heightIndicator.draw(canvas);
                }
            }
        }
    }

    /**
     * Invalidates only on an actual change, so repeated calls with the same mode trigger no
     * redraw.
     */
    public void setModifyMode(ModifyMode mode) {
        if (mode != modifyMode) {
            modifyMode = mode;
            view.invalidate();
        }
    }

    /**
     * Returns a bit-flag code for a screen point: 1 for none, 2, 4, 8 and 16 for the left, right,
     * top and bottom edges, and 32 for inside. HANDLE_RADIUS is the hit tolerance in screen
     * pixels.
     */
    public int getHandleAt(float x, float y) {
         final int GROW_NONE        =  1;
         final int GROW_LEFT_EDGE   = (1 << 1);
         final int GROW_RIGHT_EDGE  = (1 << 2);
         final int GROW_TOP_EDGE    = (1 << 3);
         final int GROW_BOTTOM_EDGE = (1 << 4);
         final int MOVE             = (1 << 5);

         final float HANDLE_RADIUS = 20;

        // For a circle, a point within 20 px of the rim picks one edge flag by the dominant axis
        // from the centre; for example, dx = -50 and dy = 10 gives GROW_LEFT_EDGE. A point inside
        // the rim gives MOVE.
        if (circle) {
            Rect r = computeScreenRect();
            float dx = x - r.centerX();
            float dy = y - r.centerY();

            int dist = (int)Math.sqrt(dx*dx + dy*dy);
            if (Math.abs(dist-cropRect.width()/2) <= HANDLE_RADIUS) {
                return Math.abs(dy) > Math.abs(dx) ?
                        (dy < 0 ? GROW_TOP_EDGE  : GROW_BOTTOM_EDGE) :
                        (dx < 0 ? GROW_LEFT_EDGE : GROW_RIGHT_EDGE );
            } else if (dist < cropRect.width()/2) {
                return MOVE;
            } else {
                return GROW_NONE;
            }
        } else {
            Rect r = computeScreenRect();
            // An edge hit counts only when the point also lies within the box's extent on the
            // other axis, widened by the radius. A point level with the left edge but far below
            // the box therefore matches nothing.
            boolean verticalCheck   = (y >= r.top - HANDLE_RADIUS) && (y < r.bottom + HANDLE_RADIUS);
            boolean horizontalCheck = (x >= r.left - HANDLE_RADIUS) && (x < r.right + HANDLE_RADIUS);

            // Every line ORs in GROW_NONE (bit 1), so edge results carry that bit too; for
            // example, a point near the top-left corner gives 1|2|8 = 11.
            int result = ((Math.abs(r.left - x) < HANDLE_RADIUS) && verticalCheck)   ? (GROW_LEFT_EDGE | GROW_NONE) : GROW_NONE;
            result    |= ((Math.abs(r.right - x) < HANDLE_RADIUS) && verticalCheck)  ? GROW_RIGHT_EDGE  : GROW_NONE;
            result    |= ((Math.abs(r.top - y) < HANDLE_RADIUS) && horizontalCheck)  ? GROW_TOP_EDGE    : GROW_NONE;
            result    |= ((Math.abs(r.bottom - y) < HANDLE_RADIUS) && horizontalCheck)  ? GROW_BOTTOM_EDGE    : GROW_NONE;

            // The result is still exactly 1 only when no edge matched; only then can a point
            // inside the box mean a move.
            if (result == GROW_NONE && r.contains((int)x, (int)y)) {
                return MOVE;
            }
            return result;
        }
    }

    /**
     * dx and dy are screen-pixel deltas. They are scaled to image units by the ratio of baseRect
     * size to screen size; for example, a crop 100 units wide shown 200 px wide halves each delta.
     */
    public void applyHandleDrag(int edge, float dx, float dy) {
        Rect screenRect = computeScreenRect();

        // 1 means no handle and 32 means move; combined codes such as 11 go to the resize branch.
        if (edge == 1) {
            return;
        } else if (edge == 32) {
            moveCropRect(
                    dx * (baseRect.width()  / screenRect.width()),
                    dy * (baseRect.height() / screenRect.height())
            );
        } else {
            // Motion is dropped on any axis with no grabbed edge: dy is kept only for top or
            // bottom, dx only for left or right.
            if((edge & (8|16)) == 0) dy = 0;
            if((edge & (2|4 )) == 0) dx = 0;

            // resizeCropRect grows both sides symmetrically, so a left or top drag is negated and
            // outward motion counts as growth; for example, dragging the left edge 10 units left
            // gives +10.
            resizeCropRect(
                    dx * (baseRect.width() / screenRect.width()) * ((edge & 2) != 0 ? -1 : 1),
                    dy * (baseRect.height() / screenRect.height()) * ((edge & 8) != 0 ? -1 : 1)
            );
        }
    }


    public void initialize(Matrix m, Rect imageRect, RectF convertedCropRect, boolean circ, boolean keepAspect) {
        keepAspect = circ ? true : keepAspect;

        imageMatrix = new Matrix(m);

        baseRect = convertedCropRect;

        bounds = new RectF(imageRect);

        circle = circ;
        fixedAspect   = keepAspect;
        // Width over height of the starting crop, for example 300x200 gives 1.5; resizeCropRect
        // uses it to tie dy to dx.
        aspectRatio   = baseRect.width() / baseRect.height();
        cropRect      = computeScreenRect();

        dimPaint.setARGB(125, 50, 50, 50);
        dimPaintSecondary.setARGB(125, 50, 50, 50);
        borderPaint.setStrokeWidth(3);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        modifyMode = ModifyMode.None;

        loadIndicators();
    }




    private boolean fixedAspect = false;
    private boolean circle      = false;
    private float aspectRatio;

    private final Paint dimPaint          = new Paint();
    private final Paint dimPaintSecondary = new Paint();
    private final Paint borderPaint       = new Paint();

    private Drawable widthIndicator;
    private Drawable heightIndicator;
    private Drawable autoCropIndicator;

    private void loadIndicators() {
        Resources res = view.getResources();

        widthIndicator     = res.getDrawable(R.drawable.camera_crop_width);
        heightIndicator    = res.getDrawable(R.drawable.camera_crop_height);
        autoCropIndicator  = res.getDrawable(R.drawable.indicator_autocrop);
    }




    /**
     * Moves baseRect by image-space deltas and then shifts it back inside bounds. The first offset
     * pushes it right or down if it left the left or top side; the second pulls it left or up if
     * it passed the right or bottom side. For example, with bounds 0..100, a crop at 80..100 moved
     * by +15 becomes 95..115 and is shifted by -15 back to 80..100.
     */
    void moveCropRect(float dx, float dy) {
        // The old screen rect is kept so the invalidated region covers both the old and new
        // positions. That region is widened by 10 px on each side so the border stroked on the
        // rect's edge repaints as well.
        Rect invalidatedFrame = new Rect(cropRect);
        baseRect.offset(dx, dy);

        baseRect.offset(Math.max(0, bounds.left - baseRect.left), Math.max(0, bounds.top - baseRect.top));
        baseRect.offset(Math.min(0, bounds.right - baseRect.right), Math.min(0, bounds.bottom - baseRect.bottom));

        cropRect = computeScreenRect();

        invalidatedFrame.union(cropRect);
        invalidatedFrame.inset(-10, -10);

        view.invalidate(invalidatedFrame);
    }
    /**
     * dx and dy are the amounts, in image units, to grow each side; negative values shrink the
     * rect.
     */
    void resizeCropRect(float dx, float dy) {

        // With a fixed aspect, dx wins whenever it is non-zero and dy is derived from it; for
        // example, ratio 1.5 and dx 6 give dy 4.
        if (fixedAspect) {
            if (dx != 0) {
                dy = dx / aspectRatio;
            } else if (dy != 0) {
                dx = dy * aspectRatio;
            }
        }

        RectF r = new RectF(baseRect);
        // Growth is capped so the size stays within bounds. For example, with bounds width 100,
        // crop width 90 and dx 10 the crop would reach 110, so dx becomes 5. With a fixed aspect
        // the other axis is then recomputed to match.
        if (dx > 0f && r.width() + 2 * dx > bounds.width()) {
            dx = (bounds.width() - r.width()) / 2f;
            if (fixedAspect) {
                dy = dx / aspectRatio;
            }
        }
        if (dy > 0f && r.height() + 2 * dy > bounds.height()) {
            dy = (bounds.height() - r.height()) / 2f;
            if (fixedAspect) {
                dx = dy * aspectRatio;
            }
        }

        // A negative inset grows the rect outward by dx on the left and right and by dy on the top
        // and bottom.
        r.inset(-dx, -dy);

        // Enforces a minimum size, expanded evenly about the centre: width at least 25 image
        // units, and height at least 25, or 25 / aspectRatio when the aspect is fixed.
        float widthCap = 25;
        if (r.width() < widthCap) {
            r.inset(-(widthCap - r.width()) / 2f, 0);
        }

        float heightCap = fixedAspect ? (widthCap / aspectRatio) : widthCap;
        if (r.height() < heightCap) {
            r.inset(0, -(heightCap - r.height()) / 2f);
        }

        // Then shifts the rect without resizing it, so a rect that grew past an edge of bounds
        // lies inside again; only one side is corrected per axis.
        if (r.left < bounds.left) {
            r.offset(bounds.left - r.left, 0);
        } else if (r.right > bounds.right) {
            r.offset(-(r.right - bounds.right), 0);
        }
        if (r.top < bounds.top) {
            r.offset(0, bounds.top - r.top);
        } else if (r.bottom > bounds.bottom) {
            r.offset(0, -(r.bottom - bounds.bottom));
        }

        baseRect.set(r);
        cropRect = computeScreenRect();
        view.invalidate();
    }

    /**
     * Returns the crop in image coordinates, truncating each edge where computeScreenRect rounds.
     */
    public Rect getRectangle() {
        return new Rect(
                (int)baseRect.left,
                (int)baseRect.top,
                (int)baseRect.right,
                (int)baseRect.bottom
        );
    }

    /**
     * Maps a copy through imageMatrix so baseRect itself is left untouched, then rounds each edge
     * to the nearest pixel.
     */
    private Rect computeScreenRect() {
        RectF r = new RectF(
                baseRect.left,
                baseRect.top,
                baseRect.right,
                baseRect.bottom
        );

        imageMatrix.mapRect(r);

        return new Rect(
                Math.round(r.left),
                Math.round(r.top),
                Math.round(r.right),
                Math.round(r.bottom)
        );
    }

    /**
     * cropRect is refreshed only by the methods here, so call this after imageMatrix or baseRect
     * is changed from outside.
     */
    public void updateCropRect() {
        cropRect = computeScreenRect();
    }
}
