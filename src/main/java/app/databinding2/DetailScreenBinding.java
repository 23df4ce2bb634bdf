/*
 * Abstract binding base for a detail screen that keeps four of its views as public fields: the
 * detail view, the header, the messages layout and the action button.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.shared.screenshot.ScreenshotButton2;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.HeightScrollView;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class DetailScreenBinding extends ViewDataBinding {
    public final FibiFontButton actionButton;
    public final DetailView detailView;
    public final FibiHeader headerView;
    public final MessagesLinearLayout messagesLayout;

    /**
     * The screenshot button, scroll view and text view arguments are kept in no field of this
     * class, so code using this binding reaches only the four views above through it.
     */
    public DetailScreenBinding(Object obj, View root, int index, DetailView detailView, FibiHeader detailsHeader, MessagesLinearLayout messagingLayout, FibiFontButton detailBtn, ScreenshotButton2 screenShotBtn, HeightScrollView scrollView, FibiFontTextView detailTV) {
        super(obj, root, index);

        this.detailView = detailView;
        this.headerView = detailsHeader;
        this.messagesLayout = messagingLayout;
        this.actionButton = detailBtn;

    }
}
