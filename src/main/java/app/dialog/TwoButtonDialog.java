/*
 * Alert dialog built on BaseAlertDialogFragment whose texts, button labels and mode flags live in
 * the arguments bundle. newInstance creates the bundle holding the two-button flag. The chained
 * setters write into that same bundle and return this, so they work only on an instance made by
 * newInstance, because without setArguments getArguments() is null. Click handling is held in
 * public listener fields, which the base class gets through getSingleButtonListener and
 * getTwoButtonsListener. When a header-image listener is set, it replaces the base close-button
 * setup.
 */
package app.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnenix.R;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

/**
 * An alert dialog with one or two buttons.
 * <p>
 * The Dialog can be constructed with the static 'newInstance' factory method.
 * <p>
 * <b>IMPORTANT !</b> dialog will use resources provided within the <b>arguments bundle</b>.
 */
public class TwoButtonDialog extends BaseAlertDialogFragment {
    /**
     * Returned as the single-button listener. If no caller sets it, the base class receives null.
     */
    public View.OnClickListener primaryClickListener;
    public FibTwoButtonsView.TwoButtonsListener buttonsListener;
    public View.OnClickListener imageClickListener;

    public static TwoButtonDialog newInstance(boolean hasLeftButton) {
        Bundle args = new Bundle();
        args.putBoolean("SHOULD_USE_TWO_BTNS", hasLeftButton);
        TwoButtonDialog fragment = new TwoButtonDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View.OnClickListener getSingleButtonListener() {
        return primaryClickListener;
    }

    @Override
    public FibTwoButtonsView.TwoButtonsListener getTwoButtonsListener() {
        return buttonsListener;
    }

    @Override
    public boolean hasTwoButtons() {
        // Bundle.getBoolean returns false for a missing key, so a bundle without this flag gives a
        // one-button dialog.
        return getArguments().getBoolean("SHOULD_USE_TWO_BTNS");
    }

    @Override
    public boolean hasTextContent() {
        return true;
    }

    /**
     * @param icon [Drawable]
     * @return [this]
     * @deprecated has no effect
     */
    @SuppressWarnings("EmptyMethod")
    @Deprecated
    public TwoButtonDialog setIconDrawable(Drawable icon) {
        return this;
    }


    public TwoButtonDialog setButtonTexts(String leftButtonText, String rightButtonText) {
        // Both keys are written even when a value is null. A null entry replaces any label stored
        // earlier.
        getArguments().putString("LEFT_BUTTON_TEXT_KEY", leftButtonText);
        getArguments().putString("RIGHT_BUTTON_TEXT_KEY", rightButtonText);
        return this;
    }

    @Override
    public void setupCloseButton(ImageView headerImage) {
        // With no image listener, the header image falls back to the base class's close-button
        // behavior.
        if (imageClickListener != null) {
            headerImage.setOnClickListener(imageClickListener);
        } else {
            super.setupCloseButton(headerImage);
        }
    }

    public TwoButtonDialog setDrawableFilePath(String drawableFilePath) {
        getArguments().putString("drawableFilePath", drawableFilePath);
        return this;
    }

    public TwoButtonDialog setContent(String content) {
        getArguments().putString("CONTENT_KEY", content);
        return this;
    }

    public TwoButtonDialog setSingleButtonText(String text){
        getArguments().putString("SINGLE_BUTTON_TEXT_KEY", text);
        return this;
    }

    public TwoButtonDialog setBlurBackground(Drawable background) {
        // Stored in an inherited field rather than in the bundle, so this value is kept only on
        // this instance.
        blurBackground = background;
        return this;
    }

    public TwoButtonDialog setCloseOnly(boolean flag) {
        getArguments().putBoolean("SHOULD_USE_ONLY_CLOSE_BTNS", flag);
        return this;
    }

    public TwoButtonDialog setTitle(String title) {
        getArguments().putString("TITLE_KEY", title);
        return this;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after super.onViewCreated, so the fixed color replaces any background the base
        // class set on the root view.
        view.setBackgroundColor(getResources().getColor(R.color.popup_dark_blue_background));
    }
}
