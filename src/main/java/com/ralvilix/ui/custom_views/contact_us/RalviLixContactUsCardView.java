/*
 * Wraps an inflated contact card layout, filling its title and icon from XML attributes and wiring
 * taps on the card root and on the arrow image to two handler objects built around this view.
 * Every constructor stores the context and then runs init, which has to inflate the binding before
 * setAttr writes into it. The listener field stays null until setListener is called, and the
 * static getListener reads it from a given card.
 */
package com.ralvilix.ui.custom_views.contact_us;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.databinding2.OpenAccountContactCardBinding;

import com.evnenix.R;

import openaccount.contactus.ContactUsPrimaryClickListener;
import openaccount.contactus.ContactUsSecondaryClickListener;

public class RalviLixContactUsCardView extends FrameLayout {

    /**
     * Kept so that setAttr can resolve styled attributes, and assigned before init in every
     * constructor.
     */
    public final Context context;
    public OpenAccountContactCardBinding binding;
    public ContactUsListener listener;

    public RalviLixContactUsCardView(Context context) {
        super(context);
        this.context = context;

        // The cast selects init(AttributeSet) with null, which skips attribute parsing, so the
        // layout's own title and icon remain.
        init((AttributeSet) null);
    }

    public RalviLixContactUsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init(attrs);
    }

    public RalviLixContactUsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init(attrs);
    }

    public static ContactUsListener getListener(RalviLixContactUsCardView view) {
        return view.listener;
    }

    private void setAttr(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RalviLixContactUsCardView);

        // Indexes 0 and 1 follow the attribute order in the RalviLixContactUsCardView styleable.
        Drawable icon = typedArray.getDrawable(0);
        String title = typedArray.getString(1);
        // A missing title attribute becomes empty text instead of null.
        title = title != null ? title : "";

        binding.titleText.setText(title);

        // Without an icon attribute the layout's own drawable stays in place.
        if (icon != null) {
            binding.iconImage.setImageDrawable(icon);
        }
    }

    public final void init(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the card becomes a child of this FrameLayout, and binding must
        // exist before setAttr or the click wiring below.
        this.binding = OpenAccountContactCardBinding.inflate(inflater, this, true);

        if (attrs != null) {
            setAttr(attrs);
        }

        binding.rootLayout.setOnClickListener(new ContactUsPrimaryClickListener(this));
        binding.arrowImage.setOnClickListener(new ContactUsSecondaryClickListener(this));
    }

    public void setIcon(Drawable icon) {
        binding.iconImage.setImageDrawable(icon);
    }

    public void setInformationIconVisibility(int visibility) {
        binding.arrowImage.setVisibility(visibility);
    }

    public void setListener(ContactUsListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public interface ContactUsListener {
        void onCardClick();
        void onInfoClick();
    }
}
