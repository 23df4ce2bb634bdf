/*
 * RecyclerView adapter for the navigation drawer. Rows come from a LinkedList of GroupItem and
 * ChildItem, followed by one extra footer row; with no accounts, position 0 is an open-account
 * row. Clicking an expandable group inserts ChildItem rows from its resource arrays right after
 * it, and clicking it again, or clicking another group, removes them. The list is changed in
 * place, and each change is announced with a notify call. pendingAnimPosition, clickedPosition and
 * focusPosition carry state from a click to the next bind or attach, where they drive the arrow
 * animation and accessibility focus.
 */
package app.navigation_drawer;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.NativeAction;
import app.session.AnalyticsTracker;
import app.session.PreferencesStore;

import com.evnenix.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final Resources resources;
    public final ChildClickListener childListener;
    /**
     * The constructor keeps the caller's list object itself, so the removals here and the
     * insertions in onGroupClick also change the caller's list.
     */
    public LinkedList<NavigationItem> items;
    public boolean withAccounts;
    /**
     * -1 means no row is waiting; otherwise it holds the group whose next bind must play the arrow
     * animation.
     */
    public int pendingAnimPosition = -1;
    /**
     * Position of the last group clicked, used to collapse that group when a different one is
     * clicked.
     */
    public int clickedPosition = -1;
    /**
     * Position to give accessibility focus when its view next attaches; reset to -1 once used.
     */
    public int focusPosition = -1;
    public boolean fibiPayActive=true;

    /**
     * With no accounts there is a header, so position 0 renders as the open-account row instead of
     * as the item at index 0.
     */
    public final boolean hasHeader;
    public NavigationDrawerAdapter.GroupToggleListener groupListener;
    /**
     * Starts empty; on expansion, any child whose action is in this list is left out.
     */
    public List<NativeAction> hiddenActions;

    public NavigationDrawerAdapter(Context context,
                            LinkedList<NavigationItem> items,
                            ChildClickListener childListener,
                            boolean withAccounts,
                            PreferencesStore preferencesStore) {
        this.context = context;
        resources = context.getResources();

        this.withAccounts = withAccounts;

        this.items = items;
        this.childListener = childListener;
        hasHeader = !withAccounts;

        // Read from the default shared preferences under "isFibiPayActive", defaulting to true
        // when the key is absent.
        fibiPayActive=PreferenceManager.getDefaultSharedPreferences(preferencesStore.context).getBoolean("isFibiPayActive",true);

        hiddenActions = new ArrayList<>();

        // With accounts, a leading open-account item is dropped. getFirst throws
        // NoSuchElementException if the list is empty.
        if(!hasHeader && items.getFirst().title.equals(context.getString(R.string.action_open_account))){
            items.pollFirst();
        }

        if(!fibiPayActive){
            for (NavigationItem item :this.items) {

                if(item.title.equals(this.context.getString(R.string.action_digital_wallet))){

                    this.items.remove(item);
                    // The break right after the remove is required: continuing the for-each over
                    // the modified LinkedList would throw ConcurrentModificationException.
                    break;

                }


            }

        }

    }


    /**
     * Position items.size() is one past the list, which getItemCount reserves for the footer. For
     * example, with 5 items, position 5 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return ItemViewTypes.FOOTER;
        }

        if (!hasHeader) {
            if (!(items.get(position) instanceof GroupItem)) {
                return ItemViewTypes.CHILD;
            }
            return ItemViewTypes.GROUP;
        }
        else {
            if (position == 0) {
                return ItemViewTypes.CLICK_ABLE;
            }
            if (!(items.get(position) instanceof GroupItem)) {
                return ItemViewTypes.CHILD;
            }
            return ItemViewTypes.GROUP;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        switch (viewType) {
            case ItemViewTypes.CHILD:
                view = inflater.inflate(R.layout.navigation_drawer_child_item, parent, false);
                viewHolder = new ChildItemViewHolder(view, childListener);
                break;

            case ItemViewTypes.GROUP:
                view = inflater.inflate(R.layout.navigation_drawer_group_item, parent, false);
                viewHolder = new GroupViewHolder(view, this::onGroupClick);
                break;

            case ItemViewTypes.CLICK_ABLE:
                view = inflater.inflate(R.layout.navigation_drawer_open_account_item, parent, false);
                viewHolder = new ClickableViewHolder(view, new OpenAccountClickListener(this));
                break;

            case ItemViewTypes.FOOTER:
                view = inflater.inflate(R.layout.navigation_drawer_footer, parent, false);
                viewHolder = new FooterViewHolder(view, childListener, withAccounts);
                break;
        }

        return viewHolder;
    }

    /**
     * The type is recomputed with the same rules as getItemViewType; the two must stay in step, or
     * the casts below fail.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder holderWrapper = holder;
        int type;
        if (position == items.size()) {
            type = ItemViewTypes.FOOTER;
        }
        else if (!hasHeader) {
            if (!(items.get(position) instanceof GroupItem)) {
                type = ItemViewTypes.CHILD;
            }
            else {
                type = ItemViewTypes.GROUP;
            }
        }
        else {
            if (position == 0) {
                type = ItemViewTypes.CLICK_ABLE;
            }
            else if (!(items.get(position) instanceof GroupItem)) {
                type = ItemViewTypes.CHILD;
            }
            else {
                type = ItemViewTypes.GROUP;
            }
        }
        switch (type) {
            case ItemViewTypes.CHILD: {
                ChildItemViewHolder childHolder = (ChildItemViewHolder) holderWrapper;
                ChildItem item = (ChildItem) items.get(position);
                childHolder.nameText.setText(item.title);
                childHolder.action = item.action;
                NativeAction action = childHolder.action;

                // A new action shows the badge in the icon slot; otherwise the item's own icon is
                // shown, if it has one.
                if (action != null && action.isNewAction()) {
                    childHolder.newIcon.setImageResource(R.drawable.new_badge);
                }
                else {
                    int iconRes = item.iconRes;
                    if (iconRes == R.id.none) {
                        childHolder.newIcon.setVisibility(View.GONE);
                        // Returning here skips the shared VISIBLE call below, so an item without
                        // an icon stays hidden.
                        return;
                    }
                    childHolder.newIcon.setImageResource(iconRes);
                }
                childHolder.newIcon.setVisibility(View.VISIBLE);
                break;
            }

            case ItemViewTypes.GROUP: {
                GroupViewHolder groupHolder = (GroupViewHolder) holderWrapper;
                GroupItem item = (GroupItem) items.get(position);
                groupHolder.text.setText(item.title);
                int textAppearance=item.expanded ? R.style.blueTextAppearance_Bold: R.style.blueTextAppearance;

                // setTextAppearance(int) only exists from API 23, so older versions use the
                // overload that takes a Context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    groupHolder.text.setTextAppearance(textAppearance);
                else
                {
                    groupHolder.text.setTextAppearance(groupHolder.context, textAppearance);

                }

                // The spoken hint follows the current state: a close hint for an expanded group
                // and an open hint for a collapsed one.
                String clicksToDescIds = groupHolder.context.getString(item.expanded ? R.string.conDesc_click_twice_to_close : R.string.conDesc_click_twice_to_open);

                groupHolder.itemView.setContentDescription(groupHolder.text.getText() + ", " + clicksToDescIds);

                if(item.isNew) {
                    groupHolder.newIcon.setImageResource(R.drawable.new_badge);
                    groupHolder.newIcon.setVisibility(View.VISIBLE);
                }else{
                    groupHolder.newIcon.setVisibility(View.GONE);
                }

                // expanded has already been flipped by onGroupClick, so !expanded loads the
                // animation for the old state. Expanding thus loads plus-to-minus, which plays 80
                // ms after the row is posted.
                if (pendingAnimPosition != -1 &&
                        pendingAnimPosition == position) {
                    // Cleared first, so only this one bind animates and later rebinds show a still
                    // frame.
                    pendingAnimPosition = -1;
                    animateArrow(groupHolder, !item.expanded);
                    // start the arrow animation once the row is laid out
                    groupHolder.itemView.postDelayed(groupHolder.icon::playAnimation, 80L);
                }
                else {
                    // At progress 0 the start frame shows: an expanded group loads minus-to-plus
                    // and shows minus, and a collapsed group shows plus.
                    animateArrow(groupHolder, item.expanded);
                }

                // The group icon is the right-hand compound drawable of the title.
                groupHolder.text.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        resources.getDrawable(item.iconRes),
                        null);
                break;
            }

            case ItemViewTypes.CLICK_ABLE: {
                ClickableViewHolder clickableHolder = (ClickableViewHolder) holderWrapper;
                clickableHolder.clear();
                clickableHolder.text.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        resources.getDrawable(R.drawable.icon_open_account_menu),
                        null);
                break;
            }
            default:
                break;
        }
    }

    // moves accessibility focus onto the group row that was just toggled
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The row toggled in onGroupClick gets focus once it is reattached after the notify call.
        if (holder.getAdapterPosition() == focusPosition) {
            holder.itemView.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            focusPosition = -1;
        }
    }


    @Override
    public int getItemCount() {
        // One row more than the list holds, for the footer.
        return items.size() + 1;
    }

    /**
     * Collapses the previously expanded group if another group was clicked, then toggles the
     * clicked group or runs a plain group's action.
     */
    public final void onGroupClick(RecyclerView.ViewHolder holder) {
        NavigationItem item;

        if (clickedPosition > -1 && clickedPosition != holder.getAdapterPosition()) {
            item = items.get(clickedPosition);
            GroupItem groupItem = (GroupItem) item;

            // Only a group that is still expanded and expandable is collapsed; a plain group or a
            // group already closed is left alone.
            if (groupItem.expanded && groupItem.expanded && groupItem.expandable) {
                collapseGroup(clickedPosition);
                int prevPos = clickedPosition;
                groupItem.expanded = !groupItem.expanded;
                pendingAnimPosition = prevPos;
                // refresh the previously expanded group row
                notifyItemRangeChanged(prevPos, 1);
                focusPosition = prevPos;
            }
        }

        clickedPosition = holder.getAdapterPosition();
        item = items.get(clickedPosition);

        // key becomes the index of the first child, one past the group.
        int key = clickedPosition;

        GroupItem groupItem = (GroupItem) item;

        if (groupItem.expandable) {
            if (groupItem.expanded) {
                collapseGroup(clickedPosition);
            }
            else {
                TypedArray arrayIcons = null;

                key++;

                String[] titles = resources.getStringArray(groupItem.titlesRes);
                // actions is read at each title's index, so the action-name array must be at least
                // as long as the titles array, or ArrayIndexOutOfBoundsException is thrown.
                String[] actions = resources.getStringArray(groupItem.actionNamesRes);

                if (groupItem.iconsArrayRes != R.id.none) {
                    arrayIcons = resources.obtainTypedArray(groupItem.iconsArrayRes);
                }


                int count = 0;
                for (int i = 0; i < titles.length; i++) {
                    int icon = R.id.none;
                    NativeAction nativeAction=NativeAction.getFibiActionByActionName(actions[i]);
                    if (hiddenActions.contains(nativeAction)) {
                        continue;
                    }

                    if (arrayIcons != null) {
                        icon = arrayIcons.getResourceId(i, R.id.none);
                    }


                    ChildItem subItem = new ChildItem(titles[i], nativeAction , icon);


                    // Inserting at key + count keeps array order with no gaps when children are
                    // skipped. For example, with a group at 4 and titles A, B, C where B is
                    // hidden, A goes to 5 and C to 6, and count is 2.
                    items.add(key + count, subItem);

                    count++;
                }

                if (arrayIcons != null) {
                    // A TypedArray must be recycled after use.
                    arrayIcons.recycle();
                }

                // announce the inserted child rows
                notifyItemRangeInserted(key, count);
                if (groupListener != null) {



                    // groupListener is assumed to be a NoOpPositionListener; any other
                    // implementation makes this cast throw.
                    NavigationDrawerPresenter.NoOpPositionListener listener = (NavigationDrawerPresenter.NoOpPositionListener) this.groupListener;
                    float array_length=0;
                    String siteCatalystName="";
                    // The presenter's account mode picks the after-login or before-login label.
                    // The title comes from the presenter's menu item at key - 1, the group just
                    // expanded.
                    if(NavigationDrawerPresenter.getAccountMode(listener.presenter).name().equals("WITH_ACCOUNTS")) {
                        siteCatalystName = NavigationDrawerPresenter.getContext(listener.presenter).getString(R.string.piwik_login_side_menu_after_login, ((NavigationItem) NavigationDrawerPresenter.getMenuItems(listener.presenter).get(key-1)).title);

                    }
                    else{
                        siteCatalystName = NavigationDrawerPresenter.getContext(listener.presenter).getString(R.string.piwik_login_side_menu_before_login, ((NavigationItem) NavigationDrawerPresenter.getMenuItems(listener.presenter).get(key-1)).title);


                    }
                    AnalyticsTracker.getInstance().sendEvent("InAppNavigation", "Button", siteCatalystName, array_length);
                    // Scrolls when the last inserted child lies below the visible area. For
                    // example, a group at 10 with 3 children ends at 13; if the last visible
                    // position is 12, the list scrolls to 13.
                    if (((LinearLayoutManager) NavigationDrawerPresenter.getRecyclerView(listener.presenter).getLayoutManager()).findLastVisibleItemPosition() < clickedPosition + count)
                        NavigationDrawerPresenter.getRecyclerView(listener.presenter).getLayoutManager().scrollToPosition(clickedPosition + count);

                }


            }


            // Runs after both branches, so the group's state, arrow animation and focus are
            // updated whether it opened or closed.
            groupItem.expanded = !groupItem.expanded;
            pendingAnimPosition = clickedPosition;
            // refresh the toggled group row
            notifyItemRangeChanged(clickedPosition, 1);
            focusPosition = clickedPosition;
        }
        else {
            // A plain group runs its action straight away with an empty event string and changes
            // no adapter state.
            childListener.onChildClick(groupItem.action, "");
        }
    }

    /**
     * Removes the ChildItem rows directly after the group at key, stopping at the first non-child
     * or the list end. There must be an item at key + 1, or get throws. For example, a group at 2
     * with children at 3, 4 and 5 removes index 3 three times and notifies the range (3, 3).
     */
    public final void collapseGroup(int key) {
        int insertIndex = key +1;

        NavigationItem insertItem = items.get(insertIndex);
        int count = 0;

        while (insertItem instanceof ChildItem) {
            items.remove(insertIndex);
            count++;

            if (items.size() > insertIndex) {
                insertItem = items.get(insertIndex);
            }
            else {
                break;
            }
        }

        // announce the removed child rows
        notifyItemRangeRemoved(insertIndex, count);
        if (groupListener != null) {
            ((NavigationDrawerPresenter.NoOpPositionListener) groupListener).onIndexSelected(key);
        }
    }

    /**
     * Only loads the animation and rewinds it to its first frame; the caller decides whether to
     * play it.
     */
    public final void animateArrow(GroupViewHolder holder, boolean isExpand) {

        int animRes;

        if (isExpand) {
            animRes = R.string.lottie_minus_to_plus_animation;
        }
        else {
            animRes = R.string.lottie_plus_to_minus_animation;
        }

        holder.icon.setAnimation(holder.icon.getResources().getString(animRes));
        holder.icon.setProgress(0.0f);
    }

    /**
     * Receives the action of a tapped child, footer entry or plain group, along with an event
     * string.
     */
    interface ChildClickListener {
        void onChildClick(NativeAction action, String eventBNS);
    }

    interface GroupToggleListener {
    }

    /**
     * The view-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    class ItemViewTypes {
        static final int CLICK_ABLE = 0;
        static final int CHILD = 1;
        static final int GROUP = 2;
        static final int FOOTER = 3;
    }


}
