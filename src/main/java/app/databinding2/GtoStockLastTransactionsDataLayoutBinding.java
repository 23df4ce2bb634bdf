/*
 * Abstract binding for a transactions layout. It keeps three of the six views its constructor
 * receives: the RecyclerView, the content LinearLayout and the title text.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoStockLastTransactionsDataLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FibiFontTextView titleText;


    public GtoStockLastTransactionsDataLayoutBinding(Object bindingComponent, View root, int localFieldCount, FibiFontTextView bodyText, FibiFontTextView footerText, FibiFontTextView headerText, RecyclerView recyclerView, LinearLayout contentLayout, FibiFontTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        // The three leading text views are accepted but not stored, so they can be reached only
        // through the view tree.
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }
}
