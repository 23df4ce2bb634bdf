/*
 * Dialog where the user types a query, the server is searched for instruments, and the matches are
 * listed. onViewCreated wires a text watcher to the search box and a DismissClickListener to the
 * close icon. searchInstruments enqueues the request, and SearchResultsCallback fills resultsView
 * with a BanchmarkAdapter. The static mainScreen and settings fields are shared by every instance
 * and decide which screen the adapter receives. The confirm button and the close icon both switch
 * mainScreen's tab to index 1 when it is set.
 */
package levent.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import app.ui.listeners.IndicatorChartFragment;
import app.ui.listeners.StopPricePercentFragment;
import app.model.Instrument;
import app.strategy.list.BanchmarkAdapter;

import com.example.levent.levent.R;

import java.util.List;

public class BenchmarkSearchDialog extends DialogFragment implements View.OnClickListener {

    public ImageView closeIcon;
    public EditText searchBox;
    public RecyclerView resultsView;
    public BanchmarkAdapter resultsAdapter;
    public List<Instrument> results;
    /**
     * Static and shared by all instances; SearchResultsCallback gives it to the adapter when it is
     * non-null and otherwise uses settings.
     */
    public static IndicatorChartFragment mainScreen;
    public static StopPricePercentFragment settings;


    public BenchmarkSearchDialog() {
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.levent_banchmark_dialog, null);
        view.findViewById(R.id.confirm_button_banch).setOnClickListener(this);
        // The title bar is removed before the view is returned, because Window.requestFeature must
        // be called before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside the window do not close the dialog, which leaves the confirm button and
        // the close icon as the on-screen ways out.
        getDialog().setCanceledOnTouchOutside(false);

        return view;
    }

    @Override
    public void onClick(View v) {
        // The tab is selected before dismissing here, while DismissClickListener dismisses first;
        // both end on tab index 1.
        if (mainScreen != null) {
            mainScreen.tabLayout.getTabAt(1).select();
        }
        BenchmarkSearchDialog.this.dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        closeIcon = view.findViewById(R.id.closing_banchmark_icon);
        searchBox = view.findViewById(R.id.search_banchmark);
        resultsView = view.findViewById(R.id.banchmark_search);
        searchBox.addTextChangedListener(new SearchTextWatcher(this));
        closeIcon.setOnClickListener(new DismissClickListener(BenchmarkSearchDialog.this));
    }

    /**
     * Static so a listener holding the dialog can start a search; each call enqueues a new request
     * with a new SearchResultsCallback.
     */
    public static void searchInstruments(@NonNull final BenchmarkSearchDialog dialog, @NonNull final String query) {
        ViewUtils.getApi(dialog.getActivity()).searchInstrument(query, false).enqueue(new SearchResultsCallback(dialog));
    }
}
