/*
 * Abstract binding base that exposes four views of a comments layout as public final fields: the
 * comments view, the container, the tab layout and the title text. Its constructor forwards the
 * component, root and local field count to ViewDataBinding and then stores those four views, so
 * subclasses must pass them in this exact parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.FibiTabLayoutView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CommentsClarificationsBinding extends ViewDataBinding {

    public final CommentsAndClarificationsView commentsView;
    
    public final LinearLayout container;
    
    public final FibiTabLayoutView tabLayout;
    
    public final FibiFontTextView titleText;
    
    public CommentsClarificationsBinding(Object bindingComponent, View root, int localFieldCount
        , CommentsAndClarificationsView commentsView
        , FibiFontTextView titleText
        , LinearLayout container
        , View view6
        , FibiTabLayoutView tabLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.commentsView = commentsView;
        this.titleText = titleText;
        this.container = container;
        this.tabLayout = tabLayout;
    }
}
