/*
 * Lists controller entries as rows, each with a title and an on/off switch, and reports taps by
 * position. A row's title is the string resource given by its controller, and the switch state and
 * title color follow the entry's SwitchState. The switch is made non-clickable and taps are taken
 * on the left container instead, so a tap never flips the switch locally. The switch changes only
 * when the data changes and the row is bound again.
 */
package app.creditcard.controllers2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.databinding2.CreditCardControllersSwitchItemBinding;

import app.creditcard.controllers.ControllerState;
import app.creditcard.controllers.SwitchState;

import com.evnenix.R;

import java.util.List;

public final class ControllersAdapter extends RecyclerView.Adapter {
    /**
     * On-item click interface.
     */
    public interface ControllerClickListener {
        /**
         *
         * @param position position of selected item
         */
        void onItemClick(int position);
    }

    public final List<ControllerState> controllers;

    /** a listener for clicking on an item in the menu */
    public final ControllerClickListener listener;

    /**
     * Constructor.
     */
    public ControllersAdapter(ControllerClickListener listener, List<ControllerState> dataList) {
        this.listener = listener;
        // The list is held by reference, so changes its owner makes to it appear on the next count
        // and bind.
        this.controllers = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.credit_card_controllers_switch_item, parent, false);
        return new SwitchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        SwitchViewHolder switchVH = (SwitchViewHolder) holder;

        ControllerState controllerState = controllers.get(position);
        Context context = switchVH.itemView.getContext();
        switchVH.binding.titleText.setText(context.
                getString(controllerState.controller.getTitle()));
        switchVH.binding.controllerSwitch.getText();
        // Any state other than SwitchState.ON, including null, is drawn as off with the gray
        // title.
        if (controllerState.state == SwitchState.ON) {
            // Both branches set the checked state and the color because a recycled holder keeps
            // the previous row's values.
            switchVH.binding.controllerSwitch.setChecked(true);
            switchVH.binding.titleText.setTextColor(ContextCompat.
                    getColor(context,  R.color.white900));
        }else{
            switchVH.binding.controllerSwitch.setChecked((false));
            switchVH.binding.titleText.setTextColor(ContextCompat.
                    getColor(context, R.color.gray450));
        }

    }

    @Override
    public int getItemCount() {
            return controllers.size();
    }

    /**
     * Implementation of the View-Holder.
     */
    public final class SwitchViewHolder extends RecyclerView.ViewHolder {

        public CreditCardControllersSwitchItemBinding binding;

        /**
         * A click listener for clicking on an item of this recycler-view.
         * Reports the clicked position to the adapter's listener.
         */
        public final class SwitchClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                // Reports getAdapterPosition, which is NO_POSITION (-1) if the holder is no longer
                // bound to a data position.
                listener.onItemClick(getAdapterPosition());
            }
        }

        /**
         * Constructor.
         */
        public SwitchViewHolder(View itemView) {
            super(itemView);
            binding = CreditCardControllersSwitchItemBinding.bind(itemView);
            binding.controllerSwitch.setClickable(false);
            binding.leftContainer.setOnClickListener(new SwitchClickListener());

        }
    }

}
