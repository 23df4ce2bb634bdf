/*
 * Shows a tooltip as its own activity, with an optional header title and a message that may be
 * rendered as HTML. onCreate reads the texts and placement values from Intent extras, binds the
 * views, and registers a ToolTipLayoutListener on the main layout's global layout events. It
 * passes this activity to the listener, so the listener can reach mainLayout, yPosition,
 * buttonPadding and contentText through the static accessors. The tooltip closes through either
 * cancel button or a touch outside the main layout's vertical span, and every close fades out.
 */
package com.ralvilix.ui.custom_views.popups;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.openaccount.ui.TimeoutBaseActivity;
import app.openaccount.popup.ToolTipLayoutListener;



import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class RalviLixToolTipActivity extends TimeoutBaseActivity {

    /**
     * These are filled from extras in onCreate and stay null when the Intent has no extras.
     */
    public String titleText, massageText, boldText;
    public LinearLayout contentLayout, headerLayout;
    public ConstraintLayout mainLayout;
    public FibiFontTextView contentText;
    /**
     * yPosition and buttonPadding are -1 when their extra is missing, but stay 0 when the Intent
     * carries no extras at all.
     */
    public int yPosition, buttonPadding;
    public Intent intent;

    /**
     * Static accessors for ToolTipLayoutListener.
     */
    public static ConstraintLayout getMainLayout(RalviLixToolTipActivity activity) {
        return activity.mainLayout;
    }

    public static int getYPosition(RalviLixToolTipActivity activity) {
        return activity.yPosition;
    }

    public static int getButtonPadding(RalviLixToolTipActivity activity) {
        return activity.buttonPadding;
    }

    public static FibiFontTextView getContentText(RalviLixToolTipActivity activity) {
        return activity.contentText;
    }

    /**
     * Returns the top edge of this window's visible display frame, which excludes system
     * decorations such as the status bar.
     */
    public int getVisibleTop() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.top;
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the fade-out animation after finish, so the tooltip disappears with a fade.
        overridePendingTransition(R.anim.fadeout, 0);//fade out
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_account_tool_tip_fragment);

        intent = getIntent();
        int xPosition, topHeight, buttonHeight, buttonWidth;

        if (intent != null && intent.getExtras() != null) {
            titleText = intent.getStringExtra("titleText");
            massageText = intent.getStringExtra("massageText");
            boldText = intent.getStringExtra("MASSAGE_BOLD_TEXT");
            xPosition = intent.getIntExtra("xPosition", -1);
            yPosition = intent.getIntExtra("yPosition", -1);
            topHeight = intent.getIntExtra("topHeight", -1);
            buttonHeight = intent.getIntExtra("buttonHeight", -1);
            buttonWidth = intent.getIntExtra("buttonWidth", -1);
            buttonPadding = intent.getIntExtra("buttonPadding", -1);
        }

        ImageButton cancelHeaderButton = (ImageButton) findViewById(R.id.tooltipHeaderCancelButton);
        ImageButton cancelButton = (ImageButton) findViewById(R.id.CancelButton);
        cancelHeaderButton.setOnClickListener(new CloseClickListener());
        cancelButton.setOnClickListener(new CloseClickListener());

        FibiFontTextView headerText = (FibiFontTextView) findViewById(R.id.tooltipHeaderTitle);
        contentText = (FibiFontTextView) findViewById(R.id.tooltipContentText);
        mainLayout = findViewById(R.id.tooltipMainLayout);
        contentLayout = findViewById(R.id.tooltipContent);
        headerLayout = findViewById(R.id.tooltipHeaderLayout);

        // With no title, the header is hidden and the standalone cancel button takes over its
        // close role; the content layout gets new wrap-content params that replace the ones it
        // had.
        if (titleText == null || titleText.isEmpty()) {
            headerLayout.setBackgroundColor(getResources().getColor(R.color.white_main));
            headerLayout.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);

            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams param = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            contentLayout.setLayoutParams(param);

        } else {
            headerText.setText(titleText);
            headerLayout.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
        }

        if (boldText == null || boldText.isEmpty()) {
            contentText.setText(massageText);

        } else {
            // The bold text and the message are joined with nothing between them and parsed as
            // HTML, so markup in either string is rendered.
            String text = new StringBuilder("").append(boldText).append("").append(massageText).toString();
            contentText.setText(Html.fromHtml(text));
        }

        ViewTreeObserver vto = mainLayout.getViewTreeObserver();
        // The listener runs on each global layout pass of the main layout, after view sizes are
        // known.
        vto.addOnGlobalLayoutListener(new ToolTipLayoutListener(this));

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The touch y is compared with the main layout's top and with top plus height; with top
        // 400 and height 200, touches above 400 or below 600 close the tooltip, and horizontal
        // position is ignored.
        int dialogBottom = mainLayout.getTop();

        int dialogBottomTop = mainLayout.getTop();
        int dialogBottomBottom = dialogBottomTop + (mainLayout.getHeight());

        if (event.getY() < dialogBottom || event.getY() > dialogBottomBottom) {
            finish();
        }

        return super.onTouchEvent(event);
    }



    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            finish();
        }
    }

}
