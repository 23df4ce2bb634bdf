/*
 * Base binding for the login layout, keeping the username and password inputs and the RecyclerView
 * of users as final fields. The constructor gives the component, root and field count to
 * ViewDataBinding, then stores the three views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.entrance.new_login.views.FibiNewLoginEditText;

public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final FibiNewLoginEditText usernameInput;

    @NonNull
    public final RecyclerView userList;

    @NonNull
    public final FibiNewLoginEditText passwordInput;

    public LoginBinding(Object _bindingComponent, @NonNull  View root, int localFieldCount, FibiNewLoginEditText usernameInput, RecyclerView userList, FibiNewLoginEditText passwordInput) {
        super(_bindingComponent, root, localFieldCount);
        this.usernameInput = usernameInput;
        this.userList = userList;
        this.passwordInput = passwordInput;
    }

}
