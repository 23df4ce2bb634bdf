package app.channels.list;

import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.ui.channels_and_services.ChannelAndServicesActivity;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.List;
import java.util.Map;

public class ChannelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //Member data of the adapter. Holds the list for the recycle view and a map of the children.
    public List<ListItem> items;
    public Map<Integer, ListItem> childrenById;

    //Listener for actions of the adapter to be called in the ChannelsAndServicesActivity
    public ChannelActionListener listener;

    //Types of view and their identifier number
    public static final int HEADER_TYPE = 1;
    public static final int GROUP_TYPE = 2;
    public static final int CHILD_TYPE = 3;

    //Interface to be implemented by the listener
    public interface ChannelActionListener {
    }

    //Constructor
    public ChannelsAdapter(List<ListItem> items,
                           Map<Integer, ListItem> childrenById,
                           ChannelActionListener listener) {
        this.items = items;
        this.childrenById = childrenById;
        this.listener = listener;
    }

    /**
     * The following methods belong to the basic RecyclerView adapter implementation.
     */

    //Get the number of items in the list.
    @Override
    public int getItemCount() {
        return items.size();
    }

    //Get the type of the item in a specific position.
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    //Create the a ViewHolder for any of the types.
    //Initialize any of the views in the ViewHolder with a call to findViewById method.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = -1;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ChannelsAdapter.HEADER_TYPE:
                layout = R.layout.channel_and_services_header_pattern;
                break;
            case ChannelsAdapter.GROUP_TYPE:
                layout = R.layout.channels_and_services_group_pattern;
                break;
            case ChannelsAdapter.CHILD_TYPE:
                layout = R.layout.channels_and_services_child_pattern;
                break;
            case 4:
                layout = R.layout.channels_and_services_tranparent_rectangle;
                break;
            default:
                new Exception("CANT FIND APPROPRIATE LAYOUT");
        }

        View view = inflater.inflate(layout, parent, false);

        ItemViewHolder viewHolder = null;

        switch (viewType) {
            case ChannelsAdapter.HEADER_TYPE:
                viewHolder = new HeaderViewHolder(view);
                break;
            case ChannelsAdapter.GROUP_TYPE:
                viewHolder = new GroupViewHolder(view);
                break;
            case ChannelsAdapter.CHILD_TYPE:
                viewHolder = new ChildViewHolder(view);
                break;
            case 4:
                viewHolder = new ItemViewHolder(view);
                break;
            default:
                new Exception("CANT FIND APPROPRIATE VIEW HOLDER");
        }
        return viewHolder;
    }

    //Initialize the views in the ViewHolder with the appropriate values according to position
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (items.get(position).getType()) {
            case ChannelsAdapter.HEADER_TYPE:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                HeaderItem header = (HeaderItem) items.get(position);

                headerViewHolder.titleView.setText(header.title);
                break;
            case ChannelsAdapter.GROUP_TYPE:
                final GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
                Resources res = groupViewHolder.itemView.getContext().getResources();
                final GroupItem item = (GroupItem) items.get(position);

                groupViewHolder.titleView.setText("" + item.title);

                boolean subbed = item.state == 1;
                String subtitleText;

                //Set the group subtitle depending if the user has subbed or not.
                if (!TextUtils.isEmpty(item.getSubtitle())) {
                    //User has subbed.
                    subtitleText = res.getString(R.string.channel_and_services_joined_in_date_wit_arg, item.getSubtitle());
                } else {
                    //User hasn't subbed.
                    subtitleText = res.getString(subbed ?
                            R.string.channel_and_services_hasnt_joined_channel :
                            R.string.channel_and_services_hasnt_joined_service);
                }

                groupViewHolder.subtitleView.setText(subtitleText);

                //Support for expanding and colapsing the groups with each group.
                //If the immediate next item is a child then it's expanded.
                groupViewHolder.expanded = position < items.size() - 1 && items.get(position + 1) instanceof ChildItem;

                //Rotate and shift the icon indicator.
                float translationY = groupViewHolder.expandIndicator.getHeight() / 2;
                float translationX = groupViewHolder.expandIndicator.getWidth() / -4;

                ImageView indicator = groupViewHolder.expandIndicator;
                indicator.setRotation(groupViewHolder.expanded ? -90f : 0);
                indicator.setTranslationY(groupViewHolder.expanded ? translationY : 0);
                indicator.setTranslationX(groupViewHolder.expanded ? translationX : 0);

                //Set the icon to be visible or invisible.
                boolean showIcon = item.joined;
                groupViewHolder.icon.setVisibility(showIcon ? View.VISIBLE : View.INVISIBLE);

                //Set the action link
                final String code = item.actionCode;
                if (code != null) {
                    TextView joinView = groupViewHolder.joinView;

                    NativeAction action = NativeAction.getActionByCode(code);
                    boolean missAction = action.equals(NativeAction.ACTION_INFO_DATA_SERVICE) ||
                            action.equals(NativeAction.ACTION_MESSAGES_SERVICE);
                    boolean specialCase = missAction;

                    if ((!showIcon || specialCase)) {
                        SpannableString joinText = new SpannableString(res.getString(R.string.channel_and_services_to_join));
                        joinText.setSpan(new UnderlineSpan(), 0, joinText.length() - 1 - 1, 0);
                        joinView.setText(joinText);
                        joinView.setVisibility(View.VISIBLE);

                        // Opens the action's screen from the activity
                        joinView.setOnClickListener(sender ->
                                ((ChannelAndServicesActivity.ChannelActionHandler) listener).activity
                                        .startActivity(new Intent(action.toString())));
                    }
                }
                break;
            case ChannelsAdapter.CHILD_TYPE:
                final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
                final ChildItem child = (ChildItem) items.get(position);

                childViewHolder.titleView.setText(child.title);
                childViewHolder.subtitleView.setText(child.subtitle);
                childViewHolder.paragraphView.setText(child.text);
                break;
            default:
                break;
        }
    }

    //The view holder classes.
    //Basic ViewHolder implementation
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    //Header ViewHolder
    static class HeaderViewHolder extends ItemViewHolder {
        //View member data of the view holder
        public FibiFontTextView titleView;

        //Constructors
        public HeaderViewHolder(View view) {

            super(view);
            titleView = view.findViewById(R.id.channelAndServices_HeaderPattern_TextView);
        }
    }

    //Group ViewHolder
    public class GroupViewHolder extends ItemViewHolder implements
            View.OnClickListener {

        //View member data of the view holder
        public FibiFontTextView titleView;
        public FibiFontTextView subtitleView;
        public FibiFontTextView joinView;
        public ImageView expandIndicator;
        public ImageView icon;
        //Group override member data
        public boolean expanded;
        public boolean pendingAnimation;

        //Constructor
        public GroupViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.channelAndServices_GroupPattern_Title);
            subtitleView = view.findViewById(R.id.channelAndServices_GroupPattern_Subtitle);
            expandIndicator = view.findViewById(R.id.channelAndServices_GroupPattern_expandIndicator);
            joinView = view.findViewById(R.id.channelAndServices_GroupPattern_Join);
            icon = view.findViewById(R.id.channelAndServices_VIcon);
            view.setOnClickListener(this);
        }

        //Handle the onClick event of the group view
        @Override
        public void onClick(View v) {
            // Save the position and the ID
            int pos = getAdapterPosition();

            int id = ((GroupItem) items.get(getAdapterPosition())).id;
            // When expanding the group its child is added right below it,
            // and when collapsing the group the child is removed again.
            ChannelsAdapter.this.notifyItemChanged(pos);
            if (expanded) {
                items.remove(childrenById.get(id));
                // The child below the group was removed
                ChannelsAdapter.this.notifyItemRemoved(pos + 1);
            } else {
                items.add(pos + 1, childrenById.get(id));
                // The child was inserted below the group
                ChannelsAdapter.this.notifyItemInserted(pos + 1);
            }

            // Change status
            expanded = !expanded;
            pendingAnimation = true;
        }
    }

    //Child ViewHolder
    static class ChildViewHolder extends ItemViewHolder {
        //View member data of the view holder
        public FibiFontTextView titleView;
        public FibiFontTextView subtitleView;
        public FibiFontTextView paragraphView;

        //Constructor
        public ChildViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.channelAndServices_ChildPattern_Title);
            subtitleView = view.findViewById(R.id.channelAndServices_ChildPattern_Subtitle);
            paragraphView = view.findViewById(R.id.channelAndServices_ChildPattern_Paragraph);
        }
    }
}
