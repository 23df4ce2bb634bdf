/*
 * Shows the new-client welcome screen: a greeting subtitle with the current account name, a list
 * of offered actions, and an optional info panel. The data travels as a parcelable under the
 * "WelcomeClientData" key: newInstance writes it and onCreate reads it back, so create the
 * fragment through newInstance. onViewCreated builds the list and installs an
 * ActionAdapterCallback, whose getFragment lets ActionItemClickListener reach the listener field
 * that the host sets.
 */
package app.home.welcome;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.intent.ViewUtils;
import app.databinding2.ListSectionBinding;
import app.navigation.SpannableTextBuilder;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.LoginData;
import com.evnenix.data.WelcomeClientData;

import java.util.ArrayList;
import java.util.HashMap;

public final class WelcomeFragment extends PermissionFragment {
    /**
     * The cache is only cleared, in onDestroyView; nothing shown here fills it.
     */
    public HashMap _$_findViewCache;
    public ListSectionBinding binding;
    /**
     * The host sets this; while it is null, taps on action rows do nothing.
     */
    public WelcomeActionListener listener;
    public WelcomeClientData   welcomeClientData;
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if the fragment was built without
        // newInstance.
        Bundle arguments = this.requireArguments();
        Parcelable parcelable = arguments.getParcelable("WelcomeClientData");
        this.welcomeClientData = (WelcomeClientData) parcelable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.home_screen_new_user_fragment, container, false);
        // The layout's generated binding must be a ListSectionBinding, or this cast fails.
        this.binding = (ListSectionBinding) viewDataBinding;
        viewDataBinding = this.binding;
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView textView = binding.subtitle;
        // If the account name is empty, the greeting is still formatted, with an empty string in
        // place of the name.
        String str = "";
        FibiApplication fibiApplication = this.application;
        FibiDataRepository dataRepository = fibiApplication.getDataRepository();
        LoginData.Account currentAccount = dataRepository.getCurrentAccount();
        String accountName = currentAccount.getAccountName();
        if (!TextUtils.isEmpty(accountName)) {
            LoginData.Account currentAccount2 = dataRepository.getCurrentAccount();
            str = currentAccount2.getAccountName();
        }
        // The name is formatted into an inner string, and the inner string into the full title, so
        // the inner part can be found again by its text.
        String string = getString(R.string.new_user_home_screen_welcome_title_name, str);
        String string2 = getString(R.string.new_user_home_screen_welcome_title, string);
        SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(string2);
        // findRange searches from index 0 for the inner name string and applies
        // R.string.reforma_medium only to that range, not to the whole subtitle.
        spannableTextBuilder.findRange(string, 0).addStringRes(getContext(), R.string.reforma_medium);
        textView.setText(spannableTextBuilder.text);
        WelcomeClientData welcomeClientData = this.welcomeClientData;
        ArrayList<WelcomeClientData.Operation> operationsList = welcomeClientData.getOperationsList();
        ActionsAdapter actionsAdapter = new ActionsAdapter(operationsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        ListSectionBinding listSectionBinding = this.binding;
        listSectionBinding.list.setLayoutManager(linearLayoutManager);
        // The click callback is attached before setAdapter, so rows are bound with a listener
        // already present.
        actionsAdapter.listener = new ActionAdapterCallback();
        listSectionBinding = this.binding;
        listSectionBinding.list.setAdapter(actionsAdapter);

        WelcomeClientData welcomeClientData2 = this.welcomeClientData;
        CharSequence infoText = welcomeClientData2.getInfoText();
        // The info container is only made visible when the text is non-null and non-empty;
        // otherwise it keeps the visibility set by the layout.
        boolean hasInfoText = infoText != null && infoText.length() != 0;
        if (hasInfoText) {

            ListSectionBinding _$_findCachedViewById = binding;

            LinearLayout linearLayout = _$_findCachedViewById.container;

            linearLayout.setVisibility(View.VISIBLE);
            ListSectionBinding _$_findCachedViewById2 = binding;

            TextView textView2 = _$_findCachedViewById2.title;

            textView2.setText(infoText);
        }
    }

    /**
     * Holds no state of its own; its only job is to give the fragment back to
     * ActionItemClickListener.
     */
    public final class ActionAdapterCallback implements ActionsAdapter.ActionSelectionListener {

        // Gives the item click listener access to the enclosing fragment.
        WelcomeFragment getFragment() {
            return WelcomeFragment.this;
        }
    }

    /**
     * Has no methods; ActionItemClickListener casts it to HomeScreenActivity.ClientPageCallback to
     * reach the activity.
     */
    public interface WelcomeActionListener {


    }

    public static final WelcomeFragment newInstance(WelcomeClientData welcomeClientData) {
        WelcomeFragment welcomeFragment = new WelcomeFragment();
        // The key must match the one read in onCreate.
        Bundle bundleParcelable = ViewUtils.bundleParcelable("WelcomeClientData", welcomeClientData);
        WelcomeFragment welcomeFragment2 = welcomeFragment;
        welcomeFragment.setArguments(bundleParcelable);
        return welcomeFragment2;
    }

    @Override
    public void onDestroyView() {
        // Binding the list again in onViewCreated creates a new adapter, so nothing from the old
        // view is reused.
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
