/*
 * Base binding for the selected deposit data layout, keeping four of the six views a subclass
 * passes in. The field names differ from the argument names: title becomes depositContent, rv
 * becomes recyclerView, and listSize becomes depositName, while actionButton keeps its name. Only
 * these four views are kept.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

abstract public class NewDepositsAllDepositsSelectedDepositDataLayoutBinding extends ViewDataBinding {
    public final FibiFontTextView depositContent;
    public final RecyclerView recyclerView;
    public final FibiFontTextView depositName;
    public final FibiFontButton actionButton;
    public NewDepositsAllDepositsSelectedDepositDataLayoutBinding(Object bindingComponent, View root, int localFieldCount
           , FibiFontTextView title
           , RecyclerView rv
           , ImageView dropdownIcon
           , FibiFontTextView listSize
           , View divider
           ,FibiFontButton actionButton) {
        super(bindingComponent, root, localFieldCount);

        this.depositContent = title;
        this.recyclerView = rv;
        this.depositName = listSize;
        this.actionButton = actionButton;

    }

}
