package com.evnenix.ui.credit_cards.credit_card_controllers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.creditcard.controllers.CreditCardMainFragment;

/**
 * Layout manager for the content list: the list is not scrolled by hand, it follows the card picker.
 */
public final class CreditCardMainFragment$setContentRV$$inlined$with$lambda$1 extends LinearLayoutManager {
	@Override
	public boolean canScrollHorizontally() {
		return false;
	}

	/**
	 * The fragment argument is not stored.
	 */
	public CreditCardMainFragment$setContentRV$$inlined$with$lambda$1(Context context, int orientation, boolean reverseLayout, CreditCardMainFragment fragment) {
		super(context, orientation, reverseLayout);
	}
}
