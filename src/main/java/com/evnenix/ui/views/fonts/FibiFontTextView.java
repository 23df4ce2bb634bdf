/*
 * A text view that shrinks its text size to fit its content area. It can also give runs of cased
 * letters, digits and the characters - % . / their own typeface and pixel size through spans.
 * Construction reads the styled attributes and records the starting size as the upper bound.
 * onLayout, onSizeChanged and onTextChanged then drive fitTextToBounds, which steps the size down
 * two pixels at a time toward minTextSize, may cut the text and append "...", and adjusts padding.
 * The setText override rebuilds the spans each time, and setTextSize re-sets the text when the
 * English size span must be added or dropped.
 */
package com.evnenix.ui.views.fonts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import app.navigation.SpanUtils;
import app.ui.font.CustomFontSpan;

import com.evnenix.R;

public class FibiFontTextView extends TextView {
    public interface OnResizeListener {
    }

    /**
     * Typeface name for English runs; while null, setText passes text straight to the superclass
     * with no spans.
     */
    public String englishFont;
    public int englishFontSize;
    public boolean englishFontBold;
    public boolean autoSize;
    public int paddingTop;
    public int paddingBottom;
    public float baseTextSize, minTextSize;
    /**
     * needsRelayout makes onLayout fit again even with unchanged bounds; englishSmaller is true
     * while the size argument last given to setTextSize is below englishFontSize, and it
     * suppresses the size span.
     */
    public boolean needsRelayout = false, freezeText, englishSmaller;
    /**
     * Content area from the last fitting onLayout; both stay 0 before the first layout, so a fit
     * started from onTextChanged returns early until then.
     */
    public int layoutWidth;
    public int layoutHeight;
    public float maxTextSize = 0.0f;
    public float currentTextSize;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0.0f;
    public boolean addEllipsis = true;

    public FibiFontTextView(Context context) {
        this(context, null, 0);
    }

