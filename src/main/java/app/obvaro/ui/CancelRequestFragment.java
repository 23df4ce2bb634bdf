/*
 * Shows a transfer before its cancellation is confirmed. newInstance adds a status string to the
 * base arguments. bindTransferDetails shows it in the status row, and configureViews shows the
 * back text and hides the screenshot button. A confirm tap hands the hosting EvnoTraCancelActivity
 * to its static submitCancel. A back tap calls onCancelFinished on the listener.
 */
package app.obvaro.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.evnenix.R;
import com.evnenix.data.future_transfers.CancelObvaRoData;
import com.evnenix.ui.future_transfers.EvnoTraCancelActivity;

import app.intent.ViewUtils;
import app.ui.font.CustomFontSpan;

public class CancelRequestFragment extends BaseCancelTransferFragment
{
  /**
   * Kept only in this field and not in the arguments. A fragment rebuilt through the empty
   * constructor has a null listener, so both click handlers do nothing until setListener is
   * called.
   */
  public CancelRequestListener listener;
  
  
  public CancelRequestFragment()
  {
    super();
  }
  
  
  public static CancelRequestFragment newInstance(CancelObvaRoData cancelData,
    String status, String essence, CancelRequestListener listener)
  {
    Bundle args = new Bundle();
    // The base keys are written first, then EXTRA_STATUS, which onCreate below reads back.
    populateArguments(cancelData, essence, args);
    args.putString("EXTRA_STATUS", status);
    CancelRequestFragment fragment = new CancelRequestFragment();
    fragment.setArguments(args);
    fragment.listener = listener;
    return fragment;
  }
  
  
  @Override
  public void configureViews()
  {
    // Clears any compound drawables from the title. The success variant puts an icon there
    // instead.
    titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    ViewUtils.setTextColorFromResource(this, R.color.t1, titleText);
    titleText.setText((getString(R.string.papers_cancel_request_details)));
    
    SpannableString textHtmlStr = new SpannableString(
      getString(R.string.future_transfer_cancel_frag_confirm));
    AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(
      getResources().getDimensionPixelSize(R.dimen.font_size_8));
    CustomFontSpan fontSpan = new CustomFontSpan(getActivity(),
      getString(R.string.reforma_medium));
    // Only characters 0 to 5 of the confirm text get the font_size_8 size and the medium font; the
    // rest keeps the button's own style.
    textHtmlStr.setSpan(textSizeSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    textHtmlStr.setSpan(fontSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    confirmButton.setText(textHtmlStr);
    
    backToDraftText.setVisibility(View.VISIBLE);
    screenshotButton.setVisibility(View.GONE);
    confirmButton.setOnClickListener(new ConfirmCancelClickListener());
    backToDraftText.setOnClickListener(new BackClickListener());
  }
  
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Read right after super so it is set before onCreateView binds the status row.
    status = getArguments().getString("EXTRA_STATUS");
  }
  
  
  @Override
  public void bindTransferDetails()
  {
    super.bindTransferDetails();
    
    // Runs even when super returned early on an empty list, so the status row can show beside
    // empty detail rows.
    statusRow.setVisibility(View.VISIBLE);
    statusRow.setPair(getString(R.string.future_transfers_transfer_status), status);
  }
  
  
  private class ConfirmCancelClickListener implements View.OnClickListener
  {
    @Override
    public void onClick(View v)
    {
      if(listener != null)
      {
        // The listener is only checked for null and is not called here. The cast requires the host
        // activity to be an EvnoTraCancelActivity, or it throws ClassCastException.
        EvnoTraCancelActivity.submitCancel(
          (EvnoTraCancelActivity) getActivity());
      }
      
    }
  }
  
  
  private class BackClickListener implements View.OnClickListener
  {
    @Override
    public void onClick(View v)
    {
      // The listener must also implement EvnoTraCancelActivity.CancelFinishListener, since the
      // line below casts it to that type.
      if(listener != null)
      {
        ((EvnoTraCancelActivity.CancelFinishListener) listener).onCancelFinished();
      }
    }
  }
  
  
  /**
   * Replaces the listener that newInstance stored.
   */
  public void setListener(CancelRequestListener listener)
  {
    this.listener = listener;
  }
  
  
  /**
   * An empty type. The click handlers cast it to
   * EvnoTraCancelActivity.CancelFinishListener.
   */
  public interface CancelRequestListener
  {
  }
}
