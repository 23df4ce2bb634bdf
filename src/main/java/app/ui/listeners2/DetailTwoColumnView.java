package app.ui.listeners2;

import android.content.Context;
import android.widget.LinearLayout;

import com.evnenix.ui.views.PairKeyAndValueItemView;

/**
 * A detail row of two key/value pairs side by side, each taking half of the width.
 */
public class DetailTwoColumnView extends LinearLayout {

    public PairKeyAndValueItemView leftColumn;
    public PairKeyAndValueItemView rightColumn;

    public DetailTwoColumnView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        leftColumn = new PairKeyAndValueItemView(context);
        rightColumn = new PairKeyAndValueItemView(context);
        addView(leftColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        addView(rightColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
    }
}
