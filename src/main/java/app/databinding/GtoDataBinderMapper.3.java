package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.intent.ViewUtils;
import app.databinding.binding.FibiNumbersKeypadBinding;
import app.databinding2.FibipaySuccessHeaderBinding;
import app.databinding.binding.FibipayUnlockDeviceFragmentBinding;
import app.databinding.binding.FilterViewBinding;
import app.databinding.binding.FilterViewItemBinding;
import app.databinding.binding.FindBranchFullDetailsBinding;
import app.databinding.binding.FindBranchMainFragmentBinding;
import app.databinding.binding.FindBranchSummaryDetailsLayoutBinding;
import app.databinding.binding.ForgotUserFieldEditTextViewBinding;
import app.databinding.binding.ForgotUserTitleViewBinding;
import app.databinding.binding.ForgotUserYellowPointAndTextViewBinding;
import app.databinding.binding.FragmentNewForgotUserStep1Binding;
import app.databinding.binding.FragmentNewForgotUserStep2Binding;
import app.databinding.binding.FragmentNewForgotUserStep3Binding;
import app.databinding.binding.FragmentOpenAccountBankActivitiesBinding;
import app.databinding.binding.FragmentOpenAccountCommnlinesBinding;
import app.databinding.binding.FragmentOpenAccountDocumentsBinding;
import app.databinding.binding.FragmentOpenAccountResetUserPasswordStep1Binding;
import app.databinding.binding.FragmentOpenAccountResetUserPasswordStep2Binding;
import app.databinding.binding.FragmentOpenAccountStep2Binding;
import app.databinding.binding.FragmentOpenAccountStepOtpBinding;
import app.databinding.binding.FragmentOpenAccountUserDetailsBinding;
import app.databinding.binding.FragmentOpenAccountUserMailBinding;
import app.databinding.binding.FullScreenMaskLayoutBinding;
import app.databinding.binding.GeneralConfirmPdfAgreementBinding;
import app.databinding.binding.GeneralLoadingLayoutBinding;
import app.databinding2.GtoBarsGraphViewHolderBinding;
import app.databinding.binding.GtoBondCashFlowListExpandBinding;
import app.databinding.binding.GtoBondCashFlowListHeaderBinding;
import app.databinding.binding.GtoBondCashFlowListItemBinding;
import app.databinding.binding.GtoBondCashGlowExpandItemBinding;
import app.databinding.binding.GtoCurrencyLayoutBinding;
import app.databinding.binding.GtoExpandLayoutItemBinding;
import app.databinding.binding.GtoFilterHeaderLayoutBinding;
import app.databinding.binding.GtoFundCompositionItemLayoutBinding;
import app.databinding.binding.GtoFundDetailsHistoryListItemBinding;
import app.databinding.binding.GtoFundProfileDataItemViewBinding;
import app.databinding.binding.GtoFundProfileMainLayoutBinding;
import app.databinding.binding.GtoFundTradeLimitViewLayoutBinding;
import app.databinding.binding.GtoGeneralErrorFragmentBinding;
import app.databinding.binding.GtoGraphLayoutBinding;
import app.databinding.binding.GtoGraphWithTabsLayoutBinding;
import app.databinding.binding.GtoGroupIndexesViewBinding;
import app.databinding.binding.GtoIndexStatisticChartItemViewBinding;
import app.databinding2.GtoIndexesAndCurrencyRateLayoutBinding;
import app.databinding.binding.GtoIndexesLayoutBinding;
import app.databinding.binding.GtoIndexesListFirstCellBinding;
import app.databinding.binding.GtoIndexesListItemBinding;
import app.databinding.binding.GtoIndexesTableHeaderBinding;
import app.databinding.binding.GtoInstructionsListDialogHeaderBinding;
import app.databinding.binding.GtoLastSearchResultViewBinding;

import java.util.ArrayList;
import java.util.List;

// Maps layout ids and view tags to their generated bindings.
public class GtoDataBinderMapper extends DataBinderMapper {

  /**
   * Only getDataBinder handles this id, for layouts whose binding is built from several root
   * views; findLayoutBinder has no case for 79, so asking it for this id returns null.
   */
  private static final int LAYOUT_FIBINUMBERSKEYPAD = 79;

  /**
   * The ids from here to 150 run one apart with no gaps. Each is a case label in findLayoutBinder,
   * so two constants with the same value would stop the switch from compiling, and every id must
   * be unique.
   */
  private static final int LAYOUT_FIBIPAYSUCCESSHEADER = 101;

  private static final int LAYOUT_FIBIPAYUNLOCKDEVICEFRAGMENT = 102;

