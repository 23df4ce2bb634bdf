package com.zenrivik.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zenrivik.R;

import org.opencv.core.Rect;

public class TwoUnitsLeveler extends ImageView {

    enum Location {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }

    public boolean isDraggingEnable;
    public boolean isFadeAnimationEnable;
    public float defaultPaddingLeftAndRight;
    public float defaultPaddingTopAndBottom;
    public int colorOrientationPassContainer;
    public int colorOrientationFailContainer;
    public RectF mainRectangleSide;
    /** Validate rectangle side (inner rectangle). */
    public RectF validationRectangleSide;
    public Paint circlePaint;
    /** Paint of the outer rectangle. */
    public Paint rectanglePaintContainer;
    public Paint rectanglePaintInner;
    public Location levelerLocation;

    public boolean isValidOrintation = false;
    public int strokeWidthContainer = 5;
    public int strokeWidthInner = 5;
    public float levelerTrashold = 0.047f;
    public float levelerTrasholdSide = 0.036f;
    public float levelerTrasholdSideVertical = 0.02f;
    public float levelerWidth = 25.0f;
    public float xValue = 0.0f;
    public float yValue = 0.0f;
    public int colorOrientationPassInner;
    public int colorOrientationFailInner;
    public int colorOrientationPassCircle;
    public int colorOrientationFailCircle;
    public boolean isLandscapeMode = true;
    public Context context;
    public boolean isHorizontalLevel;
    public int location;
    public float validationRectTopBottomTrashHold = 0.6f;
    public float validationRectLeftRightTrashHold = 0.3f;
    public float convertPixelsToAccelerometerSide;
    public RectF mainRectangleUpper;
    /** Two top units validation rectangle */
    public RectF validationRectangleUpper;
    public float convertPixelsToAccelerometerUpper;
    public Rect frame;
    public boolean validOrientationX;
    public boolean validOrientationY;

    @SuppressLint("Recycle")
    public TwoUnitsLeveler(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OneUnitsLeveler);
        TypedArray leveler = context.obtainStyledAttributes(attrs, R.styleable.TwoUnitsLeveler);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        colorOrientationPassContainer = Color.GREEN;
        colorOrientationFailContainer = Color.RED;
        colorOrientationPassInner = Color.GREEN;
        colorOrientationFailInner = Color.RED;
        colorOrientationPassCircle = Color.GREEN;
        colorOrientationFailCircle = Color.RED;
        defaultPaddingLeftAndRight = leveler.getDimension(R.styleable.TwoUnitsLeveler_paddingLeftAndRight, 0.0f);
        defaultPaddingTopAndBottom = leveler.getDimension(R.styleable.TwoUnitsLeveler_paddingTopAndBottom, 0.0f);
        // The values 0 to 3 map to top, bottom, left and right. Any other value leaves
        // levelerLocation null, and drawRectInLocation cannot switch on that.
        location = leveler.getInteger(R.styleable.TwoUnitsLeveler_levelerLocation, 0);
        // This call sets levelerLocation, which the check below reads. It must therefore run after
        // location has been read.
        setDefaultValues(defaultPaddingLeftAndRight, defaultPaddingTopAndBottom);

        isHorizontalLevel = false;

        if (levelerLocation == Location.TOP || levelerLocation == Location.BOTTOM) {
            isHorizontalLevel = true;
        }

        // Get features attributes.
        this.isDraggingEnable = typedArray.getBoolean(R.styleable.OneUnitsLeveler_isDraggingEnable, true);
        this.isFadeAnimationEnable = typedArray.getBoolean(R.styleable.OneUnitsLeveler_isFadeOutEnable, true);

        // default value by 0 and 1 for location
        isHorizontalLevel = false;
        if (location == 0 || location == 1) {
            isHorizontalLevel = true;
        }

