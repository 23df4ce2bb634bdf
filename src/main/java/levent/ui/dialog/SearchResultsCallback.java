/*
 * Completes a search started by BenchmarkSearchDialog.searchInstruments. A non-null body becomes
 * the dialog's results and is shown in a newly built list; a null body shows an error toast.
 */
package levent.ui.dialog;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.levent.NavigationHelper;
import app.model.Instrument;
import app.strategy.list.BanchmarkAdapter;

import java.util.List;

public class SearchResultsCallback implements retrofit2.Callback<List<Instrument>> {
    public final BenchmarkSearchDialog dialog;

    public SearchResultsCallback(final BenchmarkSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(retrofit2.Call<List<Instrument>> call, retrofit2.Response<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        // Retrofit returns a null body for unsuccessful HTTP responses, which leads to the toast
        // branch. A successful but empty list still rebuilds the list, with no rows.
        dialog.results = response.body();
        if (dialog.results != null) {

            final LinearLayoutManager llm = new LinearLayoutManager(dialog.getActivity());
            dialog.resultsView.setLayoutManager(llm);
            // The adapter receives mainScreen when it is set and otherwise settings, along with
            // the Dialog object from getDialog().
            if (BenchmarkSearchDialog.mainScreen == null)
                dialog.resultsAdapter = new BanchmarkAdapter(dialog.results, dialog.getActivity(), BenchmarkSearchDialog.settings, dialog.getDialog());
            else
                dialog.resultsAdapter = new BanchmarkAdapter(dialog.results, dialog.getActivity(), BenchmarkSearchDialog.mainScreen, dialog.getDialog());
            dialog.resultsView.setAdapter(dialog.resultsAdapter);
            dialog.resultsView.setItemAnimator(new DefaultItemAnimator());
            // The layout manager, adapter and animator are rebuilt on every response, so repeated
            // searches replace the whole list.
            dialog.resultsAdapter.notifyDataSetChanged();
        } else
            Toast.makeText(dialog.getActivity(), "לא ניתן להשלים את הפעולה", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onFailure(retrofit2.Call<List<Instrument>> call, Throwable t) {
        t.getMessage();
    }
}
