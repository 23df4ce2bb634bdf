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

import com.zenrivik.R;

import org.opencv.core.Rect;

/**
 * Scale leveler ui component
 * In top / bottom location the scale can move from left to right or vice verse
 * In left / right location the scale can move from up to down or vice verse
 */
public class ScaleLeveler extends View {

    /**
     * currentLocation.
     */
    enum Location {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }
    public Location levelerLocation;

    /**
     * Left / Right short sides leveler rect.
     */
    public RectF mainRectangleSide;

    /**
     * Left / Right short sides validation rect.
     */
    public RectF validationRectangleSide;

    /**
     * Top / Bottom long sides leveler rect.
     */
    public RectF mainRectangleUpper;

    /**
     * Top / Bottom  long sides validation rect.
     */
    public RectF validationRectangleUpper;

    /**
     * Rectangle paint object.
     */
    public Paint rectanglePaintContainer;

    /**
     * Arrow indicator paint.
     */
    public Paint arrowPaint;

    /**
     * Orientation validation X rule.
     */
    public boolean validOrientationX;

    /**
     * Orientation validation Y rule.
     */
    public boolean validOrientationY;

    /**
     * Minimum distance in pixel between scale units.
     */
    public final float MIN_SCALE_UNIT_GAP = 20f;

    /**
     * Maximum distance in pixel between scale units.
     */
    public final float MAX_SCALE_UNIT_GAP = 400f;

    /**
     * colorOrientationPassContainer.
     */
    public int colorOrientationPassContainer;

    /**
     * colorOrientationFailContainer.
     */
    public int colorOrientationFailContainer;

    /**
     * colorOrientationPassArrow.
     */
    public int colorOrientationPassArrow;

    /**
     * colorOrientationFailArrow.
     */
    public int colorOrientationFailArrow;

    /**
     * Is valid orientation total.
     */
    public boolean isValidOrintation = false;

    /**
     * Is leveler draggable
     */
    public boolean isDraggingEnable;

    /**
     * Is fade out animation enable.
     */
    public boolean isFadeAnimationEnable;

    /**
     * defaultPaddingLeftAndRight.
     */
    public float defaultPaddingLeftAndRight;

    /**
    * defaultPaddingTopAndBottom.
    */
    public float defaultPaddingTopAndBottom;

    /**
     * Stroke width for rectangle container.
     */
    public int strokeWidthContainer = 5;

    /**
     * Is stroke width for inner objects (circle, triangle)
     */
    public int strokeWidthInner = 5;

    /**
     * Tilt leveler trash hold for converting accelerometer parameters to pixels
     */
    public float levelerTrashold = 0.047f;
    public float levelerTrasholdSide = 0.036f;
    public float levelerTrasholdSidePortrait = 0.020f;

    /**
     * width of the leveler progress bar.
     */
    public float levelerWidth = 100f;

    /**
     * Frame container rectangle.
     */
    public Rect frame;

    /**
     * Context.
     */
    public Context context;

    /**
     * x accelerometer rule.
     */
    public float xValue = 0f;

    /**
     * y accelerometer rule.
     */
    public float yValue = 0f;

    public boolean isHorizontalLevel;
    public float convertPixelsToAccelerometerUpper;
    public float convertPixelsToAccelerometerSide;

    /**
     * true if orientation is landscape otherwise portrait.
     */
    public boolean isLandscapeMode = true;

    /**
     * Leveler location attribute: 0 - top, 1 - bottom, 2 - left, 3 - right.
     */
    public int location;

    /**
     * the distance between two scale units
     */
    public float scaleUnitGap;

    /**
     * Determines if the scale units will have a color range
     * In order to get color range in the scale units
     * You should define the property of this ui component in XML
     * For example :
     * app:userColorsInScale="true"
     */
    public boolean isWithColoreRange;

    /**
     * keep all the color that can be in the scale units
     */
    public int[] scaleUnitsColorArray;

    /**
     * If the progressLevellerBar is in upper / bottom location determines how away validation rectangle from the ends.
     */
    public float validationRectTopBottomTrashHold = 0.6f;

    /**
     * If The leveler Bar is in left / right location determines how away validation rectangle from the ends.
     */
    public float validationRectLeftRightTrashHold = 0.3f;