        // Wide paddings shrink the inset, so the validation zone stays larger. For example, a
        // vertical bar with top and bottom padding 150 uses 0.15 instead of 0.3.
        if (!isHorizontalLevel && defaultPaddingTopAndBottom > 140)
            validationRectLeftRightTrashHold = 0.15F;
        else if (isHorizontalLevel && defaultPaddingTopAndBottom > 250)
            validationRectTopBottomTrashHold = 0.3F;
        typedArray.recycle();
        leveler.recycle();
        // init reads the colour fields, so it has to run after they are assigned above.
        init();
    }

    /**
     * This constructor reads no attributes. levelerLocation stays null and the paddings stay zero,
     * and only the two-argument constructor sets them.
     */
    public TwoUnitsLeveler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Check Circle X location. If it located in Outside one of Rectangles sides, And then it need to place the point in Rectangles sides.
     */
    private float checkCircleLocationX(float newCircleLocation, RectF mainRectangleSide, float radius) {

        // The position is moved only once the centre passes an edge, and it is then placed one
        // radius inside that edge. A centre lying between the edge and the edge plus the radius is
        // kept as it is.
        float checkedLocation = newCircleLocation;
        if (newCircleLocation < mainRectangleSide.left)
            checkedLocation = mainRectangleSide.left + radius;
        if (newCircleLocation > mainRectangleSide.right)
            checkedLocation = mainRectangleSide.right - radius;
        return checkedLocation;
    }

    /**
     * Check Circle y location. If it located in Outside one of Rectangles sides, And then it need to place the point in Rectangles sides.
     *
     * @param newCircleLocation Y location
     */
    private float checkCircleLocationY(float newCircleLocation, RectF mainRectangleSide, float radius) {

        float checkedLocation = newCircleLocation;
        if (newCircleLocation < this.mainRectangleSide.top)
            checkedLocation = this.mainRectangleSide.top + radius;
        if (newCircleLocation > this.mainRectangleSide.bottom)
            checkedLocation = this.mainRectangleSide.bottom - radius;
        return checkedLocation;
    }

    private void drawHorizontalLeveler(Canvas canvas) {

        // The rectangles are built only once, on the first draw. setFrame must be called before
        // then. A frame set later does not move rectangles that already exist.
        if (mainRectangleUpper == null)
            drawRectInLocation();

        // The horizontal bar follows X while isLandscapeMode is true and Y otherwise. The vertical
        // bar uses the opposite pairing.
        if (isLandscapeMode ? validOrientationX : validOrientationY) {
            rectanglePaintContainer.setColor(colorOrientationPassContainer);
            rectanglePaintInner.setColor(colorOrientationPassInner);
            circlePaint.setColor(colorOrientationPassCircle);
        } else {
            rectanglePaintContainer.setColor(colorOrientationFailContainer);
            rectanglePaintInner.setColor(colorOrientationFailInner);
            circlePaint.setColor(colorOrientationFailCircle);
        }

        canvas.drawRoundRect(mainRectangleUpper, 15f, 15f, rectanglePaintContainer);

        // Draw inner rectangle
        canvas.drawRoundRect(validationRectangleUpper, 15f, 15f, rectanglePaintInner);

        // frame.width / 974 is float division, so the factor scales with the width. A frame 1948
        // wide gives 2, and a width of 487 gives 0.5.
        // With a validation width of 1000 the result is 0.047 * 1000 * 2 = 94 pixels per gravity
        // unit.
        convertPixelsToAccelerometerUpper = (levelerTrashold * validationRectangleUpper.width()) * (frame.width / 974f);
        // The radius is 0.6 of the bar thickness. With levelerWidth 25 that gives a radius of 15,
        // so the circle's diameter of 30 is wider than the bar.
        float circleRadius = (mainRectangleUpper.bottom - mainRectangleUpper.top) * 0.6f;
        // Recalculate dynamic newCircleLocation by Gravity axis value.
        float newCircleLocation = (validationRectangleUpper.centerX()) + (xValue * convertPixelsToAccelerometerUpper);

        // Check Circle location. If it located in Outside one of Rectangles sides, And then it need to place the point in Rectangles sides.
        newCircleLocation = checkCircleLocationX(newCircleLocation, mainRectangleUpper, circleRadius);
        // Draw circle
        canvas.drawCircle(newCircleLocation, validationRectangleUpper.centerY(), circleRadius, circlePaint);
    }

    private void drawRectInLocation() {

        float defaultX;
        float defaultY;

        switch (levelerLocation) {

            case TOP:

                // Draw outer rectangle.
                // default Y axis of rectangle
                defaultY = (int) (frame.y + defaultPaddingTopAndBottom);
                mainRectangleUpper = new RectF(frame.x + defaultPaddingLeftAndRight, defaultY, frame.x + frame.width - defaultPaddingLeftAndRight, defaultY + levelerWidth);

                // Add smallest rectangle that located in the fat rectangle.
                validationRectangleUpper = new RectF(mainRectangleUpper.left * (1 + validationRectTopBottomTrashHold), mainRectangleUpper.top, mainRectangleUpper.right - (mainRectangleUpper.left * validationRectTopBottomTrashHold), mainRectangleUpper.bottom);
                break;

            case BOTTOM:

                // Draw outer rectangle.
                // default Y axis of rectangle
                defaultY = (int) (frame.y + frame.height - defaultPaddingTopAndBottom);
                mainRectangleUpper = new RectF(frame.x + defaultPaddingLeftAndRight, defaultY, frame.x + frame.width - defaultPaddingLeftAndRight, defaultY + levelerWidth);

                // Add smallest rectangle that located in the fat rectangle.
                validationRectangleUpper = new RectF(mainRectangleUpper.left * (1 + validationRectTopBottomTrashHold), mainRectangleUpper.top, mainRectangleUpper.right - (mainRectangleUpper.left * validationRectTopBottomTrashHold), mainRectangleUpper.bottom);
                break;

            case LEFT:

                // default X axis of rectangle
                defaultX = (int) (frame.x + defaultPaddingLeftAndRight);
                mainRectangleSide = new RectF(defaultX, frame.y + defaultPaddingTopAndBottom, defaultX + levelerWidth, frame.y + frame.height - defaultPaddingTopAndBottom);

                // Add smallest rectangle that located in the fat rectangle.
                validationRectangleSide = new RectF(mainRectangleSide.left, mainRectangleSide.top * (1 + validationRectLeftRightTrashHold), mainRectangleSide.right, mainRectangleSide.bottom - (mainRectangleSide.top * validationRectLeftRightTrashHold));
                break;

            case RIGHT:

                // default X axis of rectangle
                defaultX = (int) (frame.x + frame.width - defaultPaddingLeftAndRight);
                mainRectangleSide = new RectF(defaultX, frame.y + defaultPaddingTopAndBottom, defaultX + levelerWidth, frame.y + frame.height - defaultPaddingTopAndBottom);

                // Add smallest rectangle that located in the fat rectangle.
                validationRectangleSide = new RectF(mainRectangleSide.left, mainRectangleSide.top * (1 + validationRectLeftRightTrashHold), mainRectangleSide.right, mainRectangleSide.bottom - (mainRectangleSide.top * validationRectLeftRightTrashHold));
                break;

            default:
                break;
        }
    }

    private void drawVerticalLeveler(Canvas canvas) {

        boolean isOrientationValid = isLandscapeMode ? validOrientationY : validOrientationX;

        if (mainRectangleSide == null)
            drawRectInLocation();

        if (isOrientationValid) {
            rectanglePaintContainer.setColor(colorOrientationPassContainer);
            rectanglePaintInner.setColor(colorOrientationPassInner);
            circlePaint.setColor(colorOrientationPassCircle);
        } else {
            rectanglePaintContainer.setColor(colorOrientationFailContainer);
            rectanglePaintInner.setColor(colorOrientationFailInner);
            circlePaint.setColor(colorOrientationFailCircle);
        }

        canvas.drawRoundRect(mainRectangleSide, 15f, 15f, rectanglePaintContainer);

        //Draw inner rectangle
        canvas.drawRoundRect(validationRectangleSide, 15f, 15f, rectanglePaintInner);

        // The scale threshold depends on isLandscapeMode, which updateLevelerLocation clears for
        // landscape-based input.
        float currentTrashHold = isLandscapeMode ? levelerTrasholdSide : levelerTrasholdSideVertical;
        //Calculate the ratio between the rectangle height and gravity axis
        convertPixelsToAccelerometerSide = (currentTrashHold * mainRectangleSide.height()) * (frame.height / 487f);
        // Recalculate dynamic circle location by Gravity axis value.
        float centerY = validationRectangleSide.centerY();

        float circleRadius = (mainRectangleSide.right - mainRectangleSide.left) * 0.6f;
        // Screen y grows downward, so subtracting makes a positive yValue move the circle up.
        float newCircleLocationY = centerY - (yValue * convertPixelsToAccelerometerSide);
        // Check Circle Y location. If it located in Outside one of Rectangles sides, And then it need to place the point in Rectangles sides.
        newCircleLocationY = checkCircleLocationY(newCircleLocationY, mainRectangleSide, circleRadius);
        // Draw circle on the screen
        canvas.drawCircle(validationRectangleSide.centerX(), newCircleLocationY, circleRadius, circlePaint);
    }

    private void init() {

        // The layout preview gets no paints, so drawing there would have none to use.
        if (isInEditMode())
            return;

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true); // Remove black stroke (set anti alias).
        circlePaint.setColor(context.getResources().getColor(R.color.counter_background));

        rectanglePaintContainer = new Paint();
        rectanglePaintContainer.setColor(colorOrientationFailContainer);
        rectanglePaintContainer.setStyle(Paint.Style.STROKE);
        rectanglePaintContainer.setStrokeWidth(strokeWidthContainer);

        rectanglePaintInner = new Paint();
        rectanglePaintInner.setColor(colorOrientationFailInner);
        rectanglePaintInner.setStyle(Paint.Style.STROKE);
        rectanglePaintInner.setStrokeWidth(strokeWidthContainer);
    }

    /** Set the leveler location and use default paddings where the given ones equal zero. */
    private void setDefaultValues(float paddingLeftAndRight, float paddingTopAndBottom) {

        switch (location) {
            case 3://right
                levelerLocation = Location.RIGHT;
                // Each side replaces only a zero padding with its own default. A nonzero attribute
                // value is kept.
                defaultPaddingLeftAndRight = paddingLeftAndRight == 0.0f ? 45.0f : paddingLeftAndRight;
                defaultPaddingTopAndBottom = paddingTopAndBottom == 0.0f ? 15.0f : paddingTopAndBottom;
                break;

            case 2://left
                levelerLocation = Location.LEFT;
                defaultPaddingLeftAndRight = paddingLeftAndRight == 0.0f ? 18.0f : paddingLeftAndRight;
                defaultPaddingTopAndBottom = paddingTopAndBottom == 0.0f ? 25.0f : paddingTopAndBottom;
                break;

            case 1://bottom
                levelerLocation = Location.BOTTOM;
                defaultPaddingLeftAndRight = paddingLeftAndRight == 0.0f ? 30.0f : paddingLeftAndRight;
                defaultPaddingTopAndBottom = paddingTopAndBottom == 0.0f ? 45.0f : paddingTopAndBottom;
                break;

            case 0://top
                levelerLocation = Location.TOP;
                defaultPaddingLeftAndRight = paddingLeftAndRight == 0.0f ? 45.0f : paddingLeftAndRight;
                defaultPaddingTopAndBottom = paddingTopAndBottom == 0.0f ? 18.0f : paddingTopAndBottom;
                break;

            default:
                break;
        }
    }


    // This method returns the width and height of the left and right rectangles.
    public float[] getLeftRightRectSize() {

        // mainRectangleSide stays null until the first vertical draw, so this must not be called
        // before then.
        return new float[]{mainRectangleSide.width(), mainRectangleSide.height()};
    }

    public float[] getUpperMainRectSize() {
        // mainRectangleUpper stays null until the first horizontal draw.
        return new float[]{mainRectangleUpper.width(), mainRectangleUpper.height()};
    }

    public boolean isDraggingEnable() {
        return isDraggingEnable;
    }

    public boolean isFadeAnimationEnable() {
        return isFadeAnimationEnable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isHorizontalLevel)
            drawHorizontalLeveler(canvas);
        else
            drawVerticalLeveler(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The spec sizes are used whatever the mode, so wrap_content takes the full size offered.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSize;
        int height = heightSize;

        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

    public void setFrame(Rect videoFrame) {
        this.frame = videoFrame;
    }

    public void showLeveler() {
        setVisibility(View.VISIBLE);
        invalidate();
    }

    /**
     * gravity needs at least three elements, since only indexes 1 and 2 are read. In
     * landscape-based mode the axes are swapped. Every update sets isLandscapeMode to the
     * opposite of isLandscapBased.
     */
    public void updateLevelerLocation(float[] gravity, boolean currentValidOrientationX, boolean currentValidOrientationY, boolean isLandscapBased) {

        // The overall orientation is valid only when both axes pass.
        isValidOrintation = currentValidOrientationX && currentValidOrientationY;
        validOrientationX = currentValidOrientationX;
        validOrientationY = currentValidOrientationY;
        yValue = gravity[2];
        xValue = gravity[1];
        isLandscapeMode = !isLandscapBased;

        if (isLandscapBased) {
            xValue = gravity[2];
            yValue = gravity[1];
        }
        invalidate();
    }
}
