/*
 * Lays a main layout over a covered layout in a horizontally scrolling row that the user drags
 * open and shut. A scrollX of 0 is the open state, with the covered layout revealed, and a scrollX
 * equal to the covered width is the closed state. init inflates swipe_view, optionally fills the
 * covered and main containers from layout attributes, and installs DragTouchListener. That
 * listener scrolls with the finger, fades the arrow image by scrollX over covered width, and on
 * release either reports a tap or animates to the nearer end. The open and openable flags and the
 * listeners are shared by the drag handler, the animate and set methods, and the static accessors
 * the inner classes read through.
 */
package com.evnenix.ui.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.transactions.R.RatioScrollView;

import app.ui.listeners2.ViewLayerResetAnimatorListener;
import app.ui.listeners2.SwipeViewFinishAnimationListener;
import app.ui.listeners2.SwipeViewFinishAnimationListenerSecondary;

import com.evnenix.R;

public class SwipeView extends RatioScrollView
{

  /**
   * These static accessors only forward to the instance method or field of the view passed in;
   * setOpen also returns the value it assigned.
   */
  public static float distanceBetween(SwipeView swipeView, float x, float y, float downX, float downY)
  {
    return swipeView.distanceBetween(x, y, downX, downY);
  }

  public static int getCoveredLayoutWidth(SwipeView swipeView)
  {
    return swipeView.getCoveredLayoutWidth();
  }

  public static boolean setOpen(SwipeView swipeView, boolean open)
  {
    return swipeView.open = open;
  }

  public static AccessibilityManager getAccessibilityManager(SwipeView swipeView)
  {
    return swipeView.accessibilityManager;
  }

  public static boolean isOpenable(SwipeView swipeView)
  {
    return swipeView.openable;
  }

  public static ImageView getArrowImage(SwipeView swipeView)
  {
    return swipeView.arrowImage;
  }

  public static SwipeViewClickListener getSwipeViewClickListener(SwipeView swipeView)
  {
    return swipeView.swipeViewClickListener;
  }

  /**
   * Registered on the covered container by setCoveredLayout, so taps on the revealed layout reach
   * onCoveredLayoutClick when a click listener is set.
   */
  private class CoveredClickListener
    implements OnClickListener
  {

    @Override
    public void onClick(View v)
    {
      if (getSwipeViewClickListener(SwipeView.this) != null)
      {
        getSwipeViewClickListener(SwipeView.this).onCoveredLayoutClick(SwipeView.this);
      }
    }
  }

