package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.entrance.new_login.views.FibiNewLoginEditText;

public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final FibiNewLoginEditText firstInput;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FibiNewLoginEditText secondInput;

    public LoginBinding(Object _bindingComponent, @NonNull  View root, int localFieldCount, FibiNewLoginEditText firstInput, RecyclerView recyclerView, FibiNewLoginEditText secondInput) {
        super(_bindingComponent, root, localFieldCount);
        this.firstInput = firstInput;
        this.recyclerView = recyclerView;
        this.secondInput = secondInput;
    }

}
