/*
 * Groups a list of transfers by start year and feeds them to an expandable list, with year headers
 * as groups and transfers as rows. The constructor builds the grouping in one pass into two lists:
 * allGroups holds the full grouping, and visibleGroups is what every adapter method reads; the
 * fragment's search rebuilds visibleGroups from allGroups. Rows take names and photos from a
 * contacts map keyed by phone number. Clicking a row routes through the AdapterListener, which
 * must be the fragment's AdapterCallback, to open a details fragment over the history screen.
 */
package app.transfer.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.intent.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.data.P2pHistoryData;
import com.evnenix.data.PhoneContact;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;
import com.evnenix.ui.views.TransferToContactUserAvatarView;

import java.util.ArrayList;
import java.util.HashMap;

public class TransferHistoryAdapter extends BaseExpandableListAdapter
{
    public Context context;
    /**
     * When null, row clicks do nothing.
     */
    public AdapterListener listener; // can be null
    /**
     * Read by every getter and view method; the fragment's search clears and refills it.
     */
    public ArrayList<HistoryGroup> visibleGroups;
    /**
     * The unfiltered grouping, never changed after construction, used as the source when the
     * search is reset or filtered.
     */
    public ArrayList<HistoryGroup> allGroups;
    /**
     * Looked up by the transfer's phone number; a missing entry falls back to the dashed phone and
     * the default avatar.
     */
    public HashMap<String, PhoneContact> contacts;

    public class HistoryGroup
    {
        public String year;
        public ArrayList<P2pHistoryData.P2pTransferItem> items;

        public HistoryGroup(String year, ArrayList<P2pHistoryData.P2pTransferItem> items)
        {
            this.items = new ArrayList<>();
            this.year = year;
            this.items = items;
        }
    }

    public interface AdapterListener
    {
    }

    public TransferHistoryAdapter(Context context, ArrayList<P2pHistoryData.P2pTransferItem> items,
    HashMap<String, PhoneContact> contacts, AdapterListener listener)
    {
        this.context = context;
        this.listener = listener;
        this.contacts = contacts;
        this.visibleGroups = new ArrayList<>();
        this.allGroups     = new ArrayList<>();

        // Only consecutive items with the same start year share a group, so the years 2023, 2023,
        // 2022, 2023 give three groups holding 2, 1 and 1 items.
        for (P2pHistoryData.P2pTransferItem item : items)
        {
            ArrayList<P2pHistoryData.P2pTransferItem> currentGroupItems;
            if (this.allGroups.isEmpty() || !item.getStartYear().equals(allGroups.get(allGroups.size() - 1).year))
            {
                currentGroupItems = new ArrayList<>();
                // The visible and full groups are separate objects sharing one items list, so
                // items appended on later iterations appear in both.
                this.visibleGroups.add(new HistoryGroup(item.getStartYear(), currentGroupItems));
                this.allGroups.add(new HistoryGroup(item.getStartYear(), currentGroupItems));
            }
            else
            {
                // Appending to the last group's list also updates its visible twin, because both
                // groups hold the same list.
                currentGroupItems = allGroups.get(allGroups.size() - 1).items;
            }

            currentGroupItems.add(item);
        }
    }

    @Override
    public int getGroupCount() {
        return visibleGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return visibleGroups.get(groupPosition).items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return visibleGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return visibleGroups.get(groupPosition).items.get(childPosition);
    }

    /**
     * Every group and child reports id 0; with hasStableIds false the list does not rely on these
     * ids.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        View view = convertView;
        GroupViewHolder viewHolder;

        // A recycled view already carries its holder in the tag, so inflating and finding views
        // happen only for new views.
        if (view == null)
        {
            LayoutInflater viewInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = viewInflater.inflate(R.layout.transfer_to_contact_history_list_group_view, null);
            viewHolder = new GroupViewHolder();
            viewHolder.yearText = (TextView) view.findViewById(R.id.transferToContactHistoryYear);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (GroupViewHolder) view.getTag();
        }

        HistoryGroup group = visibleGroups.get(groupPosition);
        viewHolder.yearText.setText(group.year);
        return view;
    }

    /**
     * Static accessor that ItemClickListener uses to reach the listener.
     */
    public static AdapterListener getListener(TransferHistoryAdapter adapter)
    {
        return adapter.listener;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        View view = convertView;
        ChildViewHolder viewHolder;

        if (view == null)
        {
            LayoutInflater viewInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = viewInflater.inflate(R.layout.transfer_to_contact_history_list_item_view, null);
            viewHolder = new ChildViewHolder();
            viewHolder.dayText             = (TextView)  view.findViewById(R.id.transferToContactHistoryDay);
            viewHolder.monthText           = (TextView)  view.findViewById(R.id.transferToContactHistoryMonth);
            viewHolder.nameText            = (TextView)  view.findViewById(R.id.transferToContactHistoryName);
            viewHolder.statusText          = (TextView)  view.findViewById(R.id.transferToContactHistoryStatus);
            viewHolder.timelineLine        = (View)      view.findViewById(R.id.transferToContactHistoryTimelineConnectingLine);
            viewHolder.statusIcon          = (ImageView) view.findViewById(R.id.transferToContactHistoryStatusIcon);
            viewHolder.avatar              = (TransferToContactUserAvatarView) view.findViewById(R.id.transferToContactHistoryUserAvatar);
            viewHolder.selectIcon          = (ImageView) view.findViewById(R.id.transferToContactHistorySelectIcon);
            viewHolder.amountText          = (TextView)  view.findViewById(R.id.transferToContactHistoryAmount);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ChildViewHolder) view.getTag();
        }

