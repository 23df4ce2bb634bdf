package app.databinding2;

import android.view.View;

public abstract class CommentsBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout commentsMainLayout;
    public final com.evnenix.ui.views.CommentsAndClarificationsView commentsView;
    public final androidx.recyclerview.widget.RecyclerView discussionsList;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.ImageView mainLayoutImage;
    public final ManageDevicesItemBinding noCommentsLayout;

    public CommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout commentsMainLayout, com.evnenix.ui.views.CommentsAndClarificationsView commentsView, androidx.recyclerview.widget.RecyclerView discussionsList,
            android.widget.LinearLayout footerLayout, android.widget.ImageView mainLayoutImage, ManageDevicesItemBinding noCommentsLayout, android.widget.ScrollView scrollView, com.evnenix.ui.views.fonts.FibiFontTextView titleTextView) {
        super(_bindingComponent, _root , _localFieldCount);
        this.commentsMainLayout = commentsMainLayout;
        this.commentsView = commentsView;
        this.discussionsList = discussionsList;
        this.footerLayout = footerLayout;
        this.mainLayoutImage = mainLayoutImage;
        this.noCommentsLayout = noCommentsLayout;
        setContainedBinding(this.noCommentsLayout);
    }

}
