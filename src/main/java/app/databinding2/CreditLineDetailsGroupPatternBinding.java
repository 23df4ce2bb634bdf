/*
 * Abstract binding that holds the RecyclerView of the credit line details group pattern layout;
 * bind attaches a binding to a view that is already inflated.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;

public abstract class CreditLineDetailsGroupPatternBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The one-argument call resolves to ViewDataBinding's static three-argument bind rather than
     * to itself, passing the default component and the layout id.
     */
    @NonNull
    public static CreditLineDetailsGroupPatternBinding bind(@NonNull View root) {
        return (CreditLineDetailsGroupPatternBinding) bind(DataBindingUtil.getDefaultComponent(), root, R.layout.credit_line_details_group_pattern);
    }

    public CreditLineDetailsGroupPatternBinding(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
