package com.evnenix.ui.matach;

import android.os.Bundle;
import android.util.Pair;

import app.navigation.NativeAction;
import app.ui.base.BaseActivity;
import app.core.ui.matach.MatachAccountsFragment;
import c.f.e.quatevik.QuatevikFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.QuatevikData;

public class QuatevikMainActivity extends BaseActivity implements QuatevikFragment.QuatevikListener, MatachAccountsFragment.AccountsListener{
    /**
     * The data goes both into the field and into the arguments under "QUATEVIK_DATA_KEY". The field
     * is usable at once, and the arguments are restored if the fragment is recreated.
     */
    @Override
    public void onQuatevikLoaded(QuatevikData result) {
        MatachAccountsFragment fragment = new MatachAccountsFragment();
        fragment.quatevikData = result;
        Bundle bundle = new Bundle();
        bundle.putParcelable("QUATEVIK_DATA_KEY", fragment.quatevikData);
        fragment.setArguments(bundle);
        openFragment(fragment, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerTitleText.setText(R.string.quatevik_title);
        initChatButton();
        // Clears the lock flag on creation, so onResume reloads only if the flag is set again
        // later.
        FibiApplication.instance.setLocked(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one lock causes exactly one reload through
        // onAccountChanged.
        if (FibiApplication.instance.isLocked()) {
            FibiApplication.instance.setLocked(false);
            onAccountChanged();
        }
    }

    @Override
    public void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Drops any error or banner from the previous account, then reopens QuatevikFragment to load
     * data for the current one.
     */
    @Override
    public void onAccountChanged() {
        super.onAccountChanged();
        hideErrorMessage();
        hideBanner();
        openFragment(new QuatevikFragment(), false);
    }

    @Override
    public Pair<String, String> getScreenTagPair() {
        return new Pair<>("/ForeignMarket", getString(R.string.quatevik_title));
    }

    @Override
    public NativeAction getCurrentAction() {
        return NativeAction.ACTION_QUATEVIK;
    }

    @Override
    public int getContextMenuItemsRes() {
        return R.array.quatevik_context_menu_string_array_menu_actions_names;
    }

    @Override
    public int getActionNamesRes() {
        return R.array.quatevik_context_menu_intent_actions;
    }

    @Override
    public String getContextMenuTitle() {
        return getString(R.string.quatevik_actions);
    }
}