  private static final int LAYOUT_FILTERVIEW = 103;

  private static final int LAYOUT_FILTERVIEWITEM = 104;

  private static final int LAYOUT_FINDBRANCHFULLDETAILS = 105;

  private static final int LAYOUT_FINDBRANCHMAINFRAGMENT = 106;

  private static final int LAYOUT_FINDBRANCHSUMMARYDETAILSLAYOUT = 107;

  private static final int LAYOUT_FORGOTUSERFIELDEDITTEXTVIEW = 108;

  private static final int LAYOUT_FORGOTUSERTITLEVIEW = 109;

  private static final int LAYOUT_FORGOTUSERYELLOWPOINTANDTEXTVIEW = 110;

  private static final int LAYOUT_FRAGMENTNEWFORGOTUSERSTEP1 = 111;

  private static final int LAYOUT_FRAGMENTNEWFORGOTUSERSTEP2 = 112;

  private static final int LAYOUT_FRAGMENTNEWFORGOTUSERSTEP3 = 113;

  private static final int LAYOUT_FRAGMENTOPENACCOUNTBANKACTIVITIES = 114;

  private static final int LAYOUT_FRAGMENTOPENACCOUNTCOMMNLINES = 115;

  private static final int LAYOUT_FRAGMENTOPENACCOUNTDOCUMENTS = 116;

  private static final int LAYOUT_FRAGMENTOPENACCOUNTRESETUSERPASSWORDSTEP1 = 117;

  private static final int LAYOUT_FRAGMENTOPENACCOUNTRESETUSERPASSWORDSTEP2 = 118;

  private static final int LAYOUT_FRAGMENTOPENACCOUNTSTEP2 = 119;

  private static final int LAYOUT_FRAGMENTOPENACCOUNTSTEPOTP = 120;

  private static final int LAYOUT_FRAGMENTOPENACCOUNTUSERDETAILS = 121;

  private static final int LAYOUT_FRAGMENTOPENACCOUNTUSERMAIL = 122;

  private static final int LAYOUT_FULLSCREENMASKLAYOUT = 123;

  private static final int LAYOUT_GENERALCONFIRMPDFAGREEMENT = 124;

  private static final int LAYOUT_GENERALLOADINGLAYOUT = 125;

  private static final int LAYOUT_GTOBARSGRAPHVIEWHOLDER = 126;

  private static final int LAYOUT_GTOBONDCASHFLOWLISTEXPAND = 127;

  private static final int LAYOUT_GTOBONDCASHFLOWLISTHEADER = 128;

  private static final int LAYOUT_GTOBONDCASHFLOWLISTITEM = 129;

  private static final int LAYOUT_GTOBONDCASHGLOWEXPANDITEM = 130;

  private static final int LAYOUT_GTOCURRENCYLAYOUT = 131;

  private static final int LAYOUT_GTOEXPANDLAYOUTITEM = 132;

  private static final int LAYOUT_GTOFILTERHEADERLAYOUT = 133;

  private static final int LAYOUT_GTOFUNDCOMPOSITIONITEMLAYOUT = 134;

  private static final int LAYOUT_GTOFUNDDETAILSHISTORYLISTITEM = 135;

  private static final int LAYOUT_GTOFUNDPROFILEDATAITEMVIEW = 136;

  private static final int LAYOUT_GTOFUNDPROFILEMAINLAYOUT = 137;

  private static final int LAYOUT_GTOFUNDTRADELIMITVIEWLAYOUT = 138;

  private static final int LAYOUT_GTOGENERALERRORFRAGMENT = 139;

  private static final int LAYOUT_GTOGRAPHLAYOUT = 140;

  private static final int LAYOUT_GTOGRAPHWITHTABSLAYOUT = 141;

  private static final int LAYOUT_GTOGROUPINDEXESVIEW = 142;

  private static final int LAYOUT_GTOINDEXSTATISTICCHARTITEMVIEW = 143;

  private static final int LAYOUT_GTOINDEXESANDCURRENCYRATELAYOUT = 144;

  private static final int LAYOUT_GTOINDEXESLAYOUT = 145;

  private static final int LAYOUT_GTOINDEXESLISTFIRSTCELL = 146;

  private static final int LAYOUT_GTOINDEXESLISTITEM = 147;

  private static final int LAYOUT_GTOINDEXESTABLEHEADER = 148;

  private static final int LAYOUT_GTOINSTRUCTIONSLISTDIALOGHEADER = 149;

  private static final int LAYOUT_GTOLASTSEARCHRESULTVIEW = 150;

