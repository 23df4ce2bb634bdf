/*
 * Hosts the credit card list screen inside the base world activity. Creating and finishing the
 * activity both clear the details loader's shared cache, so each visit starts with no cached card
 * details. Each account change resets the header, error and banner, empties the back stack and
 * opens a new CreditCardsFragment with progress showing. Activity results are forwarded to that
 * fragment, and the remaining overrides supply the screen tag pair, titles, current action and
 * context menu resources.
 */
package com.evnenix.ui.credit_cards;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.FragmentManager;

import app.creditcard.transactions.CreditCardDetailsLoader;
import app.creditcard.transactions.CreditCardsFragment;
import app.navigation.NativeAction;
import app.ui.base.BaseWorldActivity;

import com.evnenix.FibiApplication;
import com.evnenix.R;

/**
 * The main Activity for the credit cards screen.
 */
public class CreditCardsMainActivity extends BaseWorldActivity {
    /**
     * Replaced on every account change; while it is null, onActivityResult drops results.
     */
    public CreditCardsFragment cardsFragment;
    /**
     * Current account number from the data repository, shown in the header title.
     */
    public String cardNumber;

    @Override
    public void finish() {
        super.finish();
        CreditCardDetailsLoader.cache.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {    	
        super.onCreate(savedInstanceState);
        CreditCardDetailsLoader.cache.clear();
        initChatButton();
		Application application = getApplication();
		((FibiApplication) application).getPreferences();
    }

    @Override
    public void onAccountChanged() {
    	super.onAccountChanged();
		cardNumber = ((FibiApplication) getApplication()).getDataRepository().getCurrentAccountNumber();
		hideErrorMessage();
		hideBanner();
		headerTitleText.setText(getString(R.string.credit_cards_with_number, cardNumber));
		// A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so fragments
		// opened for the previous account don't stay under the new list.
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		cardsFragment = new CreditCardsFragment();
		setProgressBarVisibile(true);
	    openFragment(cardsFragment, false);
    }

    @Override
    public Pair<String, String> getScreenTagPair() {
        return new Pair<>("/CreditCards", getString(R.string.action_credit_cards));
    }

    @Override
    public String getWorldContentDescTitle() {
        return getString(R.string.conDesc_creditCardPageTitle);
    }

    @Override
    public NativeAction getCurrentAction() {
        return NativeAction.ACTION_CREDIT_CARDS;
    }

    @Override
    public int getContextMenuItemsRes() {
        return R.array.credit_cards_context_menu_string_array_menu_actions_names;
    }
    
    @Override
    public int getActionNamesRes() {
    	return R.array.credit_cards_context_menu_intent_actions;
    }

	@Override
	public void onActivityResult(int request, int result, Intent data) {
		if (cardsFragment != null) {
			// Results go only to the fragment; nothing is passed to the superclass here.
			cardsFragment.onActivityResult(request, result, data);
		}
	}
    
    @Override
    public String getContextMenuTitle() {
    	return getString(R.string.credit_cards_context_header);
    }

}
