/*
 * Adapter that shows each account from the list as "branch-account" text, with the account
 * nickname appended when requested. The closed spinner always renders the currently selected
 * account with the header layout, and HeaderStyle decides whether the nickname is added there.
 * Drop-down rows use a separate item layout and always request the nickname. When a drop-down row
 * is first inflated, a one-shot layout listener copies the parent's width onto it.
 */
package app.ui.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.LoginData;

import java.util.ArrayList;

public class AccountSpinnerAdapter extends ArrayAdapter {

    /**
     * The same list is handed to the ArrayAdapter superclass, so the positions the adapter counts
     * are the indices that bindView reads.
     */
    public final ArrayList<LoginData.Account> accounts;
    public final HeaderStyle headerStyle;

    public AccountSpinnerAdapter(Context context,
                                 ArrayList<LoginData.Account> accounts,
                                 HeaderStyle headerStyle)
    {
        super(context, R.layout.navigation_header_account_spinner_layout, accounts);
        this.accounts = accounts;
        this.headerStyle = headerStyle;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // Re-set the background of the drop down list when its first item is bound.
        if(position==0)
        {
            // This runs whenever row 0 is bound, which can happen more than once as the list
            // scrolls, and it paints the drop-down container with the white900 colour.
            parent.setBackground(new ColorDrawable(getContext()
                    .getResources().getColor(R.color.white900)));
        }
        return bindView(position,
                        convertView,
                        parent,
                        R.layout.account_spinner_layout_item,
                        true
                        );
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The parent must be a Spinner or this cast throws. The position argument is ignored, so
        // the header always shows the selected account.
        int selectedIndex = ((Spinner) parent).getSelectedItemPosition();

        // Only HEADER_WITH_ACCOUNT_NAME adds the nickname to the header;
        // HEADER_WITHOUT_ACCOUNT_NAME leaves the bare "branch-account" text.
        boolean withAccountName = headerStyle == HeaderStyle.HEADER_WITH_ACCOUNT_NAME;
        return bindView(selectedIndex,
                convertView,
                parent,
                R.layout.navigation_header_account_spinner_layout,
                withAccountName
        );
    }


    /**
     * Reuses convertView when one is given and inflates only when it is null, so width syncing is
     * registered once per newly created drop-down row. For example, branch "12" and account "345"
     * give "12-345". The nickname is appended after ViewUtils.buildTwoStrings(text, ""), and a
     * null nickname is skipped.
     */
    public final View bindView(int position, View convertView, ViewGroup parent, int layoutId,
                          boolean addAccountNickName)
    {
        View accountView = convertView;
        if (accountView == null)
        {
            accountView = ViewUtils.inflateLayout(parent, layoutId, parent, false);

            // Sync the widths of the drop down layout and the spinner
            if(layoutId == R.layout.account_spinner_layout_item)
            {
                parent.getViewTreeObserver().addOnGlobalLayoutListener(
                        new WidthSyncListener(parent, accountView));
            }
        }

        TextView textView = (TextView)accountView.findViewById(R.id.account_spinner_textView);
        // The position must be a valid index into accounts, or get throws.
        LoginData.Account account = accounts.get(position);
        String accAsText = account.getBranchNumber()+"-"+account.getAccountNumber();
        if(addAccountNickName && account.getAccountNickName() != null)
        {
            accAsText = ViewUtils.buildTwoStrings(accAsText, "").append(account
                    .getAccountNickName())
                    .toString();
        }
        textView.setText(accAsText);

        return accountView;
    }


    /**
     * Runs on the parent's next global layout, when its real width is known. It then unregisters
     * itself, so the width is copied only once.
     */
    private class WidthSyncListener implements ViewTreeObserver.OnGlobalLayoutListener
    {
        public View parent;
        public View view;

        public WidthSyncListener(View parent, View view)
        {
            this.parent = parent;
            this.view = view;
        }
        @Override
        public void onGlobalLayout()
        {
            this.view.getLayoutParams().width = parent.getWidth();
            // Setting the layout params again makes the view apply the changed width; changing the
            // field alone does not trigger a new layout.
            this.view.setLayoutParams(this.view.getLayoutParams());

            // Make sure the event is canceled
            parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }


    /**
     * Read by getView to decide whether the closed spinner header includes the account nickname.
     */
    public enum HeaderStyle
    {
        HEADER_WITHOUT_ACCOUNT_NAME,
        HEADER_WITH_ACCOUNT_NAME
    }
}
