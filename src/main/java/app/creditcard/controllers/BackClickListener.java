package app.creditcard.controllers;

import android.view.View;

import b.a.c_2;

public final class BackClickListener implements View.OnClickListener {
    public final CreditCardMainFragment fragment;

    public BackClickListener(CreditCardMainFragment creditCardMainFragment) {
        this.fragment = creditCardMainFragment;
    }

    @Override
    public final void onClick(View view) {
        c_2 activity = this.fragment.getActivity();
        // The fragment may have no activity. In that case the click does nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
