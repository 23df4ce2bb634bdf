/*
 * Shows the details of one transfer that is being canceled, for the two screens built on it.
 * populateArguments writes the data and the essence text into the arguments, and onCreate reads
 * them back. onCreateView inflates a shared layout and stores its views in the public fields. It
 * then calls the subclass's configureViews and then bindTransferDetails, so both can use those
 * fields. Subclasses override bindTransferDetails, call super, and then set the status row
 * themselves.
 */
package app.obvaro.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.data.future_transfers.CancelObvaRoData;
import com.evnenix.data.future_transfers.CancelObvaRoListItem;
import com.evnenix.ui.shared.screenshot.ScreenshotButton2;
import com.evnenix.ui.views.PairKeyAndValueItemView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.base.FibiBaseFragment;
import app.navigation.ScreenshotHelper.ScreenshotTarget;
import app.navigation.ScreenshotHelper;

public abstract class BaseCancelTransferFragment extends FibiBaseFragment
{
  /**
   * cancelData and essence come from the arguments in onCreate. bindTransferDetails reads them
   * later from onCreateView.
   */
  public CancelObvaRoData cancelData;
  /**
   * Never assigned in this class. CancelRequestFragment fills it from its own arguments, and only
   * that subclass shows it.
   */
  public String                   status;
  public String                   essence;
  public FibiFontTextView         titleText;
  public PairKeyAndValueItemView  payeeNameRow;
  public PairKeyAndValueItemView  transferDateRow;
  public PairKeyAndValueItemView  transferAmountRow;
  public PairKeyAndValueItemView  bankRow;
  public PairKeyAndValueItemView  branchRow;
  public PairKeyAndValueItemView  accountRow;
  public PairKeyAndValueItemView  statusRow;
  public PairKeyAndValueItemView  payerEnglishNameRow;
  public PairKeyAndValueItemView  payeeEnglishNameRow;
  public PairKeyAndValueItemView  zahavNumRow;
  public PairKeyAndValueItemView  essenceRow;
  public View                     rtgsLayout;
  public FibiFontButton           confirmButton;
  public TextView                 backToDraftText;
  public ScreenshotButton2        screenshotButton;
  
  
  /**
   * These keys must match the ones onCreate reads. Subclasses call this first and then add keys of
   * their own to the same bundle.
   */
  public static void populateArguments(CancelObvaRoData data, String essence, Bundle bundle)
  {
    bundle.putParcelable("EXTRA_CANCEL_DATA", data);
    bundle.putString("EXTRA_ESSENCE", essence);
  }
  
  
  @Override
  public int getFilePrefixResId()
  {
    // Returns -1 unless a subclass overrides it, as CancelSuccessFragment does.
    return -1;
  }
  
  
  @Override
  public ArrayList<ScreenshotTarget> getHighlightedViews()
  {
    // Returns null here. CancelSuccessFragment supplies the real list of views.
    return null;
  }
  
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    
    // getArguments() must be non-null. A fragment built without populateArguments would throw
    // here.
    cancelData = (CancelObvaRoData) getArguments().getParcelable("EXTRA_CANCEL_DATA");
    essence = getArguments().getString("EXTRA_ESSENCE");
  }
  
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // attachToRoot is false because the fragment system adds the returned view itself.
    View root = inflater.inflate(R.layout.future_transfer_cancel_fragment, container, false);
    
    titleText = root.findViewById(R.id.obvaRo_CancelFrag_titleTextView);
    payeeNameRow = root.findViewById(R.id.payeeNameKeyVal);
    transferDateRow = root.findViewById(R.id.transferDateKeyVal);
    transferAmountRow = root.findViewById(R.id.transferAmountKeyVal);
    bankRow = root.findViewById(R.id.bankKeyVal);
    branchRow = root.findViewById(R.id.branchKeyVal);
    accountRow = root.findViewById(R.id.accountKeyVal);
    essenceRow = root.findViewById(R.id.transferEssenceKeyVal);
    statusRow = root.findViewById(R.id.transferStatusKeyVal);
    
    // This container holds the payer and payee English-name rows and the zahav row.
    // bindTransferDetails shows or hides them together by toggling this view only.
    rtgsLayout = root.findViewById(R.id.transferDetailsLayout_RTGSContnet);
    payerEnglishNameRow = root.findViewById(R.id.payerEnglishNameKeyVal);
    payeeEnglishNameRow = root.findViewById(R.id.payeeEnglishNameKeyVal);
    zahavNumRow = root.findViewById(R.id.zahavNumKeyVal);
    
    // view independent of type
    confirmButton = root.findViewById(R.id.obvaRo_CancelFrag_confirmBtn);
    backToDraftText = root.findViewById(R.id.obvaRo_CancelFrag_backToDraftListTextView);
    // Every field is found before configureViews and bindTransferDetails run below, because both
    // methods dereference them.
    screenshotButton = root.findViewById(R.id.obvaRo_CancelFrag_ScreenshotBtn);
    
    // configure by view type
    configureViews();
    
    // set data
    bindTransferDetails();
    
    return root;
  }
  
  
  /**
   * Runs once from onCreateView after all fields are set. Each subclass sets the title, the
   * confirm button's text and click handler, and which of backToDraftText and screenshotButton is
   * visible.
   */
  public abstract void configureViews();
  
  
  public void bindTransferDetails()
  {
    // With a null or empty list nothing is bound and the rows keep their layout defaults. A
    // subclass override still runs its own code after super returns.
    if(cancelData.getObvaRoList() == null || cancelData.getObvaRoList()
                                                               .size() == 0)
    {
      return;
    }
    
    List<CancelObvaRoListItem> transferList = cancelData.getObvaRoList();
    
    // Only the first entry is displayed; any further entries in the list are ignored.
    CancelObvaRoListItem transfer = transferList.get(0);
    
    payeeNameRow.setPair(getString(R.string.future_transfers_payee_name),
      transfer.getMutavName());
    transferDateRow.setPair(getString(R.string.future_transfers_date_for_execution),
      transfer.getTrExecute());
    // The amount is followed by a space and the nis_symbol string, so an amount of 150 shows as
    // "150" plus the symbol.
    transferAmountRow.setPair(getString(R.string.future_transfers_transfer_amount),
      transfer.getSchum() + " " + getString(R.string.nis_symbol));
    bankRow.setPair(getString(R.string.future_transfers_bank), transfer.getMutavBank());
    branchRow.setPair(getString(R.string.future_transfers_branch), transfer.getMutavSnif());
    accountRow.setPair(getString(R.string.future_transfers_account),
      transfer.getMutavMch());
    // TextUtils.isEmpty is true for both null and "", so either value hides the essence row and
    // skips setPair.
    boolean isEssenceExist = !TextUtils.isEmpty(essence);
    essenceRow.setVisibility(isEssenceExist ? View.VISIBLE : View.GONE);
    if(isEssenceExist)
    {
      essenceRow.setPair(getString(R.string.future_transfers_transfer_essence), essence);
    }
    
    // Whether the transfer has an IBAN decides whether the whole RTGS block is shown. The zahav
    // row displays that same IBAN value.
    boolean isIbanExist = !TextUtils.isEmpty(transfer.getIban());
    rtgsLayout.setVisibility(isIbanExist ? View.VISIBLE : View.GONE);
    
    if(isIbanExist)
    {
      
      payerEnglishNameRow.setPair(getString(R.string.future_transfers_payer_name_in_english),
        transfer.getMaavirEngName());
      payeeEnglishNameRow.setPair(getString(R.string.future_transfers_payee_name_in_english),
        transfer.getMutavEngName());
      zahavNumRow.setPair(getString(R.string.future_transfers_zahav_num), transfer.getIban());
    }
    
  }
}
