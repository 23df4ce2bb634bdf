/*
 * Spinner adapter over three parallel lists read from the application's data repository in the
 * constructor. The count comes from the account numbers, so the branch codes and account names
 * must have an entry at every such index. The closed spinner shows the branch code, a dash and the
 * account number, such as 12-3456. The drop-down shows only the account name on the t1 colour
 * background. Both view methods inflate a new row on every call and ignore convertView.
 */
package app.ui.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

/**
 * Custom adapter to show BranchCode+AcctNo on view mode, and AccountName on drop down mode.
 */
public class AccountBranchSpinnerAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> accountNumbers;
    /**
     * Holds the closed-view text view that getView inflated most recently. showAccountLabel writes
     * into it, so it must run after getView assigns it.
     */
    public FibiFontTextView accountNumberView;
    public final ArrayList<String> branchCodes;
    public final ArrayList<String> accountNames;
    public final LayoutInflater inflater;

    public AccountBranchSpinnerAdapter(Context context) {
        this.context = context;
        this.accountNumbers = ((FibiApplication) (context.getApplicationContext()))
                .getDataRepository().getAccountNumbers();
        this.accountNames = ((FibiApplication) (context.getApplicationContext()))
                .getDataRepository().getAccountNames();
        this.branchCodes = ((FibiApplication) (context.getApplicationContext()))
                .getDataRepository().getBranchNumbers();
        this.inflater = (LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    @Override
    public int getCount() {
        return accountNumbers.size();
    }
    @Override
    public Object getItem(int position) {
        return accountNumbers.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order.
        return position;
    }

    /**
     * On the Account spinner should show Branch Code-accountNumber
     * @param position position of account
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = inflater.inflate(R.layout.account_and_branch_spinner_view, parent, false);
        accountNumberView = (FibiFontTextView) rowView.findViewById(R.id.bridaVanRegisterAccountNumberTextView);
            showAccountLabel(position);
        return rowView;
    }

    public void showAccountLabel(int position) {
        accountNumberView
                .setText((branchCodes.get(position)
                        + "-" + accountNumbers.get(position)));
    }

    /**
     * For the drop down only show the
     * account name
     * @param position position of view
     * @param parent parent view
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The row is inflated against the parent for layout parameters but not attached, because
        // the spinner attaches the returned row itself.
        View rowView = inflater.inflate(R.layout.spinner_item_view, parent, false);
        TextView view = (TextView) rowView.findViewById(R.id.itemTextBox);
        rowView.setBackgroundColor(context.getResources().getColor(R.color.t1));
        view.setText(accountNames.get(position));
        return rowView;
    }


}
