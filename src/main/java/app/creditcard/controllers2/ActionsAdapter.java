/*
 * Shows a list of menu items as one text row each and reports taps back by position.
 * onCreateViewHolder inflates the row, and its holder attaches a click listener once.
 * onBindViewHolder fills the row text. A tap calls the adapter's listener with the holder's
 * current adapter position, and the listener uses that index to find the item in its own data.
 */
package app.creditcard.controllers2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CreditCardControllersActionItemBinding;

import app.creditcard.controllers.CreditCardMenuItem;

import com.evnenix.R;

import java.util.List;

public final class ActionsAdapter extends RecyclerView.Adapter {
    /**
     * On-item click interface.
     */
    public interface ActionClickListener {
        /**
         *
         * @param position position of selected item
         */
        void onItemClick(int position);
    }

    public final List<CreditCardMenuItem> actions;

    /** a listener for clicking on an item in the menu */
    public final ActionClickListener listener;

    /**
     * Constructor.
     */
    public ActionsAdapter(ActionClickListener listener, List<? extends CreditCardMenuItem> dataList) {
        this.listener = listener;
        // The list is stored by reference, not copied, so getItemCount and binding read the
        // caller's list as it currently is.
        this.actions = (List<CreditCardMenuItem>) dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                  int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.credit_card_controllers_action_item, parent, false);
        return new ActionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActionViewHolder actionVH = (ActionViewHolder) holder;
        CreditCardMenuItem action = actions.get(position);
        Context context = actionVH.itemView.getContext();
        // getValue is used as a string resource id, and the row shows the text resolved through
        // the item view's context.
        actionVH.binding.controllerName.setText(context.
                getString(action.getValue()));
    }

    @Override
    public int getItemCount() {
            return actions.size();
    }

    /**
     * Implementation of the View-Holder.
     */
    public final class ActionViewHolder extends RecyclerView.ViewHolder {

        public final CreditCardControllersActionItemBinding binding;

        /**
         * A click listener for clicking on an item of this recycler-view.
         * Reports the clicked position to the adapter's listener.
         */
        public final class ItemClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // getAdapterPosition can return NO_POSITION (-1) while the holder is being removed
                // or a data change is waiting for layout, and that value is passed on unchanged.
                listener.onItemClick(getAdapterPosition());
            }
        }

        /**
         * Constructor.
         */
        public ActionViewHolder(View itemView) {
            super(itemView);
            binding = CreditCardControllersActionItemBinding.bind(itemView);
            // The listener is registered once per holder when it is created, so it reports
            // whatever position the holder is later bound to rather than a fixed one.
            itemView.setOnClickListener(new ItemClickListener());
        }
    }

}
