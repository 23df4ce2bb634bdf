/*
 * A header bar with left and right image buttons, a logo and a progress line that alternates with
 * a plain empty line. init inflates the layout, looks up the children and wires the left button's
 * click; the right button gets its click handler only through showRightButton, and the hide
 * methods detach click handlers. Long-press handlers on the right button and the logo are attached
 * only when AppSession.DEFAULT_SERVER is not the Prod environment. The HeaderListener is stored
 * through setListener and read back through getListener.
 */
package com.ralvilix.ui.custom_views.header_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.network2.AppSession;

import app.open.ui.views.header.LeftButtonClickListener;
import app.open.ui.views.header.LogoLongClickListener;
import app.open.ui.views.header.RightButtonClickListener;
import app.open.ui.views.header.RightButtonLongClickListener;

import com.evnenix.R;
import com.ralvilix.ui.custom_views.progress_view.OPFibiProgressLineView;

public class HeaderView extends LinearLayout {

    public ImageButton leftButton;
    public ImageButton rightButton;
    public OPFibiProgressLineView progressLine;
    public View emptyLine;

    public HeaderListener listener;

    public HeaderView(Context context) {
        super(context);
        init(null, 0);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    public final void init(AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the child lookups below search the inflated header under this
        // view.
        View view = inflater.inflate(R.layout.header_view, this, true);

        leftButton = view.findViewById(R.id.leftButton);
        leftButton.setOnClickListener(new LeftButtonClickListener(this));

        rightButton = view.findViewById(R.id.rightButton);

        ImageView logoIcon = view.findViewById(R.id.logoIcon);

        // Only in the non-Prod branch do the right button and the logo get long-press handlers.
        if (AppSession.DEFAULT_SERVER.equals(AppSession.Environment.Prod)) {
            //In production Do nothing, disable interaction no longs click etc.
            logoIcon.setEnabled(false);
            logoIcon.setClickable(false);
            logoIcon.setOnClickListener(null);
        } else {
            rightButton.setOnLongClickListener(new RightButtonLongClickListener(this));
            logoIcon.setOnLongClickListener(new LogoLongClickListener(this));
        }

        progressLine = view.findViewById(R.id.progress_line);
        emptyLine = view.findViewById(R.id.empty_line);
    }

    public void hideButtons() {
        hideRightButton();
        hideLeftButton();
    }

    /**
     * Besides hiding, this disables the button, turns off clicking and removes its click handler.
     */
    public void hideLeftButton() {
        leftButton.setVisibility(View.INVISIBLE);
        leftButton.setEnabled(false);
        leftButton.setClickable(false);
        leftButton.setOnClickListener(null);
    }

    public void hideProgressLine() {
        progressLine.setVisibility(GONE);
        emptyLine.setVisibility(GONE);
    }

    public void hideRightButton() {
        rightButton.setVisibility(View.INVISIBLE);
        rightButton.setEnabled(false);
        rightButton.setClickable(false);
        rightButton.setOnClickListener(null);
    }

    /**
     * Tolerates a missing right button, and only hides and disables it; its click handler and
     * clickability stay.
     */
    public void hideRightButtonIfAny() {
        if (rightButton != null) {
            rightButton.setVisibility(View.INVISIBLE);
            rightButton.setEnabled(false);
        }
    }

    /**
     * Switches the left icon to the left arrow and fully hides the right button.
     */
    public void showBackButton() {
        setLeftIcon(R.drawable.icon_left_arrow);
        hideRightButton();
    }

    public void setLeftIcon(int iconRes) {
        if (leftButton != null) {
            leftButton.setImageResource(iconRes);
            // Brings the left button to the front so it is drawn above overlapping siblings in the
            // header.
            leftButton.bringToFront();
        }
    }

    public HeaderListener getListener() {
        return listener;
    }

    public void setListener(HeaderListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the empty line and shows the progress line before passing max and progress on to
     * configure.
     */
    public void setProgress(int max, int progress) {
        emptyLine.setVisibility(GONE);
        progressLine.setVisibility(VISIBLE);

        progressLine.setVisibility(VISIBLE);
        progressLine.configure(max, progress);
    }

    public void setProgressCurrentIndex(int index) {
        progressLine.setCurrentIndex(index);
        progressLine.setVisibility(VISIBLE);
    }

    /**
     * The empty line and the progress line are shown one at a time; this picks the empty line.
     */
    public void showEmptyLine() {
        emptyLine.setVisibility(VISIBLE);
        progressLine.setVisibility(GONE);
    }

    /**
     * Builds a new click handler on every call, restoring what hideRightButton removed.
     */
    public void showRightButton() {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setEnabled(true);
        rightButton.setClickable(true);
        rightButton.setOnClickListener(new RightButtonClickListener(this));
    }

    public interface HeaderListener {
        void onBackClick();

        void onLeftButtonClick();

        void onRightButtonClick();

        void onLogoLongClick();
    }
}