    @SuppressLint("Recycle")
    public ScaleLeveler(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray levelerOneUnitStyleAttributes = context.obtainStyledAttributes(attrs, R.styleable.OneUnitsLeveler);
        TypedArray levelerTwoUnitStyleAttributes = context.obtainStyledAttributes(attrs, R.styleable.TwoUnitsLeveler);
        TypedArray levelerWithMultiUnitsAttributes = context.obtainStyledAttributes(attrs, R.styleable.ScaleLeveler);

        isHorizontalLevel=isHorizontalLevel;
        // The pass and fail container colors are equal, so only the arrow color signals validity.
        colorOrientationPassContainer = 0x33000000;
        colorOrientationFailContainer = 0x33000000;
        colorOrientationPassArrow = Color.WHITE; // white
        colorOrientationFailArrow = 0xFFFF0000; // red

        defaultPaddingLeftAndRight = levelerTwoUnitStyleAttributes.getDimension(R.styleable.TwoUnitsLeveler_paddingLeftAndRight, 0);
        defaultPaddingTopAndBottom = levelerTwoUnitStyleAttributes.getDimension(R.styleable.TwoUnitsLeveler_paddingTopAndBottom, 0);
        location =levelerTwoUnitStyleAttributes.getInteger(R.styleable.TwoUnitsLeveler_levelerLocation,0);

        setDefaultValues(defaultPaddingLeftAndRight,defaultPaddingTopAndBottom);
        isHorizontalLevel = false;
        if (levelerLocation == Location.TOP || levelerLocation == Location.BOTTOM) {
            isHorizontalLevel=true;
        }
        isDraggingEnable=levelerOneUnitStyleAttributes.getBoolean(R.styleable.OneUnitsLeveler_isDraggingEnable, true);
        isFadeAnimationEnable=levelerOneUnitStyleAttributes.getBoolean(R.styleable.OneUnitsLeveler_isFadeOutEnable, true);

        isHorizontalLevel = false;
        // Location 0 (top) and 1 (bottom) draw a horizontal bar; 2 and 3 draw a vertical one.
        if (location==0 || location==1) {
            isHorizontalLevel=true;
        }

        // This reads the padding after setDefaultValues, so the per-location defaults count too.
        // 35*4 is 140: a vertical bar with more top/bottom padding uses a 0.15 inset, and a
        // horizontal bar with more than 250 uses 0.3.
        if (!isHorizontalLevel && defaultPaddingTopAndBottom>35*4) {
            validationRectLeftRightTrashHold=0.15f;
        } else if (isHorizontalLevel && defaultPaddingTopAndBottom>250) {
            validationRectTopBottomTrashHold=0.3f;
        }
        // The gap defaults to 200 and is clamped to 20..400, so 500 becomes 400 and 10 becomes 20.
        scaleUnitGap=levelerWithMultiUnitsAttributes.getDimension(R.styleable.ScaleLeveler_scaleUnitGap,200);
        scaleUnitGap=Math.min(scaleUnitGap,MAX_SCALE_UNIT_GAP);
        scaleUnitGap=Math.max(scaleUnitGap,MIN_SCALE_UNIT_GAP);
        isWithColoreRange = levelerWithMultiUnitsAttributes.getBoolean(R.styleable.ScaleLeveler_userColorsInScale,false);

        if (isWithColoreRange) {
            // The table is symmetric, so both ends of the scale share a color, and so do the
            // second and fourth bands.
            scaleUnitsColorArray = new int[] {0xFFF02D48,0xFFF7941E,0xFF8DC73F,0xFFF7941E,0xFFF02D48};
        } else {
            scaleUnitsColorArray = new int[] {0xFFFFFFFF};
        }

        // The arrays are recycled only after every attribute has been read.
        levelerOneUnitStyleAttributes.recycle();
        levelerTwoUnitStyleAttributes.recycle();
        levelerWithMultiUnitsAttributes.recycle();

        init();
    }

