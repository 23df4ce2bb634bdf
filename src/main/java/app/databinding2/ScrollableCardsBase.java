/*
 * Exposes the title, subtitle, content layout and footer text of a scrollable cards layout as
 * public final fields, filled once by a subclass through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.HeightScrollView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ScrollableCardsBase extends ViewDataBinding {

    public final FibiFontTextView titleText;
    public final FibiFontTextView subtitleText;
    public final LinearLayout headerLayout;
    public final FibiFontTextView status;
    /**
     * Arguments are positional. headerLayout is filled from the contentLayout argument, not from
     * the FrameLayout argument named headerLayout.
     */
    public ScrollableCardsBase(Object bindingComponent, View root, int localFieldCount
            , FibiFontTextView headerText
            , ImageView iconView
            , FrameLayout headerLayout
            , FibiFontTextView hintText
            , ConstraintLayout headerHintLayout
            , FibiFontButton actionButton
            , FibiFontTextView titleText
            , FibiFontTextView subtitleText
            , LinearLayout contentLayout
            , HeightScrollView scrollView
            , ImageView closeIcon
            , FibiFontTextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = contentLayout;
        // status holds the footerText argument.
        this.status = footerText;
    }
}
