/*
 * Abstract binding for a list section with a RecyclerView, a title and a subtitle inside a
 * container. It offers no factory, so subclasses supply the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ListSectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FibiFontTextView title;

    @NonNull
    public final FibiFontTextView subtitle;

    public ListSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, View firstView, View secondView,
            LinearLayout container, FibiFontTextView title, FibiFontTextView firstText, FibiFontTextView secondText, FibiFontTextView subtitle) {
        // Of the eight view arguments only list, container, title and subtitle are kept;
        // firstView, secondView, firstText and secondText are dropped.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }
}
