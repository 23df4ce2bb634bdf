package app.core.ui.mail;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.SyreRioMessagesData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The messages of the mail list, and a last row that loads more when the server has more. A long
 * press opens a row's action to mark it read, in lists that can be edited.
 */
public class MailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_MORE = 1;

    public final MailListFragment fragment;
    public final MailListAdapter.ItemManager itemManager = new MailListAdapter.ItemManager();
    public List<SyreRioMessagesData.SyreRioMessageItemData> items;
    public boolean hasMoreMessages;
    public boolean isEditable = true;

    public MailListAdapter(MailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        int count = this.items == null ? 0 : this.items.size();
        return this.hasMoreMessages && count > 0 ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        return this.items != null && position < this.items.size() ? TYPE_ITEM : TYPE_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if(viewType == TYPE_MORE) {
            return new MoreHolder(inflater.inflate(R.layout.online_mail_list_more_item, parent, false));
        }
        return new MailHolder(inflater.inflate(R.layout.online_mail_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MailHolder) {
            ((MailHolder)holder).bind(this.items.get(position), position);
        }
    }

    /** The positions whose action is open. */
    public static class ItemManager {

        public final Set<Integer> openPositions = new HashSet<>();

        public boolean isOpen(int position) {
            return this.openPositions.contains(position);
        }

        public void toggle(int position) {
            if(!this.openPositions.remove(position)) {
                this.openPositions.add(position);
            }
        }
    }

    public class MailHolder extends RecyclerView.ViewHolder {

        public final View itemLayout;
        public final TextView descTextView;
        public final TextView dateTextView;
        public final Button markReadButton;

        public MailHolder(View view) {
            super(view);
            this.itemLayout = view.findViewById(R.id.mailItemLayout);
            this.descTextView = (TextView)view.findViewById(R.id.mailItemDescTextView);
            this.dateTextView = (TextView)view.findViewById(R.id.mailItemDateTextView);
            this.markReadButton = (Button)view.findViewById(R.id.mailItemMarkReadButton);
        }

        public void bind(SyreRioMessagesData.SyreRioMessageItemData item, final int position) {
            this.descTextView.setText(item.desc);
            // New messages are shown in bold.
            this.descTextView.setTypeface(null, item.isNew() ? Typeface.BOLD : Typeface.NORMAL);
            this.dateTextView.setText(item.date);
            this.markReadButton.setVisibility(isEditable && item.isNew() && itemManager.isOpen(position) ? View.VISIBLE : View.GONE);
            this.itemLayout.setOnClickListener(v -> fragment.openMessage(position));
            this.itemLayout.setOnLongClickListener(v -> {
                if(!isEditable) {
                    return false;
                }
                itemManager.toggle(position);
                notifyItemChanged(position);
                return true;
            });
            this.markReadButton.setOnClickListener(v -> {
                itemManager.openPositions.remove(position);
                fragment.markSingleRead(position);
            });
        }
    }

    public class MoreHolder extends RecyclerView.ViewHolder {

        public MoreHolder(View view) {
            super(view);
            view.setOnClickListener(v -> fragment.loadMore());
        }
    }
}