    public FibiFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FibiFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
        // Read after applyAttributes so both sizes reflect the size resolved from XML.
        currentTextSize = getTextSize();
        maxTextSize = getTextSize();
    }

    /**
     * Character.isUpperCase and isLowerCase are true only for cased letters, so letters of scripts
     * without case, such as Hebrew or Arabic, never open an English run, and a space closes one.
     */
    public static boolean isEnglishChar(char c){
        return Character.isDigit(c) || Character.isUpperCase(c) || Character.isLowerCase(c) || c == '-' || c == '%' || c == '.' || c == '/';
    }

    /**
     * Measure the height of the text laid out with the given width and text size
     *
     * @param text  the text to measure
     * @param paint the paint to copy
     * @param width the layout width
     * @param start the text size
     * @return the layout height
     */
    public final int measureTextHeight(CharSequence text, TextPaint paint, int width, float start) {
        // The view's paint is copied so measuring at a trial size does not change the size used
        // for drawing.
        TextPaint textPaintClone = new TextPaint(paint);
        textPaintClone.setTextSize(start);
        StaticLayout layout = new StaticLayout(text, textPaintClone, width, Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier, lineSpacingExtra, true);

        return layout.getHeight();
    }
    
    public void restoreMaxTextSize() {
        // Runs on every text change so the next fit starts from the largest size instead of the
        // last shrunk one; super.setTextSize bypasses this class's override, so currentTextSize is
        // set by hand here.
        if (autoSize && currentTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
            currentTextSize = maxTextSize;
        }
    }

    public void fitTextToBounds(int width, int height) {
        if (!autoSize) {
            return;
        }

        final CharSequence text = getDisplayText();
        final int max = getMaxLines();
        float newSize ;
        
        // Lines that fit at the minimum size, capped by getMaxLines; a 100px area with a 20px line
        // height gives 5, cut to 3 when maxLines is 3.
        int maxLines = height / measureTextHeight("oo", getPaint(), width, minTextSize);
        if (maxLines > max) {
        	maxLines = max;
        }
        // The text is first measured as if its lines were laid end to end on one line of width
        // times maxLines, so 300px across 3 lines is tried at 900px.
        int totalWidth = width;
        if (maxLines > 1) {
            totalWidth = width * maxLines;
        }

        // Do not resize if the view does not have dimensions or there is no
        // text
        // or if currentTextSize has not been initialized
        if (text == null || text.length() == 0 || height <= 0 || totalWidth <= 0 || currentTextSize == 0) {
            return;
        }

        // Get the starting text size
        final TextPaint paint = getPaint();
        paint.getTextSize();
        float startSize = maxTextSize > 0 ? Math.min(currentTextSize, maxTextSize) : currentTextSize;
        float size = startSize;

        // Get required height
        int textHeight = measureTextHeight(text, paint, totalWidth, size);
        
        // Single line text is treated as fitting the height
        if (getLineCount() == 1) {
        	// getLineCount reflects the layout from before this fit, so text currently on one line
        	// skips the height loop and only the width loop below can shrink it.
        	textHeight = height;
        }

        // Keep reducing size until the text fits within bounds
        while (textHeight > height && size > minTextSize) {
            // Math.max makes the last step land exactly on minTextSize (15 goes to 14 when the
            // minimum is 14), which the later size == minTextSize check relies on.
            size = Math.max(size - 2, minTextSize);
            
            textHeight = measureTextHeight(text, paint, totalWidth, size);
        }
        
        // Keep reducing size until the text fits within width(for single line)
        TextPaint textPaintClone = new TextPaint(paint);
        textPaintClone.setTextSize(size);
        // measureText gives the unwrapped width of the whole text, compared with the combined
        // width of all allowed lines.
        while (textPaintClone.measureText(text, 0, text.length()) > totalWidth && size > minTextSize) {
            size = Math.max(size - 2, minTextSize);
            textPaintClone.setTextSize(size);
        }

        // Keep reducing size until the text fits within bounds when linecount > 1
        if (maxLines > 1) {
            // Measured again at the real width, since the one-wide-line measurement ignores where
            // words actually wrap.
            textHeight = measureTextHeight(text, paint, width, size);
            while (textHeight > height &&
                    size > minTextSize) {
                size = Math.max(size - 2, minTextSize);
                textHeight = measureTextHeight(text, paint, width, size);
            }
        }
        
        // If the text still does not fit at the minimum size, truncate it and add "..."
        if (addEllipsis && (size == minTextSize) && (textHeight > height)) {
            TextPaint textPaintCloneMin = new TextPaint(paint);
            textPaintCloneMin.setTextSize(minTextSize);
            // Laid out at the minimum size without font padding to find which line the visible
            // height cuts through.
            StaticLayout staticLayout = new StaticLayout(text, textPaintCloneMin, width, 
                    Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
            
            if (staticLayout.getLineCount() > 0) {
                // getLineForVertical returns the line holding the bottom edge, which is partly
                // hidden, so the line above it is the last one kept whole.
                int lineForVertical = staticLayout.getLineForVertical(height) - 1;

                if (lineForVertical < 0) {
                    // too small area, could not display even one line
                    setText("");
                } else {
                    int start = staticLayout.getLineStart(lineForVertical);
                    int end = staticLayout.getLineEnd(lineForVertical);
                    float lineWidth = staticLayout.getLineWidth(lineForVertical);
                    float ellipseWidth = textPaintCloneMin.measureText("...");

                    // Characters are dropped from the end of that line until the line plus "..."
                    // fits within width.
                    while (width < lineWidth + ellipseWidth) {
                        // Each pass drops one character from the end of the kept line and measures
                        // what remains, so end becomes the cut point before the "..." suffix.
                        lineWidth = textPaintCloneMin.measureText(text.subSequence(start, --end + 1).toString());
                    }

                    if (end != 0) {
                        setText(text.subSequence(0, end) + "...");
                    }
                }
            }
        }
        
        // Goes through this class's override, which updates currentTextSize and may re-set the
        // text if the English size span must change.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);

        // Both paddings start from the top padding; negative ones are adjusted for single line text
        newSize = size;
        int paddingTopExtra = paddingTop;
        int paddingBottomExtra = paddingTop;
        if (getLineCount() == 1) {
            // A negative top padding moves toward 0 by half the shrink: with paddingTop -10,
            // baseTextSize 40 and a fitted size of 30 it becomes -10 + 5 = -5, and it never
            // exceeds 0.
            if (paddingTopExtra < 0)
                paddingTopExtra = Math.min(0, paddingTopExtra + (int)((baseTextSize - newSize) / 2f));
            if (paddingBottomExtra < 0)
                paddingBottomExtra = Math.min(0, paddingTopExtra + (int)((baseTextSize - newSize) / 2f));
        }
        setPadding(getPaddingLeft(), paddingTopExtra, getPaddingRight(), paddingBottomExtra);

        // Cleared so onLayout does not fit again until the size or text changes.
        needsRelayout = false;
    }

    public void applyAttributes(AttributeSet aSet) {
        final Resources resources = getContext().getResources();
        // 7dp in pixels, so 14px at a density of 2.
        minTextSize = resources.getDisplayMetrics().density * 7;

        // Indices read below: 1 main font, 2 English font, 3 English bold, 4 English pixel size
        // (default -1), 0 auto sizing, 5 freezeText.
        TypedArray array = getContext().obtainStyledAttributes(aSet, R.styleable.FibiFontTextView);

        String font = array.getString(1);

        setFont(font);

        englishFont = array.getString(2);
        englishFontSize = array.getDimensionPixelSize(4, -1);
        boolean isBold = array.getBoolean(3, false);
        englishFontBold = isBold;
        autoSize = array.getBoolean(0, false);
        freezeText = array.getBoolean(5, false);
        
        // With freezeText set, freezing is turned off here and setText no longer toggles it.
        if(freezeText)
        	super.setFreezesText(false);
        
        // Baselines restored by restoreMaxTextSize; baseTextSize also feeds the single-line
        // padding adjustment.
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
        baseTextSize = getTextSize();
        
        array.recycle();

        setHintTextColor(getTextColors());
        // Passes the text through setText again now that the English font fields are set, so the
        // spans get built.
        setText(getText());
    }

    public CharSequence getDisplayText() {
        return getText();
    }

    public boolean getAddEllipsis() {
        return addEllipsis;
    }

    public Object getEnglishFontSizeSpan() {
        // Returns null only for 0; setText asks for this span only while englishFontSize is above
        // -1.
        if (englishFontSize != 0) {
            return new AbsoluteSizeSpan(englishFontSize);
        }

        return null;
    }

    public Object getEnglishFontSpan() {
        if (englishFont != null && !englishFont.isEmpty()) {
            return new CustomFontSpan(englishFont, Typeface.create(englishFont, englishFontBold ? Typeface.BOLD : Typeface.NORMAL));
        }

        return null;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || needsRelayout) {
            // Use full visible space except paddings to fit text
            layoutWidth = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
            layoutHeight = bottom - top - getCompoundPaddingBottom() - getCompoundPaddingTop();
            // Fitting before super.onLayout lets the layout pass use the new size and padding.
            fitTextToBounds(layoutWidth, layoutHeight);
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only flags the next onLayout to fit; nothing is resized here.
        if (w != oldw || h != oldh) {
            needsRelayout = true;
        }
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        needsRelayout = true;

        restoreMaxTextSize();
        
        final ViewGroup.LayoutParams params = getLayoutParams();
        // Skipped when the width is wrap_content or no layout params exist yet, since the stored
        // width would not bound the text; onLayout fits later because needsRelayout is set.
        if (null != params && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            fitTextToBounds(layoutWidth, layoutHeight);
        }
    }
    
    public void setAddEllipsis(boolean add) {
        addEllipsis = add;
    }

    public void setAutoSize(boolean autoSize) {

        this.autoSize = autoSize;
    }

    public void setEnglishFont(String font) {
        englishFont = font;
        setText(getText());
    }

    public void setEnglishFontBold(boolean fontBold) {
        englishFontBold = fontBold;
        setText(getText());
    }

    public void setEnglishFontSize(int size) {
        englishFontSize = size;
        setText(getText());
    }

    public void setFont(String font) {
        SpanUtils.applyFont(this, font);
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Stored so measureTextHeight lays text out with the same spacing the view draws with.
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        // onLayout fits again only if the bounds changed or needsRelayout is set.
        requestLayout();
        invalidate();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    public void setOnResizeListener(OnResizeListener listener) {
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Unless freezeText was set, freezing is on exactly when the new text is a plain String or
        // an English font is set.
        if(getText() != null) {
            if(!freezeText ) {
                super.setFreezesText( text instanceof String || englishFont != null);
            }
        }

        // Scans characters in order: the first English character opens a run, and the next
        // non-English one closes it, giving the range [start, position) the font span and, unless
        // englishSmaller, the size span. For "abc 12" the runs are 0 to 3 and 4 to 6, the last
        // closed after the loop.
        if (englishFont != null && text != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            int lastSpanStart = -1;
            int currentPosition = 0;
            for (char character : text.toString().toCharArray()) {
                if (lastSpanStart == -1 && isEnglishChar(character)) {
                    lastSpanStart = currentPosition;
                }
                if (lastSpanStart != -1 && !isEnglishChar(character)) {
                    builder.setSpan(getEnglishFontSpan(), lastSpanStart, currentPosition, 0);

                    if (!englishSmaller && englishFontSize > -1) {
                        builder.setSpan(getEnglishFontSizeSpan(), lastSpanStart, currentPosition, 0);
                    }

                    lastSpanStart = -1;
                }
                currentPosition++;
            }
            if (lastSpanStart != -1) {
                builder.setSpan(getEnglishFontSpan(), lastSpanStart, text.length(), 0);
                if (!englishSmaller && englishFontSize > -1) {
                    builder.setSpan(getEnglishFontSizeSpan(), lastSpanStart, text.length(), 0);
                }
            }
            super.setText(builder, type);
        } else  {
            super.setText(text, type);
        }
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        currentTextSize = getTextSize();

        boolean wasSmaller = englishSmaller;
        // Same rule as the two-argument form below; the size argument is compared with
        // englishFontSize as given, without unit conversion.
        englishSmaller = size < englishFontSize;

        if (wasSmaller != englishSmaller) {
            setText(getText());
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        currentTextSize = getTextSize();

        boolean wasSmaller = englishSmaller;
        // When the flag flips, setText rebuilds the spans: a fit from 48px down to 30px with
        // englishFontSize 40 drops the size span.
        englishSmaller = size < englishFontSize;

        if (wasSmaller != englishSmaller) {
            setText(getText());
        }
    }
}