    /**
     * This constructor reads no attributes, so location, padding, scale gap and color table keep
     * their field defaults.
     */
    public ScaleLeveler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void setDefaultValues(float defaultPaddingLeftAndRight,  float defaultTopBottomPaddingValue) {

        //params location
        //0 - top
        //1 - bottom
        //2 - left
        //3 - right
        switch (location){
            case 0:
                levelerLocation = Location.TOP;
                // A zero padding means the attribute was absent and is replaced by a per-location
                // default. Locations outside 0..3 leave levelerLocation unset.
                this.defaultPaddingLeftAndRight = defaultPaddingLeftAndRight == 0 ? 45f : defaultPaddingLeftAndRight;
                this.defaultPaddingTopAndBottom = defaultTopBottomPaddingValue == 0 ? 18f : defaultTopBottomPaddingValue;
                break;
            case 1:
                levelerLocation = Location.BOTTOM;
                this.defaultPaddingLeftAndRight = defaultPaddingLeftAndRight == 0 ? 30f : defaultPaddingLeftAndRight;
                this.defaultPaddingTopAndBottom = defaultTopBottomPaddingValue == 0 ? 45f : defaultTopBottomPaddingValue;
                break;
            case 2:
                levelerLocation = Location.LEFT;
                this.defaultPaddingLeftAndRight = defaultPaddingLeftAndRight == 0 ? 18f : defaultPaddingLeftAndRight;
                this.defaultPaddingTopAndBottom = defaultTopBottomPaddingValue == 0 ? 25f : defaultTopBottomPaddingValue;
                break;
            case 3:
                levelerLocation = Location.RIGHT;
                this.defaultPaddingLeftAndRight = defaultPaddingLeftAndRight == 0 ? 45f : defaultPaddingLeftAndRight;
                this.defaultPaddingTopAndBottom = defaultTopBottomPaddingValue == 0 ? 15f : defaultTopBottomPaddingValue;
                break;
        }
    }


    /**
     * Init objects.
     */
    private void init() {

        // In the layout editor no paints are created.
        if (isInEditMode()) {
            return;
        }

        //Paint arrowPaint
        arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        arrowPaint.setAntiAlias(true);
        // This color is replaced on every draw by the pass/fail color or a scale color.
        arrowPaint.setColor(context.getResources().getColor(R.color.counter_background));


        //Rectangle paint
        rectanglePaintContainer = new Paint();
        rectanglePaintContainer.setColor(colorOrientationFailContainer);
        rectanglePaintContainer.setStyle(Paint.Style.FILL_AND_STROKE);
        rectanglePaintContainer.setStrokeWidth(this.strokeWidthContainer);

        // drawVertices, used for the arrow, is not supported by hardware-accelerated canvases on
        // older platform levels, so the view draws into a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The size from each spec is used regardless of mode, so the view fills whatever it is
        // offered.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

        int width = maxWidth;
        int height = maxHeight;
        setMeasuredDimension(width, height);
    }

    /**
     * When x and y accelerometer parameters changes, update the object here.
     * Set the boolean for is valid orientation in lang and port mode
     *
     */
    public void updateLevelerLocation(float[] accelerometer, boolean isValidOrintationByX, boolean isValiOrientationdByY,
                                      boolean isPortrait) {

        // Overall validity requires both axes.
        this.isValidOrintation  = isValidOrintationByX && isValiOrientationdByY;
        this.validOrientationX = isValidOrintationByX;
        this.validOrientationY = isValiOrientationdByY;

        // Index 0 is ignored, so the array needs at least three entries. Landscape maps x to [1]
        // and y to [2]; portrait swaps them.
        yValue = accelerometer[2];
        xValue = accelerometer[1];

        // Every update sets isLandscapeMode from isPortrait; portrait updates swap the axes.
        isLandscapeMode = !isPortrait;
        if (isPortrait) {
            xValue = accelerometer[2];
            yValue = accelerometer[1];
        }

        invalidate();
    }


    private void drawScaleUnit(float position,Canvas canvas, boolean isHorizontal) {
        int color = getScaleColorWithPosition(position,isHorizontal);
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        p.setColor(color);

        // The coordinate on the scale's axis keeps the position. The other axis runs from 2 pixels
        // inside the outer edge to the bar's centre line.
        float sX = position;
        float eX = position;
        float sY = position;
        float eY = position;

        if (!isHorizontal) {
            if (levelerLocation == Location.LEFT) {
                sX = mainRectangleSide.left + 2;
            } else {
                sX = mainRectangleSide.left + mainRectangleSide.width() - 2;
            }
            eX = mainRectangleSide.left + mainRectangleSide.width() / 2;
        } else {
            if (levelerLocation == Location.TOP) {
                sY = mainRectangleUpper.top + 2;
            } else {
                sY = mainRectangleUpper.top + mainRectangleUpper.height() - 2;
            }

            eY = mainRectangleUpper.top + mainRectangleUpper.height() / 2;
        }
        canvas.drawLine(sX,sY,eX,eY,p);
    }


