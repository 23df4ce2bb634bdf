/*
 * Opens the credit card details screen and decides which arguments the details fragment gets from
 * the launching intent. When the intent carries a parcelled card data object, the fragment is
 * seeded with it plus the date, position and selection state. Otherwise the loader's shared cache
 * is cleared and the fragment gets the card number and name to load by. finish also clears that
 * cache, but only for screens launched without the data object.
 */
package com.evnenix.ui.credit_cards;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.databinding.BaseFibiActivity;
import app.intent.ViewUtils;
import app.creditcard.transactions.CreditCardDetailsFragment;
import app.creditcard.transactions.CreditCardDetailsLoader;

import com.evnenix.R;
import com.evnenix.data.credit_cards.CreditCardsData;

public class CreditCardDetailsActivity extends BaseFibiActivity {


    @Override
    public void finish() {
        super.finish();
        // A screen opened with EXTRA_DATA leaves the shared loader cache as it is on exit.
        if (!getIntent().hasExtra("EXTRA_DATA")) {
            CreditCardDetailsLoader.cache.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibi_main_activity);

        Intent intent = getIntent();
        CreditCardsData creditCardDto = intent.getParcelableExtra("EXTRA_DATA");
        // Missing extras fall back to position 0 and false for both flags; the date may be null.
        int position = getIntent().getIntExtra("EXTRA_POSITION", 0);
        String date = getIntent().getStringExtra("EXTRA_DATE");
        boolean previousSelected = getIntent().getBooleanExtra("EXTRA_LAST", false);
        boolean isDealsByDate = getIntent().getBooleanExtra("EXTRA_IS_DEALS_BY_DATE", false);
        // Skipped after recreation, since the fragment manager re-adds the fragment tagged
        // "fragment" by itself.
        if (savedInstanceState == null) {
            FragmentTransaction ft;
            Fragment fragment;
            if (creditCardDto != null) {
                fragment = new CreditCardDetailsFragment();
                // Must come before the requireArguments calls, which throw IllegalStateException
                // when the fragment has no arguments bundle.
                ViewUtils.setEmptyArguments(fragment);
                ((CreditCardDetailsFragment)fragment).requireArguments().putParcelable("EXTRA_DATA", creditCardDto);
                ((CreditCardDetailsFragment)fragment).requireArguments().putString("EXTRA_DATE", date);
                ((CreditCardDetailsFragment)fragment).requireArguments().putBoolean("EXTRA_IS_DEALS_BY_DATE", isDealsByDate);
                ((CreditCardDetailsFragment)fragment).initPosition = position;
                ((CreditCardDetailsFragment)fragment).previousSelected = previousSelected;

            } else {
                // Clears cached details so that loading by card number starts with an empty cache.
                CreditCardDetailsLoader.cache.clear();
                String cardNum = getIntent().getStringExtra("EXTRA_CARD_NUM");
                String cardName = getIntent().getStringExtra("EXTRA_CARD_NAME");
                // Date-based deals stay on only when the card name contains the fixed marker text.
                // For example, a true flag with a name lacking the marker becomes false, while a
                // null name keeps the flag as passed.
                if (isDealsByDate && cardName != null && !cardName.contains("דיירקט")) {
                    isDealsByDate = false;
                }

                fragment = new CreditCardDetailsFragment();
                ViewUtils.setEmptyArguments(fragment);
                ((CreditCardDetailsFragment)fragment).requireArguments().putString("EXTRA_CARD_NUM", cardNum);
                ((CreditCardDetailsFragment)fragment).requireArguments().putString("EXTRA_CARD_NAME", cardName);
                ((CreditCardDetailsFragment)fragment).requireArguments().putString("EXTRA_DATE", date);
                ((CreditCardDetailsFragment)fragment).requireArguments().putBoolean("EXTRA_IS_DEALS_BY_DATE", isDealsByDate);

            }
            ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.mainLayout, fragment, "fragment");
            ft.commit();
        }
    }

}
