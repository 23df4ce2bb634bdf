/*
 * Loads the drafts awaiting signature by enqueuing a GetMultiSignaturesRequest on the application
 * session, then shows them in a SignaturesMainFragment built from the result. DraftActionListener
 * receives the fragment's selections. It either overlays a signatories fragment or starts one of
 * several activities for a result, passing entries or the whole of mainData. mainData is kept
 * across recreation through the instance state, so a restored screen rewires the existing fragment
 * instead of fetching again. onActivityResult chains request code 100 into the sign/deny screen;
 * every other code finishes this activity and starts it afresh, which reloads the data.
 */
package com.evnenix.ui.signatures;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.network.NetworkManager;
import signatures.GetMultiSignaturesRequest;
import app.signatures.ui.SignatoriesFragment;
import app.signatures.ui.SignaturesMainFragment;
import app.signatures.ui.adapters.SignaturesMainAdapter;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.signatures.SignaturesMainData;
import com.evnenix.ui.help_screens.HelpScreensActivity;
import com.evnenix.ui.signatures.extend_validity.SignaturesExtendValidityActivity;
import com.evnenix.ui.signatures.transfer.approve_multi_drafts.ApproveMultiDraftsActivity;
import com.evnenix.ui.signatures.transfer.approve_single_draft.SignaturesTransferSignDenyActivity;
import com.evnenix.ui.signatures.transfer.draft_details.SignaturesTransferDraftDetailsActivity;
import com.evnenix.ui.signatures.transfer_list.SignaturesTransferListActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.ArrayList;
import java.util.TreeSet;

public class SignaturesMainActivity extends BaseActivity {

  public FibiHeader fibiHeader;
  /**
   * Null until the request answers or the instance state restores it; every listener method
   * indexes into it, so they assume loading has finished.
   */
  public SignaturesMainData mainData;
  public SignaturesMainFragment mainFragment;
  public NetworkManager dataManager;

  private static final String MAIN_DATA_EXTRA = "MAIN_DATA_EXTRA";

  private static final String BITUL_EXTRA = "IS_BITUL_EXTRA";

  private static final String TRANSFER_POSITION_EXTRA = "TRANSFER_POSITION_EXTRA";

  private static final int REFRESH_AFTER_APPROVE_OR_DENY_REQ_CODE = 100;

  private static final int REFRESH_AFTER_EXTEND_VALIDITY_REQ_CODE = 103;

  /**
   * These keys must match the literal keys SignaturesExtendValidityActivity checks and reads from
   * its intent.
   */
  private static final String DRAFT_DATA_KEY = "DRAFT_DATA_KEY";
  private static final String APPROVE_DENY_KEY = "APPROVE_DENY_KEY";
  private static final String TS_KNISA = "TS_KNISA";

  /**
   * Codes 101 to 104 all reach the default branch of onActivityResult, so returning from those
   * screens restarts this one.
   */
  private static final int REQUEST_CODE_SIGNATURES_LIST_MAIN_DATA = 101;

  private static final int TRANSFER_LIST_REQ_CODE = 104;

  private static final int APPROVE_MULTI_REQ_CODE = 102;

  private static final String EXEC_DATE = "EXEC_DATE";

  /**
   * The tag is the fragment's class name, which is what lets onCreate find the main fragment again
   * by SignaturesMainFragment's class name after recreation.
   */
  public void openFragment(Fragment fragment, boolean addToBackStack) {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    ft.add(R.id.fragmentLayout, fragment, fragment.getClass().getName());

    if (addToBackStack) {
      ft.addToBackStack(fragment.getClass().getName());
    }

    ft.commit();
  }

  @Override
  public void onBackPressed() {

    // The header is made visible on every back press before the fragment stack is handled.
    if (!fibiHeader.isShown()) {
      fibiHeader.setVisibility(View.VISIBLE);
    }

    // The main fragment is added without a back stack entry, so with only it showing the default
    // back behavior runs, while an overlaid signatories fragment is popped first.
    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
      super.onBackPressed();
    } else {
      getSupportFragmentManager().popBackStack();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.title_activity);
    fibiHeader = findViewById(R.id.fibiHeader);
    fibiHeader.setIsBackButton(false);
    fibiHeader.setTitle(getString(R.string.signatures_title));
    fibiHeader.showRightContainer();
    fibiHeader.setRightButtonImage(R.drawable.question_mark_icon);

    dataManager = ((FibiApplication) getApplication()).getSession();

