/*
 * Keeps a custom header view and a linear content layout as final fields. A subclass constructor
 * sets them after passing the tag object, root view and local field count to the library base.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fibi_header.FibiHeader;

public abstract class HeaderBaseBinding extends ViewDataBinding
{
    public final FibiHeader header;
    public final LinearLayout contentLayout;
    
    public HeaderBaseBinding(final Object o, final View view, final int n, final RelativeLayout relativeLayout, final FibiHeader header, final LinearLayout contentLayout) {
        super(o, view, n);
        this.header = header;
        this.contentLayout = contentLayout;
    }
}
