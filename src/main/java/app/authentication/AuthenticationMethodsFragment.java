/*
 * Lists the authenticators for choosing a second method and completes selectionFuture with the
 * user's pick. Before returning the view, it passes each Password description to
 * callback.onMethodAutoSelected. It then moves the controller's selected description, or else the
 * first Password one, to the top of the list, editing descriptions in place. controller, callback
 * and descriptions must be set before onCreateView, and selectionFuture before a row is tapped.
 * The controller also serves as the adapter's Context.
 */
package app.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AnalyticsTracker;
import app.databinding2.AuthenticationMethodsFragmentBinding;
import app.ui.base.PermissionFragment;
import app.auth.session.TransmitLoginActivity;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSelectionResult;
import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;

public class AuthenticationMethodsFragment extends PermissionFragment implements AuthenticationMethodsAdapter.OnMethodSelectedListener {
    public TransmitLoginActivity controller;
    public MethodSelectionCallback callback;
    public PromiseFuture<AuthenticatorSelectionResult, Void> selectionFuture;
    public List<AuthenticatorDescription> descriptions;
    public RecyclerView recyclerView;

    public AuthenticationMethodsFragmentBinding binding;

    public AuthenticationMethodsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.authentication_methods_fragment, container, false);
        recyclerView = binding.recyclerView;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Reuses an adapter already attached and refreshes it; otherwise it creates one over this
        // same list, which the reordering below changes in place.
        AuthenticationMethodsAdapter adapter = (AuthenticationMethodsAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new AuthenticationMethodsAdapter(descriptions, controller, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        binding.actionButton.setVisibility(View.GONE);
        binding.titleText.setText(getString(R.string.transmit_select_identification_methods_subtitle));
        controller.getHeader().setTitle(R.string.transmit_identification_methods_title);
        // Password authenticators are handed to the callback right away
        for (int i = 0; i < descriptions.size(); i++) {
            AuthenticatorDescription description = descriptions.get(i);
            if (description.getType().equals(AuthenticatorType.Password)) {
                // Called once for each Password entry, so two such entries mean two calls.
                callback.onMethodAutoSelected(description);
            }
        }
        // Move the selected authenticator, or else the first password one, to the top
        AuthenticatorDescription typedDescription = controller.getSelectedAuthenticatorDescription();
        if (typedDescription == null) {
            AuthenticatorDescription next = null;
            for (int i = 0; i < descriptions.size(); i++) {
                if (descriptions.get(i).getType() == AuthenticatorType.Password) {
                    next = descriptions.get(i);
                    break;
                }
            }
            // With no selection and no Password entry, the list keeps its order.
            if (next == null) {
                controller.addBackStackListener(binding.getRoot(), FibiAuthenticationMethodsActivity.authenticationFragmentTag);
                return binding.getRoot();
            }
            typedDescription = next;
        }
        // indexOf uses equals. A description missing from the list gives -1, and remove(-1) then
        // throws. Example: [Pin, Password, Fingerprint] with no selection becomes [Password, Pin,
        // Fingerprint].
        int index = descriptions.indexOf(typedDescription);
        descriptions.remove(index);
        descriptions.add(0, typedDescription);
        controller.addBackStackListener(binding.getRoot(), FibiAuthenticationMethodsActivity.authenticationFragmentTag);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Locked descriptions are ignored. Otherwise it logs an analytics event labelled with the
     * lower-cased type name and updates the controller's description. Password also sets the
     * screen to OpenPasswordScreen. The future is completed last, after the controller state is in
     * place.
     */
    public void onMethodSelected(AuthenticatorDescription description) {

        if (description.getLocked()) {
            return;
        }
        String eventLabel = getString(R.string.piwik_authenticator_click_second_auth, description.getType().
                toString().toLowerCase());
        AnalyticsTracker.getInstance().sendEvent("Authenticators", "Button", eventLabel, 0f);
        controller.onDescriptionChanged(description);
        if (description.getType().equals(AuthenticatorType.Password)) {
            controller.setScreen(TransmitLoginActivity.LoginScreen.OpenPasswordScreen);
        }
        selectionFuture.complete(AuthenticatorSelectionResult.createSelectionRequest(description));
    }

    /**
     * Receives each Password authenticator as soon as the list view is built.
     */
    public interface MethodSelectionCallback {
        void onMethodAutoSelected(AuthenticatorDescription description);
    }

}
