/*
 * Shows a read-only table of loan commissions passed in the fragment arguments, and closes the
 * hosting activity from either of two close controls. onCreate reads the list, so it must run
 * before onViewCreated builds the adapter over it. The adapter's getView binds each row through a
 * holder cached in the row's tag.
 */
package app.loan.request;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import app.intent.ViewUtils;
import app.navigation.SpanUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.loans.PaymentsData;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class LoanCommissionsFragment
  extends PermissionFragment
{
  /**
   * Filled from the "EXTRA_COMMISSIONS" argument in onCreate and handed to the adapter as its
   * backing list.
   */
  public ArrayList<PaymentsData.RibitItem> commissions;
  public FibiFontButton closeButton;
  public ListView commissionsListView;
  public ImageView closeXButton;
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // requireArguments throws if the fragment was created without arguments, so the caller must
    // always supply a bundle.
    this.commissions = this.requireArguments().getParcelableArrayList("EXTRA_COMMISSIONS");
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Inflated with a null parent, so the root's XML layout params are not resolved against the
    // container; the framework attaches the returned view itself.
    return paramLayoutInflater.inflate(R.layout.loan_request_commissions_table_fragment, null);
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    this.closeXButton = ((ImageView)paramView.findViewById(R.id.loanRequestCommissionsTableXButton));
    this.closeButton = ((FibiFontButton)paramView.findViewById(R.id.loanRequestCommissionsTableCloseButton));
    this.commissionsListView = ((ListView)paramView.findViewById(R.id.loanRequestCommissionsTableListView));
    // One listener instance serves both the X icon and the close button, since both do the same
    // thing.
    LoanCommissionsFragment.CloseClickListener localCloseClickListener = new LoanCommissionsFragment.CloseClickListener();
    this.closeXButton.setOnClickListener(localCloseClickListener);
    this.closeButton.setOnClickListener(localCloseClickListener);
    this.commissionsListView.setAdapter(new LoanCommissionsFragment.CommissionsAdapter(getActivity()));
  }
  
  private class CloseClickListener
    implements View.OnClickListener
  {
    public CloseClickListener() {}
    
    @Override
    public void onClick(View paramView)
    {
      // Finishes the whole hosting activity rather than popping this fragment, so everything else
      // shown in that activity closes too.
      LoanCommissionsFragment.this.getActivity().finish();
    }
  }
  
  private class CommissionsAdapter
    extends ArrayAdapter<PaymentsData.RibitItem>
  {
    public Context context;
    public LayoutInflater inflater;
    
    public CommissionsAdapter(Context paramContext)
    {
      super(paramContext, R.layout.loan_request_commissions_table_item, LoanCommissionsFragment.this.commissions);
      this.context = paramContext;
      this.inflater = LayoutInflater.from(paramContext);
    }
    
    @Override
    public long getItemId(int paramInt)
    {
      // Uses the row position as its id, so an id stays tied to its row only while the list is
      // unchanged.
      return paramInt;
    }
    
    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
      // Recycled rows arrive with their holder already in the tag; only fresh rows are inflated
      // and given a new holder.
      if (paramView == null)
      {
        paramView = this.inflater.inflate(R.layout.loan_request_commissions_table_item, null);
        paramView.setTag(new CommissionViewHolder(paramView));
      }
      PaymentsData.RibitItem localRibitItem = getItem(paramInt);
      LoanCommissionsFragment.CommissionsAdapter.CommissionViewHolder localCommissionViewHolder = (LoanCommissionsFragment.CommissionsAdapter.CommissionViewHolder)paramView.getTag();
      // Passes a one-based position and the count plus one, so with three commissions the rows get
      // 1, 2 and 3 out of 4.
      localCommissionViewHolder.itemView.setBackground(SpanUtils.createBackground(paramInt + 1, getCount() + 1, this.context, false));
      // Appending to an empty builder turns the period into its string form, whatever its type.
      localCommissionViewHolder.periodText.setText(ViewUtils.newStringBuilder("").append(localRibitItem.getPeriod()).toString());
      localCommissionViewHolder.valueText.setText(this.context.getString(R.string.loan_request_step2_prime_commission_table_format, new Object[] { localRibitItem.getRibitYear() }));
      return paramView;
    }
    
    /**
     * Caches the row's text views so getView skips repeated findViewById lookups on recycled rows.
     */
    protected class CommissionViewHolder
    {
      public View itemView;
      public FibiFontTextView periodText;
      public FibiFontTextView valueText;
      
      public CommissionViewHolder(View paramView)
      {
        this.itemView = paramView;
        this.valueText = ((FibiFontTextView)paramView.findViewById(R.id.loanRequestCommissionValue));
        this.periodText = ((FibiFontTextView)paramView.findViewById(R.id.loanRequestCommissionPeriod));
      }
    }
  }
}
