package app.core.ui.matach;

import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evnenix.R;
import com.evnenix.data.ExchangeRatesData;
import com.evnenix.ui.matach.QuatevikExchangeRatesActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded rates: the header's subtitle shows when they were last updated, and the table under
 * the header one row per currency (unit, code, name, rate, change). Each resume loads the rates
 * again, so the rows are replaced, not added.
 */
public class ExchangeRatesSuccessTask implements Runnable {

    private final QuatevikExchangeRatesActivity activity;
    private final ExchangeRatesData result;

    public ExchangeRatesSuccessTask(QuatevikExchangeRatesActivity activity, ExchangeRatesData result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        FibiHeader header = QuatevikExchangeRatesActivity.getHeader(activity);
        header.setProgressBarVisibility(false);
        header.hideErrorMessage();
        header.setSubtitle(result.getLastUpdated());

        List<String> rows = new ArrayList<>();
        for (ExchangeRatesData.MessageEntity.ResponseEntity rate : result.getResponseList()) {
            rows.add(rate.unit + " " + rate.code + "  " + rate.name + "   " + rate.rate + "   " + rate.change);
        }
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.mainLayout).getParent();
        ListView table = screen.findViewById(android.R.id.list);
        if (table == null) {
            table = new ListView(activity);
            table.setId(android.R.id.list);
            screen.addView(table, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        table.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
    }
}
