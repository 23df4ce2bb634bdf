/*
 * A horizontal pair of buttons inflated from a layout, whose taps are forwarded to one
 * TwoButtonsListener as left or right clicks. Both button texts can come from XML attributes or
 * from setters, and either button's wrapper can be hidden.
 */
package com.evnenix.ui.views.two_buttons_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;

/**
 * Acts as the click listener for both of its buttons and dispatches by view id in onClick.
 */
public class FibTwoButtonsView extends LinearLayout implements View.OnClickListener{

    public FibiFontButton leftButton;
    public FibiFontButton rightButton;

    public TwoButtonsListener listener;

    public FibTwoButtonsView(Context context) {
        super(context);
        init(context, null);
    }

    public FibTwoButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FibTwoButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates into this view itself, so the buttons become children of this layout.
        View containerLayout = inflater.inflate(R.layout.two_buttons_view,this,true);
        leftButton = (FibiFontButton)containerLayout.findViewById(R.id.twoButtonsLeftButton);
        rightButton = (FibiFontButton)containerLayout.findViewById(R.id.twoButtonsRightButton);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // Without XML attributes the button texts are left as the layout defines them.
        if (attrs==null) return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FibTwoButtonsView);
            // Indices 0 and 1 of the FibTwoButtonsView styleable hold the left and right texts; a
            // missing attribute yields null.
            String leftText = a.getString(0);
            String rightText = a.getString(1);
        a.recycle();

        setLeftButtonText(leftText);
        setRightButtonText(rightText);
    }

    /**
     * Hides the parent of each button, so each button must sit directly inside a FrameLayout or
     * the cast throws; GONE also frees its layout space.
     */
    public void setButtonsVisibility(boolean showLeftButton, boolean showRightButton) {
        ((FrameLayout)leftButton.getParent()).setVisibility(showLeftButton? View.VISIBLE : View.GONE);
        ((FrameLayout)rightButton.getParent()).setVisibility(showRightButton? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // A click with no listener set is ignored.
        switch (view.getId()) {
            case R.id.twoButtonsLeftButton:
                if (listener!=null) listener.onLeftClick();
                break;
            case R.id.twoButtonsRightButton:
                if (listener!=null) listener.onRightClick();
                break;

        }
    }

    public void setLeftButtonText(String text) {
        leftButton.setText(text);
    }

    /**
     * An overload taking TwoButtonsListener; it does not replace the View click listener used
     * internally.
     */
    public void setOnClickListener(TwoButtonsListener listener) {
        this.listener = listener;
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
    }

    public interface TwoButtonsListener {
        void onLeftClick();
        void onRightClick();
    }
}
