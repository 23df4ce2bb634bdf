/*
 * Draws a two-state toggle as a track drawable with a thumb drawable slid across it, placed at the
 * right edge of the CompoundButton's area, with on/off text centered on the thumb. onMeasure sizes
 * the switch from the drawables' intrinsic sizes and builds the text layouts. onLayout caches the
 * switch rectangle and resets thumbPosition from the checked state, and onDraw reads those cached
 * fields. Touch handling moves through idle, pressed-on-thumb and dragging modes: a drag updates
 * thumbPosition, and on release the checked state is chosen by fling velocity or by thumb
 * position.
 */
package com.evnenix.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import com.evnenix.R;

@Deprecated
public class Switch
  extends CompoundButton
{

  public final Drawable thumbDrawable;
  public final Drawable trackDrawable;
  public final int textPadding;
  public ColorStateList textColors;
  public CharSequence textOn;
  public CharSequence textOff;

  // thumb offset from the start of the track
  public float thumbPosition;

  // internal drawing pieces
  public int switchWidth;
  public int switchHeight;

  public int thumbWidth;
  public final Rect padding = new Rect();

  // drawing cache
  public int switchLeft;
  public int switchRight;
  public int switchTop;
  public int switchBottom;

  public Layout onTextLayout;
  public Layout offTextLayout;

  public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

  // touch handling
  public final VelocityTracker velocityTracker = VelocityTracker.obtain();
  /**
   * 0 means idle, 1 means a down landed on the thumb but has not yet moved past touch slop, and 2
   * means the thumb is being dragged.
   */
  public int touchMode;

  public float lastTouchX;
  public float lastTouchY;
  public final int touchSlop;
  public final int minFlingVelocity;

  public Switch(Context context)
  {
    this(context, null, 0);
  }

  public Switch(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public Switch(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);

    textPaint.density = getResources().getDisplayMetrics().density;

    Resources res = context.getResources();
    // The thumb and track drawables are fixed resources; the XML attributes do not change them.
    thumbDrawable = res.getDrawable(R.drawable.push_toggle_btn);

    trackDrawable = res.getDrawable(R.drawable.switch_selector);

    textOn = "";
    textOff = "";

    textPadding = 0;

    ViewConfiguration config = ViewConfiguration.get(context);
    touchSlop = config.getScaledTouchSlop();
    minFlingVelocity = config.getScaledMinimumFlingVelocity();

    refreshDrawableState();
    // Re-applying the current checked state runs the overridden setChecked, so thumbPosition and
    // invalidation follow the same path as later changes; onLayout sets the position again once
    // sizes are known.
    setChecked(isChecked());
  }

  private boolean getTargetCheckedState()
  {
    // The checked side is chosen once the thumb reaches half the range, using integer halving:
    // with a range of 61 the threshold is 30.
    return thumbPosition >= getThumbScrollRange() / 2;
  }

  private int getThumbScrollRange()
  {
    if (trackDrawable == null)
    {
      return 0;
    }
    trackDrawable.getPadding(padding);

    // The travel is the track width minus the thumb and the track's inner padding. For example,
    // 120 - 50 - 5 - 5 gives a range of 60, so thumbPosition runs from 0 to 60.
    return switchWidth - thumbWidth - padding.left - padding.right;
  }

  public final Layout makeLayout(CharSequence text)
  {
    TextPaint paint;
    // The layout width is the text's desired width rounded up, so getWidth equals the text width
    // and onDraw can center the text on the thumb.
    return new StaticLayout(text, paint = textPaint, (int) Math.ceil(Layout.getDesiredWidth(text, paint)),
      Layout.Alignment.ALIGN_NORMAL, 1.f, 0, true);
  }

  public final void setCheckedInternal(boolean checked)
  {

    setChecked(checked);
  }

  @SuppressLint("NewApi")
  @Override
  public boolean onTouchEvent(MotionEvent ev)
  {
    velocityTracker.addMovement(ev);
    final int action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ? ev.getActionMasked() : ev.getAction();
    switch (action)
    {
    case MotionEvent.ACTION_DOWN:
    {

      float x = ev.getX();
      float y = ev.getY();
      if (isEnabled())
      {
        thumbDrawable.getPadding(padding);

        int top = switchTop;
        int touchSlop = this.touchSlop;
        // The hit box is the thumb widened by touch slop. With switchLeft 100, thumbPosition 20.4
        // rounding to 20, slop 8, thumb width 40 and no padding, left = 100 + 20 - 8 = 112 and
        // right = 112 + 40 + 8 = 160.
        int left = switchLeft + (int) (thumbPosition + 0.5f) - touchSlop;
        int right = left + thumbWidth + padding.left + padding.right + touchSlop;
        int bottom = switchBottom + touchSlop;

        if (x > left && x < right && y > top - touchSlop && y < bottom)
        {
          touchMode = 1;
          lastTouchX = x;
          lastTouchY = y;
        }
      }
      break;
    }

    case MotionEvent.ACTION_MOVE:
    {
      switch (touchMode)
      {
      case 0:
        break;
      case 1:
      {
        float x = ev.getX();
        float y = ev.getY();

        // A move beyond slop on either axis turns a press into a drag; smaller jitter leaves the
        // touch to the superclass as a normal click.
        if (Math.abs(x - lastTouchX) > touchSlop || Math.abs(y - lastTouchY) > touchSlop)
        {
          touchMode = 2;

          // Stops scrolling parents from taking over the gesture once the thumb is being dragged.
          getParent().requestDisallowInterceptTouchEvent(true);

          lastTouchX = x;
          lastTouchY = y;
          return true;
        }

        break;
      }
      case 2:
        float x = ev.getX();
        float dx = x - lastTouchX;
        // The new position is clamped to the scroll range. For example, with a range of 60, a
        // position of 50 and dx of 20, the thumb stops at 60.
        float newPos = Math.max(0, Math.min(thumbPosition + dx, getThumbScrollRange()));
        if (newPos != thumbPosition)
        {
          thumbPosition = newPos;
          lastTouchX = x;
          invalidate();
        }
        return true;
      }
      break;
    }

    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
    {
      if (touchMode == 2)
      {
        touchMode = 0;
        // Only a real ACTION_UP on an enabled view commits; a cancel or a disabled view leaves the
        // state as it was.
        boolean commitChange = action == MotionEvent.ACTION_UP && isEnabled();
        final boolean newState;

        // Let the superclass see a cancel so it drops its own press handling
        MotionEvent dummy = MotionEvent.obtain(ev);
        dummy.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(dummy);
        dummy.recycle();

        if (commitChange)
        {
          // The velocity is in pixels per second. A fling faster than the system minimum decides
          // by direction, rightward meaning checked; a slower release falls back to the thumb's
          // position.
          velocityTracker.computeCurrentVelocity(1000);
          float xvel = velocityTracker.getXVelocity();
          if (Math.abs(xvel) > minFlingVelocity)
          {
            newState = xvel > 0;
          }
          else
          {
            newState = getTargetCheckedState();
          }

          setCheckedInternal(newState);
        }
        else
        {
          // Re-setting the current state snaps the thumb back to 0 or the full range after an
          // uncommitted drag.
          setCheckedInternal(isChecked());
        }

        return true;
      }
      // For a touch that never became a drag, the tracker is cleared and the event passes to the
      // superclass, which handles the plain click.
      touchMode = 0;
      velocityTracker.clear();
      break;
    }
    }

    return super.onTouchEvent(ev);
  }

  @Override
  public void drawableStateChanged()
  {
    super.drawableStateChanged();

    int[] myDrawableState = getDrawableState();

    // Pushing the view's state into both drawables lets their selectors show states such as
    // checked and pressed.
    if (thumbDrawable != null)
    {
      thumbDrawable.setState(myDrawableState);
    }
    if (trackDrawable != null)
    {
      trackDrawable.setState(myDrawableState);
    }

    invalidate();
  }

  @Override
  public int getCompoundPaddingRight()
  {
    // The switch width is reserved on the right so the button's own text does not run under the
    // track.
    int padding = super.getCompoundPaddingRight() + switchWidth;
    if (!TextUtils.isEmpty(getText()))
    {
      padding += textPadding;
    }
    return padding;
  }

  public CharSequence getTextOff()
  {
    return textOff;
  }

  public CharSequence getTextOn()
  {
    return textOn;
  }

  public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

  @Override
  public int[] onCreateDrawableState(int extraSpace)
  {
    // One extra slot is requested so the checked state can be merged without overflowing the
    // array.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (isChecked())
    {
      mergeDrawableStates(drawableState, CHECKED_STATE_SET);
    }
    return drawableState;
  }

  @Override
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);

    int switchLeft = this.switchLeft;
    int switchTop = this.switchTop;
    int switchRight = this.switchRight;
    int switchBottom = this.switchBottom;
    trackDrawable.setBounds(switchLeft, switchTop, switchRight, switchBottom);
    trackDrawable.draw(canvas);

    canvas.save();

    trackDrawable.getPadding(padding);

    int thumbLeft = switchLeft + padding.left;
    int thumbTop = switchTop + padding.top;
    int thumbRight = switchRight - padding.right;
    int thumbBottom = switchBottom - padding.bottom;

    // The clip limits the thumb and text to the track's inner width, so nothing draws over the
    // track padding.
    canvas.clipRect(thumbLeft, switchTop, thumbRight, switchBottom);

    thumbDrawable.getPadding(padding);

    final int thumbPos = (int) (thumbPosition + 0.5f);
    // With inner left 105, thumbPos 30, thumb width 50 and thumb padding 2 on each side, the thumb
    // spans from 105 + 30 - 2 = 133 to 105 + 30 + 50 + 2 = 187.
    thumbRight = thumbLeft + thumbPos + thumbWidth + padding.right;
    thumbLeft += thumbPos - padding.left;

    thumbDrawable.setBounds(thumbLeft, switchTop, thumbRight, switchBottom);
    thumbDrawable.draw(canvas);

    ColorStateList textColors = this.textColors;
    if (textColors != null)
    {
      textPaint.setColor(textColors.getColorForState(getDrawableState(), textColors.getDefaultColor()));
    }

    textPaint.drawableState = getDrawableState();

    // The label follows where the thumb currently sits, not the committed state, so it flips as a
    // drag crosses the midpoint.
    Layout switchText = getTargetCheckedState() ? onTextLayout : offTextLayout;

    // The text is centered horizontally on the thumb and vertically within the track's inner area,
    // then save and restore undo both the clip and this translation.
    canvas.translate((thumbLeft + thumbRight) / 2 - switchText.getWidth() / 2,
      (thumbTop + thumbBottom) / 2 - switchText.getHeight() / 2);

    switchText.draw(canvas);
    canvas.restore();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);

    // The thumb snaps to the end that matches the checked state each time the view is laid out.
    thumbPosition = isChecked() ? getThumbScrollRange() : 0;

    int switchRight = getWidth() - getPaddingRight();
    // The switch is right-aligned inside the padding, using the width cached by onMeasure.
    int switchLeft = switchRight - switchWidth;

    int switchTop;
    int switchBottom;
    switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK)
    {
    // Any vertical gravity other than center or bottom uses the top placement.
    default:
    case Gravity.TOP:
      switchTop = getPaddingTop();
      switchBottom = switchTop + switchHeight;
      break;

    case Gravity.CENTER_VERTICAL:
      // The switch is centered between the paddings. With top padding 4, height 60, bottom padding
      // 8 and switch height 30, the top is (4 + 60 - 8) / 2 - 15 = 13 and the bottom is 43.
      switchTop = ((getPaddingTop() + getHeight() - getPaddingBottom()) / 2) - switchHeight / 2;
      switchBottom = switchTop + switchHeight;
      break;

    case Gravity.BOTTOM:
      switchBottom = getHeight() - getPaddingBottom();
      switchTop = switchBottom - switchHeight;
      break;
    }

    this.switchLeft = switchLeft;
    this.switchTop = switchTop;
    this.switchBottom = switchBottom;
    this.switchRight = switchRight;
  }

  @Override
  @SuppressLint("NewApi")
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Text layouts are built on demand and reused until the text or typeface changes.
    if (onTextLayout == null)
    {
      onTextLayout = makeLayout(textOn);
    }
    if (offTextLayout == null)
    {
      offTextLayout = makeLayout(textOff);
    }

    trackDrawable.getPadding(padding);

    final int switchWidth = Math.max(onTextLayout.getWidth(), offTextLayout.getWidth());

    final int switchHeight = trackDrawable.getIntrinsicHeight();

    thumbWidth = thumbDrawable.getIntrinsicWidth();

    // The stored switch width and height come from the track's intrinsic size, and the thumb width
    // from the thumb's intrinsic size.
    this.switchWidth = trackDrawable.getIntrinsicWidth();
    this.switchHeight = switchHeight;

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // The measured height is raised to at least the track height; on Honeycomb and later the width
    // keeps its measured state bits.
    if (getMeasuredHeight() < switchHeight)
    {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      {
        setMeasuredDimension(getMeasuredWidthAndState(), switchHeight);
      }
      else
      {
        setMeasuredDimension(getMeasuredWidth(), switchHeight);
      }
    }
  }

  @Override
  public void setChecked(boolean checked)
  {
    super.setChecked(checked);

    // The thumb snaps to 0 or the full range; the range depends on sizes set in onMeasure.
    thumbPosition = checked ? getThumbScrollRange() : 0;
    invalidate();
  }

  public void setSwitchTypeface(Typeface typeface)
  {
    if (textPaint.getTypeface() != typeface)
    {
      textPaint.setTypeface(typeface);
      // Clearing the cached layouts makes the next onMeasure rebuild them with the new typeface,
      // and requestLayout schedules that pass.
      onTextLayout = null;
      offTextLayout = null;

      requestLayout();
      invalidate();
    }
  }

  public void setTextOff(CharSequence textOff)
  {
    this.textOff = textOff;
    // The cached layout is cleared so the next measure builds it from the new text.
    offTextLayout = null;
    requestLayout();
  }

  public void setTextOn(CharSequence textOn)
  {
    this.textOn = textOn;
    onTextLayout = null;
    requestLayout();
  }

  @Override
  public boolean verifyDrawable(Drawable who)
  {
    // Counting both drawables as this view's own lets their invalidation and scheduling requests
    // reach this view.
    return super.verifyDrawable(who) || who == thumbDrawable || who == trackDrawable;
  }
}