  /**
   * 412 is only the starting capacity, not a count of entries. A key that was never put makes get
   * return 0, which getDataBinder reads as "not handled here".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(412);

  // Creates the binding for one of the layouts 101..150 after checking the view's tag.
  public final ViewDataBinding findLayoutBinder(DataBindingComponent binderComponent,
      View view, int layoutId, Object tagObj) {
    // The id is matched against the constants as given, without going through layoutIds, so
    // callers must pass a value already in the 101..150 range.
    switch (layoutId) {
    case  LAYOUT_FIBIPAYSUCCESSHEADER: {
      // The root's tag must be exactly "layout/<name>_0". Calling equals on the literal means a
      // null tag is just a mismatch and falls through to the throw below, not a
      // NullPointerException.
      if ("layout/fibipay_success_header_0".equals(tagObj)) {
        return new FibipaySuccessHeaderBinding(binderComponent, view);
      }
      // A known id with the wrong or missing tag is an error, not a silent null. Building the
      // binding against another layout's view tree would bind the wrong views.
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fibipay_success_header is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FIBIPAYUNLOCKDEVICEFRAGMENT: {
      if ("layout/fibipay_unlock_device_fragment_0".equals(tagObj)) {
        return new FibipayUnlockDeviceFragmentBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fibipay_unlock_device_fragment is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FILTERVIEW: {
      if ("layout/filter_view_0".equals(tagObj)) {
        return new FilterViewBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for filter_view is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FILTERVIEWITEM: {
      if ("layout/filter_view_item_0".equals(tagObj)) {
        return new FilterViewItemBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for filter_view_item is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FINDBRANCHFULLDETAILS: {
      if ("layout/find_branch_full_details_0".equals(tagObj)) {
        return new FindBranchFullDetailsBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for find_branch_full_details is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FINDBRANCHMAINFRAGMENT: {
      if ("layout/find_branch_main_fragment_0".equals(tagObj)) {
        return new FindBranchMainFragmentBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for find_branch_main_fragment is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FINDBRANCHSUMMARYDETAILSLAYOUT: {
      if ("layout/find_branch_summary_details_layout_0".equals(tagObj)) {
        return new FindBranchSummaryDetailsLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for find_branch_summary_details_layout is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FORGOTUSERFIELDEDITTEXTVIEW: {
      if ("layout/forgot_user_field_edit_text_view_0".equals(tagObj)) {
        return new ForgotUserFieldEditTextViewBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for forgot_user_field_edit_text_view is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FORGOTUSERTITLEVIEW: {
      if ("layout/forgot_user_title_view_0".equals(tagObj)) {
        return new ForgotUserTitleViewBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for forgot_user_title_view is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FORGOTUSERYELLOWPOINTANDTEXTVIEW: {
      if ("layout/forgot_user_yellow_point_and_text_view_0".equals(tagObj)) {
        return new ForgotUserYellowPointAndTextViewBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for forgot_user_yellow_point_and_text_view is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FRAGMENTNEWFORGOTUSERSTEP1: {
      if ("layout/fragment_new_forgot_user_step1_0".equals(tagObj)) {
        return new FragmentNewForgotUserStep1Binding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_new_forgot_user_step1 is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FRAGMENTNEWFORGOTUSERSTEP2: {
      if ("layout/fragment_new_forgot_user_step2_0".equals(tagObj)) {
        return new FragmentNewForgotUserStep2Binding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_new_forgot_user_step2 is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FRAGMENTNEWFORGOTUSERSTEP3: {
      if ("layout/fragment_new_forgot_user_step3_0".equals(tagObj)) {
        return new FragmentNewForgotUserStep3Binding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_new_forgot_user_step3 is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FRAGMENTOPENACCOUNTBANKACTIVITIES: {
      if ("layout/fragment_open_account_bank_activities_0".equals(tagObj)) {
        return new FragmentOpenAccountBankActivitiesBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_bank_activities is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FRAGMENTOPENACCOUNTCOMMNLINES: {
      if ("layout/fragment_open_account_commnlines_0".equals(tagObj)) {
        return new FragmentOpenAccountCommnlinesBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_commnlines is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FRAGMENTOPENACCOUNTDOCUMENTS: {
      if ("layout/fragment_open_account_documents_0".equals(tagObj)) {
        return new FragmentOpenAccountDocumentsBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_documents is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FRAGMENTOPENACCOUNTRESETUSERPASSWORDSTEP1: {
      if ("layout/fragment_open_account_reset_user_password_step1_0".equals(tagObj)) {
        return new FragmentOpenAccountResetUserPasswordStep1Binding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_reset_user_password_step1 is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FRAGMENTOPENACCOUNTRESETUSERPASSWORDSTEP2: {
      if ("layout/fragment_open_account_reset_user_password_step2_0".equals(tagObj)) {
        return new FragmentOpenAccountResetUserPasswordStep2Binding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_reset_user_password_step2 is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FRAGMENTOPENACCOUNTSTEP2: {
      if ("layout/fragment_open_account_step2_0".equals(tagObj)) {
        return new FragmentOpenAccountStep2Binding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_step2 is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FRAGMENTOPENACCOUNTSTEPOTP: {
      if ("layout/fragment_open_account_step_otp_0".equals(tagObj)) {
        return new FragmentOpenAccountStepOtpBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_step_otp is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FRAGMENTOPENACCOUNTUSERDETAILS: {
      if ("layout/fragment_open_account_user_details_0".equals(tagObj)) {
        return new FragmentOpenAccountUserDetailsBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_user_details is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FRAGMENTOPENACCOUNTUSERMAIL: {
      if ("layout/fragment_open_account_user_mail_0".equals(tagObj)) {
        return new FragmentOpenAccountUserMailBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_user_mail is invalid. Received: ", tagObj));
    }
    case  LAYOUT_FULLSCREENMASKLAYOUT: {
      if ("layout/full_screen_mask_layout_0".equals(tagObj)) {
        return new FullScreenMaskLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for full_screen_mask_layout is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GENERALCONFIRMPDFAGREEMENT: {
      if ("layout/general_confirm_pdf_agreement_0".equals(tagObj)) {
        return new GeneralConfirmPdfAgreementBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for general_confirm_pdf_agreement is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GENERALLOADINGLAYOUT: {
      if ("layout/general_loading_layout_0".equals(tagObj)) {
        return new GeneralLoadingLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for general_loading_layout is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOBARSGRAPHVIEWHOLDER: {
      if ("layout/gto_bars_graph_view_holder_0".equals(tagObj)) {
        return new GtoBarsGraphViewHolderBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_bars_graph_view_holder is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOBONDCASHFLOWLISTEXPAND: {
      if ("layout/gto_bond_cash_flow_list_expand_0".equals(tagObj)) {
        return new GtoBondCashFlowListExpandBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_bond_cash_flow_list_expand is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOBONDCASHFLOWLISTHEADER: {
      if ("layout/gto_bond_cash_flow_list_header_0".equals(tagObj)) {
        return new GtoBondCashFlowListHeaderBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_bond_cash_flow_list_header is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOBONDCASHFLOWLISTITEM: {
      if ("layout/gto_bond_cash_flow_list_item_0".equals(tagObj)) {
        return new GtoBondCashFlowListItemBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_bond_cash_flow_list_item is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOBONDCASHGLOWEXPANDITEM: {
      if ("layout/gto_bond_cash_glow_expand_item_0".equals(tagObj)) {
        return new GtoBondCashGlowExpandItemBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_bond_cash_glow_expand_item is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOCURRENCYLAYOUT: {
      if ("layout/gto_currency_layout_0".equals(tagObj)) {
        return new GtoCurrencyLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_currency_layout is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOEXPANDLAYOUTITEM: {
      if ("layout/gto_expand_layout_item_0".equals(tagObj)) {
        return new GtoExpandLayoutItemBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_expand_layout_item is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOFILTERHEADERLAYOUT: {
      if ("layout/gto_filter_header_layout_0".equals(tagObj)) {
        return new GtoFilterHeaderLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_filter_header_layout is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOFUNDCOMPOSITIONITEMLAYOUT: {
      if ("layout/gto_fund_composition_item_layout_0".equals(tagObj)) {
        return new GtoFundCompositionItemLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_fund_composition_item_layout is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOFUNDDETAILSHISTORYLISTITEM: {
      if ("layout/gto_fund_details_history_list_item_0".equals(tagObj)) {
        return new GtoFundDetailsHistoryListItemBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_fund_details_history_list_item is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOFUNDPROFILEDATAITEMVIEW: {
      if ("layout/gto_fund_profile_data_item_view_0".equals(tagObj)) {
        return new GtoFundProfileDataItemViewBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_fund_profile_data_item_view is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOFUNDPROFILEMAINLAYOUT: {
      if ("layout/gto_fund_profile_main_layout_0".equals(tagObj)) {
        return new GtoFundProfileMainLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_fund_profile_main_layout is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOFUNDTRADELIMITVIEWLAYOUT: {
      if ("layout/gto_fund_trade_limit_view_layout_0".equals(tagObj)) {
        return new GtoFundTradeLimitViewLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_fund_trade_limit_view_layout is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOGENERALERRORFRAGMENT: {
      if ("layout/gto_general_error_fragment_0".equals(tagObj)) {
        return new GtoGeneralErrorFragmentBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_general_error_fragment is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOGRAPHLAYOUT: {
      if ("layout/gto_graph_layout_0".equals(tagObj)) {
        return new GtoGraphLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_graph_layout is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOGRAPHWITHTABSLAYOUT: {
      if ("layout/gto_graph_with_tabs_layout_0".equals(tagObj)) {
        return new GtoGraphWithTabsLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_graph_with_tabs_layout is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOGROUPINDEXESVIEW: {
      if ("layout/gto_group_indexes_view_0".equals(tagObj)) {
        return new GtoGroupIndexesViewBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_group_indexes_view is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOINDEXSTATISTICCHARTITEMVIEW: {
      if ("layout/gto_index_statistic_chart_item_view_0".equals(tagObj)) {
        return new GtoIndexStatisticChartItemViewBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_index_statistic_chart_item_view is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOINDEXESANDCURRENCYRATELAYOUT: {
      if ("layout/gto_indexes_and_currency_rate_layout_0".equals(tagObj)) {
        return new GtoIndexesAndCurrencyRateLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_indexes_and_currency_rate_layout is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOINDEXESLAYOUT: {
      if ("layout/gto_indexes_layout_0".equals(tagObj)) {
        return new GtoIndexesLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_indexes_layout is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOINDEXESLISTFIRSTCELL: {
      if ("layout/gto_indexes_list_first_cell_0".equals(tagObj)) {
        return new GtoIndexesListFirstCellBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_indexes_list_first_cell is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOINDEXESLISTITEM: {
      if ("layout/gto_indexes_list_item_0".equals(tagObj)) {
        return new GtoIndexesListItemBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_indexes_list_item is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOINDEXESTABLEHEADER: {
      if ("layout/gto_indexes_table_header_0".equals(tagObj)) {
        return new GtoIndexesTableHeaderBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_indexes_table_header is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOINSTRUCTIONSLISTDIALOGHEADER: {
      if ("layout/gto_instructions_list_dialog_header_0".equals(tagObj)) {
        return new GtoInstructionsListDialogHeaderBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_instructions_list_dialog_header is invalid. Received: ", tagObj));
    }
    case  LAYOUT_GTOLASTSEARCHRESULTVIEW: {
      if ("layout/gto_last_search_result_view_0".equals(tagObj)) {
        return new GtoLastSearchResultViewBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_last_search_result_view is invalid. Received: ", tagObj));
    }
    }
    // An id matching no case, including 79, ends here. This lets a caller go on to another mapper
    // instead of failing.
    return null;
  }

  /**
   * This entry point takes every root view of the layout, not a single view. The id is looked up
   * in layoutIds before any switch is run.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array has no root whose tag can be read, so this returns null rather than
    // indexing views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // For example, if layoutIds maps the incoming id to 79, the keypad case below runs. If the id
    // was never put, get returns 0, the check below fails, and the method returns null.
    final int localizedLayoutId = layoutIds.get(layoutId);
    // Zero, and any negative value, counts as "not in this table". No tag is read and no exception
    // is thrown for ids this mapper does not know.
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The other views in the array are passed to the
      // binding without any check of their own.
      final Object tag = views[0].getTag();
      // A missing tag is reported here with its own message, before the switch. A null tag
      // therefore never reaches the equals checks in this method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only 79 has a case. A nonzero value from layoutIds without a case here falls out of both
      // blocks and returns null.
      switch(localizedLayoutId) {
        // The binding is built from the whole views array, matching the array constructor used for
        // layouts with more than one root.
        case  LAYOUT_FIBINUMBERSKEYPAD: {
          if ("layout/fibi_numbers_keypad_0".equals(tag)) {
            return new FibiNumbersKeypadBinding(bindingComponent, views);
          }
          // A tag that is present but wrong still throws. Returning null here would let the caller
          // move on as if this mapper did not know the layout.
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fibi_numbers_keypad is invalid. Received: ", tag));
        }
      }
    }
    // Reached for ids missing from layoutIds, and for mapped ids that have no case, so the caller
    // can consult another mapper.
    return null;
  }

  /**
   * The mappers returned here are consulted as well, for layouts this class does not handle.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below; adding more entries only grows the
    // list.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(1);
    // A new instance is made on each call, so the returned list never shares a mapper with earlier
    // calls.
    dependencies.add(new DataBinderMapperImpl());
    return dependencies;
  }
}
