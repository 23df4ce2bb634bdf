package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class NoCreditCardsBase extends ViewDataBinding {
    public final ViewDataBinding listener;
    public final ConstraintLayout container;
    public final FibiErrorView errorLine;
    public final FibiFontTextView noCreditCardsTV;
    public final FibiFontButton onlyTextButton;
    public final RecyclerView recyclerView;

    public NoCreditCardsBase(Object _bindingComponent, View _root, int _localFieldCount, ViewDataBinding listener, ConstraintLayout container, FibiErrorView errorLine, FibiFontTextView noCreditCardsTV, FibiFontButton onlyTextButton, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listener = listener;
        setContainedBinding(this.listener);
        this.container = container;
        this.errorLine = errorLine;
        this.noCreditCardsTV = noCreditCardsTV;
        this.onlyTextButton = onlyTextButton;
        this.recyclerView = recyclerView;
    }
}
