/*
 * Places a tooltip's main layout above a target y position once the layout has been measured, then
 * removes itself so the placement runs only once. The top margin is yPosition minus the layout's
 * height minus 40 minus the visible top, plus the button padding. For example, y 900, height 300
 * and top 60 give 500, and padding 20 makes the margin 520.
 */
package app.openaccount.popup;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvilix.ui.custom_views.popups.RalviLixToolTipActivity;

/**
 * Class that is implement the ToolTipLayout onGlobalLayoutListener functionality.
 */
public class ToolTipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Reference to the activity that create the listener
     */
    public final RalviLixToolTipActivity activity;

    /**
     * Standard c'tor
     * @param activity
     */
    public ToolTipLayoutListener(RalviLixToolTipActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int top = activity.getVisibleTop();
        // The cast requires the main layout's parent to be a ConstraintLayout; any other parent
        // type throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) RalviLixToolTipActivity.getMainLayout(activity).getLayoutParams();
        // The height is read inside onGlobalLayout because it is only known after measurement.
        int m =  RalviLixToolTipActivity.getYPosition(activity) - RalviLixToolTipActivity.getMainLayout(activity).getHeight() - 40  - top;
        params.setMargins(0, m + RalviLixToolTipActivity.getButtonPadding(activity), 0, 0);
        RalviLixToolTipActivity.getMainLayout(activity).setLayoutParams(params);
        // Removing the listener stops the setLayoutParams calls from triggering this placement
        // again on the next layout pass.
        RalviLixToolTipActivity.getMainLayout(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RalviLixToolTipActivity.getContentText(activity).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
