/*
 * Runs on the UI thread after the account data arrives and copies it into the fragment's views:
 * the two totals, the notes footer and the expandable currency list. The fragment's request
 * callback posts it with the data and the joined legal notes, so it reads the views only after
 * onViewCreated has bound them. It ends by hiding the progress bar that the fragment showed when
 * the request was sent.
 */
package c.f.e.quatevik;

import android.app.Activity;
import android.view.View;

import app.ui.base.BaseActivity;

import com.evnenix.data.QuatevikData;

import java.util.List;

public class QuatevikDataUpdater implements Runnable {
    public final QuatevikFragment.QuatevikDataCallback callback;
    public final QuatevikData data;
    public final Activity hostActivity;
    public final String summary;

    @Override
    public void run() {
        QuatevikFragment.getTotalAmount(callback.getFragment()).setText(data.getTotalInShekel());
        QuatevikFragment.getTotalAmountDollars(callback.getFragment()).setText(data.getTotalInDollar());
        // A null or empty dollar total hides both the dollar amount and the withdraw balance
        // title, leaving only the shekel total in the header.
        boolean hasDollarTotal = (data.getTotalInDollar() == null || data.getTotalInDollar().isEmpty()) ? false : true;
        QuatevikFragment.getTotalAmountDollars(callback.getFragment()).setVisibility(hasDollarTotal ? View.VISIBLE : View.GONE);
        QuatevikFragment.getWithdrawBalanceTitle(callback.getFragment()).setVisibility(hasDollarTotal ? View.VISIBLE : View.GONE);
        if (summary.equals("")) {
            QuatevikFragment.getCommentsView(callback.getFragment()).setVisibility(View.GONE);
        } else {
            QuatevikFragment.getCommentsView(callback.getFragment()).setVisibility(View.VISIBLE);
            QuatevikFragment.getCommentsView(callback.getFragment()).setDirectionalText(summary, 2);
        }
        List<QuatevikData.CurrenciesEntity> currencies = data.getCurrencies();
        // A new adapter replaces any earlier list on each run; then every group is expanded, e.g.
        // three currencies expand groups 0, 1 and 2, so all accounts show without a tap.
        QuatevikFragment.getExpandableList(callback.getFragment()).setAdapter(callback.getFragment().new CurrenciesAdapter(hostActivity, currencies));
        int i = 0;
        while (i < currencies.size()) {
            QuatevikFragment.getExpandableList(callback.getFragment()).expandGroup(i);
            i++;
        }
        ((BaseActivity) hostActivity).setProgressBarVisibile(false);
    }

    public QuatevikDataUpdater(QuatevikFragment.QuatevikDataCallback quatevikDataCallback, QuatevikData quatevikData, String summary, Activity hostActivity) {
        callback = quatevikDataCallback;
        data = quatevikData;
        this.summary = summary;
        this.hostActivity = hostActivity;
    }
}
