/*
 * Sets up the shared registration dialog for the push notification prompt. onCreateView fills the
 * inherited title and button text fields before handing over to the base onCreateView.
 * setupContent lets the base class set up its content first, then replaces the title message text.
 */
package app.oblania.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.GeneralRegisterDialogFragment;
import app.navigation.SpanUtils;

import com.evnenix.R;

public class RegisterToPushFragment extends GeneralRegisterDialogFragment {
    @Override
    public void setupContent() {
        super.setupContent();
        titleMessage.setText(getString(R.string.oblania_register_to_push_title_msg));
    }

    @Override
    public String getEventName() {
        return "SHOW_OBLANIA_REGISTER_TO_PUSH_DIALOG_";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SpanUtils.setupContentView(getActivity().getWindow().getDecorView().findViewById(android.R.id.content),getActivity());
        title = getString(R.string.oblania_register_to_push_title);
        // The first button is labelled with the no string and the second with the yes string.
        buttonText = getString(R.string.no);
        button2Text = getString(R.string.yes);
        return super.onCreateView(inflater,container,savedInstanceState);
    }
}
