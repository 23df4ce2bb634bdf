/*
 * Shows a transfer after its cancellation succeeded. configureViews puts an approval icon and the
 * t8 color on the title. It turns the confirm button into a back-to-review button styled over its
 * full text, hides the back text, and shows the screenshot button with this fragment as its
 * listener. bindTransferDetails hides the status row. The screenshot overrides supply a file-name
 * prefix resource and the views to highlight.
 */
package app.obvaro.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.evnenix.R;
import com.evnenix.data.future_transfers.CancelObvaRoData;
import com.evnenix.ui.future_transfers.EvnoTraCancelActivity;
import com.evnenix.ui.shared.screenshot.ScreenshotButton2;

import java.util.ArrayList;

import app.intent.ViewUtils;
import app.navigation.ScreenshotHelper.ScreenshotTarget;
import app.ui.font.CustomFontSpan;
import app.navigation.ScreenshotHelper;

public class CancelSuccessFragment extends BaseCancelTransferFragment implements ScreenshotButton2.ScreenshotListener
{
  /**
   * Not saved in the arguments, so a fragment rebuilt by the system has a null listener and the
   * back-to-review tap does nothing.
   */
  public CancelSuccessListener listener;
  
  
  public CancelSuccessFragment()
  {
    super();
  }
  
  
  public static CancelSuccessFragment newInstance(CancelObvaRoData cancelData,
    String essence, CancelSuccessListener listener)
  {
    Bundle args = new Bundle();
    populateArguments(cancelData, essence, args);
    CancelSuccessFragment fragment = new CancelSuccessFragment();
    fragment.setArguments(args);
    fragment.listener = listener;
    return fragment;
  }
  
  
  /**
   * Needs getView() to be non-null, so it works only after onCreateView. The header is looked up
   * in the activity because it lies outside this fragment's view. The header gets 10 as its second
   * ScreenshotTarget argument and the other three views get 0.
   */
  @Override
  public ArrayList<ScreenshotTarget> getHighlightedViews()
  {
    ArrayList<ScreenshotTarget> views = new ArrayList<>();
    
    // add menu bar
    View menuBar = getActivity().findViewById(R.id.fibiHeader);
    views.add(new ScreenshotTarget(menuBar, 10));
    
    // Title
    View title = getView().findViewById(R.id.obvaRo_CancelFrag_titleLayout);
    views.add(new ScreenshotTarget(title, 0));
    
    // details
    View contentView = getView().findViewById(R.id.transferDetailsLayout_RootLayout);
    views.add(new ScreenshotTarget(contentView, 0));
    
    // Footer buttons
    View btns = confirmButton;
    views.add(new ScreenshotTarget(btns, 0));
    
    return views;
  }
  
  
  @Override
  public void configureViews()
  {
    Drawable drawable = getResources().getDrawable(R.drawable.approve_v_icon);
    // The third slot of setCompoundDrawablesWithIntrinsicBounds is the right side, so the icon
    // sits to the right of the title text.
    titleText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    ViewUtils.setTextColorFromResource(this, R.color.t8, titleText);
    titleText.setText(getString(R.string.cancel_order_succeed));
    
    String backToReviewBtnStr = getString(
      R.string.future_transfer_cancel_frag_back_to_review_transactions);
    SpannableString textHtmlStr = new SpannableString(backToReviewBtnStr);
    AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(
      getResources().getDimensionPixelSize(R.dimen.font_size_8));
    CustomFontSpan fontSpan = new CustomFontSpan(getActivity(),
      getString(R.string.reforma_medium));
    // The size and font spans cover the whole string, unlike the request variant, which styles
    // only its first five characters.
    textHtmlStr.setSpan(textSizeSpan, 0, backToReviewBtnStr.length(),
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    textHtmlStr.setSpan(fontSpan, 0, backToReviewBtnStr.length(),
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    confirmButton.setText(textHtmlStr);
    
    backToDraftText.setVisibility(View.GONE);
    screenshotButton.setVisibility(View.VISIBLE);
    // Taps reach onScreenshot below, which forwards to onScreenshotClicked from the superclass
    // chain.
    screenshotButton.setOnClickListener(this);
    confirmButton.setOnClickListener(new BackToReviewClickListener());
  }
  
  
  @Override
  public int getFilePrefixResId()
  {
    // Replaces the base class's -1 with a real string resource.
    return R.string.future_transfer_cancel_file_prefix;
  }
  
  
  @Override
  public void bindTransferDetails()
  {
    super.bindTransferDetails();
    
    // Runs even when super returned early on an empty list.
    statusRow.setVisibility(View.GONE);
  }
  
  
  @Override
  public void onScreenshot()
  {
    onScreenshotClicked();
  }
  
    private class BackToReviewClickListener implements View.OnClickListener
  {
    @Override
    public void onClick(View v)
    {
      // The listener must also implement EvnoTraCancelActivity.CancelFinishListener, or this cast
      // throws ClassCastException.
      if(listener != null)
      {
        ((EvnoTraCancelActivity.CancelFinishListener) listener).onCancelFinished();
      }
    }
  }
  
  
  public void setListener(CancelSuccessListener listener)
  {
    this.listener = listener;
  }
  
  
  /**
   * An empty type. BackToReviewClickListener casts it to
   * EvnoTraCancelActivity.CancelFinishListener.
   */
  public interface CancelSuccessListener
  {
  }
}
