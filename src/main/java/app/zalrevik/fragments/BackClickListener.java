/*
 * Click listener that calls the hosting activity's onBackPressed, so a view in
 * ForeignStockDetailFragment behaves like the system back button.
 */
package app.zalrevik.fragments;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final ForeignStockDetailFragment fragment;

    public BackClickListener(ForeignStockDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
