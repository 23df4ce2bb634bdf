/*
 * Abstract binding base for transfers_transactions_layout that exposes a subtitle, a text view, a
 * header and a RecyclerView. Its inflate takes only an inflater and creates the binding with no
 * parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class TransfersTransactionsBinding extends ViewDataBinding {

    public final FibiFontTextView subtitle;
    
    public final FibiHeader header;
    
    public final FibiFontTextView text;
    
    public final RecyclerView recyclerView;
    
    /**
     * With a null parent, the root gets no layout params from a container, and the caller must add
     * the root view to a parent itself.
     */
    public static TransfersTransactionsBinding inflate(LayoutInflater inflater) {
        return (TransfersTransactionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.transfers_transactions_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public TransfersTransactionsBinding(Object bindingComponent, View root, int localFieldCount
        , FibiFontTextView subtitle
        , FibiHeader header
        , FibiFontTextView text
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.subtitle = subtitle;
        this.header = header;
        this.text = text;
        this.recyclerView = recyclerView;
    }
}