    // A recreated fragment is a new instance whose listener field is empty, so it must be looked
    // up and given a fresh DraftActionListener.
    if (savedInstanceState != null) {
      mainData = savedInstanceState.getParcelable(MAIN_DATA_EXTRA);
      if (mainData != null) {
        mainFragment = (SignaturesMainFragment) getSupportFragmentManager()
            .findFragmentByTag(SignaturesMainFragment.class.getName());
        if (mainFragment != null) {
          mainFragment.listener = new DraftActionListener();
        }
        // The help button is wired only once data exists; on a fresh start this happens in
        // MainDataCallback.
        fibiHeader.setRightButtonClickListener(new HelpClickListener());
      }
    }

    // Reached on a first start or when the saved data was null; the progress bar stays on until
    // the callback hides it.
    if (mainData == null) {

      fibiHeader.setProgressBarVisibility(true);
      GetMultiSignaturesRequest signaturesRequest = new GetMultiSignaturesRequest(new MainDataCallback());
      dataManager.enqueue(signaturesRequest);
    }
  }

  public class MainDataCallback
      implements GetMultiSignaturesRequest.GetMultiSignaturesListener {
      public final SignaturesMainActivity activity = SignaturesMainActivity.this;

    public void onMainDataLoaded(SignaturesMainData signaturesMainData) {
      // On null data no fragment is opened and no help listener is set, but the progress bar is
      // still hidden below.
      if (signaturesMainData != null) {
        mainData = signaturesMainData;
        mainFragment = new SignaturesMainFragment();
        mainFragment.setArguments(new Bundle());
        mainFragment.getArguments().putParcelable("SIGNATURES_MAIN_DATA", mainData);
        mainFragment.listener = new DraftActionListener();
        // Not added to the back stack, so back from the list closes the activity.
        openFragment(mainFragment, false);
        fibiHeader.setRightButtonClickListener(new HelpClickListener());
      }
      fibiHeader.setProgressBarVisibility(false);
    }
  }

  public class DraftActionListener implements SignaturesMainFragment.SelectionListener {
    @Override
    public void onChildClick(SignaturesMainAdapter.SignatureGroupType groupType, int position) {
      // Only TransferType and TransferListType are handled; any other group returns before a
      // transaction starts.
      SignaturesMainData.DraftData draftData = null;
      String draftName = null;
      String draftAmount = null;
      int currencyType = -1;
      // Created before the switch, so an unhandled group type still constructs and then discards
      // it.
      final SignatoriesFragment fragment = new SignatoriesFragment();

      // Only plain drafts and draft transfer lists show their signatories
      switch (groupType) {
        case TransferType:
          // position indexes the list of the chosen group; an index outside it throws
          // IndexOutOfBoundsException.
          draftData = mainData.getDraftTransfer().get(position);
          draftName = draftData.getMutavName();
          break;
        case TransferListType:
          draftData = mainData.getDraftTransferLists().get(position);
          draftName = draftData.getPeulaName();
          break;
        default:
          return;
      }

      draftAmount = draftData.getAmount();
      // Replaces the -1 default with the type derived from the draft's currency code.
      currencyType = AmountFormatter.getCurrencyType(draftData.getCurrency(), getResources());

      SignaturesMainData.DraftData.SignaturesData mInitiator = draftData.getInitiator();
      SignaturesMainData.DraftData.SignaturesData mLastSignatory = draftData.getLastSignatory();
      // Copied because putParcelableArrayList requires an ArrayList.
      ArrayList<SignaturesMainData.DraftData.SignaturesData> mSignatoriesList = new ArrayList<>(draftData.getSignatories());

      Bundle bundle = null;

      bundle = new Bundle();
      bundle.putString("DRAFT_TITLE", draftName);
      bundle.putString("DRAFT_AMOUNT", draftAmount);
      bundle.putParcelable("SIGNATURES_INITIATOR", mInitiator);
      bundle.putParcelable("LAST_SIGNATORY", mLastSignatory);
      bundle.putParcelableArrayList("SIGNATURES_SIGNATORIES_LIST", mSignatoriesList);
      bundle.putInt("CURRENCY_TYPE", currencyType);

      fragment.setArguments(bundle);

      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      // Added over android.R.id.content and placed on the back stack, so onBackPressed pops this
      // overlay before anything else.
      fragmentTransaction.addToBackStack(null);
      fragmentTransaction.add(android.R.id.content, fragment, SignatoriesFragment.class.getName());
      fragmentTransaction.commit();
    }

    @Override
    public void openTransferAction(int position, boolean approve, String timeData) {
      Intent intent = new Intent(SignaturesMainActivity.this, SignaturesTransferListActivity.class);
      intent.putExtra(DRAFT_DATA_KEY, mainData.getDraftTransferLists().get(position));
      intent.putExtra(APPROVE_DENY_KEY, approve);
      intent.putExtra(TS_KNISA, mainData.getTimestamp());
      intent.putExtra(EXEC_DATE, timeData);

      startActivityForResult(intent, TRANSFER_LIST_REQ_CODE);
    }

    @Override
    public void onMultipleDraftsSelected(TreeSet<Integer> indexHolder) {
      // A null selection starts nothing.
      if (indexHolder != null) {
        startApproveMultiDrafts(indexHolder);
      }
    }

    @Override
    public void startSignDeny(int index, boolean isCancel) {
      startSignDenyActivity(index, isCancel);
    }

    @Override
    public void startDraftDetails(int index) {
      startDraftDetailsActivity(index);
    }

    /**
     * The draft is looked up twice by index; a deny shows a fixed title, while an approval uses
     * the draft's own description, and the result under code 103 restarts this screen.
     */
    public final void openExtendValidity(boolean approve, int index) {
      Intent intent = new Intent(SignaturesMainActivity.this, SignaturesExtendValidityActivity.class);
      intent.putExtra(DRAFT_DATA_KEY, mainData.getDraftExtendValidity().get(index));
      intent.putExtra(APPROVE_DENY_KEY, approve);

      String peulaDes = mainData.getDraftExtendValidity().get(index).getPeulaDes();

      String title = approve
          ? peulaDes
          : getString(R.string.signatures_extend_validity_deny_title);
      intent.putExtra("FIBI_HEADER_TITLE", title);

      startActivityForResult(intent, REFRESH_AFTER_EXTEND_VALIDITY_REQ_CODE);
    }
  }

  private class HelpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      // Resolved by action string rather than by class.
      Intent intent = new Intent(NativeAction.ACTION_HELP_WITH_CONTEXT.toString());
      intent.putExtra("EXTRA_HELP_SCREEN_TYPE", HelpScreensActivity.HelpScreenType.SignaturesHelp);
      startActivity(intent);
    }
  }

  /**
   * Sends the whole mainData plus a position, so the sign/deny screen picks the transfer itself;
   * isBitul selects the cancellation flow.
   */
  public final void startSignDenyActivity(int selectedTransferPosition, boolean isBitul) {
    Intent intent = new Intent(this, SignaturesTransferSignDenyActivity.class);
    intent.putExtra(BITUL_EXTRA, isBitul);
    intent.putExtra("SIGNATURE_DRAFTS_LIST_MAIN_DATA_EXTRA", mainData);
    intent.putExtra("TRANSFER_POSITION_DATA_EXTRA", selectedTransferPosition);

    startActivityForResult(intent, REQUEST_CODE_SIGNATURES_LIST_MAIN_DATA);
  }

  public final void startApproveMultiDrafts(TreeSet<Integer> indexes) {
    Intent intent = new Intent(SignaturesMainActivity.this, ApproveMultiDraftsActivity.class);
    // A TreeSet iterates in ascending order, so {5, 1, 3} arrives as [1, 3, 5]; the copy gives the
    // extra an ArrayList.
    intent.putExtra("EXTRA_INDICES", new ArrayList<>(indexes));
    intent.putExtra("EXTRA_MAIN_DATA", mainData);

    startActivityForResult(intent, APPROVE_MULTI_REQ_CODE);
  }

  public final void startDraftDetailsActivity(int selectedTransferPosition) {
    Intent intent = new Intent(SignaturesMainActivity.this, SignaturesTransferDraftDetailsActivity.class);
    intent.putExtra("SIGNATURE_DRAFTS_LIST_MAIN_DATA_EXTRA", mainData);
    intent.putExtra("TRANSFER_POSITION_DATA_EXTRA", selectedTransferPosition);

    // Code 100 is the only result that chains into another screen instead of restarting this one.
    startActivityForResult(intent, REFRESH_AFTER_APPROVE_OR_DENY_REQ_CODE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    boolean shouldFinish = false;

    switch (requestCode) {
      // Every code except 100, including a cancelled result, falls here.
      default:
        shouldFinish = true;
        break;
      case REFRESH_AFTER_APPROVE_OR_DENY_REQ_CODE:
        // RESULT_CANCELED (0) does nothing; RESULT_OK (-1) opens signing and 2 opens cancellation
        // for the returned position, which defaults to 0 when missing.
        if (resultCode != RESULT_CANCELED) {
          int transferPosition = data.getIntExtra(TRANSFER_POSITION_EXTRA, 0);
          // a result code of 2 opens the cancellation flow
          startSignDenyActivity(transferPosition, resultCode == 2);
        }
        break;
    }

    if (shouldFinish) {
      // The new instance has no saved state, so its onCreate fetches fresh data.
      finish();
      Intent intent = new Intent(this, SignaturesMainActivity.class);
      startActivity(intent);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // May store null, in which case onCreate fetches again.
    outState.putParcelable(MAIN_DATA_EXTRA, mainData);
  }
}
