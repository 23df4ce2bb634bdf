/*
 * Fills a compact stock row with the name, the last known rate and the daily change, and routes
 * its clicks. The main frame opens the stock screen for this security, while three other views
 * report the row's position to a toggle listener. The expanded state is not kept here: the adapter
 * passes it to bind, and the row must be bound again after a toggle for the arrow and description
 * to change.
 */
package app.gto.overview.rows;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.databinding2.AmountRowBase;
import app.ui.accessibility.AccessibilityDescriptionBuilder;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.ZalreVikGtoPageData;
import com.evnenix.ui.stock.gto.stock.FibiGTOStockActivity;

public class GtoStockHolder extends RecyclerView.ViewHolder
{
    public GtoRowToggleListener listener;
    public Context context;
    public AmountRowBase binding;
    public int titleDescriptionRes;
    public int lastRateDescriptionRes;
    public int dailyChangeDescriptionRes;

    public GtoStockHolder(AmountRowBase binding, Context context, GtoRowToggleListener listener)
    {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
        this.listener = listener;
    }

    public void bind(ZalreVikGtoPageData.Security security, boolean isRowExpanded)
    {
        // The row layout is shared, so the unused amount and layout slots are hidden on every
        // bind.
        binding.amountOne.setVisibility(View.GONE);
        binding.labelText.setText(security.getHebName());
        binding.amountTwo.setText(security.getLastKnownRate());
        binding.amountTwo.setVisibility(View.VISIBLE);
        binding.layoutTwo.setVisibility(View.GONE);

        String change = security.getBaseRateChangePercentage();
        // The arrow direction comes from the sign character alone, and the parsed value can then
        // hide it. "-0.00" first picks the down arrow, and if it reads as 0.0 the arrow becomes
        // INVISIBLE, keeping its space. Empty text makes the arrow GONE instead.
        if (!TextUtils.isEmpty(change))
        {
            if (change.charAt(0) == '-')
            {
                binding.iconTwo.setImageResource(R.drawable.gto_down_arrow);
            }
            else
            {
                binding.iconTwo.setImageResource(R.drawable.gto_up_arrow);
            }

            binding.iconTwo.setVisibility(View.VISIBLE);
            binding.percentTwo.resetStyle();
            binding.percentTwo.setText(change);

            double number = ViewUtils.getPercentValue(binding.percentTwo);
            if (number == 0.0)
            {
                binding.iconTwo.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            binding.iconTwo.setVisibility(View.GONE);
            binding.percentTwo.setText("");
        }

        // The lambda captures this bind's security, so after recycling the click opens the newly
        // bound key.
        binding.frameLayout.setOnClickListener(v ->
        {

            String stockNumber = security.getKey();

            Intent intent = new Intent(context, FibiGTOStockActivity.class);

            intent.putExtra("selectedStockKey", stockNumber);
            context.startActivity(intent);
        });

        // Each toggle view gets its own listener. All of them report getAdapterPosition at click
        // time, so the position stays correct after items above are inserted or removed.
        binding.layoutThree.setOnClickListener(new ExpandClickListener());
        binding.layoutOne.setOnClickListener(new ExpandClickListener());

        int arrow = isRowExpanded ? R.drawable.arrow_up_gto : R.drawable.arrow_down_gto;
        binding.removeButton.setImageDrawable(context.getResources().getDrawable(arrow));
        binding.removeButton.setOnClickListener(new ExpandClickListener());

        int expandDescRes = isRowExpanded ? R.string.conDesc_GtoCloseExpand : R.string.conDesc_GtoOpenExpand;
        // The description reads the text views just set, so it must come after them. It ends with
        // the open or close hint that matches isRowExpanded.
        AccessibilityDescriptionBuilder builder = new AccessibilityDescriptionBuilder(context);
        builder.addSubject(binding.labelText.getText(), titleDescriptionRes);
        builder.addSubject(binding.amountTwo.getText(), lastRateDescriptionRes);
        builder.addPrice(binding.percentTwo.getText(), null, dailyChangeDescriptionRes, true, false);
        builder.addString(expandDescRes);
        binding.getRoot().setContentDescription(builder.build());
    }

    private class ExpandClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            listener.onPositionToggled(getAdapterPosition());
        }

    }

    public interface GtoRowToggleListener
    {
        void onPositionToggled(int adapterPosition);
    }
}
