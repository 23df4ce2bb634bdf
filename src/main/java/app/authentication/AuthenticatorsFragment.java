/*
 * Hosts the authenticator list screen: it inflates the RecyclerView, attaches an
 * AuthenticatorsAdapter over the shared authenticators list, and passes user actions on through
 * AuthenticatorCallbacks. The host, callbacks and authenticators fields must be set before the
 * view is created, as onCreateView uses them at once. Pending registration state is kept here so a
 * camera permission result can resume it.
 */
package app.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.PermissionFragment;
import app.auth.session.TransmitLoginActivity;
import app.databinding2.AuthenticationMethodsFragmentBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.ts.mobile.sdk.AuthenticationConfigurationSessionServices;
import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ConfigurableAuthenticator;

import java.util.List;

public class AuthenticatorsFragment extends PermissionFragment implements AuthenticatorsAdapter.AuthenticatorSelectionListener {

    public AuthenticatorCallbacks callbacks;
    public RecyclerView recyclerView;
    public AuthenticationMethodsFragmentBinding binding;
    public AuthenticatorsAdapter adapter;
    public List<ConfigurableAuthenticator> authenticators;
    public TransmitLoginActivity host;

    public ConfigurableAuthenticator selectedAuthenticator;
    public int pendingStringResource;
    public ConfigurableAuthenticator pendingAuthenticator;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        binding = (AuthenticationMethodsFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.authentication_methods_fragment, container, false);
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        adapter = (AuthenticatorsAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            // The adapter receives the host as its context and this fragment as its listener,
            // which it casts back to TransmitLoginActivity and AuthenticatorsFragment.
            adapter = new AuthenticatorsAdapter(host, authenticators, AuthenticatorsFragment.this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Commits whatever selectedAuthenticator holds, as set by row taps in the adapter, then
        // ends the session and closes the host activity.
        binding.actionButton.setOnClickListener(view -> {
            callbacks.selectAuthenticator2(selectedAuthenticator);
            host.endSession();
            host.finish();
        });

        host.addBackStackListener(binding.getRoot(), FibiAuthenticationMethodsActivity.authenticatorsFragmentTag);

        // Registers every password authenticator
        for (int i = 0; i < authenticators.size(); i++) {
            ConfigurableAuthenticator authenticator = authenticators.get(i);
            // Runs on each view creation, so a recreated view asks to register the password
            // authenticators again.
            if (authenticator.getDescription().getType().equals(AuthenticatorType.Password)) {
                callbacks.registerAuthenticator(authenticator);
            }
        }

        //This step confirms user selected authenticator is on the top of the adapter
        int indexOfSelectedMethod = authenticators.indexOf(host.getAuthenticator2());
        // Example: with [A, B, C] and the host's authenticator equal to C, index 2 is removed and
        // C reinserted, giving [C, A, B]; -1 leaves the list as is. Because the adapter holds this
        // same list, the move shows in its rows.
        if (indexOfSelectedMethod >= 0) {
            authenticators.remove(indexOfSelectedMethod);
            authenticators.add(0, host.getAuthenticator2());
        }

        return binding.getRoot();

    }

    // ----- Public Methods ----- //
    public void refreshList() {
        // Does nothing before onCreateView has created the adapter; otherwise re-attaches it and
        // rebinds every row.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        host.hideSoftKeyboard();

        // Rebinds every row each time the screen resumes.
        if (adapter != null)
            adapter.notifyDataSetChanged();

        host.getHeader().setBackButtonClickListener(view -> host.onBackPressed());
        host.hideProgress();
    }

    @Override
    public void onPermissionResult(int requestCode, String[] permissions, boolean granted) {
        super.onPermissionResult(requestCode, permissions, granted);
        // Code 101 matches the camera request made by the adapter's register click; a denial
        // leaves the pending registration unstarted.
        if (requestCode == 101 && granted) {
            callbacks.startRegistration(getString(AuthenticatorTypeInfo.getUrlByStringType(pendingStringResource)), pendingStringResource, pendingAuthenticator);
        }
    }

    // ----- Callback Definition ----- //
    public interface AuthenticatorCallbacks {

        void registerAuthenticator(ConfigurableAuthenticator authenticator);

        void startRegistration(String url, int stringType, ConfigurableAuthenticator authenticator);

        void reregisterAuthenticator(ConfigurableAuthenticator authenticator);

        /**
         * showAlert receives the removed authenticator's default flag from the adapter.
         */
        void removeAuthenticator(ConfigurableAuthenticator authenticator, Boolean showAlert);

        void selectAuthenticator2(ConfigurableAuthenticator authenticator);

        void openUrl(String url);

        void openSessionServices(AuthenticationConfigurationSessionServices sessionServices);
    }

}
