/*
 * Abstract base for a list binding whose constructor passes the binding component, root and local
 * field count to ViewDataBinding; it declares no fields or methods of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public RecyclerListBinding(Object bindingComponent, View root,
                               int localFieldCount,
                               ImageView endIcon,
                               FibiFontTextView translateLevel3Text,
                               RecyclerView recyclerView,
                               ConstraintLayout startContainer,
                               ImageView startIcon) {

        super(bindingComponent, root, localFieldCount);
    }


}
