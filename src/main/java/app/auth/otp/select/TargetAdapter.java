/*
 * Shows OTP delivery targets as radio-style rows and reports the chosen index to the listener,
 * which must be an OtpPhoneSelectFragment. On the very first bind of row 0, it selects that target
 * through onTargetSelected and shows its icon. It leaves selectedPosition at -1 after that, so a
 * later rebind of row 0 hides the icon until a tap selects it. A tap stores the position, rebinds
 * all rows, and then reports the index.
 */
package app.auth.otp.select;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.databinding2.TransmitRadioItemBinding;

import com.evnenix.R;
import com.ts.mobile.sdk.OtpTarget;

import java.util.List;

/**
 * The listener is cast to OtpPhoneSelectFragment on bind and click, so it must be one.
 */
public class TargetAdapter extends RecyclerView.Adapter<TargetAdapter.TargetViewHolder> {

    public List<OtpTarget> targets;
    /**
     * -1 means no row has been chosen by a tap.
     */
    public int selectedPosition = -1;
    public boolean firstBind = true;
    public TargetSelectionListener listener;

    public TargetAdapter(List<OtpTarget> targets, TargetSelectionListener listener) {
        this.targets = targets;
        this.selectedPosition = -1;
        this.listener = listener;
    }

    @Override
    public TargetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TargetViewHolder(ViewUtils.inflateLayout(parent, R.layout.transmit_radio_buttons_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TargetViewHolder holder, int position) {
        OtpTarget otpTarget = targets.get(position);
        String descrip = otpTarget.getDescription();
        holder.binding.titleText.setText(descrip);
        // Runs once per adapter, and only when row 0 is the first bind.
        if (firstBind && position == 0) {
            ((OtpPhoneSelectFragment) listener).onTargetSelected(position);
            holder.binding.radioIcon.setVisibility(View.VISIBLE);
            selectedPosition = -1;
            firstBind = false;
        } else if (selectedPosition == position) {
            holder.binding.radioIcon.setVisibility(View.VISIBLE);
            ((OtpPhoneSelectFragment) listener).setMaskedPhoneDescription(descrip, holder.binding.itemLayout, true);

        } else {
            holder.binding.radioIcon.setVisibility(View.GONE);
            ((OtpPhoneSelectFragment) listener).setMaskedPhoneDescription(descrip, holder.binding.itemLayout, false);
        }
    }

    @Override
    public int getItemCount() {
        return targets.size();
    }

    public interface TargetSelectionListener {
        void onTargetSelected(int targetIndex);
    }

    public class TargetViewHolder extends RecyclerView.ViewHolder {
        public TransmitRadioItemBinding binding;


        public TargetViewHolder(View view) {
            super(view);
            binding = TransmitRadioItemBinding.bind(view);
            binding.itemLayout.setOnClickListener(new TargetClickListener());
        }

        private class TargetClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                int adapterPosition = getAdapterPosition();
                // NO_POSITION occurs while the row is being removed or laid out, and such taps are
                // ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    selectedPosition = adapterPosition;
                    // Every row is rebound, so the previously selected row hides its icon.
                    notifyDataSetChanged();
                    ((OtpPhoneSelectFragment) listener).onTargetSelected(adapterPosition);
                }
            }
        }
    }
}
