/*
 * Exposes a list screen as final fields: a RecyclerView plus an included header binding and an
 * included footer binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding
{
    public final RecyclerView recyclerView;
    public final FourTextRowBinding headerBinding;
    public final GtoIndexesListFirstCellBinding footerBinding;
    
    public ListBaseBinding(final Object o, final View view, final int n, final RecyclerView recyclerView, final FourTextRowBinding headerBinding, final GtoIndexesListFirstCellBinding footerBinding, final ProgressBar progressBar) {
        super(o, view, n);
        this.recyclerView = recyclerView;
        // Included bindings point back to this binding as their container
        this.headerBinding = headerBinding;
        // A null header or footer is accepted and left unlinked, so only the includes that are
        // present become contained bindings.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        this.footerBinding = footerBinding;
        if (this.footerBinding != null) {
            setContainedBinding(this.footerBinding);
        }
    }
}
