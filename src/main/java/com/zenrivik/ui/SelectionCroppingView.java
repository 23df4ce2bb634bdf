/*
 * A FrameLayout that lets the user adjust a four-corner selection by dragging eight child
 * ImageViews: four corner pointers and four midpoint pointers, each midpoint sitting between two
 * corners. When a drag ends, the dragged views are clamped to the boundaries.
 * updateSelectionColorAndListener then orders the corner positions with getOrderedPoints and tests
 * them with isConvex, which sets isValidRect, swaps colors and pointer images and notifies the
 * ISelectionListener. dispatchDraw draws the edges over the children. While a corner is dragged,
 * it also draws a scaled circle of magnifierBitmap with the selection redrawn at the same scale.
 * setPoints shifts and clamps against the current boundaries, so setBoundaries(RectF) affects how
 * later points are placed.
 */
package com.zenrivik.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrivik.R;
import com.zenrivik.util.UserInterfaceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SelectionCroppingView extends FrameLayout implements View.OnTouchListener {

  /**
   * Edge paint for both the normal and the magnified drawing; its color is switched between the
   * valid and invalid colors on each validity check.
   */
  public Paint rectPaint;
  /**
   * Fills the extra circle drawn in the magnifier over the corner that is being dragged.
   */
  public Paint movingPointerPaint = new Paint();

  /**
   * Center of the dragged pointer in view coordinates (its left/top plus pointerRadius); it is
   * both the magnifier's scale pivot and the center of the drawn circle.
   */
  public PointF zoomPosition;
  /**
   * Reset on every magnified draw, then set to scale the bitmap shader around zoomPosition.
   */
  public Matrix magnifierMatrix;
  public BitmapShader magnifierShader;
  /**
   * Owned by this view once passed to setBitmap: it is recycled when replaced by a different
   * bitmap or when a child is detached.
   */
  public Bitmap magnifierBitmap;

  /**
   * Half of the circle-size dimension, so the magnifier's diameter equals that dimension.
   */
  public int magnifierRadius;
  public int magnifierDistance;
  /**
   * Parsed from a string resource with Float.valueOf, so a non-numeric string makes init throw
   * NumberFormatException.
   */
  public float magnifierScale;
  public Drawable magnifierCircleDrawable;

  public Paint magnifierPaint;
  public Path magnifierPath;

  /**
   * Half the pointer view's height, known only after layout; it stays zero until then, and
   * setPoints and correctThePointsOrder fall back to half the width.
   */
  public float pointerRadius;
  public Drawable validPointerDrawable;
  public Drawable invalidPointerDrawable;

  /**
   * Whether the four selected points form a convex quadrilateral.
   */
  public boolean isValidRect = true;

  /**
   * True from a corner's ACTION_DOWN until its ACTION_UP or ACTION_CANCEL; dispatchDraw draws the
   * magnifier only while it is set. Midpoint drags always clear it.
   */
  public boolean isZooming;

  /**
   * Corner views. The drawn edges are 1-2, 1-3, 2-4 and 3-4, so pointer1 and pointer4 are
   * diagonal, as are pointer2 and pointer3.
   */
  public ImageView pointer1;
  public ImageView pointer2;
  public ImageView pointer3;
  public ImageView pointer4;
  /**
   * Each midpoint is named after the two corners it sits between; dragging it moves both of those
   * corners.
   */
  public ImageView midPointer12;
  public ImageView midPointer34;
  public ImageView midPointer13;
  public ImageView midPointer24;
  /**
   * Set once setPoints or correctThePointsOrder has applied a full set of four points.
   */
  public boolean isPointsAlreadySet;
  /**
   * Last corner view dragged; the magnifier highlights the corner that matches it. Midpoint drags
   * do not change it.
   */
  public View movingView;

  public Context context;
  public SelectionCroppingView selectionCroppingView;
  /**
   * Ratio of the selection circle size to its extra size; it scales the highlight circle drawn
   * over the moving corner.
   */
  public float pointerDrawRatio;

  /**
   * Hysteresis state that dispatchDraw keeps between frames, so the magnifier does not jump sides
   * while the pointer stays near the middle.
   */
  public boolean magnifierLocatedLeft;
  public boolean magnifierLocatedTop;

  /**
   * onSelectionStarted fires on ACTION_DOWN of any pointer; onSelectionChanged fires after each
   * validity check, whether it follows a release or setPoints.
   */
  public interface ISelectionListener {

    void onSelectionStarted();

    void onSelectionChanged();
  }

  /**
   * Boundaries in view coordinates. Pointer left/top positions are clamped to [min -
   * pointerRadius, max - pointerRadius], so pointer centers stay inside them.
   */
  public float minX;
  public float minY;

  public float maxX;
  public float maxY;

  public ISelectionListener selectionListener;

  /**
   * Each constructor keeps the context for creating child views, then builds all pointers and
   * paints in init.
   */
  public SelectionCroppingView(final Context context) {
    super(context);
    this.context = context;
    init();
  }

  public SelectionCroppingView(final Context context, final AttributeSet atrs) {
    super(context, atrs);
    this.context = context;
    init();
  }

  public SelectionCroppingView(final Context context,
      final AttributeSet atrs,
      final int defs) {
    super(context, atrs, defs);
    this.context = context;
    init();
  }

  /**
   * Creates a wrap-content pointer view whose left/top is 16 px up and to the left of (x, y). It
   * gets its own TouchListenerImpl, which init later replaces on the midpoint views.
   */
  private ImageView getImageView(int x, int y) {
    ImageView newImageView = new ImageView(context);
    newImageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    newImageView.setImageResource(R.drawable.cropping_pointer);
    newImageView.setX(x - 16);
    newImageView.setY(y - 16);
    newImageView.setOnTouchListener(new TouchListenerImpl());
    return newImageView;
  }

  /**
   * Applies the rules to determine whether the corners (pointers) selection is OK. If the resulting
   * quadrilateral is not convex, the invalid color and pointer images are used, otherwise the valid
   * ones. The selection listener, if any, is notified of the change.
   */
  private void updateSelectionColorAndListener() {
    // getPoints returns fresh, ordered copies of the corners' left/top positions. If they are
    // convex, isConvex also moves pointer1..4 onto the ordered slots 0..3, so the views may be
    // swapped into top-left order after a drag.
    isValidRect = isConvex(getPoints());

    rectPaint
        .setColor(getResources().getColor(isValidRect ? R.color.croppingValidColor : R.color.croppingInvalidColor));

    // All eight views always show the same image, chosen by the same validity flag.
    pointer1.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
    pointer2.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
    pointer3.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
    pointer4.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
    midPointer12.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
    midPointer34.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
    midPointer24.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
    midPointer13.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);

    if(selectionListener != null) {
      selectionListener.onSelectionChanged();
    }
  }

  /**
   * Children are created and added before the paints and resources are loaded. The views are still
   * unmeasured here, so positions and the pointer radius are only provisional.
   */
  private void init() {
    setDrawingCacheEnabled(false);
    selectionCroppingView = this;
    // create the selection pointers at their initial positions; the pointer radius is known only
    // after the first layout pass
    pointer1 = getImageView(0,0);
    // The posted runnable runs after pointer1 has been laid out, when its height is known. The
    // integer division drops any odd pixel.
    pointer1.post(new Runnable() {
      public void run() {
        pointerRadius = pointer1.getHeight() / 2;
      }
    });

    // getWidth() and getHeight() are still zero during construction, so every pointer starts at
    // the same spot until setPoints places them.
    pointer2 = getImageView(getWidth(),0);
    pointer3 = getImageView(0,getHeight());
    pointer4 = getImageView(getWidth(),getHeight());
    midPointer13 = getImageView(0,getHeight()/2);
    // Replacing the corner listener makes a midpoint drag move its two corners instead of only
    // itself.
    midPointer13.setOnTouchListener(new MidPointTouchListenerImpl(pointer1, pointer3));
    midPointer12 = getImageView(0,getWidth()/2);
    midPointer12.setOnTouchListener(new MidPointTouchListenerImpl(pointer1, pointer2));
    midPointer34 = getImageView(0,getHeight()/2);
    midPointer34.setOnTouchListener(new MidPointTouchListenerImpl(pointer3, pointer4));
    midPointer24 = getImageView(0,getHeight()/2);
    midPointer24.setOnTouchListener(new MidPointTouchListenerImpl(pointer2, pointer4));

    // Later children are drawn above earlier ones, so pointer3 and pointer4 lie on top of the
    // midpoints and of pointer1 and pointer2.
    addView(pointer1);
    addView(pointer2);
    addView(midPointer13);
    addView(midPointer12);
    addView(midPointer34);
    addView(midPointer24);
    addView(pointer3);
    addView(pointer4);

    rectPaint = new Paint();
    rectPaint.setColor(getResources().getColor(R.color.croppingValidColor));
    rectPaint.setStrokeWidth(2);
    rectPaint.setAntiAlias(true);

    movingPointerPaint.setColor(getResources().getColor(R.color.croppingPointerMoving));
    movingPointerPaint.setAntiAlias(true);

    zoomPosition = new PointF(0, 0);

    magnifierPaint = new Paint();
    magnifierPath = new Path();
    magnifierMatrix = new Matrix();

    final Resources res = getResources();
    magnifierRadius = res.getDimensionPixelSize(R.dimen.cropping_magnifier_circle_size) / 2;
    magnifierDistance = res.getDimensionPixelOffset(R.dimen.cropping_magnifier_distance);
    // The scale is read as text and parsed, so a value like "2.5" gives 2.5x magnification.
    magnifierScale = Float.valueOf(res.getString(R.string.cropping_magnifier_scale));
    magnifierCircleDrawable = res.getDrawable(R.drawable.cropping_magnifier);

    // the same pointers are NOT used because of the scaling which occurs in the magnified view.
    // If the same pointers are used the they will be drawn too large
    validPointerDrawable = res.getDrawable(R.drawable.cropping_pointer);
    invalidPointerDrawable = res.getDrawable(R.drawable.cropping_pointer_invalid);
    // Both dimensions are in pixels, so only their ratio matters; it scales the highlight circle
    // drawn in drawPointerOnMagnifierCanvas.
    pointerDrawRatio = res.getDimension(R.dimen.cropping_selection_circle_size) / res
        .getDimension(R.dimen.cropping_selection_circle_extra_size);

    magnifierLocatedLeft = true;
    magnifierLocatedTop = true;

    isPointsAlreadySet = false;
    movingView = null;

    // At this point the view has no size, so the boundaries are all zero until setBoundaries is
    // called again after layout or with a RectF.
    setBoundaries();
  }

  /**
   * Maps keys 0..3 to pointer1..4 and puts each midpoint at the average of its two corners. For
   * example, 0 at (10,20) and 1 at (110,20) put midPointer12 at (60,20). Keys 0 to 3 must all be
   * present, or get returns null and the field access throws.
   */
  private void setPointsCoordinates(final Map<Integer, PointF> pointsInsideBounds) {
    pointer1.setX(pointsInsideBounds.get(0).x);
    pointer1.setY(pointsInsideBounds.get(0).y);
    pointer2.setX(pointsInsideBounds.get(1).x);
    pointer2.setY(pointsInsideBounds.get(1).y);
    midPointer12.setX((pointsInsideBounds.get(0).x+pointsInsideBounds.get(1).x)/2);
    midPointer12.setY((pointsInsideBounds.get(0).y+pointsInsideBounds.get(1).y)/2);
    pointer3.setX(pointsInsideBounds.get(2).x);
    pointer3.setY(pointsInsideBounds.get(2).y);
    midPointer13.setX((pointsInsideBounds.get(0).x+pointsInsideBounds.get(2).x)/2);
    midPointer13.setY((pointsInsideBounds.get(0).y+pointsInsideBounds.get(2).y)/2);
    pointer4.setX(pointsInsideBounds.get(3).x);
    pointer4.setY(pointsInsideBounds.get(3).y);
    midPointer24.setX((pointsInsideBounds.get(1).x+pointsInsideBounds.get(3).x)/2);
    midPointer24.setY((pointsInsideBounds.get(1).y+pointsInsideBounds.get(3).y)/2);
    midPointer34.setX((pointsInsideBounds.get(2).x+pointsInsideBounds.get(3).x)/2);
    midPointer34.setY((pointsInsideBounds.get(2).y+pointsInsideBounds.get(3).y)/2);
  }

  /**
   * Makes the pointers visible
   */
  private void showPoints() {
    pointer1.setVisibility(View.VISIBLE);
    pointer2.setVisibility(View.VISIBLE);
    pointer3.setVisibility(View.VISIBLE);
    pointer4.setVisibility(View.VISIBLE);
    midPointer12.setVisibility(View.VISIBLE);
    midPointer13.setVisibility(View.VISIBLE);
    midPointer24.setVisibility(View.VISIBLE);
    midPointer34.setVisibility(View.VISIBLE);
  }

  /**
   * Makes the pointers invisible
   */
  private void hidePoints() {
    pointer1.setVisibility(View.GONE);
    pointer2.setVisibility(View.GONE);
    pointer3.setVisibility(View.GONE);
    pointer4.setVisibility(View.GONE);
    midPointer12.setVisibility(View.GONE);
    midPointer13.setVisibility(View.GONE);
    midPointer24.setVisibility(View.GONE);
    midPointer34.setVisibility(View.GONE);
  }

  /**
   * Hides the pointers if no points are given; otherwise shows them and, when there are exactly
   * four points, moves them inside the boundaries and places the pointer views on them.
   *
   * @param recalculatedPointsInsideBounds the ordered points
   */
  private void correctThePointsOrder(final Map<Integer, PointF> recalculatedPointsInsideBounds) {
    // Unlike setPoints, the points here are already absolute left/top positions, so they are only
    // clamped and not shifted by the boundaries or the radius.
    if (pointerRadius == 0) {
      pointerRadius = pointer1.getWidth() / 2;
    }
    if (recalculatedPointsInsideBounds == null) {
      hidePoints();
      return;
    } else {
      showPoints();
    }
    // only a full set of four points is applied
    if (recalculatedPointsInsideBounds.size() == 4) {
      // Clamping writes into the map's own PointF objects, so the values the caller passed in
      // change.
      final Object[] pointIndexes = recalculatedPointsInsideBounds.keySet().toArray();
      for (Object i : pointIndexes) {
        movePointInsideBoundaries(recalculatedPointsInsideBounds.get(i));

      }
      setPointsCoordinates(recalculatedPointsInsideBounds);
      isPointsAlreadySet = true;
      invalidate();
    }
  }

  //------------------------------------------------------------------------------
  // setters to configure and cycle the object
  //------------------------------------------------------------------------------

  /**
   * set the listener which interacts with this view
   */

  public void setSelectionListener(final ISelectionListener selectionListener) {
    this.selectionListener = selectionListener;
  }

  /**
   * Uses the whole current view area, which is empty if the view has not been laid out yet.
   */
  public void setBoundaries() {
    minX = 0;
    minY = 0;
    maxX = getWidth();
    maxY = getHeight();
  }

  /**
   * The rectangle's fields are copied, so later changes to the RectF do not move the boundaries.
   */
  public void setBoundaries(final RectF promisedAreaBoundaries) {
    minX = promisedAreaBoundaries.left;
    minY = promisedAreaBoundaries.top;
    maxX = promisedAreaBoundaries.right;
    maxY = promisedAreaBoundaries.bottom;
  }

  /**
   * Returns a new RectF each time, so changing it does not affect the view.
   */
  public RectF getBoundaries() {
    return new RectF(minX, minY, maxX, maxY);
  }

  /**
   * Checks whether the given points form a valid (convex) shape.
   */
  private boolean isValidShape(final Map<Integer, PointF> points) {

    return isConvex(points);
  }

  /**
   * Checks whether the four points form a convex quadrilateral: the cross products at all corners,
   * taken in the order 0, 1, 3, 2, must have the same sign. If so, the points are moved inside the
   * boundaries and the pointers are placed on them.
   *
   * @param points the ordered points
   * @return true if the quadrilateral is convex
   */
  public boolean isConvex(Map<Integer, PointF> points) {
    // The array size follows the map size, so fewer than four entries are rejected at once, before
    // any lookup.
    PointF[] p = new PointF[points.size()];
    if (p.length < 4) {
      return false;
    }
    // Slots 0, 1, 3 and 2 are visited in that order to walk the perimeter (top-left, top-right,
    // bottom-right, bottom-left in getOrderedPoints' numbering) rather than across a diagonal.
    p[0] = points.get(0);
    p[1] = points.get(1);
    p[2] = points.get(3);
    p[3] = points.get(2);

    boolean firstQuardantSign = false;
    for (int i = 0, j = p.length; i < j; i++) {
      // Cross product at corner i+1 of the vectors to the next and to the previous corner. For the
      // square (0,0),(10,0),(10,10),(0,10), at corner (10,0) it is 0*0 - 10*(-10) = 100, and the
      // same at every corner. A zero result counts as non-positive, so a straight angle among
      // positive ones fails.
      double resultToCheck = (double) (p[(i + 2) % j].x - p[(i + 1) % j].x) * (p[i].y - p[(i + 1) % j].y) - (double) (p[(i + 2) % j].y - p[(i + 1) % j].y) * (p[i].x - p[(i + 1) % j].x);
      if (i == 0) {
        firstQuardantSign = resultToCheck > 0;
      } else {
        if (firstQuardantSign != resultToCheck > 0) {
          return false;
        }
      }
    }
    // A convex result has a side effect: the points are clamped in place and the pointer views are
    // moved onto them.
    correctThePointsOrder(points);
    return true;
  }

  /**
   * Clamps the pointer position so that the pointer center stays within the boundaries.
   */
  private void movePointInsideBoundaries(PointF point) {
    // Clamps the left/top position so that the center lies within the boundaries. With minX=0,
    // maxX=500 and radius 20, x=-50 becomes -20 and x=490 becomes 480.
    point.x = Math.min(Math.max(point.x, minX - pointerRadius), maxX - pointerRadius);
    point.y = Math.min(Math.max(point.y, minY - pointerRadius ), maxY - pointerRadius);
  }

  /**
   * Presets the view with the given points, relative to the boundaries. A null map hides the
   * pointers. With exactly four points, the points are shifted by the boundaries' origin and the
   * pointer radius, moved inside the boundaries, applied to the pointers and the selection color
   * is updated.
   *
   * @param points - up to 4 points
   */
  public void setPoints(Map<Integer, PointF> points) {

    // the pointer radius may not be known yet
    if (pointerRadius == 0) {
      pointerRadius = pointer1.getWidth() / 2;
    }
    if (points == null) {
      hidePoints();
      return;
    } else {
      showPoints();
    }
    // only a full set of four points is applied
    if (points.size() == 4) {
      // Incoming points are centers relative to the boundaries' origin. Adding min and subtracting
      // the radius turns them into absolute left/top positions. For example, with minX=40 and
      // radius 20, x=100 becomes 120. The caller's PointF objects are changed in place.
      final Object[] pointIndexes = points.keySet().toArray();
      for (Object i : pointIndexes) {
        final PointF point = points.get(i);
        point.x = point.x + minX;
        point.y = point.y + minY;
        point.x = point.x - pointerRadius;
        point.y = point.y - pointerRadius;
        movePointInsideBoundaries(point);

      }
      setPointsCoordinates(points);
      // The validity check reads the views back, so for a convex shape it can reorder them into
      // top-left order.
      updateSelectionColorAndListener();
      isPointsAlreadySet = true;
      invalidate();
    }
  }

  /**
   * Orders the points clockwise, starting with the one closest to the origin: 0 top left,
   * 1 top right, 2 bottom left, 3 bottom right.
   *
   * @return the ordered points
   */
  public Map<Integer, PointF> getOrderedPoints(List<PointF> points) {
    // Expects exactly four points, because the neighbor indexes below wrap modulo 4.
    PointF gravityCenter = new PointF();
    int numPoints = points.size();
    // find the center of gravity
    for (PointF p : points) {
      // Each coordinate is divided by the count before it is added, giving the centroid used as
      // the pivot for the clockwise sort.
      gravityCenter.x += p.x / numPoints;
      gravityCenter.y += p.y / numPoints;
    }
    //transform into an array for sorting
    PointF[] pointArray = points.toArray(new PointF[numPoints]);
    // sort the points in clockwise order
    UserInterfaceUtils.sortPointsClockwise(pointArray, gravityCenter);

    //find the top left corner
    int topLeft = -1;
    // The top-left corner is the point nearest the view origin (0,0), not nearest the boundaries'
    // origin. For example, (5,5), at about 7.1, beats (100,5). Because of the strict comparison, a
    // tie keeps the earlier index.
    double min = Double.MAX_VALUE;
    for (int i = 0; i < pointArray.length; i += 1) {
      PointF temp = pointArray[i];
      double n = Math.sqrt(Math.pow(temp.x, 2) + Math.pow(temp.y, 2));
      if (n < min) {
        min = n;
        topLeft = i;
      }
      gravityCenter.x += temp.x / numPoints;
      gravityCenter.y += temp.y / numPoints;
    }
    Map<Integer, PointF> orderedPoints = new HashMap<>();
    // Walking clockwise from the top-left, the next point is slot 1, the one after it is slot 3
    // and the last is slot 2, matching the 0, 1, 3, 2 perimeter walk in isConvex. With topLeft=2,
    // slots 0..3 receive the array's elements 2, 3, 1 and 0.
    orderedPoints.put(0, pointArray[topLeft]); // A
    orderedPoints.put(1, pointArray[(topLeft + 1) % 4]); // B
    orderedPoints.put(2, pointArray[(topLeft + 3) % 4]); // d
    orderedPoints.put(3, pointArray[(topLeft + 2) % 4]); // c
    return orderedPoints;
  }

  /**
   * Get the current pointer positions, ordered.
   *
   * @return the ordered pointer positions
   */
  public Map<Integer, PointF> getPoints() {
    // These are the views' left/top positions in view coordinates, not their centers. The PointF
    // objects are new, so later clamping does not move the views.
    List<PointF> recalculatedPointsInsideBounds = new ArrayList<PointF>();
    recalculatedPointsInsideBounds.add(new PointF(pointer1.getX(), pointer1.getY()));
    recalculatedPointsInsideBounds.add(new PointF(pointer2.getX(), pointer2.getY()));
    recalculatedPointsInsideBounds.add(new PointF(pointer3.getX(), pointer3.getY()));
    recalculatedPointsInsideBounds.add(new PointF(pointer4.getX(), pointer4.getY()));

    return getOrderedPoints(recalculatedPointsInsideBounds);
  }

  /**
   * Get the pointer centers relative to the boundaries' origin.
   *
   * @return the pointer centers
   */
  public List<PointF> getPointsInsideBounds() {
    List<PointF> recalculatedPointsInsideBounds = new ArrayList<PointF>();
    // Reverses the shift made in setPoints: left 120, radius 20 and minX 40 give a center x of 100
    // relative to the boundaries.
    recalculatedPointsInsideBounds.add(new PointF(pointer1.getX() + pointerRadius - minX, pointer1.getY() + pointerRadius - minY));
    recalculatedPointsInsideBounds.add(new PointF(pointer2.getX() + pointerRadius - minX, pointer2.getY() + pointerRadius - minY));
    recalculatedPointsInsideBounds.add(new PointF(pointer3.getX() + pointerRadius - minX, pointer3.getY() + pointerRadius - minY));
    recalculatedPointsInsideBounds.add(new PointF(pointer4.getX() + pointerRadius - minX, pointer4.getY() + pointerRadius - minY));
    return recalculatedPointsInsideBounds;
  }

  /**
   * true if the selected quadrilateral is convex
   *
   * @return whether the selection is valid
   */
  public boolean isValid() {
    return isValidRect;
  }

  /**
   * Did we already define points
   *
   * @return whether the points were set
   */
  public boolean isPointsAlreadySet() {
    return isPointsAlreadySet;
  }

  /**
   * provides the cropping view with image on which the selection should be built
   *
   * @param bitmap the image shown in the magnifier
   */
  public void setBitmap(final Bitmap bitmap) {
    // A null bitmap is ignored and the previous bitmap stays in use.
    if(bitmap == null) {
      return;
    }
    // release the previous bitmap
    if (magnifierBitmap != null && magnifierBitmap != bitmap) {
      if (!magnifierBitmap.isRecycled()) {
        magnifierBitmap.recycle();
      }
      magnifierBitmap = null;
    }
    magnifierBitmap = bitmap;
    // CLAMP repeats the edge pixels beyond the bitmap. Before the matrix is applied, bitmap pixel
    // (x,y) maps to view point (x,y).
    magnifierShader = new BitmapShader(magnifierBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    magnifierPaint.setShader(magnifierShader);
    magnifierPaint.setAntiAlias(true);
  }

  /**
   * Drags one corner view with the finger and drives the magnifier through isZooming and
   * zoomPosition.
   */
  private class TouchListenerImpl implements OnTouchListener {

    // position of the pointer start while the movement event
    public PointF DownPT = new PointF();

    public PointF StartPT = new PointF(); // Record Start Position of 'img'

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      final int action = event.getAction();
      switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
          // Event coordinates are relative to the dragged view. Because the view moves with the
          // finger, each move's offset from this grab point is the step since the last event.
          DownPT.x = event.getX();
          DownPT.y = event.getY();
          StartPT = new PointF(v.getX(), v.getY());
          if (selectionListener != null) {
            selectionListener.onSelectionStarted();
          }
          isZooming = true;
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          // On release the view is clamped into the boundaries before validity is re-checked, so a
          // corner dropped outside snaps back to the edge.
          PointF position = new PointF(v.getX() * 1.0f, v.getY() * 1.0f);
          movePointInsideBoundaries(position);
          v.setX(position.x);
          v.setY(position.y);
          isZooming = false;
          invalidate();
          updateSelectionColorAndListener();
          break;
        case MotionEvent.ACTION_MOVE:
          PointF offset = new PointF(event.getX() - DownPT.x, event.getY() - DownPT.y);
          // The cast drops the fractional part, so corners sit on whole pixels. StartPT then
          // records the new position for the next step.
          v.setX((int) (StartPT.x + offset.x));
          v.setY((int) (StartPT.y + offset.y));
          StartPT = new PointF(v.getX(), v.getY());
          isZooming = true;
          break;
        default:
          // Any other action, such as a second finger going down, ends the magnifier display.
          isZooming = false;
          break;
      }
      if (isZooming) {
        movingView = v;
        // zoomPosition tracks the pointer center, computed from the radius rather than the view's
        // actual size.
        zoomPosition.x = v.getX() + pointerRadius;
        zoomPosition.y = v.getY() + pointerRadius;
      }
      // The container redraws its edges and moves the midpoints in dispatchDraw, so the whole view
      // is invalidated, not only the dragged pointer.
      selectionCroppingView.invalidate();
      return true;
    }
  }

  /**
   * Moves both of its corners by the finger offset and keeps itself at their average, so the edge
   * between them slides as a unit.
   */
  private class MidPointTouchListenerImpl implements OnTouchListener {

    // position of the mainPointer1 and mainPointer2 start while the movement event
    public PointF DownPT = new PointF();

    public PointF StartPT = new PointF(); // Record Start Position of 'img'

    public ImageView mainPointer1;
    public ImageView mainPointer2;

    public MidPointTouchListenerImpl(ImageView mainPoint1, ImageView mainPoint2) {
      mainPointer1 = mainPoint1;
      mainPointer2 = mainPoint2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      final int action = event.getAction();
      // The raw action value is compared without the mask, so only these exact action codes have
      // any effect.
      switch (action) {
        case MotionEvent.ACTION_DOWN:
          DownPT.x = event.getX();
          DownPT.y = event.getY();
          StartPT = new PointF(v.getX(), v.getY());
          if (selectionListener != null) {
            selectionListener.onSelectionStarted();
          }
          break;
        case MotionEvent.ACTION_UP:
          PointF position1 = new PointF(mainPointer1.getX() * 1.0f, mainPointer1.getY() * 1.0f);
          movePointInsideBoundaries(position1);
          mainPointer1.setX(position1.x);
          mainPointer1.setY(position1.y);
          PointF position2 = new PointF(mainPointer2.getX() * 1.0f, mainPointer2.getY() * 1.0f);
          movePointInsideBoundaries(position2);
          mainPointer2.setX(position2.x);
          mainPointer2.setY(position2.y);
          isZooming = false;
          invalidate();
          updateSelectionColorAndListener();
          break;
        case MotionEvent.ACTION_MOVE:
          // The midpoint view follows its corners, so the next event is relative to its moved
          // position and each offset is an increment. For example, a finger 5 px right of the grab
          // point moves both corners right by 5.
          PointF offset = new PointF(event.getX() - DownPT.x, event.getY() - DownPT.y);
          mainPointer2.setY((int) (mainPointer2.getY() + offset.y));
          mainPointer1.setY((int) (mainPointer1.getY() + offset.y));
          v.setY((mainPointer2.getY() + mainPointer1.getY()) / 2);
          mainPointer2.setX((int) (mainPointer2.getX() + offset.x));
          mainPointer1.setX((int) (mainPointer1.getX() + offset.x));
          v.setX((mainPointer2.getX() + mainPointer1.getX()) / 2);
          break;
      }
      // Midpoint drags never show the magnifier, even in the middle of a move.
      isZooming = false;
      selectionCroppingView.invalidate();
      return true;
    }
  }

  /**
   * Declines every event passed to it, so that event is not consumed here.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return false;
  }

  /**
   * draw the eventually changed rectangle and, while a pointer is moved, the magnifier
   */
  @Override
  public void dispatchDraw(Canvas canvas) {
    // Children are drawn first, so the edges are painted over the pointer images.
    super.dispatchDraw(canvas);
    canvas.translate(0.0f, 0.0f);
    drawSelectionOnBasicCanvas(canvas);
    // The magnifier needs a corner drag in progress and a bitmap set through setBitmap.
    if (isZooming && magnifierBitmap != null && magnifierShader != null) {

      magnifierMatrix.reset();
      // Scaling about zoomPosition keeps the pixel under the pointer center fixed while its
      // neighbors spread by magnifierScale.
      magnifierMatrix.postScale(magnifierScale, magnifierScale, zoomPosition.x, zoomPosition.y);
      magnifierPaint.getShader().setLocalMatrix(magnifierMatrix);

      final float measuredWidth = getWidth();
      // Sides switch only after the pointer crosses two thirds or one third of the width. With a
      // width of 900, the magnifier stays left until x exceeds 600, then stays right until x drops
      // below 300.
      if (magnifierLocatedLeft && zoomPosition.x > measuredWidth * 0.6666667f) {
        magnifierLocatedLeft = false;
      } else if (!magnifierLocatedLeft && zoomPosition.x < measuredWidth * 0.33333334f) {
        magnifierLocatedLeft = true;
      }
      // The translation moves the circle, drawn around zoomPosition, so its center lands
      // magnifierRadius in from the chosen edge. For example, x=100 with radius 80 gives an offset
      // of -20 and a center at x=80.
      float xOffset = magnifierLocatedLeft
          ? -zoomPosition.x + magnifierRadius
          : measuredWidth - zoomPosition.x - magnifierRadius;

      final float measuredHeight = getHeight();
      // Vertically the magnifier sits at the top and moves to the bottom only when the pointer
      // enters the top third. It returns once the pointer passes the bottom third.
      if (magnifierLocatedTop && zoomPosition.y < measuredHeight * 0.33333334f) {
        magnifierLocatedTop = false;
      } else if (!magnifierLocatedTop && zoomPosition.y > measuredHeight * 0.6666667f) {
        magnifierLocatedTop = true;
      }
      float yOffset = magnifierLocatedTop
          ? -zoomPosition.y + magnifierRadius
          : measuredHeight - zoomPosition.y - magnifierRadius;

      canvas.translate(xOffset, yOffset);
      canvas.drawCircle(zoomPosition.x, zoomPosition.y, magnifierRadius, magnifierPaint);
      magnifierPath.reset();
      magnifierPath.addCircle(zoomPosition.x, zoomPosition.y, magnifierRadius, Path.Direction.CCW);
      // The clip is still active for the rest of this draw, so the magnified pointers, the edges
      // and the ring drawable are all cut to the circle.
      canvas.clipPath(magnifierPath, Region.Op.INTERSECT);
      drawSelectionOnMagnifierCanvas(canvas);

      int left = (int) (zoomPosition.x - magnifierRadius);
      int top = (int) (zoomPosition.y - magnifierRadius);
      int right = (int) (zoomPosition.x + magnifierRadius);
      int bottom = (int) (zoomPosition.y + magnifierRadius);
      // The ring drawable fills the square around the circle and is drawn last, over the magnified
      // content.
      magnifierCircleDrawable.setBounds(left, top, right, bottom);
      magnifierCircleDrawable.draw(canvas);
    }
  }

  /**
   * Uses the views' measured sizes to find their centers, not pointerRadius.
   */
  public void drawSelectionOnBasicCanvas(Canvas canvas) {
    PointF c1 = getCenterPointFromImage(pointer1);
    PointF c2 = getCenterPointFromImage(pointer2);
    PointF c3 = getCenterPointFromImage(pointer3);
    PointF c4 = getCenterPointFromImage(pointer4);

    canvas.drawLine(c1.x, c1.y, c3.x, c3.y, rectPaint);
    canvas.drawLine(c1.x, c1.y, c2.x, c2.y, rectPaint);
    canvas.drawLine(c2.x, c2.y, c4.x, c4.y, rectPaint);
    canvas.drawLine(c3.x, c3.y, c4.x, c4.y, rectPaint);

    //  keep following pointers at correct place
    midPointer13.setX((pointer3.getX()+pointer1.getX())/2);
    midPointer13.setY((pointer3.getY()+pointer1.getY())/2);
    midPointer24.setX((pointer4.getX()+pointer2.getX())/2);
    midPointer24.setY((pointer4.getY()+pointer2.getY())/2);
    midPointer34.setX((pointer4.getX()+pointer3.getX())/2);
    midPointer34.setY((pointer4.getY()+pointer3.getY())/2);
    midPointer12.setX((pointer2.getX()+pointer1.getX())/2);
    midPointer12.setY((pointer2.getY()+pointer1.getY())/2);

  }

  public void drawSelectionOnMagnifierCanvas(Canvas canvas) {

    // Corner centers go through the same scaling about zoomPosition as the shader. With the zoom
    // at (200,200), scale 2 and a center at (210,200), the result is (220,200).
    PointF c1 = getCenterPointFromImage(pointer1, magnifierScale, zoomPosition);
    PointF c2 = getCenterPointFromImage(pointer2, magnifierScale, zoomPosition);
    PointF c3 = getCenterPointFromImage(pointer3, magnifierScale, zoomPosition);
    PointF c4 = getCenterPointFromImage(pointer4, magnifierScale, zoomPosition);
    // Only the corner that matches movingView gets the highlight circle; midpoints never do.
    drawPointerOnMagnifierCanvas(canvas, c1, movingView == pointer1);
    drawPointerOnMagnifierCanvas(canvas, c2, movingView == pointer2);
    drawPointerOnMagnifierCanvas(canvas, c3, movingView == pointer3);
    drawPointerOnMagnifierCanvas(canvas, c4, movingView == pointer4);
    drawPointerOnMagnifierCanvas(canvas, getCenterPointFromImage(midPointer13, magnifierScale, zoomPosition));
    drawPointerOnMagnifierCanvas(canvas, getCenterPointFromImage(midPointer24, magnifierScale, zoomPosition));
    drawPointerOnMagnifierCanvas(canvas, getCenterPointFromImage(midPointer34, magnifierScale, zoomPosition));
    drawPointerOnMagnifierCanvas(canvas, getCenterPointFromImage(midPointer12, magnifierScale, zoomPosition));

    // The edges are drawn after the pointers, so they appear on top of them inside the magnifier.
    canvas.drawLine(c1.x, c1.y, c3.x, c3.y, rectPaint);
    canvas.drawLine(c1.x, c1.y, c2.x, c2.y, rectPaint);
    canvas.drawLine(c2.x, c2.y, c4.x, c4.y, rectPaint);
    canvas.drawLine(c3.x, c3.y, c4.x, c4.y, rectPaint);
  }

  private PointF getCenterPointFromImage(ImageView imageView) {
    // The integer division of the width and height drops any odd pixel from the center.
    float x = imageView.getX() + imageView.getWidth() / 2;
    float y = imageView.getY() + imageView.getHeight() / 2;
    return new PointF(x, y);
  }

  private PointF getCenterPointFromImage(ImageView imageView, float scale, PointF zoomPosition) {
    float x = imageView.getX() + imageView.getWidth() / 2;
    float y = imageView.getY() + imageView.getHeight() / 2;
    return new PointF(zoomPosition.x - (zoomPosition.x - x) * scale, zoomPosition.y - (zoomPosition.y - y) * scale);
  }

  /**
   * The highlight circle uses 80% of the radius times pointerDrawRatio, so its size follows the
   * ratio of the two dimensions.
   */
  private void drawPointerOnMagnifierCanvas(Canvas canvas, PointF realPointerPosition, boolean expanded) {
    drawPointerOnMagnifierCanvas(canvas, realPointerPosition);
    if (expanded) {
      canvas.drawCircle(
        realPointerPosition.x,
        realPointerPosition.y,
        pointerRadius * pointerDrawRatio * 0.8f,
        movingPointerPaint
      );
    }
  }

  private void drawPointerOnMagnifierCanvas(Canvas canvas, PointF realPointerPosition) {
    // The positions are scaled but the size stays pointerRadius, so pointers look the same size
    // inside the magnifier as outside it.
    int left = (int) (realPointerPosition.x - pointerRadius);
    int top = (int) (realPointerPosition.y - pointerRadius);
    int right = (int) (realPointerPosition.x + pointerRadius);
    int bottom = (int) (realPointerPosition.y + pointerRadius);
    // The separate drawables switch with validity just as the child views' images do.
    Drawable pointer = isValidRect ? validPointerDrawable : invalidPointerDrawable;
    pointer.setBounds(left, top, right, bottom);
    pointer.draw(canvas);
  }

  @Override
  public void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
    // Adds nothing to the FrameLayout behavior.
    super.attachViewToParent(child, index, params);
  }

  @Override
  public void detachViewFromParent(View child) {
    // Runs when any child is detached: the magnifier bitmap is recycled and the listener dropped,
    // so setBitmap and setSelectionListener must be called again afterwards.
    if (magnifierBitmap != null) {
      if (!magnifierBitmap.isRecycled()) {
        magnifierBitmap.recycle();
      }
      magnifierBitmap = null;
    }
    selectionListener = null;
    super.detachViewFromParent(child);
  }

}
