/*
 * Abstract binding base for a detail screen that keeps eight views as public fields: the title,
 * the detail view, the header, the messages layout, the two-line button, the icon, the value text
 * and the container. Subclasses pass the layout's views to the constructor in a fixed order. The
 * constructor forwards the component, root and local field count to ViewDataBinding before storing
 * those eight views. The class adds no binding logic of its own and only gives callers typed
 * access to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.FibiButtonTwoLines;
import com.evnenix.ui.views.HeightScrollView;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class DetailBinding extends ViewDataBinding {

    public final FibiFontTextView title;
    
    public final DetailView detail;
    
    public final FibiHeader header;
    
    public final MessagesLinearLayout messages;
    
    public final FibiButtonTwoLines buttonTwoLines;
    
    public final ImageView icon;
    
    public final FibiFontTextView value;
    
    public final LinearLayout container;
    
    /**
     * Parameter order is the contract with subclasses. Several parameters share a type, such as
     * the FibiFontTextView ones, so swapping two of them still compiles but points a field at the
     * wrong view.
     */
    public DetailBinding(Object bindingComponent, View root, int localFieldCount
        , FibiFontTextView title
        , CommentsAndClarificationsView commentsAndClarificationsView
        , FibiFontTextView caption
        , FibiFontTextView footer
        , LinearLayout footerLayout
        , MessagesLinearLayout messagesLayout
        , DetailView detail
        , FibiHeader header
        , MessagesLinearLayout messages
        , FibiButtonTwoLines buttonTwoLines
        , ImageView icon
        , FibiFontTextView detail2
        , LinearLayout bottom
        , FibiFontTextView bottomText
        , LinearLayout bottombutton
        , HeightScrollView bodyHolder
        , FibiFontTextView value
        , ImageView progressBarView
        , LinearLayout container
        , FrameLayout mainLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.detail = detail;
        this.header = header;
        this.messages = messages;
        this.buttonTwoLines = buttonTwoLines;
        this.icon = icon;
        this.value = value;
        this.container = container;
    }
}
