/*
 * Toggles one group of the portfolio's expandable list by hand and refreshes the group header's
 * spoken description to match. A click collapses the group if it is expanded and expands it
 * otherwise, through the list returned by PortfolioFragment.getQuotationsList. Then it moves focus
 * back to the header after a short delay. GroupClickBlocker consumes the list's own group clicks,
 * so this listener is what changes the expansion.
 */
package app.portfolio;

import android.view.View;

import app.intent.ViewUtils;

import com.evnenix.R;

//=============================================
public class GroupToggleListener implements View.OnClickListener
{
    public final PortfolioFragment.PortfolioAdapter holder;
    public final int groupPosition;
    public final PortfolioFragment.PortfolioAdapter.GroupHolder childViewHolder;
    
    //=============================================
    public GroupToggleListener(PortfolioFragment.PortfolioAdapter holder, int groupPosition, PortfolioFragment.PortfolioAdapter.GroupHolder viewHolder)
    {
        this.holder = holder;
        this.groupPosition = groupPosition;
        this.childViewHolder = viewHolder;
    }
    //=============================================
    
    @Override
    public void onClick(View view)
    {
        String contentDescription;

        // Expansion state is read before the change, so each click flips it: expanded goes to
        // collapsed and collapsed goes to expanded.
        if (PortfolioFragment.getQuotationsList(this.holder.fragment).isGroupExpanded(this.groupPosition))
        {
            PortfolioFragment.getQuotationsList(this.holder.fragment).collapseGroup(this.groupPosition);

            // The collapsed description names the title and the group's total sum; the expanded
            // one names only the title.
            contentDescription = this.holder.fragment.getString(R.string.conDesc_myPortfolioListGroupShrank, this.childViewHolder.titleText.getText(), this.childViewHolder.totalSum.getText());
        }
        else
        {
            contentDescription = this.holder.fragment.getString(R.string.conDesc_myPortfolioListGroupExpanded, this.childViewHolder.titleText.getText());
            PortfolioFragment.getQuotationsList(this.holder.fragment).expandGroup(this.groupPosition);
        }
        
        this.childViewHolder.nameTitleLayout.setContentDescription(contentDescription);

        // Focus returns to the header after the description is replaced, with a delay of 50, so
        // focus lands on the updated text.
        ViewUtils.focusViewDelayed(this.childViewHolder.nameTitleLayout, Long.valueOf(50L), this.holder.fragment);
    }
}
//=============================================
