/*
 * Inflates the registration-failed layout through data binding and keeps its binding, with no
 * click handling.
 */
package solmevan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.TwoTextBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;

public class RegisterFailedFragment extends PermissionFragment {

    public TwoTextBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fibi_guard_register_failed_layout, container, false);
        return binding.getRoot();
    }
}
