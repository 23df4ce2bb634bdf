package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoHeaderItemBinding extends ViewDataBinding {
    public final FibiFontTextView headerTitle1;
    public final FibiFontTextView headerTitle2;
    public final FibiFontTextView headerTitle3;
    public final FibiFontTextView headerTitle4;
    public final FibiFontTextView headerTitle5;
    public final FibiFontTextView headerTitle6;
    public final FibiFontTextView headerTitle7;
    public final FibiFontTextView headerTitle8;
    public final FibiFontTextView headerTitle9;

    public GtoHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FibiFontTextView headerTitle1, FibiFontTextView headerTitle2, FibiFontTextView headerTitle3, FibiFontTextView headerTitle4, FibiFontTextView headerTitle5, FibiFontTextView headerTitle6, FibiFontTextView headerTitle7, FibiFontTextView headerTitle8, FibiFontTextView headerTitle9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle1 = headerTitle1;
        this.headerTitle2 = headerTitle2;
        this.headerTitle3 = headerTitle3;
        this.headerTitle4 = headerTitle4;
        this.headerTitle5 = headerTitle5;
        this.headerTitle6 = headerTitle6;
        this.headerTitle7 = headerTitle7;
        this.headerTitle8 = headerTitle8;
        this.headerTitle9 = headerTitle9;
    }
}
