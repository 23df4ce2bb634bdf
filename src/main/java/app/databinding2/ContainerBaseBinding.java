package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ContainerBaseBinding extends ViewDataBinding {

    @Nullable
    public final TitleValueBinding2 child;
    @NonNull
    public final LinearLayout contentList;
    @NonNull
    public final FibiFontTextView title;

    public ContainerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FibiFontTextView title, LinearLayout contentList, View include
        , TitleValueBinding2 child) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.contentList = contentList;
        this.child = child;
        // link the included binding to this one
        ViewDataBinding childBinding = this.child;
        if (childBinding != null) {
            setContainedBinding(childBinding);
        }
    }

}
