/*
 * Lists a branch's working hours under the view. On the first call to setWorkHours it inflates its
 * layout once into itself, then rebuilds the hours frame. Each WorkHours entry becomes a days
 * line, followed by one line for each comma-separated part of its hours. A footer line with the
 * message always comes last. In layout edit mode nothing is inflated or filled.
 */
package com.evnenix.ui.find_branch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.BranchesData;

import java.util.ArrayList;

public class FindBranchWorkingHoursView extends RelativeLayout {

    public Context context;
    public LayoutInflater layoutInflater;
    public ArrayList<BranchesData.Branch.WorkHours> workHours;
    public String footerMessage;
    /**
     * Null until the first setWorkHours call. After that it marks that the layout has already been
     * inflated.
     */
    public View rootView;

    public FindBranchWorkingHoursView(Context context) {
        super(context);
        this.context = context;
    }

    public FindBranchWorkingHoursView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FindBranchWorkingHoursView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * workHours must not be null, since the loop reads it without a check. An empty list yields
     * only the footer line.
     */
    public void setWorkHours(ArrayList<BranchesData.Branch.WorkHours> workHours, String footerMessage) {
        this.workHours = workHours;
        this.footerMessage = footerMessage;
        if (!isInEditMode()) {
            // Inflated only once and attached to this view. Later calls reuse rootView and
            // layoutInflater.
            if (rootView == null) {
                layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rootView = layoutInflater.inflate(R.layout.find_branch_work_hours_layout, this, true);
            }
            LinearLayout workHoursFrame = (LinearLayout) rootView.findViewById(R.id.workHoursFrame);
            // Clears earlier rows so repeated calls replace the list rather than adding to it.
            workHoursFrame.removeAllViews();
            for (BranchesData.Branch.WorkHours currWorkHours : this.workHours) {
                TextView daysTextView = (TextView) layoutInflater.inflate(R.layout.find_branch_work_hours_days_textview, null);
                daysTextView.setText(currWorkHours.getDays());
                workHoursFrame.addView(daysTextView, createTopMarginParams(getResources().getDimensionPixelSize(R.dimen.find_branch_work_days_top_margin)));
                // Example: "08:00-13:00,16:00-18:00" gives two lines. Text without a comma gives
                // one line, and spaces after a comma are kept.
                String[] tokens = currWorkHours.getHours().split(",");
                for (String tokenItem : tokens) {
                    TextView hoursTextView = (TextView) layoutInflater.inflate(R.layout.find_branch_work_hours_hours_textview, null);
                    hoursTextView.setText(tokenItem);
                    workHoursFrame.addView(hoursTextView, createTopMarginParams(getResources().getDimensionPixelSize(R.dimen.find_branch_work_hours_top_margin)));
                }
            }
            // The footer uses the days text style and is added even when the message is null or
            // empty.
            TextView messageTextView = (TextView) layoutInflater.inflate(R.layout.find_branch_work_hours_days_textview, null);
            messageTextView.setText(this.footerMessage);
            workHoursFrame.addView(messageTextView, createTopMarginParams(getResources().getDimensionPixelSize(R.dimen.find_branch_message_top_margin)));
        }
    }

    /**
     * Sets only a top margin; width and height wrap their content.
     */
    public final RelativeLayout.LayoutParams createTopMarginParams(int topMargin) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, topMargin, 0, 0);
        return params;
    }
}