        P2pHistoryData.P2pTransferItem item = visibleGroups.get(groupPosition).items.get(childPosition);
        String phone = item.getPhone();
        PhoneContact contact = contacts.get(phone);
        String nameString;

        // A known contact gives the display name plus its photo, or the default avatar when it has
        // no photo.
        if (contact != null)
        {
            nameString = contact.getName();

            if (contact.getPhoto() != null)
                viewHolder.avatar.setAvatarImage(contact.getPhoto());

            else
                viewHolder.avatar.setImageResourceIcon(R.drawable.transfer_to_contact_default_avatar);
        }
        else
        {
            // Unknown numbers show the dashed phone form in place of a name.
            nameString = item.getPhoneWithDash();
            viewHolder.avatar.setImageResourceIcon(R.drawable.transfer_to_contact_default_avatar);
        }

        viewHolder.nameText.setText(nameString);
        // The select icon and the whole row (set below) get listeners holding the same item and a
        // possibly null contact.
        viewHolder.selectIcon.setOnClickListener(new ItemClickListener(item, contact));
        viewHolder.dayText.setText(item.getStartDay());

        Context appContext = this.context;
        // The start month string is parsed as an integer, so a non-numeric value throws
        // NumberFormatException before the month name is looked up.
        String month = (appContext != null ? appContext.getResources() : null).getString(ViewUtils.getMonthNameRes(Integer.valueOf(item.getStartMonth())));
        viewHolder.monthText.setText(month);

        // The status code and display name choose the title and icon resources shown for this row.
        TransferToContactMainActivity.TransferStatusItem status = TransferToContactMainActivity.getTransferStatus(item.getStatus(), nameString, this.context);
        viewHolder.statusText.setText((this.context != null ? this.context.getResources() : null).getString(status.titleRes));
        viewHolder.statusIcon.setImageResource(status.drawableRes);

        viewHolder.amountText.setText(AmountFormatter.formatAmount(item.getAmount()));
        // Index of the group's last row; with 3 items it is 2, so only child 2 hides its
        // connecting line.
        int size = this.visibleGroups.get(groupPosition).items.size() - 1;
        // INVISIBLE rather than GONE keeps the row layout the same while ending the timeline at
        // the group's last transfer.
        viewHolder.timelineLine.setVisibility(size == childPosition ? View.INVISIBLE : View.VISIBLE);
        view.setOnClickListener(new ItemClickListener(item, contact));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group header's text view in the view tag for reuse.
     */
    static class GroupViewHolder
    {
        public TextView yearText;
    }

    /**
     * Caches every row view looked up in getChildView so recycled rows skip findViewById.
     */
    static class ChildViewHolder
    {
        public TextView  dayText;
        public TextView  monthText;
        public TextView  nameText;
        public TextView  statusText;
        public ImageView statusIcon;
        public ImageView selectIcon;
        public TextView   amountText;
        public TransferToContactUserAvatarView avatar;
        public View timelineLine;
    }

    /**
     * Carries the clicked transfer and its contact, which may be null, to the details screen.
     */
    private class ItemClickListener implements View.OnClickListener
    {
        public P2pHistoryData.P2pTransferItem item;
        public PhoneContact contact;

        public ItemClickListener(P2pHistoryData.P2pTransferItem item, PhoneContact contact)
        {
            this.item    = item;
            this.contact = contact;
        }

        @Override
        public void onClick(View view)
        {
            if (TransferHistoryAdapter.getListener(TransferHistoryAdapter.this) != null)
            {
                AdapterListener adapterListener = TransferHistoryAdapter.getListener(TransferHistoryAdapter.this);
                P2pHistoryData.P2pTransferItem clickedItem = item;
                PhoneContact clickedContact = contact;
                // The cast assumes the listener is the fragment's AdapterCallback; any other
                // implementation throws ClassCastException here.
                TransferHistoryFragment.AdapterCallback callback = (TransferHistoryFragment.AdapterCallback) adapterListener;

                // Opens the details popup for the clicked transfer on top of the history screen
                if (TransferHistoryFragment.getListener(callback.fragment) != null)
                {
                    TransferToContactMainActivity.HistoryFragmentListener hostListener =
                            (TransferToContactMainActivity.HistoryFragmentListener) TransferHistoryFragment.getListener(callback.fragment);
                    // The details fragment is built from the host activity, the transfer and the
                    // contact.
                    TransferDetailsFragment detailsFragment = TransferDetailsFragment.newInstance(ViewUtils.captureToString(hostListener.activity), clickedItem, clickedContact);
                    // The history fragment is found by the tag it was added with, so that tag must
                    // match the one used when it was added.
                    Fragment historyFragment = hostListener.activity.getSupportFragmentManager().findFragmentByTag("TransferToContactHistoryFragmentTag");
                    // The callback is set on the instance directly, not through arguments.
                    detailsFragment.detailsCallback = hostListener.activity.new HistoryItemCallback();
                    FragmentTransaction transaction = hostListener.activity.getSupportFragmentManager().beginTransaction();
                    // Hiding instead of replacing keeps the history list and its search state;
                    // popping the back stack entry removes the details and shows the history
                    // again.
                    transaction.hide(historyFragment);
                    transaction.add(R.id.activityMainLayout, detailsFragment, "TransferToContactDetailsPopupFragmentTag");
                    transaction.addToBackStack("TransferToContactDetailsPopupFragmentTag");
                    transaction.commit();
                }
            }
        }
    }
}
