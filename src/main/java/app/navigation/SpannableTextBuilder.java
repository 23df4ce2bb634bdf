/*
 * Wraps a SpannableStringBuilder and styles parts of its text. findRange or fullRange returns a
 * SpanRange over text offsets; because SpanRange is an inner class, each of its add methods sets a
 * span directly on the enclosing builder's text and returns the same range, so calls can be
 * chained. Click spans report taps to the builder's OnSpanClickListener with the id given for that
 * range.
 */
package app.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import app.ui.font.CustomFontSpan;

/**
 * Builds a spanned string: find a range of the original text and set spans on it.
 * Several spans can be chained on one range.
 */
public class SpannableTextBuilder {

    public interface OnSpanClickListener {
        void onSpanClick(View view, int spanId);
    }

    /**
     * Read when a click span is created, so a listener set later does not reach spans already
     * added; it may be null, and clicks then do nothing.
     */
    public OnSpanClickListener clickListener;
    public SpannableStringBuilder text;

    public SpannableTextBuilder(String text) {
        this.text = new SpannableStringBuilder(text);
    }

    public SpannableTextBuilder(String text, OnSpanClickListener listener) {
        this.text = new SpannableStringBuilder(text);
        this.clickListener = listener;
    }

    /**
     * find range of substring starting from 0
     */
    public SpanRange findRange(String substring) {
        return findRange(substring, 0);
    }

    /**
     * find range of substring starting from specific index
     */
    public SpanRange findRange(String substring, int startFrom) {
        // Searches the plain string form, so offsets match the builder's characters. Example: in
        // "Read terms here", findRange("terms") gives 5 to 10. If the substring is missing, start
        // is -1 and end is its length minus one, so callers must pass text that is present; to
        // style a later occurrence, pass the previous range's getEnd() as startFrom.
        int start = text.toString().indexOf(substring, startFrom);
        int end = start + substring.length();
        return new SpanRange(start, end);
    }

    public SpanRange fullRange() {
        int start = 0;
        int end = text.toString().length();
        return new SpanRange(start, end);
    }

    public class SpanRange {

        public int start;
        public int end;

        public SpanRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int getEnd() {
            return end;
        }


        /**
         * Draws the range in the named font of the app's assets.
         */
        public SpanRange applyFont(Context context, String fontName) {
            // SPAN_INCLUSIVE_INCLUSIVE, used by every method here, lets text later inserted at
            // either edge of the range take the span too.
            text.setSpan(new app.ui.font.CustomFontSpan(context, fontName), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return this;
        }

        public SpanRange addColorRes(Context context, @ColorRes int colorRes) {
            // Resolves the color through Resources.getColor(int), which uses no theme, then
            // delegates to addColor.
            int color = context.getResources().getColor(colorRes);
            return addColor(color);
        }

        /**
         * set colored span to the span range.
         */
        public SpanRange addColor(int color) {
            ForegroundColorSpan embossSpan = new ForegroundColorSpan(color);
            text.setSpan(embossSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return this;
        }

        /**
         * set underline span to the span range.
         */
        public SpanRange addUnderline() {
            UnderlineSpan embossSpan = new UnderlineSpan();
            text.setSpan(embossSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return this;
        }

        /**
         * set custom font as a symbol which we want to display
         */
        public SpanRange addIcon(Context context, String symbol) {
            // Uses the same CustomFontSpan as applyFont, with the symbol passed where applyFont
            // passes a font name.
            CustomFontSpan customFontSpan = new CustomFontSpan(context, symbol);
            text.setSpan(customFontSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return this;
        }


        /**
         * set custom font as a symbol, taken from a string resource
         */
        public SpanRange addStringRes(Context context, @StringRes int stringRes) {
            String string = context.getString(stringRes);
            return addIcon(context,string);
        }

        /**
         * set click span with its own text color and underline setting
         */
        public SpanRange addColoredClickSpan(int spanId, int textColor, boolean applyUnderline) {
            ClickSpan clickSpan = new ClickSpan(spanId, clickListener, textColor, applyUnderline);
            text.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return this;
        }

        /**
         * set click span to this range span.
         */
        public SpanRange addClickSpan(int spanId) {
            ClickSpan clickSpan = new ClickSpan(spanId, clickListener);
            text.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return this;
        }


        public SpanRange addAbsoluteSize(Resources resources, int dimenRes) {
            // getDimensionPixelSize converts the dimension resource to whole pixels, and
            // AbsoluteSizeSpan(int) reads its argument as pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(resources.getDimensionPixelSize(dimenRes));
            text.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return this;
        }
    }


    private static class ClickSpan extends ClickableSpan {

        public OnSpanClickListener listener;
        public int spanId;
        public boolean underline;
        /**
         * -1 means updateDrawState leaves the paint color unchanged.
         */
        public int textColor = -1;
        public boolean applyUnderline;

        public ClickSpan(int spanId, OnSpanClickListener listener, int textColor, boolean applyUnderline) {
            this.spanId = spanId;
            this.listener = listener;
            // The caller's flag goes into underline while applyUnderline is set to true, so
            // updateDrawState underlines exactly as requested; the two-argument constructor leaves
            // applyUnderline false and underlining untouched.
            this.underline = applyUnderline;
            this.applyUnderline = true;
            this.textColor = textColor;
        }

        public ClickSpan(int spanId, OnSpanClickListener listener) {
            this.spanId = spanId;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onSpanClick(widget, spanId);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (applyUnderline)
                ds.setUnderlineText(underline);

            if (textColor != -1) {
                ds.setColor(textColor);
            }
        }
    }

}
