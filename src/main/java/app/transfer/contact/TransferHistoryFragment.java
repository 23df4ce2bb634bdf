/*
 * Shows a user's transfer history as a year-grouped list with a search bar, or an empty state with
 * a prompt to make a transfer. The history data arrives as a parcelable argument and is read in
 * onCreate. When items exist, onViewCreated checks the READ_CONTACTS permission with request code
 * 22; if it passes, contacts for the distinct phone numbers are loaded through
 * ContactsLoaderHelper, and a refused request binds an empty contacts map. bindAdapter builds the
 * adapter, expands every group, stops groups from collapsing and clears the host's loading state.
 * Typing in the search bar rebuilds the adapter's visible groups from its full grouping.
 */
package app.transfer.contact;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.P2pHistoryData;
import com.evnenix.data.PhoneContact;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;
import com.evnenix.ui.views.SearchEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class TransferHistoryFragment extends PermissionFragment
{
    private static final String HISTORY_DATA_KEY = "HISTORY_DATA_KEY";

    public TransferHistoryAdapter adapter;
    public SearchEditText         searchBar;
    public View                   noHistoryLayout;
    public View                   newTransferLayout;
    public ExpandableListView     historyList;
    public TextView               newTransferText;
    public LinearLayout           listContainer;
    public P2pHistoryData         historyData;
    /**
     * Cast to TransferToContactMainActivity.HistoryFragmentListener wherever it is used to reach
     * the host activity.
     */
    public HostListener           listener;

    public interface HostListener
    {
    }

    public static TransferHistoryFragment newInstance(P2pHistoryData historyData)
    {
        Bundle bundle = new Bundle();
        // Keeping the data in the arguments bundle lets the framework restore it when the fragment
        // is recreated.
        bundle.putParcelable(HISTORY_DATA_KEY, historyData);
        TransferHistoryFragment fragment = new TransferHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        // Without arguments historyData stays null, and onViewCreated then throws when it reads
        // the items.
        if (arguments != null)
            this.historyData = arguments.getParcelable(HISTORY_DATA_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.transfer_to_contact_history, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        this.searchBar = (SearchEditText) view.findViewById(R.id.historySearchBar);
        // The clear button ends up hidden for the empty field; the text watcher shows it once text
        // is entered.
        searchBar.showClearButton();
        EditText editText = searchBar.getEditText();
        // Single line with a Done action, so the keyboard closes rather than adding a new line.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setSingleLine();
        searchBar.setTextChangeListener(new SearchTextWatcher());
        searchBar.hideClearButton();

        this.newTransferLayout = view.findViewById(R.id.makeANewTransferLayout);
        newTransferLayout.setOnClickListener(new NewTransferClickListener());

        this.noHistoryLayout = view.findViewById(R.id.noHistoryLayout);
        this.historyList     = (ExpandableListView) view.findViewById(R.id.historyTransfersList);
        this.newTransferText = (TextView) view.findViewById(R.id.makeANewTransferTV);
        this.listContainer   = (LinearLayout) view.findViewById(R.id.historyListAndSearchBarContainer);
        ArrayList<P2pHistoryData.P2pTransferItem> p2pItems = historyData.getP2pItems();

        if (p2pItems != null && p2pItems.size() != 0)
        {
            noHistoryLayout.setVisibility(View.GONE);
            listContainer.setVisibility(View.VISIBLE);
            newTransferText.setText(R.string.transfer_to_contact_history_make_another_transfer);

            // A false result stops here; contacts are then loaded, or an empty map is bound, from
            // onPermissionResult for request code 22.
            if (!safeCheckForPermission(Manifest.permission.READ_CONTACTS, 22))
                return;

            loadContacts();
            return;
        }

        // With no items no adapter is bound, so the host's loading state is cleared here instead
        // of in bindAdapter.
        this.noHistoryLayout.setVisibility(View.VISIBLE);
        this.listContainer.setVisibility(View.GONE);
        this.newTransferText.setText(R.string.transfer_to_contact_history_make_a_transfer);

        if (listener != null)
        {
            TransferToContactMainActivity host = (TransferToContactMainActivity) ((TransferToContactMainActivity.HistoryFragmentListener)listener).activity;
            host.setLoadingState(false);
        }
    }

    @Override
    public void onPermissionResult(int requestCode, String[] result, boolean isGranted)
    {
        super.onPermissionResult(requestCode, result, isGranted);

        // A refusal or any other request code binds with no contacts, so rows show dashed phone
        // numbers and default avatars.
        if (requestCode != 22 || !isGranted)
        {
            bindAdapter(new HashMap<String, PhoneContact>());
            return;
        }

        loadContacts();
    }

    public final void loadContacts()
    {
        ContactsLoaderHelper helper = new ContactsLoaderHelper(this.getActivity(), this.getActivity().getLoaderManager(), ContactsLoaderHelper.LoaderType.HISTORY_LOADER);
        ArrayList<P2pHistoryData.P2pTransferItem> p2pItems = historyData.getP2pItems();
        HashSet<String> phoneSet = new HashSet<>();

        // The set keeps each phone number once, so a number that appears in many transfers is
        // queried once.
        for (P2pHistoryData.P2pTransferItem item : p2pItems)
        {
            String phone = item.getPhone();

            if (!phoneSet.contains(phone))
                phoneSet.add(phone);
        }

        // The callback carries this fragment; bindContacts is the static entry that binds a loaded
        // contacts map to it.
        helper.callback = new LoaderCallbacks();
        helper.phoneSet = phoneSet;
        helper.load(helper.callback);
    }

    public final void bindAdapter(HashMap<String, PhoneContact> contacts)
    {
        // Each call makes a new adapter, regrouping the items and replacing any earlier search
        // filter.
        this.adapter = new TransferHistoryAdapter(getActivity(), historyData.getP2pItems(), contacts, new AdapterCallback());
        this.historyList.setAdapter(adapter);
        this.historyList.invalidate();
        // Groups are expanded after setAdapter so they exist, and GroupClickConsumer below keeps
        // them from collapsing on click.
        expandAllGroups();
        this.historyList.setOnGroupClickListener(new GroupClickConsumer(this));

        if (listener != null)
        {
            TransferToContactMainActivity host = (TransferToContactMainActivity) ((TransferToContactMainActivity.HistoryFragmentListener)listener).activity;
            host.setLoadingState(false);
        }
    }

    public final void expandAllGroups()
    {
        // Expands only the visible groups, so it is rerun after every search change.
        for (int i = 0; i < adapter.visibleGroups.size(); i++)
            historyList.expandGroup(i);
    }

    public static HostListener getListener(TransferHistoryFragment fragment)
    {
        return fragment.listener;
    }

    public static void bindContacts(TransferHistoryFragment fragment, HashMap contacts)
    {
        fragment.bindAdapter(contacts);
    }

    public static TransferHistoryAdapter getAdapter(TransferHistoryFragment fragment)
    {
        return fragment.adapter;
    }

    public static SearchEditText getSearchBar(TransferHistoryFragment fragment)
    {
        return fragment.searchBar;
    }

    public static void expandAll(TransferHistoryFragment self)
    {
        self.expandAllGroups();
    }

    private class SearchTextWatcher implements SearchEditText.OnTextChangeListener
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count, Object tag) {
            if (TextUtils.isEmpty(s))
                getSearchBar(TransferHistoryFragment.this).hideClearButton();
            else
                getSearchBar(TransferHistoryFragment.this).showClearButton();

            // Before contacts are bound there is no adapter, so typing only toggles the clear
            // button.
            if (getAdapter(TransferHistoryFragment.this) == null)
                return;

            TransferHistoryAdapter adapter = getAdapter(TransferHistoryFragment.this);
            String key = s.toString();
            // Clearing first means each keystroke rebuilds the visible groups from allGroups
            // rather than narrowing the previous result.
            adapter.visibleGroups.clear();

            if (key.isEmpty())
            {
                // An empty query restores every group.
                adapter.visibleGroups.addAll(adapter.allGroups);
                adapter.notifyDataSetChanged();

                // Groups that were rebuilt after notifyDataSetChanged must be expanded again to
                // show their rows.
                if (adapter.listener != null)
                    expandAll(((AdapterCallback)adapter.listener).fragment);

                return;
            }

            for (TransferHistoryAdapter.HistoryGroup group : adapter.allGroups)
            {
                // A transfer matches when the contact name or the phone contains the query as a
                // case-sensitive substring; the query "123" matches phone 5551234.
                ArrayList<P2pHistoryData.P2pTransferItem> filteredItems = new ArrayList<>();

                for (P2pHistoryData.P2pTransferItem item : group.items)
                {
                    PhoneContact contact = adapter.contacts.get(item.getPhone());
                    // A missing contact gives an empty name, which never contains a non-empty
                    // query, so only the phone can match.
                    String contactName = contact != null ? contact.getName() : "";

                    if ((contactName == null || !contactName.contains(key)) && !item.getPhone().contains(key))
                        continue;

                    filteredItems.add(item);
                }

                // Years with no matches are dropped, and matches go into new group objects so
                // allGroups keeps its full lists.
                if (filteredItems.size() > 0)
                    adapter.visibleGroups.add(adapter.new HistoryGroup(group.year, filteredItems));
            }

            adapter.notifyDataSetChanged();

            if (adapter.listener != null)
                expandAll(((AdapterCallback)adapter.listener).fragment);
        }
    }

    private class NewTransferClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {

            if (getListener(TransferHistoryFragment.this) != null)
                ((TransferToContactMainActivity.HistoryFragmentListener) getListener(TransferHistoryFragment.this)).activity.startTransferIntent((PhoneContact) null);
        }
    }

    /**
     * Handed to the contacts loader so its results can be tied to this fragment.
     */
    class LoaderCallbacks implements ContactsLoaderHelper.ContactsListener
    {
        // Lets the contacts loader reach the fragment that owns this callback
        final TransferHistoryFragment fragment = TransferHistoryFragment.this;
    }

    /**
     * Lets the adapter's click handler reach this fragment and, through it, the host listener.
     */
    class AdapterCallback implements TransferHistoryAdapter.AdapterListener
    {
        // Lets the adapter reach the fragment that owns this callback
        final TransferHistoryFragment fragment = TransferHistoryFragment.this;
    }
}
