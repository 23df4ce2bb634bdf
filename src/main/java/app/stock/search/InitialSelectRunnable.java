/*
 * Fills the market spinner from the fragment's stored market list once it has loaded, selects the
 * first market and mirrors its text in the label and the screen-reader description.
 */
package app.stock.search;

import android.widget.ArrayAdapter;

import app.dialog.adapters.ListSpinnerAdapter;

import com.evnenix.R;
import com.evnenix.data.ZalreVikForeignSearchData;

public class InitialSelectRunnable implements Runnable {

    public final ZalreVikSearchFragment fragment;
    public InitialSelectRunnable(ZalreVikSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        // update UI now that we have data
        ArrayAdapter<?> adapter = new ListSpinnerAdapter<>(fragment.getActivity(),(ZalreVikSearchFragment.getResults(fragment)));
        ZalreVikSearchFragment.getSpinner(fragment).setAdapter(adapter);
        ZalreVikSearchFragment.getSpinner(fragment).setSelection(0);

        // Needs at least one market, since item 0 is read directly; the market id used for
        // searches is stored by the fragment's onItemSelected, not here.
        String value = ((ZalreVikForeignSearchData.MessageEntity.BursaEntity)
                adapter.getItem(0)).toString();
        ZalreVikSearchFragment.getBursaText(fragment).setText(value);

        // set content description for screen reader
        String conDes = fragment.getString(R.string.conDesc_displaySecuritiesFromStockMarketWithArg, value );
        ZalreVikSearchFragment.getSpinnerLayout(fragment).setContentDescription(conDes);


    }
}