    /**
     * Draw horizontal leveler object progress bar (all the unobstructed part of the leveler object).
     *
     * @param canvas the canvas.
     */
    private void drawHorizontalLeveler(Canvas canvas) {


        int color;

        // mainRectangleUpper is built on the first pass; the container and scale units are drawn
        // on every pass. setFrame must have been called before the first draw, since
        // drawRectInLocation builds nothing while frame is null.
        if (mainRectangleUpper==null) {

            drawRectInLocation();
        }
            float radius = 15;

            canvas.drawRoundRect(mainRectangleUpper, radius, radius, rectanglePaintContainer);

            int numberOfScaleUnits = (int)Math.floor(mainRectangleUpper.width() / scaleUnitGap);

            // An even count is bumped to odd so one unit lands on the bar's centre. Width 900 and
            // gap 200 give 4, bumped to 5; the offset is (900 - 800) / 2 = 50, so the middle unit
            // sits at left + 450. The floor keeps the offset at zero or above.
            if (numberOfScaleUnits % 2 == 0) {
                numberOfScaleUnits ++;
            }

            float offSet = (mainRectangleUpper.width() - scaleUnitGap * (numberOfScaleUnits - 1)) / 2;
            offSet = mainRectangleUpper.left + offSet;
            for (int i = 0; i < numberOfScaleUnits; i++) {
                drawScaleUnit(offSet + (i * scaleUnitGap),canvas,true);
            }

        // Horizontal bars follow X validity in landscape and Y validity in portrait; vertical bars
        // use the opposite pairing.
        boolean isValidOrientation = isLandscapeMode ? validOrientationX : validOrientationY;

        if (isValidOrientation) {
            rectanglePaintContainer.setColor(colorOrientationPassContainer);
            arrowPaint.setColor(colorOrientationPassArrow);
        } else {
            rectanglePaintContainer.setColor(colorOrientationFailContainer);
            arrowPaint.setColor(colorOrientationFailArrow);
        }

        // The factor is pixels per accelerometer unit: levelerTrashold, times the validation
        // width, times frame.width / 974. With a 974-wide frame the last
        // factor is 1, so an 800-pixel validation rect gives 0.047 * 800 = 37.6 pixels per unit,
        // and xValue 2 puts the arrow 75.2 pixels right of centre.
        convertPixelsToAccelerometerUpper = levelerTrashold *
                validationRectangleUpper.width() *
                (frame.width / 974f);

        float triangleSideSize = (mainRectangleUpper.bottom - mainRectangleUpper.top) * 0.5f;

        float sX = validationRectangleUpper.centerX() + (xValue * convertPixelsToAccelerometerUpper);
        // The arrow is clamped to the container's ends.
        sX = checkArrowLocationX(sX,mainRectangleUpper);

        //draw arrow triangle
        if (isWithColoreRange) {
            // In color-range mode the arrow takes the color of the band under it, overriding the
            // pass/fail arrow color.
            color = getScaleColorWithPosition(sX, true);
            arrowPaint.setColor(color);
        }

        int[] vcolors = new int[]{arrowPaint.getColor(), arrowPaint.getColor(), arrowPaint.getColor(),
                Color.BLACK, Color.BLACK, Color.BLACK};

        // The apex sits on the bar's centre line. The base lies on the bottom edge for TOP and on
        // the top edge for BOTTOM, and its width is half the bar height.
        float[] verts = new float[]{sX, validationRectangleUpper.centerY(),
                sX + triangleSideSize / 2, this.levelerLocation == Location.TOP ? validationRectangleUpper.bottom : validationRectangleUpper.top,
                sX - triangleSideSize / 2, this.levelerLocation == Location.TOP ? validationRectangleUpper.bottom : validationRectangleUpper.top};

        // vertexCount is the number of floats, 6, which is three vertices. The three leading
        // colors, all equal, are the ones mapped to them.
        canvas.drawVertices(Canvas.VertexMode.TRIANGLES, verts.length, verts, 0, null, 0,
                vcolors, 0, null, 0, 0, arrowPaint);

    }

