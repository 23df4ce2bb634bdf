/*
 * Forwards a click to the activity hosting the fragment as a back press; when the fragment has no
 * activity attached, the click does nothing.
 */
package app.creditcard.controllers;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackClickListener implements View.OnClickListener {
    public final CreditCardMainFragment fragment;

    public BackClickListener(CreditCardMainFragment creditCardMainFragment) {
        this.fragment = creditCardMainFragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
