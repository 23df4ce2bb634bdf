/*
 * Fragment for the special authorization step. It inflates its layout and connects its button to a
 * SpecialAuthClickListener, which opens the service level screen. callback must be set before the
 * button is clicked, because the listener reads the activity through it.
 */
package app.dalradex.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;

public class SpecialAuthFragment extends PermissionFragment {

    public SpecialAuthCallback callback;

    public interface SpecialAuthCallback {
    }

    public SpecialAuthFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the special authorization layout XML
        View view = inflater.inflate(R.layout.update_service_level_special_authorization_fragment, container, false);

        FibiFontButton button = view.findViewById(R.id.specialAuthFrag_Button);
        button.setOnClickListener(new SpecialAuthClickListener(this));

        return view;
    }
}
