package com.evnenix.ui.views.spinners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.ui.spinner.AccountBranchSpinnerAdapter;

import com.evnenix.FibiApplication;
import com.evnenix.R;

import java.util.ArrayList;

public class AccountAndBranchSpinner extends RelativeLayout {
    public AccountBranchSpinnerAdapter adapter;
    public Spinner spinner;
    public final Context context;
    public OnAccountSelectedListener listener;

    public interface OnAccountSelectedListener {
        void onAccountSelected(int index);
    }

    public final void populateSpinner() {
        // In the layout editor there is no FibiApplication behind the context. Returning before
        // inflating or casting leaves spinner null, so setSelection() must not be called in edit
        // mode.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                 Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.account_and_branch_spinner, this, true);
        spinner = (Spinner) view.findViewById(R.id.accountAndBranchSpinner);

        ArrayList<String> accounts = ((FibiApplication)context.getApplicationContext()).getDataRepository().getAccountDisplayNames();
        // Null or empty accounts leave the spinner inflated but without an adapter or a selection
        // listener.
        if (accounts == null || accounts.size() <= 0) {
            return;
        }
        adapter = new AccountBranchSpinnerAdapter(context);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new ItemSelectedListener());
        int position = 0;
        String selectedAccount = ((FibiApplication)context.getApplicationContext()).getDataRepository().getCurrentAccountId();
        ArrayList<String> accountsArray = ((FibiApplication)context.getApplicationContext()).getDataRepository().getAccountDisplayNames();
        int selectedPosition = -1;
        for (int i = 0; i < accountsArray.size(); i++) {
            // selectedAccount must be non-null whenever accounts exist, or equals throws
            // NullPointerException. The first matching account wins.
            if (selectedAccount.equals(accountsArray.get(i))) {
                selectedPosition = i;
                break;
            }
        }
        // When nothing matches, position stays 0, the first account.
        if (selectedPosition != -1) {
            position = selectedPosition;
        }
        spinner.setSelection(position);
    }

    /**
     * Constructs a new AccountAndBranchSpinner with the given context and default style.
     *
     * @param context  The Context the view is running in, through which it can access the current theme,
     *                 resources, etc.
     * @param defStyle The default style to apply to this view.
     *                 If 0, no style will be applied (beyond what is included in the theme).
     *                 This may either be an attribute resource, whose value will be retrieved from the current theme,
     *                 or an explicit style resource.
     */
    public AccountAndBranchSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // context is assigned before populateSpinner, which reads it. Each constructor keeps this
        // order.
        this.context = context;
        populateSpinner();
    }

    /**
     * Constructs a new AccountAndBranchSpinner with the given context and attrs args.
     *
     * @param context The Context the view is running in, through which it can access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public AccountAndBranchSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        populateSpinner();
    }

    public AccountAndBranchSpinner(Context context) {
        super(context);
        this.context = context;
        populateSpinner();
    }

    public static AccountBranchSpinnerAdapter getAdapter(AccountAndBranchSpinner spinner) {
        return spinner.adapter;
    }

    public static OnAccountSelectedListener getListener(AccountAndBranchSpinner spinner) {
        return spinner.listener;
    }

    private class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, final long l) {
            // The adapter updates its label before the listener hears of the change. With no
            // listener set, only the label changes.
            adapter.showAccountLabel(i);

            if(listener != null) listener.onAccountSelected(i);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    public void setAccountAndBranchSpinnerListener(OnAccountSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Set the Spinner's selected position
     */
    public void setSelection(int selection) {
        // spinner is null in edit mode, so this call throws there.
        spinner.setSelection(selection);
    }
}