    /**
     * Draw vertical leveler object progress bar (all the unobstructed part of the leveler object).
     *
     * @param canvas the canvas.
     */
    private void drawVerticalLeveler(Canvas canvas) {

        int color;
        boolean isValidOrientation = isLandscapeMode ? validOrientationY : validOrientationX;

        if (mainRectangleSide==null) {
            drawRectInLocation();
        }

        if (isValidOrientation) {
            rectanglePaintContainer.setColor(colorOrientationPassContainer);
            arrowPaint.setColor(colorOrientationPassArrow);

        } else {
            rectanglePaintContainer.setColor(colorOrientationFailContainer);
            arrowPaint.setColor(colorOrientationFailArrow);
        }

        float radius = 15;
        canvas.drawRoundRect(mainRectangleSide, radius, radius, rectanglePaintContainer);

        // The landscape and portrait side factors are chosen here.
        float levelerKoefi = isLandscapeMode ? levelerTrasholdSide : levelerTrasholdSidePortrait;
        this.convertPixelsToAccelerometerSide = levelerKoefi *
                mainRectangleSide.height() *
                (frame.height / 487f);

        // Screen y grows downward, so a positive yValue is subtracted to move the arrow up.
        float sY = validationRectangleSide.centerY() - (yValue * convertPixelsToAccelerometerSide);
        sY = checkArrowLocationY(sY, mainRectangleSide);
        float sX = this.levelerLocation == Location.LEFT ? validationRectangleSide.right : validationRectangleSide.left;
        float triangleSideSize = (mainRectangleSide.right - mainRectangleSide.left) * 0.5f;

        //draw arrow triangle
        if (isWithColoreRange) {
            color = getScaleColorWithPosition(sY, false);
            arrowPaint.setColor(color);
        }

        int[] vcolors = new int[]{arrowPaint.getColor(), arrowPaint.getColor(), arrowPaint.getColor(),
                Color.BLACK, Color.BLACK, Color.BLACK};

        int numberOfScaleUnits = (int)Math.floor(mainRectangleSide.height() / scaleUnitGap);

        if (numberOfScaleUnits % 2 == 0) {
            numberOfScaleUnits ++;
        }

        float offSet = (mainRectangleSide.height() - scaleUnitGap * (numberOfScaleUnits - 1)) / 2;
        offSet = mainRectangleSide.top + offSet;
        for (int i = 0; i < numberOfScaleUnits; i++) {
            drawScaleUnit(offSet + (i * scaleUnitGap),canvas,false);
        }

        float[] verts = new float[]{
                this.validationRectangleSide.centerX(), sY,
                sX, sY + (triangleSideSize / 2),
                sX, sY - (triangleSideSize / 2)};

        canvas.drawVertices(Canvas.VertexMode.TRIANGLES, verts.length, verts, 0, null, 0,
                vcolors, 0, null, 0, 0, arrowPaint);
    }

    /**
     * check arrow location. It cant be less then x of start line or more than x of end line.
     *
     * @param sX                 the sX
     * @param mainRect the right rect side
     */
    private float checkArrowLocationX(float sX,RectF mainRect) {
        float mainRectleftSide = mainRect.left;
        float mainRectRightSide = mainRect.right;
        float result = sX;

        if (sX < mainRectleftSide) {
            result = mainRectleftSide;
        }

        if (sX > mainRectRightSide) {
            result = mainRectRightSide;
        }

        return  result;
    }

    /**
     * check arrow location. It cant be less then y of start line or more than y of end line.
     *
     * @param sY                 the sY
     * @param mainRectangleSide  left / right side rect property.
     */
    private float checkArrowLocationY(float sY, RectF mainRectangleSide) {
        // Bounds are read from the field; the only caller passes that same field.
        float bottomSideY = this.mainRectangleSide.bottom;
        float topSideY = this.mainRectangleSide.top;
        float result = sY;

        if (sY < topSideY) {
            result = topSideY;
        }

        if (sY > bottomSideY) {
            result = bottomSideY;
        }

        return result;
    }


