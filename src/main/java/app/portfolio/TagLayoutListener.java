/*
 * Announces a quotation's basis value for accessibility once the list has been laid out. On the
 * first callback it unregisters itself and looks in the portfolio list for the view tagged with
 * the Integer 327. If that view and the percentage title are both present, it reads the child
 * entity at the stored group and child positions. It then formats the entity's value with
 * PortfolioFragment.valueForBasis, announces the value with the title, and moves accessibility
 * focus to the tagged view.
 */
package app.portfolio;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.intent.ViewUtils;

import app.ui.accessibility.AccessibilityUtils;

import com.evnenix.R;
import com.evnenix.data.MarketQuotationsData;

//============================================
public class TagLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final PortfolioFragment fragment;
    public final View view;
    public final int groupPosition;
    public final int childPosition;
    
    //========================================
    public TagLayoutListener(PortfolioFragment fragment, View view, int groupPosition, int childPosition)
    {
        this.fragment = fragment;
        this.view = view;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }
    //========================================
    
    @Override
    public void onGlobalLayout()
    {
        // Unregistering first means this runs once per registration.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    
        // findViewWithTag compares with equals, so the autoboxed 327 matches a tag that was set as
        // the Integer 327.
        final View valueTextView = fragment.quotationsList.findViewWithTag(327);
        if(valueTextView != null)
        {
            // Clearing the tag keeps a later lookup from finding this view again.
            valueTextView.setTag(null);

            final TextView percentageTitle = (TextView) fragment.quotationsList.findViewById(R.id.tablePercentageTitleText);
            if(percentageTitle != null)
            {
                final String basisTitleText = percentageTitle.getText().toString();
                // The cast requires the adapter's child at these positions to be a
                // QuotationsEntity.
                final MarketQuotationsData.QuotationsEntity quotationsEntity = (MarketQuotationsData.QuotationsEntity) fragment.quotationsList
                        .getExpandableListAdapter().getChild(this.groupPosition, this.childPosition);
                final String basisAmount = PortfolioFragment.valueForBasis(fragment, quotationsEntity);

                AccessibilityUtils.announce(this.fragment.getString(R.string.conDesc_exchageRateValueIsWithArg, basisTitleText, basisAmount), this.fragment.getActivity());
                ViewUtils.setAccessibilityFocus(valueTextView, this.fragment);
            }
        }

    }
}
//============================================
