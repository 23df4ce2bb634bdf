/*
 * Shows a step header built from an inflated layout: a title plus one side element, which is an
 * icon, a top text or a bottom text. initView inflates the views and reads the title, texts and
 * icon from XML attributes. The setters then switch which side element is visible, each hiding the
 * others it handles.
 */
package com.ralvilix.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StepTitleView extends LinearLayout {
    public ImageView icon;
    public FibiFontTextView titleView;
    public FibiFontTextView topTextView;
    public FibiFontTextView bottomTextView;

    public StepTitleView(Context context) {
        super(context);
        initView(null, 0);
    }

    public StepTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public StepTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    public final void initView(AttributeSet attrs, int defStyle) {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.open_account_step_title_view, this, true);
        icon = view.findViewById(R.id.titleIcon);
        titleView = view.findViewById(R.id.titleText);
        topTextView = view.findViewById(R.id.topText);
        bottomTextView = view.findViewById(R.id.bottomText);

        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.StepTitleView);

        // Attributes are read by their index in the StepTitleView styleable: index 3 feeds the
        // title, 1 the top text, 0 the bottom text and 2 the icon.
        String title = a.getString(3);
        String bottomText = a.getString(0);
        String topText = a.getString(1);
        Drawable iconDrawable = a.getDrawable(2);

        setText(title);

        // Only one side element comes from XML: an icon wins over top text, and top text wins over
        // bottom text; if none is set, the layout's own visibility stays.
        if (iconDrawable != null)
            setIcon(iconDrawable);
        else if (topText != null)
            setTopText(topText);
        else if (bottomText != null)
            setBottomText(bottomText);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public void setBottomText(String bottomText) {
        bottomTextView.setVisibility(VISIBLE);
        bottomTextView.setText(bottomText);
        icon.setVisibility(GONE);
        topTextView.setVisibility(GONE);
    }

    private void setTopText(String topText) {
        topTextView.setVisibility(VISIBLE);
        topTextView.setText(topText);
        icon.setVisibility(GONE);
        bottomTextView.setVisibility(GONE);
    }

    /**
     * Ignores a null drawable; hides the top text but leaves the bottom text's visibility
     * unchanged.
     */
    public void setIcon(Drawable drawable){
        if (drawable != null && icon != null){
            icon.setVisibility(VISIBLE);
            icon.setImageDrawable(drawable);
            topTextView.setVisibility(GONE);
        }
    }
}
