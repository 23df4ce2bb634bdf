/*
 * Builds a clickable row from an inflated layout that holds a title, a body text and an icon, set
 * up either from XML attributes or from the code constructors and fluent setters. A tap on the row
 * works out one link string and passes it, with the body text, to the LinkActionListener. The link
 * comes from linkTarget first, then the string resource linkResId, then fallbackLink. Padding
 * setters take dips and store them so LinkSavedState can write them to a Parcel, and
 * onRestoreInstanceState reapplies the saved values through the same setters. initViews must run
 * before any setter, since every setter writes to the child views it looks up.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.listeners2.LinkViewCreator;
import app.navigation.SpanUtils;
import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class LinkView extends LinearLayout {

    //region Variables
    public FibiFontTextView titleView, textView;
    public ImageView iconView;

    /**
     * May be null; a tap with no listener only prints a stack trace.
     */
    public LinkActionListener listener;

    //Savable variables
    public String title, text, linkTarget, fallbackLink;
    public float textSize, titleTextSize;
    public boolean iconVisible, underlined;

    /**
     * Stored in dips; the setters convert them to pixels when applying them.
     */
    public float textPaddingEnd, iconPaddingEnd, titlePaddingBottom;
    /**
     * Null unless a state list was set; setTitleColors with null keeps the plain title color.
     */
    public ColorStateList titleColors, textColors;
    public int titleColor, textColor;
    /**
     * A linkResId of -1 means no string resource, in which case a tap falls back to fallbackLink.
     */
    public int iconResId, linkResId;
    /**
     * -1 means no custom font.
     */
    public int fontResId;

    //endregion

    //region Interfaces
    public interface LinkActionListener {
        /**
         * target is null when no link source is set; text is the body text at tap time.
         */
        void onLinkAction(String target, String text);
    }
    //endregion

    //region Life-cycle
    public LinkView(Context context, String text, int iconResId, int resId) {
        super(context);
        initViews();

        this.setText(text);
        this.setIconResId(iconResId);
        this.setLinkResId(resId);
    }

    public LinkView(Context context, String text, int resId) {
        super(context);
        initViews();

        this.setText(text);
        this.setLinkResId(resId);
    }

    /**
     * Reads styled attributes by raw index. Dimension attributes arrive in pixels and are turned
     * into dips before the padding setters convert them back, so the stored values stay in dips.
     */
    public LinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
                                                                          R.styleable.LinkView,
                                                                          0, 0);
        String title = attributes.getString(14);
        this.setTitle(title);

        // Title and text both fall back to this color when their color attributes are absent.
        int defaultTextColor = getResources().getColor(R.color.t1);
        this.setTitleColor(attributes.getColor(15, defaultTextColor));

        // A color state list, when given, wins over the single text color.
        if (attributes.getColorStateList(2) != null)
            this.setTextColors(attributes.getColorStateList(2));
        else
            this.setTextColor(attributes.getColor(1, defaultTextColor));

        this.setIconVisible(attributes.getBoolean(8, true));

        // When the attribute is absent, the raw default 5 is treated as pixels and converted to
        // dips like a real value.
        float textPaddingEnd = attributes.getDimension(11, 5);
        this.setTextPaddingEnd(SpanUtils.pxToDp(getResources(), textPaddingEnd));

        float iconPaddingEnd = attributes.getDimension(7, 0);
        this.setIconPaddingEnd(SpanUtils.pxToDp(getResources(), iconPaddingEnd));

        float titlePaddingBottom = attributes.getDimension(12, 0);
        this.setTitlePaddingBottom(SpanUtils.pxToDp(getResources(), titlePaddingBottom));

        this.setIconResId(attributes.getResourceId(6, R.drawable.ellipse_arrow_left_yellow));
        this.setTitleColors(attributes.getColorStateList(10));
        // -1 when no font attribute is set, which setFont treats as leaving the font alone.
        this.setFont(attributes.getResourceId(4, -1));

        // Runs after setTitle, so an explicit attribute overrides its empty-title rule; without
        // one, the title shows whenever a title string was given.
        this.setTitleVisible(attributes.getBoolean(9, title != null));
        // Title and text sizes are stored in pixels and applied with COMPLEX_UNIT_PX, matching how
        // onRestoreInstanceState applies them.
        this.titleTextSize = attributes.getDimension(13,
                                                      getResources().getDimension(
                                                              R.dimen.font_size_5));
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleTextSize);

        this.textSize = attributes.getDimension(3,
                                                 getResources().getDimension(
                                                         R.dimen.font_size_5));
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);

        this.text = attributes.getString(0);
        // These fields are set directly rather than through setLinkResId, which would clear the
        // fallbackLink read on the next line.
        this.linkResId = attributes.getResourceId(18, -1);
        this.fallbackLink = attributes.getString(17);
        this.underlined = attributes.getBoolean(16, false);

        // Runs last so it sees the underlined flag; underlined text reaches the view through
        // setUnderlined as a spanned string.
        this.setText(this.text);

        attributes.recycle();
    }

    public final void initViews() {
        LayoutInflater infalInflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflater returns this view, so the click listener below
        // covers the whole LinkView.
        View view = infalInflater.inflate(R.layout.link_view, this, true);

        titleView = (FibiFontTextView) view.findViewById(R.id.linkViewTitle);
        textView = (FibiFontTextView) view.findViewById(R.id.linkViewText);
        iconView = (ImageView) view.findViewById(R.id.linkViewIcon);

        view.setOnClickListener(new LinkClickListener());
    }

    //endregion

    //region Setters
    public LinkView setFont(int fontResId) {
        // The id is kept even when it is -1 so it can be saved; only a real id loads the font name
        // string into both text views.
        this.fontResId = fontResId;
        if (this.fontResId != -1) {
            titleView.setFont(getResources().getString(fontResId));
            textView.setFont(getResources().getString(fontResId));
        }
        return this;
    }

    /**
     * Only the right padding changes; the value is kept in dips and converted to pixels for the
     * view.
     */
    public LinkView setTextPaddingEnd(float textPaddingEnd) {//[Dips]
        this.textPaddingEnd = textPaddingEnd;

        this.textView.setPadding(this.textView.getPaddingLeft(),
                                 this.textView.getPaddingTop(),
                                 SpanUtils.dpToPx(getResources(), textPaddingEnd),
                                 this.textView.getPaddingBottom());
        return this;
    }

    public LinkView setIconPaddingEnd(float iconPaddingEnd) {//[Dips]
        this.iconPaddingEnd = iconPaddingEnd;

        this.iconView.setPadding(this.iconView.getPaddingLeft(),
                                 this.iconView.getPaddingTop(),
                                 SpanUtils.dpToPx(getResources(), iconPaddingEnd),
                                 this.iconView.getPaddingBottom());
        return this;
    }

    public LinkView setTitlePaddingBottom(float titlePaddingBottom) {//[Dips]
        this.titlePaddingBottom = titlePaddingBottom;

        // Only the bottom padding changes.
        this.titleView.setPadding(this.titleView.getPaddingLeft(),
                                  this.titleView.getPaddingTop(),
                                  this.titleView.getPaddingRight(),
                                  SpanUtils.dpToPx(getResources(), titlePaddingBottom));
        return this;
    }

    public LinkView setIconResId(int iconResId) {
        this.iconResId = iconResId;
        // The id must name a drawable; the icon is replaced at once.
        iconView.setImageDrawable(getResources().getDrawable(this.iconResId));
        return this;
    }

    public LinkView setTitleColors(ColorStateList colorStateList) {
        this.titleColors = colorStateList;
        // A null list keeps the title's current color.
        if (colorStateList != null)
            this.titleView.setTextColor(this.titleColors);
        return this;
    }

    public LinkView setTextColors(ColorStateList colorStateList) {
        this.textColors = colorStateList;
        this.textView.setTextColor(this.textColors);
        return this;
    }

    public LinkView setTextColor(int color) {
        this.textColor = color;
        this.textView.setTextColor(this.textColor);
        return this;
    }

    public LinkView setTitleColor(int color) {
        this.titleColor = color;
        this.titleView.setTextColor(this.titleColor);
        return this;
    }

    public LinkView setTitle(String title) {
        this.title = title;
        this.titleView.setText(this.title);
        // A null or empty title hides the title view with GONE so it takes no space.
        this.titleView.setVisibility(TextUtils.isEmpty(this.title) ? GONE : VISIBLE);
        return this;
    }

    public LinkView setTitleVisible(boolean titleVisible) {
        // Only visibility changes; the title string stays as it was.
        this.titleView.setVisibility(titleVisible ? VISIBLE : GONE);
        return this;
    }

    public LinkView setText(String text) {
        this.text = text;

        // When underlined is set, setUnderlined writes a spanned copy of the text instead of the
        // plain string.
        if (this.underlined)
            this.setUnderlined(true);
        else
            this.textView.setText(this.text);

        return this;
    }

    public LinkView setUnderlined(boolean underlined) {
        this.underlined = underlined;

        // With empty text or the flag off, only the flag is stored and the view's text is left as
        // it is.
        if ((TextUtils.isEmpty(this.text)) || !(this.underlined))
            return this;

        SpannableString content = new SpannableString(this.text);
        // The span covers the whole text; for the text "Terms" it runs from 0 to 5.
        content.setSpan(new UnderlineSpan(), 0, this.text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        this.textView.setText(content);

        return this;
    }

    public LinkView setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
        iconView.setVisibility(this.iconVisible ? VISIBLE : GONE);
        return this;
    }

    public LinkView setLinkResId(int linkResId) {
        // A resource id replaces any fallback link; a set linkTarget still takes precedence at tap
        // time.
        this.fallbackLink = null;
        this.linkResId = linkResId;
        return this;
    }

    public LinkView setFallbackLink(NativeAction fallbackLink) {
        // -1 turns off the resource, so a tap resolves to this fallback string unless linkTarget
        // is set.
        this.linkResId = -1;
        this.fallbackLink = fallbackLink.toString();
        return this;
    }

    public LinkView setLinkTarget(String linkTarget) {
        // A non-null linkTarget wins over both other sources when the row is tapped.
        this.fallbackLink = null;
        this.linkTarget = linkTarget;
        return this;
    }

    public LinkView setListener(LinkActionListener listener) {
        this.listener = listener;
        return this;
    }
    //endregion

    //region Inner definitions
    private class LinkClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Example: linkTarget null and linkResId -1 give fallbackLink, while linkTarget null
            // and a real id give that resource's string.
            String link = (linkTarget != null ? linkTarget :
                           (linkResId == -1 ? fallbackLink :
                            getResources().getString(linkResId)));
            if (listener != null)
                listener.onLinkAction(link, text);
            else
                new Exception("No link assigned!!").printStackTrace();
        }
    }
    //endregion

    //region SaveInstanceState
    public static class LinkSavedState extends BaseSavedState implements Parcelable {
        //Savables
        public String title, text, fallbackLink;
        public float textSize, titleTextSize;
        public int fontResId;
        public boolean iconVisible, titleVisible;
        public float textPaddingEnd, iconPaddingEnd, titlePaddingBottom;
        public int iconResId, linkResId;
        public ColorStateList titleColors, textColors;
        public int textColor, titleColor;
        public boolean underlined;

        /**
         * Copies the view's stored fields; the text colors and title visibility are read from the
         * live child views instead.
         */
        public LinkSavedState(LinkView linkView, Parcelable superState) {
            super(superState);

            this.textSize = linkView.textSize;
            this.titleTextSize = linkView.titleTextSize;
            this.underlined = linkView.underlined;

            this.text = linkView.text;
            this.title = linkView.title;

            this.iconVisible = linkView.iconVisible;

            this.textPaddingEnd = linkView.textPaddingEnd;
            this.iconPaddingEnd = linkView.iconPaddingEnd;
            this.titlePaddingBottom = linkView.titlePaddingBottom;

            this.iconResId = linkView.iconResId;
            this.linkResId = linkView.linkResId;

            this.titleColors = linkView.titleColors;

            this.textColor = linkView.textColor;
            this.titleColor = linkView.titleColor;
            this.fontResId = linkView.fontResId;
            this.fallbackLink = linkView.fallbackLink;
            this.textColors = linkView.textView.getTextColors();
            this.titleVisible = linkView.titleView.getVisibility() == View.VISIBLE;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; any change to one must be
         * mirrored in the other.
         */
        public LinkSavedState(Parcel in) {
            super(in);
            this.textSize = in.readFloat();
            this.titleTextSize = in.readFloat();

            this.text = in.readString();
            this.title = in.readString();

            this.iconVisible = in.readByte() != 0;

            this.textPaddingEnd = in.readFloat();
            this.iconPaddingEnd = in.readFloat();
            this.titlePaddingBottom = in.readFloat();

            this.iconResId = in.readInt();
            this.linkResId = in.readInt();

            // ColorStateList is read as a Parcelable with its own class loader; a null list comes
            // back as null.
            this.titleColors = in.readParcelable(ColorStateList.class.getClassLoader());
            this.textColor = in.readInt();
            this.titleColor = in.readInt();
            this.fontResId = in.readInt();
            this.underlined = in.readByte() != 0;
            this.fallbackLink = in.readString();
            this.textColors = in.readParcelable(ColorStateList.class.getClassLoader());
            this.titleVisible = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(this.textSize);
            out.writeFloat(this.titleTextSize);

            out.writeString(this.text);
            out.writeString(this.title);

            out.writeByte(iconVisible ? (byte) 1 : 0);

            out.writeFloat(this.textPaddingEnd);
            out.writeFloat(this.iconPaddingEnd);
            out.writeFloat(this.titlePaddingBottom);

            out.writeInt(this.iconResId);
            out.writeInt(this.linkResId);

            out.writeParcelable(this.titleColors, flags);
            out.writeInt(this.textColor);
            out.writeInt(this.titleColor);
            out.writeInt(this.fontResId);
            out.writeByte(underlined ? (byte) 1 : 0);
            out.writeString(this.fallbackLink);
            out.writeParcelable(this.textColors, flags);
            out.writeByte(titleVisible ? (byte) 1 : 0);
        }

        /**
         * The framework recreates saved states through this static CREATOR field.
         */
        public static final Parcelable.Creator<LinkSavedState> CREATOR = new LinkViewCreator();

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        // States not made by this view go straight to the superclass.
        if (!(state instanceof LinkSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        LinkSavedState ss = (LinkSavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());

        // Sizes are applied directly in pixels, since they were saved as pixel values.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ss.titleTextSize);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ss.textSize);

        // The text goes into the field first and is shown only by the setText call near the end,
        // after the font and colors are in place.
        this.text = ss.text;

        this.setIconVisible(ss.iconVisible);

        this.setTextPaddingEnd(ss.textPaddingEnd);
        this.setIconPaddingEnd(ss.iconPaddingEnd);
        this.setTitlePaddingBottom(ss.titlePaddingBottom);

        this.setIconResId(ss.iconResId);
        // This clears fallbackLink, so the saved one is put back after.
        this.setLinkResId(ss.linkResId);
        this.fallbackLink = ss.fallbackLink;

        this.setTitleColors(ss.titleColors);
        this.setTextColor(ss.textColor);
        // setTextColors runs after setTextColor, so the saved text color list decides the final
        // text color.
        this.setTextColors(ss.textColors);
        this.setTitleColor(ss.titleColor);

        this.setFont(ss.fontResId);
        this.setText(this.text);

        // Runs last so the saved title visibility overrides anything the earlier steps changed.
        this.setTitleVisible(ss.titleVisible);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new LinkSavedState(this, superState);
    }
    //endregion

    //region ColdSoup
    public void setLinkEnable(boolean enabled) {
        // Enables this view and the text view only; the title and icon keep their enabled state.
        super.setEnabled(enabled);
        this.textView.setEnabled(enabled);
    }

    public void setLinkTextDirection(int layoutDirection) {
        // Only the text view's layout direction changes.
        this.textView.setLayoutDirection(layoutDirection);
    }

    //endregion
}
