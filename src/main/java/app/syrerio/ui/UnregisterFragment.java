package app.syrerio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;

/**
 * Shown to a customer who is not registered to online mail; its button reports to the host
 * activity, which opens registration.
 */
public class UnregisterFragment extends PermissionFragment {

    public FibiFontButton registerButton;
    public UnregisterFragment.UnregisterListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof UnregisterFragment.UnregisterListener) {
            this.listener = (UnregisterFragment.UnregisterListener)activity;
        } else {
            throw new RuntimeException(ViewUtils.appendValueWithSuffix(activity, new StringBuilder(), " must implement OnFragmentInteractionListener"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.online_mail_unregister_fragment, container, false);
        this.registerButton = (FibiFontButton)view.findViewById(R.id.online_mail_register_button);
        this.registerButton.setOnClickListener(v -> {
            if(this.listener != null) {
                this.listener.onUnregister();
            }
        });
        return view;
    }

    public interface UnregisterListener {

        void onUnregister();
    }
}