    private void drawRectInLocation() {

        RectF va,rect;
        if (frame==null) {
            return;
        }
        switch (levelerLocation) {
            case TOP:
            default:

                int upperTop = (int)(frame.y + defaultPaddingTopAndBottom);
                mainRectangleUpper = new RectF(frame.x + defaultPaddingLeftAndRight,
                        upperTop,
                        frame.x + frame.width - defaultPaddingLeftAndRight,
                        (upperTop + levelerWidth));

                // The validation rect is inset by multiples of the bar's absolute left coordinate,
                // not its width. With frame x 0, width 1000 and padding 45, the bar spans 45..955
                // and a 0.6 factor gives 72..928.
                va = new RectF((1 + validationRectTopBottomTrashHold) * mainRectangleUpper.left,
                        mainRectangleUpper.top,
                        mainRectangleUpper.right - (mainRectangleUpper.left * validationRectTopBottomTrashHold),
                        mainRectangleUpper.bottom);
                validationRectangleUpper =va;

            break;
            case BOTTOM:

                // The bar starts padding pixels above the frame bottom and extends levelerWidth
                // down from there.
                int topPadding = (int)(frame.y +frame.height - defaultPaddingTopAndBottom);
                mainRectangleUpper = new RectF(frame.x + defaultPaddingLeftAndRight,
                        topPadding, frame.x + frame.width - defaultPaddingLeftAndRight,
                        (topPadding + levelerWidth));

                va = new RectF((1 + validationRectTopBottomTrashHold) * mainRectangleUpper.left,
                        mainRectangleUpper.top,
                        mainRectangleUpper.right - (mainRectangleUpper.left * validationRectTopBottomTrashHold),
                        mainRectangleUpper.bottom);
                validationRectangleUpper = va;

            break;
            case LEFT:

                int leftPadding = (int)(frame.x + defaultPaddingLeftAndRight);
                mainRectangleSide = new RectF(leftPadding,
                        (frame.y + defaultPaddingTopAndBottom),
                        (leftPadding + levelerWidth),
                        (frame.y + frame.height - defaultPaddingTopAndBottom));

                rect =mainRectangleSide;

                // This is the same inset scheme on the vertical axis, driven by the bar's absolute
                // top. With frame y 0, height 600 and padding 25, the bar spans 25..575 and a 0.3
                // factor gives 32.5..567.5.
                va = new RectF(rect.left,
                        (1 + validationRectLeftRightTrashHold) * rect.top
                        ,rect.right,
                        rect.bottom - (rect.top * validationRectLeftRightTrashHold));

                this.validationRectangleSide = va;
            break;
            case RIGHT:

                // The bar starts padding pixels left of the frame's right edge and extends
                // levelerWidth right from there.
                int rightPadding = (int)(frame.x + frame.width - defaultPaddingLeftAndRight);

                mainRectangleSide = new RectF(rightPadding,
                        (frame.y + defaultPaddingTopAndBottom),
                        (rightPadding + levelerWidth),
                        (frame.y + frame.height - defaultPaddingTopAndBottom));

                rect =mainRectangleSide;

                va = new RectF(rect.left,
                        (1 + validationRectLeftRightTrashHold) * rect.top
                        ,rect.right,
                        rect.bottom - (rect.top * validationRectLeftRightTrashHold));
                this.validationRectangleSide = va;
                break;
        }
    }

    /**
     * return the width and height of the top / bottom leveler rect.
     * return array[0] width , array[1] height
     */
    public float[] getUpperMainRectSize() {
        // This is null until a horizontal leveler has drawn once with a frame set.
        return new float[]{this.mainRectangleUpper.width(),this.mainRectangleUpper.height()};
    }

    /**
     * return the width and height of the left / right leveler rect.
     * return array[0] width , array[1] height
     */
    public float[] getLeftRightRectSize() {
        // This is null until a vertical leveler has drawn once with a frame set.
        return new float[]{this.mainRectangleSide.width(),this.mainRectangleSide.height()};

    }

    /**
     * @return the scale color for the given position along the leveler
     */
    private int getScaleColorWithPosition(float position,boolean isHorizontal) {
        int index;
        int result;
        float distance = isHorizontal ? mainRectangleUpper.width() : mainRectangleSide.height();
        float offSet = isHorizontal ? mainRectangleUpper.left: mainRectangleSide.top;
        float spread = distance / scaleUnitsColorArray.length;

        // The bar is split into equal bands, one per color, and the position is mapped to its
        // band. With width 1000 and 5 colors each band is 200 pixels. Subtracting 1 puts an exact
        // boundary in the lower band: left + 200 gives index 0. The result is clamped, so
        // positions off either end take the end colors.
        index = (int)Math.floor((position-offSet - 1) / spread);
        index = Math.max(index,0);
        index = Math.min(index,scaleUnitsColorArray.length - 1);

        result = scaleUnitsColorArray[index];

        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The orientation is fixed at construction from the location attribute.
        if (isHorizontalLevel) {
            drawHorizontalLeveler(canvas);
        } else {
            drawVerticalLeveler(canvas);
        }
    }

    /**
     * show scaleLeveler in the layout.
     */
    public void showLeveler() {
        setVisibility(View.VISIBLE);
        invalidate();
    }


    public boolean isDraggingEnable() {
        return this.isDraggingEnable;
    }

    public boolean isFadeAnimationEnable() {
        return this.isFadeAnimationEnable;
    }

    public void setFrame(Rect frame) {
        this.frame = frame;
    }

}
