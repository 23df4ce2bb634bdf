/*
 * Handles the loaded market list on the UI thread: it hides the progress layout, stores the list
 * in the fragment and then has the fragment post the spinner's initial selection, which needs the
 * list stored first.
 */
package app.stock.search;

import android.view.View;

import com.evnenix.data.ZalreVikForeignSearchData;

public class ResultsRunnable implements Runnable {

    public final ZalreVikForeignSearchData data;
    public final ZalreVikSearchFragment.ResponseCallback callback;

    public ResultsRunnable(ZalreVikSearchFragment.ResponseCallback callback,
                           ZalreVikForeignSearchData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        // populate spinner data
        ZalreVikSearchFragment.getProgressLayout(callback.fragment).setVisibility(View.GONE);
        ZalreVikSearchFragment.setResults(callback.fragment,(data.getBursaList()));
        ZalreVikSearchFragment.postInitialSelection(callback.fragment);
    }
}