  public class DragTouchListener
    implements OnTouchListener
  {

    /**
     * Per-gesture state: the down position, the scroll offset at the down event and whether a drag
     * is in progress.
     */
    public float downX;
    public float downY;
    public boolean dragging;
    public int startScrollX;

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
      switch (event.getAction())
      {
        case MotionEvent.ACTION_DOWN:
          downX = event.getX();
          downY = event.getY();
          // The starting scroll is kept so moves are applied relative to where the row already
          // sat. The covered container is made visible as soon as a touch starts, so it shows
          // while the main layout is dragged aside.
          startScrollX = getScrollX();
          setOpen(SwipeView.this, true);
          updateCoveredVisibility();
          dragging = true;
          break;
        case MotionEvent.ACTION_MOVE:
          // Dragging is skipped while touch exploration is on, so accessibility gestures do not
          // scroll the row.
          boolean accessibility = !getAccessibilityManager(SwipeView.this).isTouchExplorationEnabled();
          if (isOpenable(SwipeView.this) && accessibility && dragging)
          {
            // Moving the finger left raises scrollX toward closed. For example, with a covered
            // width of 300 starting closed at 300, a 100 px move right gives 300 - 100 = 200 and
            // an arrow alpha of 200 / 300 ≈ 0.67.
            setScrollX((int) (downX - event.getX() + startScrollX));
            getArrowImage(SwipeView.this)
              .setAlpha((float) SwipeView.this.getScrollX() / getCoveredLayoutWidth(SwipeView.this));
          }
          break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
          // distanceBetween measures in dp, so a tap is any gesture under 15 dp. On a density of
          // 2, a 20 px move is 10 dp and counts as a click rather than a swipe.
          if (distanceBetween(SwipeView.this, event.getX(), event.getY(), downX, downY) < 15)
          {
            performClick();
          }
          else
          {
            // Half the covered width decides the end. With a width of 300, a release at scrollX
            // 120 is at or below 150 and opens, while 200 closes.
            if (getScrollX() <= getCoveredLayoutWidth(SwipeView.this) / 2.0f)
            {
              animateOpen();
            }
            else
            {
              animateClose();
            }
            dragging = false;
          }
          break;
      }
      // Returning true consumes every event so the listener keeps receiving the rest of the
      // gesture.
      return true;
    }
  }

  public static interface OpenStateListener
  {
    void onOpenStateChanged(SwipeView swipeView, boolean open);
  }

  public interface SwipeViewClickListener
  {
    void onSwipeViewClick(View swipeView);

    void onCoveredLayoutClick(View swipeView);
  }

  /**
   * Shared by all instances as the length of both the scroll and the arrow fade animations in
   * milliseconds.
   */
  public static int animationDuration = 200;

  public AccessibilityManager accessibilityManager;
  public int coveredLayoutRes;
  public ViewGroup coveredLayoutContainer;
  public View closedBackground;
  public View coveredLayout;
  public View scrollLine;
  public View spacer;
  public View contentView;
  public ViewGroup mainLayoutContainer;
  public int mainLayoutRes;
  public OpenStateListener openStateListener;
  public ImageView arrowImage;
  /**
   * Field initial values are in place before init runs, so a new view starts closed and openable.
   */
  public boolean open = false;
  public boolean openable = true;
  public SwipeViewClickListener swipeViewClickListener;

  public SwipeView(Context context)
  {
    super(context);
    init(context, null);
  }

  public SwipeView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context, attrs);
  }

  public SwipeView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  public final float distanceBetween(float x1, float y1, float x2, float y2)
  {
    float dx = x1 - x2;
    float dy = y1 - y2;
    float distance = (float) Math.sqrt(dx * dx + dy * dy);
    // Dividing the pixel distance by display density gives the result in dp, which keeps the tap
    // threshold the same across screens.
    return (distance / getResources().getDisplayMetrics().density);
  }

  private int getCoveredLayoutWidth()
  {
    // The arrow's width is subtracted from the covered container's measured width, so the closed
    // scroll stops with the arrow still in view.
    return coveredLayoutContainer.getMeasuredWidth() - getContext()
      .getResources()
      .getDimensionPixelSize(R.dimen.arrow_width);
  }

  private void setMainLayoutWidth(int width)
  {
    // The main layout is set to the available width minus the arrow, so the main layout and the
    // arrow together fill the visible row.
    width -= getContext().getResources().getDimensionPixelSize(R.dimen.arrow_width);

    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainLayoutContainer.getLayoutParams();
    layoutParams.width = width;
    mainLayoutContainer.setLayoutParams(layoutParams);
  }

  public void animateClose()
  {
    if (openable)
    {
      AnimatorSet animatorSet = new AnimatorSet();
      // Both animators start from the current position, so a close begun mid-drag continues
      // smoothly to scrollX equal to the covered width and to full arrow opacity.
      ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), getCoveredLayoutWidth());
      ObjectAnimator arrowAnimator = ObjectAnimator
        .ofFloat(arrowImage, "alpha", (float) getScrollX() / getCoveredLayoutWidth(), 1.0f);

      // The flag and the open state listener are updated as the animation starts, not when it
      // ends; completion work is left to the listeners added to the set.
      open = false;

      objectAnimator.setDuration(animationDuration);
      arrowAnimator.setDuration(animationDuration);

      // The two listener objects are given this view, and the arrow for the first, to act on when
      // the animation set reports its progress.
      animatorSet.addListener(new ViewLayerResetAnimatorListener(this, arrowImage));
      animatorSet.addListener(new SwipeViewFinishAnimationListenerSecondary(this));

      animatorSet.playTogether(arrowAnimator, objectAnimator);
      animatorSet.start();

      if (openStateListener != null)
      {
        openStateListener.onOpenStateChanged(this, false);
      }
    }
  }

  public final void init(Context context, AttributeSet attrs)
  {
    // Attributes are read first because the covered and main layout resources must be known before
    // those layouts are inflated.
    readAttributes(attrs);

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    contentView = inflater.inflate(R.layout.swipe_view, this, true);
    arrowImage = (ImageView) contentView.findViewById(R.id.drawerArrowImage);
    coveredLayoutContainer = (ViewGroup) contentView.findViewById(R.id.scrollViewCoveredLayoutContainer);
    mainLayoutContainer = (ViewGroup) contentView.findViewById(R.id.mainLayoutContainer);
    closedBackground = contentView.findViewById(R.id.scrollViewClosedBackground);
    coveredLayout = contentView.findViewById(R.id.scrollViewCoveredLayout);
    scrollLine = contentView.findViewById(R.id.scrollViewLine);
    spacer = contentView.findViewById(R.id.spacer);

    if (coveredLayoutRes != 0)
    {
      setCoveredLayout(inflater.inflate(coveredLayoutRes, coveredLayoutContainer, false));
    }

    if (mainLayoutRes != 0)
    {
      setMainLayout(inflater.inflate(mainLayoutRes, mainLayoutContainer, false));
    }

    setOnTouchListener(new DragTouchListener());

    // The initial state is applied only after all child views are found, since setOpened and
    // setClosed touch the arrow and the covered container.
    if (open)
    {
      setOpened();
    }
    else
    {
      setClosed();
    }

    // Re-applying openable sets the covered layout and spacer visibility, which init has not done
    // yet.
    setOpenable(openable);

    // Fetched after the touch listener is set; the listener reads it on ACTION_MOVE.
    accessibilityManager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  public void readAttributes(AttributeSet attrs)
  {

    if (attrs != null)
    {
      TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SwipeView);
      coveredLayoutRes = array.getResourceId(0, 0);
      mainLayoutRes = array.getResourceId(1, 0);
      array.recycle();
    }
    else
    {
      coveredLayoutRes = 0;
      mainLayoutRes = 0;
    }
  }

  public void animateOpen()
  {
    if (openable)
    {
      AnimatorSet animatorSet = new AnimatorSet();
      ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), 0);
      ObjectAnimator arrowAnimator = ObjectAnimator
        .ofFloat(arrowImage, "alpha", (float) getScrollX() / getCoveredLayoutWidth(), 0.f);

      open = true;

      animatorSet.addListener(new ViewLayerResetAnimatorListener(this, arrowImage));
      animatorSet.addListener(new SwipeViewFinishAnimationListener(this));

      objectAnimator.setDuration(animationDuration);
      arrowAnimator.setDuration(animationDuration);

      animatorSet.playTogether(arrowAnimator, objectAnimator);
      animatorSet.start();

      if (openStateListener != null)
      {
        openStateListener.onOpenStateChanged(this, true);
      }
    }
  }

  public void setClosed()
  {
    if (openable)
    {
      // Like the animated versions, setClosed and setOpened do nothing when the row is not
      // openable, and both notify the open state listener.
      setScrollRatio(1);
      arrowImage.setAlpha(1.0f);
      open = false;
      updateCoveredVisibility();

      if (openStateListener != null)
      {
        openStateListener.onOpenStateChanged(this, false);
      }
    }
  }

  public boolean isOpenable()
  {
    return openable;
  }

  public void setOpened()
  {
    if (openable)
    {
      setScrollRatio(0);
      arrowImage.setAlpha(0.f);
      open = true;
      updateCoveredVisibility();

      if (openStateListener != null)
      {
        openStateListener.onOpenStateChanged(this, true);
      }
    }
  }

  public void updateCoveredVisibility()
  {
    coveredLayoutContainer.setVisibility(open ? VISIBLE : INVISIBLE);
  }

  public OpenStateListener getOnOpenStateChangedListener()
  {
    return openStateListener;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {

    int width = MeasureSpec.getSize(widthMeasureSpec);
    // The main layout width is set before the superclass measures, so the children are measured
    // with the updated width.
    setMainLayoutWidth(width);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public boolean performClick()
  {
    super.performClick();

    if (swipeViewClickListener != null)
    {
      swipeViewClickListener.onSwipeViewClick(this);
    }
    // The click is handled by the superclass and the SwipeViewClickListener, and false is returned
    // in every case.
    return false;
  }

  public void setCoveredLayout(View coveredLayout)
  {
    coveredLayoutContainer.removeAllViews();
    coveredLayoutContainer.addView(coveredLayout);
    // Any previous covered content is removed first, so the container holds only the new view.
    coveredLayoutContainer.setOnClickListener(new CoveredClickListener());
  }

  public void setMainLayout(View mainLayout)
  {
    mainLayoutContainer.removeAllViews();
    mainLayoutContainer.addView(mainLayout);
  }

  public void setOnOpenStateChangedListener(OpenStateListener openStateListener)
  {
    this.openStateListener = openStateListener;
  }

  public void setOpenable(Boolean openable)
  {
    this.openable = openable;
    // When not openable the covered layout is removed from layout and the spacer holds its place
    // invisibly; when openable the spacer collapses instead.
    coveredLayout.setVisibility(openable ? VISIBLE : GONE);

    spacer.setVisibility(openable ? GONE : INVISIBLE);
  }

  public void setRound(boolean roundMode)
  {
    // The closed background and the covered container always get the same drawable, and the
    // divider line shows only in the non-round style.
    closedBackground.setBackgroundResource(roundMode ? R.drawable.credit_round_swipe : R.drawable.credit_swipe);

    coveredLayoutContainer.setBackgroundResource(roundMode ? R.drawable.credit_round_swipe : R.drawable.credit_swipe);

    scrollLine.setVisibility(roundMode ? GONE : VISIBLE);
  }

  public void setSwipeViewClickListener(SwipeViewClickListener swipeViewClickListener)
  {
    this.swipeViewClickListener = swipeViewClickListener;
  }
}
