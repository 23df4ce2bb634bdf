/*
 * Base for a binding that holds a LinearLayout container, a comment text view and an optional
 * nested title-and-links binding. The constructor stores the views and casts the
 * FibiNewDepositsTitleAndLinksViewBinding argument to TitleLinksBinding. It registers that child
 * as a contained binding when it is non-null.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ContainerBaseBinding extends ViewDataBinding {

    @Nullable
    public final TitleLinksBinding titleAndLinks;
    @NonNull
    public final LinearLayout interestsContainer;
    @NonNull
    public final FibiFontTextView interestComment;

    public ContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FibiFontTextView title, LinearLayout contentList, View include
        , FibiNewDepositsTitleAndLinksViewBinding child) {
        super(_bindingComponent, _root, _localFieldCount);
        this.interestComment = title;
        this.interestsContainer = contentList;
        // The cast throws ClassCastException if child is another subtype; null passes through
        // unchanged, which the nullable field allows.
        this.titleAndLinks = (TitleLinksBinding) child;
        // link the included binding to this one
        ViewDataBinding childBinding = this.titleAndLinks;
        if (childBinding != null) {
            setContainedBinding(childBinding);
        }
    }

}
