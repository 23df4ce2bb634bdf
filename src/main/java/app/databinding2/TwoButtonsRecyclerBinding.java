/*
 * Abstract binding base for a layout with a RecyclerView and a FibTwoButtonsView; the constructor
 * forwards the component, root and field count to ViewDataBinding and keeps both views in final
 * fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

public abstract class TwoButtonsRecyclerBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView recyclerView;


    @NonNull
    public final FibTwoButtonsView buttonsView;


    public TwoButtonsRecyclerBinding(Object bindingComponent, View view, int localFieldCount,
            RecyclerView recyclerView, FibTwoButtonsView buttonsView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.buttonsView = buttonsView;
    }
}
