/*
 * Abstract binding base that receives ten views of a comments list layout and keeps six of them in
 * public final fields under new names, for example the container argument as containerLayout and
 * checkBox1 as firstCheckBox.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class CommentsListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final FibiFontCheckBox firstCheckBox;
    @NonNull
    public final CommentsAndClarificationsView commentsView;
    @NonNull
    public final FibiFontCheckBox secondCheckBox;
    @NonNull
    public final FibiFontTextView titleView;
    @NonNull
    public final RecyclerView recyclerView;

    public CommentsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , CommentsAndClarificationsView commentsView
        , LinearLayout titleLayout
        , FibiFontTextView titleTextView
        , LinearLayout container
        , FrameLayout layoutCheckBox1
        , FibiFontTextView divider
        , FrameLayout layoutCheckBox2
        , FibiFontCheckBox checkBox1
        , FibiFontCheckBox checkBox2
    ) {
        // The super call has to come first, so the view fields are assigned only after
        // ViewDataBinding has been set up with the root and field count.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned exactly once from its matching argument; titleLayout,
        // layoutCheckBox1, layoutCheckBox2 and divider get no field.
        this.containerLayout = container;
        this.firstCheckBox = checkBox1;
        this.commentsView = commentsView;
        this.secondCheckBox = checkBox2;
        this.titleView = titleTextView;
        this.recyclerView = recyclerView;
    }
}
