/*
 * Backs an account-type spinner with one extra row at position 0, a placeholder that is collapsed
 * in the drop-down, so each map entry sits one position above its insertion index. getItem turns a
 * position back into a map value, findPosition searches those values by id and returns the shifted
 * position, and the two view methods draw the closed spinner and the list rows.
 */
package app.transactions.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.TransactionsData.AccountTypeItem;

import java.util.LinkedHashMap;

public class AccountTypeSpinnerAdapter extends BaseAdapter
{
    public Context context;
    public LayoutInflater inflater;

    public LinkedHashMap<String, AccountTypeItem> accountTypes;

    public String title;

    public AccountTypeSpinnerAdapter(Context context, LinkedHashMap<String, AccountTypeItem> accountTypes, String title) {
        this.context = context;
        this.accountTypes = accountTypes;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.title = title;
    }

    /**
     * Scans the values in insertion order and returns the spinner position of the first whose id
     * matches, or 0, the placeholder, when none do; e.g. with three types and a match on the
     * second, it returns 2.
     */
    public int findPosition(String accountNumber) {
        for (int i = 0; i < accountTypes.size(); ++i) {
            if (getItem(i + 1).getId().equals(accountNumber))
                return i + 1;
        }
        return 0;
    }

    @Override
    public int getCount() {
        // One more than the map size, for the placeholder row.
        return accountTypes.size() + 1;
    }

    @Override
    public AccountTypeItem getItem(int position) {
        if (position == 0) {
            return null; // position 0 is the hidden placeholder row
        }
        // Valid positions run from 1 to the map size; position 3 maps to array index 2, the third
        // value in insertion order, and a new array is built on each call.
        return accountTypes.values().toArray(new AccountTypeItem[0])[position - 1];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.spinner_view, parent, false);
        // With one account type or none there is no choice to make, so the spinner background and
        // arrow are removed.
        if (accountTypes.size() <= 1) {
            view.findViewById(R.id.spinnerBackGround).setBackground(null);
            view.findViewById(R.id.spinnerArrow).setVisibility(View.INVISIBLE);
        }
        ((TextView)view.findViewById(R.id.spinnerTitle)).setText(title);
        TextView accountTypeText = (TextView)view.findViewById(R.id.accountTypeText);
        // The content description is the title, a space, then the shown type text; at position 0
        // no type text is set, so the text comes from the layout.
        String accountTypeCD = title + " ";
        if (position != 0)
            accountTypeText.setText(getItem(position).getValue());
        accountTypeCD += accountTypeText.getText();
        view.setContentDescription(accountTypeCD);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.spinner_item_view, parent, false);

        TextView textBox = (TextView)view.findViewById(R.id.itemTextBox);
        view.setBackgroundColor(context.getResources().getColor(R.color.t1));
        if (position == 0) {
            view.setVisibility(View.GONE);
            // A 0x0 size plus GONE keeps the counted placeholder row from taking any space in the
            // open list.
            view.setLayoutParams(new AbsListView.LayoutParams(0, 0));
            textBox.setText("");
            textBox.setVisibility(View.GONE);
        }
        else {
            AccountTypeItem accountTypeItem = getItem(position);
            textBox.setText(accountTypeItem.getValue());
        }
        return view;
    }
}
