/*
 * Exposes the views of a comments screen, including a nested binding for an included layout, to
 * the code that fills them in. The constructor stores the supplied views under new field names and
 * then links the nested binding to this one.
 */
package app.databinding2;

import android.view.View;

public abstract class CommentsBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout headerLayout;
    public final com.evnenix.ui.views.CommentsAndClarificationsView commentsView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.ImageView imageView;
    public final ManageDevicesItemBinding commentsBinding;

    public CommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout commentsMainLayout, com.evnenix.ui.views.CommentsAndClarificationsView commentsView, androidx.recyclerview.widget.RecyclerView discussionsList,
            android.widget.LinearLayout footerLayout, android.widget.ImageView mainLayoutImage, ManageDevicesItemBinding noCommentsLayout, android.widget.ScrollView scrollView, com.evnenix.ui.views.fonts.FibiFontTextView titleTextView) {
        super(_bindingComponent, _root , _localFieldCount);
        this.headerLayout = commentsMainLayout;
        this.commentsView = commentsView;
        this.recyclerView = discussionsList;
        this.footerLayout = footerLayout;
        this.imageView = mainLayoutImage;
        this.commentsBinding = noCommentsLayout;
        // Registers the included binding as contained, so its rebind requests are routed through
        // this binding. It must run after the field is assigned, because the call passes that
        // field.
        setContainedBinding(this.commentsBinding);
    }

}
