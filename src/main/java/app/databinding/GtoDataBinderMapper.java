/*
 * Maps an Android layout resource id and its inflated root view to the generated binding object
 * for that layout. A static SparseIntArray turns each R.layout id into a dense code from 1 to 412,
 * and getDataBinder splits those codes into groups of fifty: the first two groups are handled
 * inline and each later group goes to its own createBinding method. Every case checks the root
 * view's tag against the tag expected for that layout before it constructs the binding, and throws
 * when they differ. Layout ids missing from the table give null, and collectDependencies supplies
 * the base adapters mapper. The multi-view overload handles only code 79.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

import app.intent.ViewUtils;
import app.databinding2.NewDepositsTermsViewLayoutBinding;
import app.databinding2.GtoStockStarRatingViewLayoutBinding;
import app.databinding2.GtoRecommendationsFilterFragmentBinding;
import app.databinding2.CreditCardDetailsFragmentBinding;
import app.databinding2.IntroduceServiceLinkItemBindingImpl;
import app.databinding2.HeaderImageBinding;
import app.databinding2.LastSearchBindingImpl;
import app.databinding2.GtoOverviewItemBinding;
import app.databinding2.IndexesTableHeaderBinding;
import app.databinding2.ZalreVikGtoBindingImpl;
import app.databinding2.ZalreVikGtoBinding;
import app.databinding2.ZalreVikGtoListBinding;
import app.databinding2.FibiHeaderBinding;
import app.databinding2.StatisticChartBinding;
import app.databinding2.TopIndexesBindingImpl;
import app.databinding2.GraphTabsBinding;
import app.databinding2.GraphChartBinding;
import app.databinding2.GtoGeneralErrorBinding;
import app.databinding2.TradeRowBindingImpl;
import app.databinding2.FundProfileBinding;
import app.databinding2.FundTextBinding;
import app.databinding2.RedemptionRateBindingImpl;
import app.databinding2.FundItemBindingImpl;
import app.databinding2.FilterByBinding;
import app.databinding2.GtoExpandLayoutItemBinding;
import app.databinding2.GtoCurrencyRatesBinding;
import app.databinding2.GtoBondCashGlowExpandItemBinding;
import app.databinding2.StockMarketRowBinding;
import app.databinding2.ExDateBinding;
import app.databinding2.GtoExpandItemsBinding;
import app.databinding2.FrameBinding;
import app.databinding2.GeneralLoadingLayoutBinding;
import app.databinding2.PdfCommentsBinding;
import app.databinding2.FullScreenProgressBindingImpl;
import app.databinding2.BottomButtonLayoutBinding;
import app.databinding2.OpenAccountUserDetailsBindingImpl;
import app.databinding2.EditContactBinding;
import app.databinding2.CheckDepositFormBinding;
import app.databinding2.PasswordDetailsBinding;
import app.databinding2.ResetPasswordBinding;
import app.databinding2.TermsDocumentsBinding;
import app.databinding2.ServicesScrollBinding;
import app.databinding2.ScrollCardBinding;
import app.databinding2.YourCodeBinding;
import app.databinding2.ForgotUserStartBinding;
import app.databinding2.ForgotUserFragmentBinding;
import app.databinding2.PointTextBinding;
import app.databinding2.TitleWithIconBinding;
import app.databinding2.FieldBindingImpl;
import app.databinding2.BranchDetailsBinding;
import app.databinding2.FindBranchFullDetailsBinding;
import app.databinding2.FindBranchMainFragmentBinding;
import app.databinding2.FilterItemBinding;
import app.databinding2.FilterViewBinding;
import app.databinding2.AccountHeaderBinding;
import app.databinding2.ActionsBinding;
import app.databinding2.ActivityWritingOptionsBinding;
import app.databinding2.AddToWalletButtonBinding;
import app.databinding2.AlertDialogBinding;
import app.databinding2.AlertDialogBindingImpl;
import app.databinding2.AlertRecyclerBinding;
import app.databinding2.AmountCardsDataBinding;
import app.databinding2.AmountKeypadBinding;
import app.databinding2.ApproveRequestBinding;
import app.databinding2.ActionButtonBinding;
import app.databinding2.ButtonGridBinding;
import app.databinding2.CardAmountsBindingImpl;
import app.databinding2.CardBlueBinding;
import app.databinding2.CardCanceledBinding;
import app.databinding2.CardInWalletBindingImpl;
import app.databinding2.CardItemBinding;
import app.databinding2.CreditCardFixedPaymentsRecyclerPatternBinding;
import app.databinding2.CreditCardControllersCardDescBinding;
import app.databinding2.CardSuccessBindingImpl;
import app.databinding2.CardsPagerBinding;
import app.databinding2.CheckBoxItemBinding;
import app.databinding2.CheckDepositInstructionBinding;
import app.databinding2.CommissionsDetailBinding;
import app.databinding2.CompaniesBindingImpl;
import app.databinding2.CompanyIconBinding;
import app.databinding2.ContentBindingImpl;
import app.databinding2.ContentItemBinding;
import app.databinding2.ContinueButtonBinding;
import app.databinding2.ContinueFragmentBinding;
import app.databinding2.ControllerNameBinding;
import app.databinding2.ControllerSwitchBinding;
import app.databinding2.CreditCardDetailsBinding;
import app.databinding2.CreditCardItemBinding;
import app.databinding2.CreditCardListBinding;
import app.databinding2.CreditCardWalletBinding;
import app.databinding2.CreditLineBindingImpl;
import app.databinding2.CreditLinePopupBinding;
import app.databinding2.CreditLineRequestBinding;
import app.databinding2.CreditLineTitleContentBinding;
import app.databinding2.CreditLinesBinding;
import app.databinding2.DayButtonBinding;
import app.databinding2.DayItemBinding;
import app.databinding2.DaysListBinding;
import app.databinding2.DepositRenameBinding;
import app.databinding2.DepositsInfoBinding;
import app.databinding2.DepositsTypeInfoChildTitleItemBinding;
import app.databinding2.DepositsInfoGroupBinding;
import app.databinding2.DepositsTypeSelectionInfoHeaderBinding;
import app.databinding2.DepositsTypeSelectionBinding;
import app.databinding2.DetailViewBinding;
import app.databinding2.DetailsBinding;
import app.databinding2.DetailsScreenBinding;
import app.databinding2.DeviceItemBinding;
import app.databinding2.DeviceListBinding;
import app.databinding2.DialogLayoutBinding;
import app.databinding2.DisclosureCircleBinding;
import app.databinding2.DotSignBinding;
import app.databinding2.DotsDialogBinding;
import app.databinding2.DrawerScreenBinding;
import app.databinding2.ErrorActionsBinding;
import app.databinding2.ErrorBannerBindingImpl;
import app.databinding2.FooterBinding;
import app.databinding2.GtoItemsGridBinding;
import app.databinding2.HeaderBindingImpl;
import app.databinding2.HeaderContentBindingImpl;
import app.databinding2.HeaderListBinding;
import app.databinding2.HeaderResultBinding;
import app.databinding2.HeightScrollItemBinding;
import app.databinding2.HelpTextBinding;
import app.databinding2.BaseWorldActivityBinding;
import app.databinding2.IconDescBinding;
import app.databinding2.IconTitleContentBindingImpl;
import app.databinding2.ImageTitleBinding;
import app.databinding2.BridaVanBinding;
import app.databinding2.InterestDetailsBinding;
import app.databinding2.IsraelStateSelectorBinding;
import app.databinding2.LimitsListBinding;
import app.databinding2.LinkViewBinding;
import app.databinding2.MethodItemBinding;
import app.databinding2.MethodItemBindingImpl;
import app.databinding2.NoCreditCardsBinding;
import app.databinding2.PersonalAccountDetailsBinding;
import app.databinding2.QuestionAnswerItemBinding;
import app.databinding2.FibipayAddCardsSuccessFragmentBinding;
import app.databinding2.RegisterHeaderBinding;
import app.databinding2.SaveRecyclerBinding;
import app.databinding2.ServiceLevelBinding;
import app.databinding2.TitleBindingImpl;
import app.databinding2.TitleContentBinding;
import app.databinding2.TitleContentBindingImpl;
import app.databinding2.TitleItemBinding;
import app.databinding2.TitleLinksBinding;
import app.databinding2.TitleSubtitleBinding;
import app.databinding2.TitledRecyclerBinding;
import app.databinding2.FibipayChooseAuthenticatorFragmentBinding;
import app.databinding2.TransactionDetailDialogBinding;
import app.databinding2.TrustedDeviceSuccessBinding;
import app.databinding2.FibipaySuccessHeaderBinding;
import app.databinding2.TradeFlowBinding;
import app.databinding2.HeaderScreenBinding;
import app.databinding2.TradeItemBinding;
import app.databinding2.GtoSearchBinding;
import app.databinding2.PortfolioTabsBinding;
import app.databinding2.SearchListItemBindingImpl;
import app.databinding2.TradeExecutionItemBinding;
import app.databinding2.GtoNewsItemBinding;
import app.databinding2.NewsItemBindingImpl;
import app.databinding2.OptionTradeButtonsBinding;
import app.databinding2.LastSearchResultsBinding;
import app.databinding2.HeaderTitlesBinding;
import app.databinding2.NoDataListBinding;
import app.databinding2.RenvevioItemsBinding;
import app.databinding2.GtoChangeBinding;
import app.databinding2.AmountPercentValueBinding;
import app.databinding2.MyPortfolioDetailsMoreInfoBinding;
import app.databinding2.StockSummaryBinding;
import app.databinding2.DetailItemBinding;
import app.databinding2.GtoRenvevioHeaderBinding;
import app.databinding2.GtoPortfolioDetailsPieChartBinding;
import app.databinding2.FiltersLayoutBinding;
import app.databinding2.MyPortfolioBinding;
import app.databinding2.SelectionItemsBinding;
import app.databinding2.FilterBinding;
import app.databinding2.GtoRenvevioBinding;
import app.databinding2.GtoMyPortfolioFilterViewsLayoutBinding;
import app.databinding2.StockCardBinding;
import app.databinding2.PortfolioListBinding;
import app.databinding2.MyPortfolioBindingImpl;
import app.databinding2.PortfolioChartBinding;
import app.databinding2.ExpandedOrderBinding;
import app.databinding2.StockExpandIconBindingImpl;
import app.databinding2.GtoInstructionsBinding;
import app.databinding2.MyPortfolioTabBinding;
import app.databinding2.PortfolioOperationsTradeBinding;
import app.databinding2.PieChartSurfaceBinding;
import app.databinding2.GtoMyPortfolioOperationsDataListItemBindingImpl;
import app.databinding2.ChartBarBindingImpl;
import app.databinding2.OperationDetailsBinding;
import app.databinding2.IndexStatisticChartBinding;
import app.databinding2.OrderItemBinding;
import app.databinding2.OverviewBindingImpl;
import app.databinding2.StockOverviewBinding;
import app.databinding2.MainScreenBinding;
import app.databinding2.StockMarketAmountBinding;
import app.databinding2.GtoCardBindingImpl;
import app.databinding2.GtoListItemBinding;
import app.databinding2.IndexItemBinding;
import app.databinding2.EmptyListBinding;
import app.databinding2.TitleValueBinding;
import app.databinding2.MoreInfoBinding;
import app.databinding2.SelectionItemBinding;
import app.databinding2.GtoContinueButtonBinding;
import app.databinding2.StockRateRowBinding;
import app.databinding2.GtoSingleIndexStatisticChartViewBinding;
import app.databinding2.DelayNoteBindingImpl;
import app.databinding2.GtoIndexBindingImpl;
import app.databinding2.StockNewsFilterBinding;
import app.databinding2.StockPagerBinding;
import app.databinding2.NewsItemBinding;
import app.databinding2.TargetRateBinding;
import app.databinding2.LastKnownRateBinding;
import app.databinding2.StockAnalysisBarsGraphBinding;
import app.databinding2.StockBookBinding;
import app.databinding2.GtoStockAnalysisReportsHeaderBinding;
import app.databinding2.StockProfileChangeBinding;
import app.databinding2.GtoExpandCardBinding;
import app.databinding2.StockGtoOverviewBinding;
import app.databinding2.LimitQuantityBinding;
import app.databinding2.StockChangePercentBinding;
import app.databinding2.GtoStockDataItemViewLayoutBinding;
import app.databinding2.PieChartsBinding;
import app.databinding2.TransactionsHeaderBinding;
import app.databinding2.StockProgressBarBinding;
import app.databinding2.FundDetailsBinding;
import app.databinding2.StockRecommendationsBinding;
import app.databinding2.GtoStockFundExposureDataViewBinding;
import app.databinding2.AnalyticsNoteBindingImpl;
import app.databinding2.StockGtoBindingImpl;
import app.databinding2.YieldGraphBinding;
import app.databinding2.AnalystRecommendationBinding;
import app.databinding2.StockAnalystBinding;
import app.databinding2.GraphDialogBinding;
import app.databinding2.GtoStockRecommendationsFragmentBinding;
import app.databinding2.StockHoldingBindingImpl;
import app.databinding2.StockRecommendationsChartBinding;
import app.databinding2.IndexInfoBinding;
import app.databinding2.StockProgressBinding;
import app.databinding2.GtoExpandBinding;
import app.databinding2.TargetAverageBinding;
import app.databinding2.StockTransactionsBinding;
import app.databinding2.CompanyActivityBinding;
import app.databinding2.StockTransactionBinding;
import app.databinding2.DataListBindingImpl;
import app.databinding2.StockListBinding;
import app.databinding2.StakeHoldersBinding;
import app.databinding2.GtoDetailsItemBinding;
import app.databinding2.BalanceRowBinding;
import app.databinding2.BadgeImageBinding;
import app.databinding2.ActionBinding;
import app.databinding2.AmountSelectionBinding;
import app.databinding2.ChartBarBinding;
import app.databinding2.DataRowBinding;
import app.databinding2.DepositAmountBinding;
import app.databinding2.NewDepositsFlexDepositingStep2LayoutBinding;
import app.databinding2.DepositBindingImpl;
import app.databinding2.DepositDetailsBinding;
import app.databinding2.DepositOverviewItemBinding;
import app.databinding2.DepositRowBinding;
import app.databinding2.DepositTargetsBinding;
import app.databinding2.DepositTypeItemBinding;
import app.databinding2.DepositTypeSearchBinding;
import app.databinding2.DepositsLinkBinding;
import app.databinding2.DepositsSpinnerBinding;
import app.databinding2.DepositsSpinnersBinding;
import app.databinding2.DepositsTypeInfoBinding;
import app.databinding2.DepositsTypeListBinding;
import app.databinding2.DepositsTypeListBindingImpl;
import app.databinding2.DetailsDataListBinding;
import app.databinding2.GtoOverviewItemsBinding;
import app.databinding2.GtoStockProfileBinding;
import app.databinding2.HomeScreenCarouselBinding;
import app.databinding2.LoanDetailsBinding;
import app.databinding2.EntranceBinding;
import app.databinding2.LockScreenBinding;
import app.databinding2.NewDepositItemBinding;
import app.databinding2.NewDepositsDepositingLayoutBinding;
import app.databinding2.OverviewDetailsBindingImpl;
import app.databinding2.PeriodInterestBindingImpl;
import app.databinding2.PieChartDetailsBinding;
import app.databinding2.QuestionCardBinding;
import app.databinding2.RecommendedDepositsBinding;
import app.databinding2.SearchResultsBinding;
import app.databinding2.NewDepositsAllDepositsSearchResultsListBinding;
import app.databinding2.SeparatorBinding;
import app.databinding2.SingleFrameBinding;
import app.databinding2.SpinnerRowBindingImpl;
import app.databinding2.StepBinding;
import app.databinding2.StockBookItemBinding;
import app.databinding2.StockTradeStepsBinding;
import app.databinding2.ToDepositRowBinding;
import app.databinding2.TradeStepBindingImpl;
import app.databinding2.UpToDateBinding;
import app.databinding2.WebDialogBinding;
import app.databinding2.WelcomeBinding;
import app.databinding2.WithdrawalBinding;
import app.databinding2.GoalProgressBinding;
import app.databinding2.FileItemBinding;
import app.databinding2.CheckableSplitBinding;
import app.databinding2.StepScrollBinding;
import app.databinding2.DepositWithdrawalBinding;
import app.databinding2.StepTitleBinding;
import app.databinding2.WithdrawalDepositBindingImpl;
import app.databinding2.PopupDialogBinding;
import app.databinding2.CloseableIconItemBinding;
import app.databinding2.ExpandableContentBinding;
import app.databinding2.LoginErrorBinding;
import app.databinding2.PopupBindingImpl;
import app.databinding2.ExpandableEditTextItemBinding;
import app.databinding2.AvatarProfileBinding;
import app.databinding2.StepTitleScrollBinding;
import app.databinding2.PopupLayoutBinding;
import app.databinding2.SelectionBinding;
import app.databinding2.OpenAccountFragmentServicesInfoBindingImpl;
import app.databinding2.PatternAuthBinding;
import app.databinding2.ScrollContentBinding;
import app.databinding2.UserItemBinding;
import app.databinding2.ContentTitleBinding;
import app.databinding2.NewLoginBinding;
import app.databinding2.PopupLevelBinding;
import app.databinding2.NoButtonsAlertFragmentBinding;
import app.databinding2.OpenAccountFragmentServicesLevelsContentBindingImpl;
import app.databinding2.ExitDialogBinding;
import app.databinding2.OpenAccountFragmentTracksContentBinding;
import app.databinding2.PdfFragmentBinding;
import app.databinding2.OpenAccountFragmentUploadFilesBinding;
import app.databinding2.FragmentContainerBinding;
import app.databinding2.MainContainerBinding;
import app.databinding2.BottomButtonBinding;
import app.databinding2.BulletCommentBindingImpl;
import app.databinding2.CalendarBindingImpl;
import app.databinding2.SearchEditTextBinding;
import app.databinding2.ChannelItemBinding;
import app.databinding2.ContainerItemBinding;
import app.databinding2.CardViewBinding;
import app.databinding2.ErrorViewBinding;
import app.databinding2.ContactUsBindingImpl;
import app.databinding2.CurrentDateMarkBinding;
import app.databinding2.AddressFormBinding;
import app.databinding2.BottomButtonHeaderBinding;
import app.databinding2.FourStepsBinding;
import app.databinding2.CityEditBindingImpl;
import app.databinding2.DepositSummaryBindingImpl;
import app.databinding2.ZipCodeBinding;
import app.databinding2.NewDepositsTargetViewLayoutBindingImpl;
import app.databinding2.OpenAccountEditTextLayoutBinding;
import app.databinding2.PdfReaderPopupBinding;
import app.databinding2.PhoneRadioBinding;
import app.databinding2.NoteBinding;
import app.databinding2.ContactFormBinding;
import app.databinding2.TransmitWebviewAlertBinding;
import app.databinding2.ScrollEntryBinding;
import app.databinding2.CurrentLevelBinding;
import app.databinding2.TwoVerticalButtonsViewBinding;
import app.databinding2.CheckMarkBinding;
import app.databinding2.TitleSubtitleBindingImpl;
import app.databinding2.PopupInterestDialogBinding;
import app.databinding2.UploadFileBinding;
import app.databinding2.DepositPopupBinding;
import app.databinding2.TitledNoteContainerBinding;
import app.databinding2.PeriodBindingImpl;
import app.databinding2.CommentTitleBinding;
import app.databinding2.InterestTablesBinding;
import app.databinding2.IconTextItemBinding;
import app.databinding2.ColumnsBinding;
import app.databinding2.KeypadBinding;
import app.databinding2.TitlePairBinding;
import app.databinding2.CardsListBinding;
import app.databinding2.SendMessageToBankPopupSuccessBinding;
import app.databinding2.OrderCreditCardStep1PatternBinding;
import app.databinding2.TransactionConfirmBinding;
import app.databinding2.BranchItemBinding;
import app.databinding2.SignaturesTransferSignDenyCommonBinding;
import app.databinding2.BranchSearchBinding;
import app.databinding2.SignaturesBinding;
import app.databinding2.OrderCreditCardStep2FragmentBinding;
import app.databinding2.SignaturesSuccessBinding;
import app.databinding2.BankBranchBinding;
import app.databinding2.SpinnerWithDataLayoutBinding;
import app.databinding2.OrderCreditCardHelpBinding;
import app.databinding2.SplashLoginBinding;
import app.databinding2.DateBoxesPickerBinding;
import app.databinding2.IndexValueBindingImpl;
import app.databinding2.UpdateDataBindingImpl;
import app.databinding2.IndexSummaryBinding;
import app.databinding2.AmountDialogBinding;
import app.databinding2.LinearContainerItemBinding;
import app.databinding2.EnglishNameBinding;
import app.databinding2.CircleTimerBinding;
import app.databinding2.HelpCardBindingImpl;
import app.databinding2.ExitLinkButtonBinding;
import app.databinding2.IconTitleBinding;
import app.databinding2.CardDetailsBinding;
import app.databinding2.RadioItemBinding;
import app.databinding2.TransferDropDownFiledBinding;
import app.databinding2.PersonalDetailsBinding;
import app.databinding2.InfoMessageBinding;
import app.databinding2.TransferPeriodBinding;
import app.databinding2.ErrorOkBinding;
import app.databinding2.LinkMessageBinding;
import app.databinding2.TransfersListBinding;
import app.databinding2.LineNumberBindingImpl;
import app.databinding2.OpenAccountReturningClientBindingImpl;
import app.databinding2.AccountAmountItemBinding;
import app.databinding2.OtpPasswordFieldsBinding;
import app.databinding2.OpenAccountSecuritiesFragmentBinding;
import app.databinding2.PdfAlertBinding;
import app.databinding2.PhoneVerificationBinding;

// Maps layout resource ids to the binding codes used by the data binder.
public class GtoDataBinderMapper extends DataBinderMapper {

  /**
   * Shared lookup from R.layout resource ids to the dense codes used by every switch below. It is
   * filled once, in the static block, when the class is initialized, and after that it is only
   * read. The initial capacity of 412 equals the number of entries, so filling it never grows the
   * backing arrays. Keys are resource ids, which are large and sparse, while values run 1..412
   * with no gaps. Because SparseIntArray.get returns 0 for a missing key, no layout may be given
   * code 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(412);

  static {
    // Code 1 starts the first group. getDataBinder computes (1 - 1) / 50 = 0, so this layout is
    // handled by the inline case 0 switch. Each put here must agree with the case label that has
    // the same number in one of the switches below. If a code is changed here but not in its case,
    // the lookup lands on another layout's case and the tag check throws.
    layoutIds.put(com.evnenix.R.layout.activity_send_to_a_friend, 1);
    layoutIds.put(com.evnenix.R.layout.activity_writing_options, 2);
    layoutIds.put(com.evnenix.R.layout.authentication_methods_fragment, 3);
    layoutIds.put(com.evnenix.R.layout.authentication_methods_item_view, 4);
    layoutIds.put(com.evnenix.R.layout.base_navigation_activity, 5);
    layoutIds.put(com.evnenix.R.layout.base_world_activity, 6);
    layoutIds.put(com.evnenix.R.layout.buttons_alert_fragment, 7);
    layoutIds.put(com.evnenix.R.layout.buttons_alert_list_fragment, 8);
    layoutIds.put(com.evnenix.R.layout.buttons_alert_list_item, 9);
    layoutIds.put(com.evnenix.R.layout.capital_market_trade_confirmation_fragment, 10);
    layoutIds.put(com.evnenix.R.layout.capital_market_trade_details_fragment, 11);
    // The constant for code 12 is named differently from this layout. The switch matches on the
    // value 12, not on the name, so the value is the only link between this entry and its case.
    layoutIds.put(com.evnenix.R.layout.change_talvira_account_fragment, 12);
    layoutIds.put(com.evnenix.R.layout.check_box_item_view, 13);
    layoutIds.put(com.evnenix.R.layout.check_deposit_instruction_item_layout, 14);
    layoutIds.put(com.evnenix.R.layout.check_deposit_instructions_layout, 15);
    layoutIds.put(com.evnenix.R.layout.complex_validation_alert_dialog, 16);
    layoutIds.put(com.evnenix.R.layout.complex_validation_alert_dialog_pattern, 17);
    layoutIds.put(com.evnenix.R.layout.content_scrollable_alert_fragment, 18);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_action_item, 19);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_block_card_action_block_internet_transactions_popup, 20);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_block_card_action_card_canceled, 21);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_block_card_action_fragment_layout, 22);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_block_card_action_freeze_card_days, 23);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_block_card_action_freeze_card_days_item, 24);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_block_card_action_freeze_card_finish_layout, 25);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_block_card_action_freeze_card_layout, 26);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_block_card_action_invalid_card_layout, 27);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_block_card_action_lost_card_layout, 28);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_block_card_fragment_layout, 29);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_block_card_item, 30);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_card_content_item, 31);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_card_desc, 32);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_card_image_item, 33);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_main_fragment_layout, 34);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_popup_card_item, 35);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_security_code_company_item, 36);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_security_code_layout, 37);
    layoutIds.put(com.evnenix.R.layout.credit_card_controllers_switch_item, 38);
    layoutIds.put(com.evnenix.R.layout.credit_card_details_fragment, 39);
    layoutIds.put(com.evnenix.R.layout.credit_card_details_page, 40);
    layoutIds.put(com.evnenix.R.layout.credit_card_fixed_payments_keyboard_fragment, 41);
    layoutIds.put(com.evnenix.R.layout.credit_card_fixed_payments_recycler_pattern, 42);
    layoutIds.put(com.evnenix.R.layout.credit_card_foreign_amounts_item, 43);
    layoutIds.put(com.evnenix.R.layout.credit_card_main_fragment, 44);
    layoutIds.put(com.evnenix.R.layout.credit_cards_link_view, 45);
    layoutIds.put(com.evnenix.R.layout.credit_cards_list_header, 46);
    layoutIds.put(com.evnenix.R.layout.credit_cards_list_item, 47);
    layoutIds.put(com.evnenix.R.layout.credit_line_details_fragment, 48);
    layoutIds.put(com.evnenix.R.layout.credit_line_details_group_pattern, 49);
    // Code 50 is the last code of group 0: (50 - 1) / 50 = 49 / 50 = 0 in integer division. Moving
    // this entry to code 51 would send it to the case 1 switch, which has no case for this layout.
    layoutIds.put(com.evnenix.R.layout.credit_line_details_single_pattern, 50);
    // Code 51 starts group 1: (51 - 1) / 50 = 1. This group is still handled inline by the second
    // switch in getDataBinder.
    layoutIds.put(com.evnenix.R.layout.credit_line_details_table, 51);
    layoutIds.put(com.evnenix.R.layout.credit_line_popup, 52);
    layoutIds.put(com.evnenix.R.layout.credit_line_popup_pattern, 53);
    layoutIds.put(com.evnenix.R.layout.credit_line_presenter_fragment, 54);
    layoutIds.put(com.evnenix.R.layout.credit_line_presenter_table, 55);
    layoutIds.put(com.evnenix.R.layout.credit_line_presenter_table_pattern, 56);
    layoutIds.put(com.evnenix.R.layout.credit_line_update_fragment, 57);
    layoutIds.put(com.evnenix.R.layout.data_in_click_fragment, 58);
    layoutIds.put(com.evnenix.R.layout.deposit_rename_fragment, 59);
    layoutIds.put(com.evnenix.R.layout.deposits_type_info_child_item, 60);
    layoutIds.put(com.evnenix.R.layout.deposits_type_info_child_title_item, 61);
    layoutIds.put(com.evnenix.R.layout.deposits_type_info_group_item, 62);
    layoutIds.put(com.evnenix.R.layout.deposits_type_info_layout, 63);
    layoutIds.put(com.evnenix.R.layout.deposits_type_selection_info_footer, 64);
    layoutIds.put(com.evnenix.R.layout.deposits_type_selection_info_header, 65);
    layoutIds.put(com.evnenix.R.layout.detail_view_info, 66);
    layoutIds.put(com.evnenix.R.layout.document_item_view, 67);
    layoutIds.put(com.evnenix.R.layout.fibi_guard_manage_devices_item, 68);
    layoutIds.put(com.evnenix.R.layout.fibi_guard_manage_devices_layout, 69);
    layoutIds.put(com.evnenix.R.layout.fibi_guard_register_content_item_first, 70);
    layoutIds.put(com.evnenix.R.layout.fibi_guard_register_content_item_second, 71);
    layoutIds.put(com.evnenix.R.layout.fibi_guard_register_failed_layout, 72);
    layoutIds.put(com.evnenix.R.layout.fibi_guard_register_layout, 73);
    layoutIds.put(com.evnenix.R.layout.fibi_guard_register_success_layout, 74);
    // Code 75. Its constant, LAYOUT_BANKHEADER, has a different prefix from this layout name. The
    // switch matches on the value 75, so the constant's name does not affect lookup.
    layoutIds.put(com.evnenix.R.layout.fibi_header, 75);
    layoutIds.put(com.evnenix.R.layout.fibi_new_deposits_main_deposits_interest_view, 76);
    layoutIds.put(com.evnenix.R.layout.fibi_new_deposits_six_views_and_button_view, 77);
    layoutIds.put(com.evnenix.R.layout.fibi_new_deposits_title_and_links_view, 78);
    // Code 79 is the only layout the View[] overload of getDataBinder handles. The single-view
    // overload also has a case for 79 and wraps its one view in an array. Both overloads rely on
    // this value staying 79.
    layoutIds.put(com.evnenix.R.layout.fibi_numbers_keypad, 79);
    layoutIds.put(com.evnenix.R.layout.fibi_pay_credit_cards_list_item_layout, 80);
    layoutIds.put(com.evnenix.R.layout.fibi_pay_manage_credit_cards_fragment, 81);
    layoutIds.put(com.evnenix.R.layout.fibipay_add_cards_fragment, 82);
    layoutIds.put(com.evnenix.R.layout.fibipay_add_cards_success_fragment, 83);
    layoutIds.put(com.evnenix.R.layout.fibipay_add_multiple_cards_header, 84);
    layoutIds.put(com.evnenix.R.layout.fibipay_add_single_card_header, 85);
    layoutIds.put(com.evnenix.R.layout.fibipay_add_to_wallet_button, 86);
    layoutIds.put(com.evnenix.R.layout.fibipay_buttons_webview, 87);
    layoutIds.put(com.evnenix.R.layout.fibipay_choose_authenticator_fragment, 88);
    layoutIds.put(com.evnenix.R.layout.fibipay_choose_authenticator_item, 89);
    layoutIds.put(com.evnenix.R.layout.fibipay_credit_card_item, 90);
    layoutIds.put(com.evnenix.R.layout.fibipay_error_card_item, 91);
    layoutIds.put(com.evnenix.R.layout.fibipay_instructions_item, 92);
    layoutIds.put(com.evnenix.R.layout.fibipay_introduce_service_link_item, 93);
    layoutIds.put(com.evnenix.R.layout.fibipay_no_buttons_alert_fragment, 94);
    layoutIds.put(com.evnenix.R.layout.fibipay_no_cards_to_add_tv_item, 95);
    layoutIds.put(com.evnenix.R.layout.fibipay_payment_success_fragment, 96);
    layoutIds.put(com.evnenix.R.layout.fibipay_q_and_a_fragment, 97);
    layoutIds.put(com.evnenix.R.layout.fibipay_q_and_a_item, 98);
    layoutIds.put(com.evnenix.R.layout.fibipay_red_lane_fragment, 99);
    // Code 100 closes group 1: (100 - 1) / 50 = 99 / 50 = 1. The next entry moves to a helper
    // method.
    layoutIds.put(com.evnenix.R.layout.fibipay_start_fragment, 100);
    // Code 101 is the first code sent to createBinding101To150, because (101 - 1) / 50 = 2. From
    // here on, getDataBinder returns the helper's result directly instead of storing it in its
    // local result.
    layoutIds.put(com.evnenix.R.layout.fibipay_success_header, 101);
    layoutIds.put(com.evnenix.R.layout.fibipay_unlock_device_fragment, 102);
    layoutIds.put(com.evnenix.R.layout.filter_view, 103);
    layoutIds.put(com.evnenix.R.layout.filter_view_item, 104);
    layoutIds.put(com.evnenix.R.layout.find_branch_full_details, 105);
    layoutIds.put(com.evnenix.R.layout.find_branch_main_fragment, 106);
    layoutIds.put(com.evnenix.R.layout.find_branch_summary_details_layout, 107);
    layoutIds.put(com.evnenix.R.layout.forgot_user_field_edit_text_view, 108);
    layoutIds.put(com.evnenix.R.layout.forgot_user_title_view, 109);
    layoutIds.put(com.evnenix.R.layout.forgot_user_yellow_point_and_text_view, 110);
    layoutIds.put(com.evnenix.R.layout.fragment_new_forgot_user_step1, 111);
    layoutIds.put(com.evnenix.R.layout.fragment_new_forgot_user_step2, 112);
    layoutIds.put(com.evnenix.R.layout.fragment_new_forgot_user_step3, 113);
    layoutIds.put(com.evnenix.R.layout.fragment_open_account_bank_activities, 114);
    layoutIds.put(com.evnenix.R.layout.fragment_open_account_commnlines, 115);
    layoutIds.put(com.evnenix.R.layout.fragment_open_account_documents, 116);
    layoutIds.put(com.evnenix.R.layout.fragment_open_account_reset_user_password_step1, 117);
    layoutIds.put(com.evnenix.R.layout.fragment_open_account_reset_user_password_step2, 118);
    layoutIds.put(com.evnenix.R.layout.fragment_open_account_step2, 119);
    layoutIds.put(com.evnenix.R.layout.fragment_open_account_step_otp, 120);
    layoutIds.put(com.evnenix.R.layout.fragment_open_account_user_details, 121);
    layoutIds.put(com.evnenix.R.layout.fragment_open_account_user_mail, 122);
    layoutIds.put(com.evnenix.R.layout.full_screen_mask_layout, 123);
    layoutIds.put(com.evnenix.R.layout.general_confirm_pdf_agreement, 124);
    layoutIds.put(com.evnenix.R.layout.general_loading_layout, 125);
    layoutIds.put(com.evnenix.R.layout.gto_bars_graph_view_holder, 126);
    layoutIds.put(com.evnenix.R.layout.gto_bond_cash_flow_list_expand, 127);
    layoutIds.put(com.evnenix.R.layout.gto_bond_cash_flow_list_header, 128);
    layoutIds.put(com.evnenix.R.layout.gto_bond_cash_flow_list_item, 129);
    layoutIds.put(com.evnenix.R.layout.gto_bond_cash_glow_expand_item, 130);
    layoutIds.put(com.evnenix.R.layout.gto_currency_layout, 131);
    layoutIds.put(com.evnenix.R.layout.gto_expand_layout_item, 132);
    layoutIds.put(com.evnenix.R.layout.gto_filter_header_layout, 133);
    layoutIds.put(com.evnenix.R.layout.gto_fund_composition_item_layout, 134);
    layoutIds.put(com.evnenix.R.layout.gto_fund_details_history_list_item, 135);
    layoutIds.put(com.evnenix.R.layout.gto_fund_profile_data_item_view, 136);
    layoutIds.put(com.evnenix.R.layout.gto_fund_profile_main_layout, 137);
    layoutIds.put(com.evnenix.R.layout.gto_fund_trade_limit_view_layout, 138);
    layoutIds.put(com.evnenix.R.layout.gto_general_error_fragment, 139);
    layoutIds.put(com.evnenix.R.layout.gto_graph_layout, 140);
    layoutIds.put(com.evnenix.R.layout.gto_graph_with_tabs_layout, 141);
    layoutIds.put(com.evnenix.R.layout.gto_group_indexes_view, 142);
    layoutIds.put(com.evnenix.R.layout.gto_index_statistic_chart_item_view, 143);
    layoutIds.put(com.evnenix.R.layout.gto_indexes_and_currency_rate_layout, 144);
    layoutIds.put(com.evnenix.R.layout.gto_indexes_layout, 145);
    layoutIds.put(com.evnenix.R.layout.gto_indexes_list_first_cell, 146);
    layoutIds.put(com.evnenix.R.layout.gto_indexes_list_item, 147);
    layoutIds.put(com.evnenix.R.layout.gto_indexes_table_header, 148);
    layoutIds.put(com.evnenix.R.layout.gto_instructions_list_dialog_header, 149);
    // Code 150 is the last one in createBinding101To150: (150 - 1) / 50 = 149 / 50 = 2.
    layoutIds.put(com.evnenix.R.layout.gto_last_search_result_view, 150);
    // Code 151 gives (151 - 1) / 50 = 3, so it goes to createBinding151To200, the method built on
    // a switch expression.
    layoutIds.put(com.evnenix.R.layout.gto_last_search_results_layout, 151);
    layoutIds.put(com.evnenix.R.layout.gto_local_stock_trade_data_fragment, 152);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_change_data_view, 153);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_details_more_info_footer, 154);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_details_pie_chart_detail_column_view, 155);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_details_pie_chart_details_row_item, 156);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_details_tabs_layout, 157);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_filter_fragment, 158);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_filter_views_layout, 159);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_fragment, 160);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_header_view, 161);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_instructions_chart_view_layout, 162);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_instructions_data_dialog_layout, 163);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_instructions_list_header, 164);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_instructions_list_item, 165);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_main_tab_layout, 166);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_operation_sell_buy_trade_view, 167);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_operations_data_list_item, 168);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_operations_details_dialog_layout, 169);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_operations_details_item_list, 170);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_operations_trade_expand_view, 171);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_operations_trade_view, 172);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_sticky_header, 173);
    layoutIds.put(com.evnenix.R.layout.gto_my_portfolio_total_trades_executions, 174);
    layoutIds.put(com.evnenix.R.layout.gto_news_item, 175);
    layoutIds.put(com.evnenix.R.layout.gto_news_top_item, 176);
    // Codes 177 to 186 belong to the renvevio layouts. Their constants use the name NIGZARIM. The
    // switch in createBinding151To200 matches these codes by value, so the differing names do not
    // affect lookup.
    layoutIds.put(com.evnenix.R.layout.gto_renvevio_data_list_expand_item_layout, 177);
    layoutIds.put(com.evnenix.R.layout.gto_renvevio_data_list_header_layout, 178);
    layoutIds.put(com.evnenix.R.layout.gto_renvevio_data_list_item_layout, 179);
    layoutIds.put(com.evnenix.R.layout.gto_renvevio_data_list_item_list_layout, 180);
    layoutIds.put(com.evnenix.R.layout.gto_renvevio_header_data_item_view, 181);
    layoutIds.put(com.evnenix.R.layout.gto_renvevio_header_data_view, 182);
    layoutIds.put(com.evnenix.R.layout.gto_renvevio_header_filters_layout, 183);
    layoutIds.put(com.evnenix.R.layout.gto_renvevio_multi_switch_view, 184);
    layoutIds.put(com.evnenix.R.layout.gto_renvevio_overview_layout, 185);
    layoutIds.put(com.evnenix.R.layout.gto_renvevio_top_layout, 186);
    layoutIds.put(com.evnenix.R.layout.gto_overview_all_indexes_fragment, 187);
    layoutIds.put(com.evnenix.R.layout.gto_overview_fragment, 188);
    layoutIds.put(com.evnenix.R.layout.gto_overview_indexes_sticky_header, 189);
    layoutIds.put(com.evnenix.R.layout.gto_overview_portfolio_header_view, 190);
    layoutIds.put(com.evnenix.R.layout.gto_overview_stock_details_item, 191);
    layoutIds.put(com.evnenix.R.layout.gto_overview_top_index_statistics_list_item, 192);
    layoutIds.put(com.evnenix.R.layout.gto_overview_top_stock_statistic_header, 193);
    layoutIds.put(com.evnenix.R.layout.gto_pie_view_holder, 194);
    layoutIds.put(com.evnenix.R.layout.gto_progress_bar_with_score_marks_layout, 195);
    layoutIds.put(com.evnenix.R.layout.gto_progress_bar_with_values_view, 196);
    layoutIds.put(com.evnenix.R.layout.gto_recommendations_filter_fragment, 197);
    layoutIds.put(com.evnenix.R.layout.gto_search_activity_layout, 198);
    layoutIds.put(com.evnenix.R.layout.gto_search_fragment_layout, 199);
    // Code 200 ends the createBinding151To200 range: (200 - 1) / 50 = 3.
    layoutIds.put(com.evnenix.R.layout.gto_search_results_list_item, 200);
    // Code 201 gives (201 - 1) / 50 = 4 and goes to createBinding201To250. That method uses
    // integer literals as case labels, so the number here must match the literal directly.
    layoutIds.put(com.evnenix.R.layout.gto_single_index_button_view, 201);
    layoutIds.put(com.evnenix.R.layout.gto_single_index_statistic_chart_view, 202);
    layoutIds.put(com.evnenix.R.layout.gto_single_index_view, 203);
    layoutIds.put(com.evnenix.R.layout.gto_stock_activity_layout, 204);
    layoutIds.put(com.evnenix.R.layout.gto_stock_amount_with_titile_view, 205);
    layoutIds.put(com.evnenix.R.layout.gto_stock_analysis_bars_graph_item, 206);
    layoutIds.put(com.evnenix.R.layout.gto_stock_analysis_reports_header, 207);
    layoutIds.put(com.evnenix.R.layout.gto_stock_analysis_stake_holders_expand_view, 208);
    layoutIds.put(com.evnenix.R.layout.gto_stock_book_item_values, 209);
    layoutIds.put(com.evnenix.R.layout.gto_stock_data_item_view_layout, 210);
    layoutIds.put(com.evnenix.R.layout.gto_stock_fund_composition_layout, 211);
    layoutIds.put(com.evnenix.R.layout.gto_stock_fund_details_layout, 212);
    layoutIds.put(com.evnenix.R.layout.gto_stock_fund_exposure_data_view, 213);
    layoutIds.put(com.evnenix.R.layout.gto_stock_fund_exposure_layout, 214);
    layoutIds.put(com.evnenix.R.layout.gto_stock_fund_yield_layout, 215);
    layoutIds.put(com.evnenix.R.layout.gto_stock_graph_dialog_fragment_layout, 216);
    layoutIds.put(com.evnenix.R.layout.gto_stock_holders_statements_list_item, 217);
    layoutIds.put(com.evnenix.R.layout.gto_stock_index_list_header, 218);
    layoutIds.put(com.evnenix.R.layout.gto_stock_item_expand_view, 219);
    layoutIds.put(com.evnenix.R.layout.gto_stock_last_transactions_data_layout, 220);
    layoutIds.put(com.evnenix.R.layout.gto_stock_last_transactions_list_item, 221);
    layoutIds.put(com.evnenix.R.layout.gto_stock_market_index_fragment, 222);
    layoutIds.put(com.evnenix.R.layout.gto_stock_market_item_view, 223);
    layoutIds.put(com.evnenix.R.layout.gto_stock_more_data__item_list_layout, 224);
    layoutIds.put(com.evnenix.R.layout.gto_stock_more_data_fragment, 225);
    layoutIds.put(com.evnenix.R.layout.gto_stock_more_info_footer, 226);
    layoutIds.put(com.evnenix.R.layout.gto_stock_multi_switch_view_layout, 227);
    layoutIds.put(com.evnenix.R.layout.gto_stock_my_portfolio_item_list, 228);
    layoutIds.put(com.evnenix.R.layout.gto_stock_my_portfolio_list_layout, 229);
    layoutIds.put(com.evnenix.R.layout.gto_stock_news_fragment, 230);
    layoutIds.put(com.evnenix.R.layout.gto_stock_news_item_layout, 231);
    layoutIds.put(com.evnenix.R.layout.gto_stock_profile_change_data_view, 232);
    layoutIds.put(com.evnenix.R.layout.gto_stock_profile_control_book_item_layout, 233);
    layoutIds.put(com.evnenix.R.layout.gto_stock_profile_data_details, 234);
    layoutIds.put(com.evnenix.R.layout.gto_stock_profile_fragment, 235);
    layoutIds.put(com.evnenix.R.layout.gto_stock_profile_percent_change_data_view, 236);
    layoutIds.put(com.evnenix.R.layout.gto_stock_profile_recommendations_layout, 237);
    layoutIds.put(com.evnenix.R.layout.gto_stock_progress_bar_layout, 238);
    layoutIds.put(com.evnenix.R.layout.gto_stock_rating_item_expand_view, 239);
    layoutIds.put(com.evnenix.R.layout.gto_stock_rating_list_header_view, 240);
    layoutIds.put(com.evnenix.R.layout.gto_stock_rating_list_item_view, 241);
    layoutIds.put(com.evnenix.R.layout.gto_stock_recommendations_dialog_layout, 242);
    layoutIds.put(com.evnenix.R.layout.gto_stock_recommendations_fragment, 243);
    layoutIds.put(com.evnenix.R.layout.gto_stock_recommendations_graph_view_layout, 244);
    layoutIds.put(com.evnenix.R.layout.gto_stock_recommendations_progress_bar_layout, 245);
    layoutIds.put(com.evnenix.R.layout.gto_stock_recommendations_target_view_layout, 246);
    layoutIds.put(com.evnenix.R.layout.gto_stock_security_analysis_header_layout, 247);
    layoutIds.put(com.evnenix.R.layout.gto_stock_security_analysis_layout, 248);
    layoutIds.put(com.evnenix.R.layout.gto_stock_stake_holders_list_layout, 249);
    // Code 250 is the last one for createBinding201To250: 249 / 50 = 4.
    layoutIds.put(com.evnenix.R.layout.gto_stock_star_rating_view_layout, 250);
    // Code 251 gives 250 / 50 = 5 and goes to createBinding251To300. Its case labels are the
    // constants declared in the multi-name declaration just above that method.
    layoutIds.put(com.evnenix.R.layout.gto_stock_title_book_item, 251);
    layoutIds.put(com.evnenix.R.layout.gto_stock_trade_book_main_layout, 252);
    layoutIds.put(com.evnenix.R.layout.gto_stock_trade_step_item_layout, 253);
    layoutIds.put(com.evnenix.R.layout.gto_stock_trade_step_layout, 254);
    layoutIds.put(com.evnenix.R.layout.gto_stock_trade_steps_layout, 255);
    layoutIds.put(com.evnenix.R.layout.gto_stock_yield_graph_view, 256);
    layoutIds.put(com.evnenix.R.layout.gto_up_to_date_view, 257);
    layoutIds.put(com.evnenix.R.layout.home_screen_image_popup, 258);
    layoutIds.put(com.evnenix.R.layout.home_screen_new_user_actions_item_list_layout, 259);
    layoutIds.put(com.evnenix.R.layout.home_screen_new_user_fragment, 260);
    layoutIds.put(com.evnenix.R.layout.home_screen_securities_card, 261);
    layoutIds.put(com.evnenix.R.layout.image_view_with_badge_layout, 262);
    layoutIds.put(com.evnenix.R.layout.login_activity, 263);
    layoutIds.put(com.evnenix.R.layout.modify_credit_card_fixed_payments_dialog, 264);
    layoutIds.put(com.evnenix.R.layout.mortgage_graph_fragment, 265);
    layoutIds.put(com.evnenix.R.layout.mortgage_main_fragment, 266);
    layoutIds.put(com.evnenix.R.layout.mortgage_part_view, 267);
    layoutIds.put(com.evnenix.R.layout.multiple_spinners_with_data_view, 268);
    layoutIds.put(com.evnenix.R.layout.new_deposists_overview_details_alert_center_view, 269);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_interest_header, 270);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_interest_layout, 271);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_main_layout, 272);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_recommended_item, 273);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_search_results_empy_list, 274);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_search_results_item, 275);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_search_results_layout, 276);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_search_results_list, 277);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_search_results_list_by_category, 278);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_search_results_list_by_category_item, 279);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_search_results_list_by_category_item_list, 280);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_search_results_list_by_category_item_title, 281);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_selected_deposit_data_item, 282);
    layoutIds.put(com.evnenix.R.layout.new_deposits_all_deposits_selected_deposit_data_layout, 283);
    layoutIds.put(com.evnenix.R.layout.new_deposits_amount_details_view_layout, 284);
    layoutIds.put(com.evnenix.R.layout.new_deposits_amounts_options_layout, 285);
    layoutIds.put(com.evnenix.R.layout.new_deposits_date_spinner_view_layout, 286);
    layoutIds.put(com.evnenix.R.layout.new_deposits_deposing_amount_view_layout, 287);
    layoutIds.put(com.evnenix.R.layout.new_deposits_depositing_layout, 288);
    layoutIds.put(com.evnenix.R.layout.new_deposits_flex_depositing_step1_layout, 289);
    layoutIds.put(com.evnenix.R.layout.new_deposits_flex_depositing_step2_layout, 290);
    layoutIds.put(com.evnenix.R.layout.new_deposits_interest_details_layout, 291);
    layoutIds.put(com.evnenix.R.layout.new_deposits_main_deposit_details_view, 292);
    layoutIds.put(com.evnenix.R.layout.new_deposits_overview_details_atert_list_item, 293);
    layoutIds.put(com.evnenix.R.layout.new_deposits_overview_fragment, 294);
    layoutIds.put(com.evnenix.R.layout.new_deposits_overview_list_deposit_item, 295);
    layoutIds.put(com.evnenix.R.layout.new_deposits_overview_list_header, 296);
    layoutIds.put(com.evnenix.R.layout.new_deposits_progress_bar_over_100_view_layout, 297);
    layoutIds.put(com.evnenix.R.layout.new_deposits_progress_bar_view_layout, 298);
    layoutIds.put(com.evnenix.R.layout.new_deposits_single_deposit_fragment_layout, 299);
    // Code 300 closes group 5: 299 / 50 = 5.
    layoutIds.put(com.evnenix.R.layout.new_deposits_step_progress_item_layout, 300);
    // Code 301 gives 300 / 50 = 6 and goes to createBinding301To350, whose case labels are literal
    // numbers.
    layoutIds.put(com.evnenix.R.layout.new_deposits_step_progress_view_layout, 301);
    layoutIds.put(com.evnenix.R.layout.new_deposits_summary_layout, 302);
    layoutIds.put(com.evnenix.R.layout.new_deposits_target_view_layout, 303);
    layoutIds.put(com.evnenix.R.layout.new_deposits_terms_view_layout, 304);
    layoutIds.put(com.evnenix.R.layout.new_deposits_two_options_type_view_layout, 305);
    layoutIds.put(com.evnenix.R.layout.new_deposits_withdrawal_step_one_layout, 306);
    layoutIds.put(com.evnenix.R.layout.new_deposits_withdrawal_step_two_layout, 307);
    layoutIds.put(com.evnenix.R.layout.new_forgot_user_generic_error, 308);
    layoutIds.put(com.evnenix.R.layout.new_login_buttons, 309);
    layoutIds.put(com.evnenix.R.layout.new_login_edit_text, 310);
    layoutIds.put(com.evnenix.R.layout.new_login_fragment, 311);
    layoutIds.put(com.evnenix.R.layout.new_login_multi_switch_view, 312);
    layoutIds.put(com.evnenix.R.layout.new_login_pattern_fragment, 313);
    layoutIds.put(com.evnenix.R.layout.new_login_username_expandable_item, 314);
    layoutIds.put(com.evnenix.R.layout.new_login_username_password_layout, 315);
    layoutIds.put(com.evnenix.R.layout.no_buttons_alert_fragment, 316);
    layoutIds.put(com.evnenix.R.layout.no_buttons_custom_alert_fragment, 317);
    layoutIds.put(com.evnenix.R.layout.online_mail_registration_confirm_fragment, 318);
    layoutIds.put(com.evnenix.R.layout.open_account_activity_slide_up_base, 319);
    layoutIds.put(com.evnenix.R.layout.open_account_bottom_button_view, 320);
    layoutIds.put(com.evnenix.R.layout.open_account_calendar_layout, 321);
    layoutIds.put(com.evnenix.R.layout.open_account_channels_item_view, 322);
    layoutIds.put(com.evnenix.R.layout.open_account_contact_us_card_view, 323);
    layoutIds.put(com.evnenix.R.layout.open_account_contact_us_fragment, 324);
    layoutIds.put(com.evnenix.R.layout.open_account_custom_calendar_day, 325);
    layoutIds.put(com.evnenix.R.layout.open_account_edit_address_mail_address_fragment, 326);
    layoutIds.put(com.evnenix.R.layout.open_account_edit_address_mail_base_fragment, 327);
    layoutIds.put(com.evnenix.R.layout.open_account_edit_address_mail_box_address_fragment, 328);
    layoutIds.put(com.evnenix.R.layout.open_account_edit_address_military_address_fragment, 329);
    layoutIds.put(com.evnenix.R.layout.open_account_edit_text_layout, 330);
    layoutIds.put(com.evnenix.R.layout.open_account_file_item, 331);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_choose_club, 332);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_choose_track, 333);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_club_details, 334);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_clubs_content, 335);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_file_more_info, 336);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_intro_club, 337);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_opening_hours, 338);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_services_info, 339);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_services_info_content, 340);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_services_info_content_item, 341);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_services_levels, 342);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_services_levels_content, 343);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_tracks_content, 344);
    layoutIds.put(com.evnenix.R.layout.open_account_fragment_upload_files, 345);
    layoutIds.put(com.evnenix.R.layout.open_account_main_activity, 346);
    layoutIds.put(com.evnenix.R.layout.open_account_note_view_layout, 347);
    layoutIds.put(com.evnenix.R.layout.open_account_otp_view_layout, 348);
    layoutIds.put(com.evnenix.R.layout.open_account_popup_dialog_base, 349);
    // Code 350, the last of group 6: 349 / 50 = 6.
    layoutIds.put(com.evnenix.R.layout.open_account_popup_dialog_error, 350);
    // Code 351 gives 350 / 50 = 7 and goes to createBinding351To400.
    layoutIds.put(com.evnenix.R.layout.open_account_popup_dialog_mail, 351);
    layoutIds.put(com.evnenix.R.layout.open_account_radio_button_card_view, 352);
    layoutIds.put(com.evnenix.R.layout.open_account_returning_client_confirm_fragment, 353);
    layoutIds.put(com.evnenix.R.layout.open_account_returning_client_fragment, 354);
    layoutIds.put(com.evnenix.R.layout.open_account_returning_client_new_fragment, 355);
    layoutIds.put(com.evnenix.R.layout.open_account_securities_fragment, 356);
    layoutIds.put(com.evnenix.R.layout.open_account_securities_pdf_popup, 357);
    layoutIds.put(com.evnenix.R.layout.open_account_send_message_to_bank_popup_frag, 358);
    layoutIds.put(com.evnenix.R.layout.open_account_services_level_item, 359);
    layoutIds.put(com.evnenix.R.layout.open_account_upload_files_body_item, 360);
    layoutIds.put(com.evnenix.R.layout.open_account_upload_files_type_item_view, 361);
    layoutIds.put(com.evnenix.R.layout.open_account_view_meeting_documents, 362);
    layoutIds.put(com.evnenix.R.layout.open_account_view_meeting_documents_comment, 363);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_alert_dialog_no_phone, 364);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_fixed_payments_keyboard_fragment, 365);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step1_fragment, 366);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step1_pattern, 367);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step2_branch_pattern, 368);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step2_choose_branch_fragment, 369);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step2_fragment, 370);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step2_regular_form_branch_details, 371);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step2_regular_form_change_billing_currency, 372);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step2_regular_form_change_charge_day, 373);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step2_regular_form_contact, 374);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step2_regular_form_fixed_payment, 375);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step2_regular_form_personal_details, 376);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step3_card_details_pattern_regular, 377);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step3_fragment, 378);
    layoutIds.put(com.evnenix.R.layout.order_credit_card_step3_personal_details, 379);
    layoutIds.put(com.evnenix.R.layout.otp_fill_password_fragment, 380);
    layoutIds.put(com.evnenix.R.layout.otp_fill_password_item, 381);
    layoutIds.put(com.evnenix.R.layout.otp_fill_password_line_layout, 382);
    layoutIds.put(com.evnenix.R.layout.otp_select_phone_fragment, 383);
    layoutIds.put(com.evnenix.R.layout.pension_consulting_fibi_wise_bottom_main_fragment, 384);
    layoutIds.put(com.evnenix.R.layout.pension_consulting_fibi_wise_main_fragment, 385);
    layoutIds.put(com.evnenix.R.layout.pension_consulting_fibi_wise_top_main_fragment, 386);
    layoutIds.put(com.evnenix.R.layout.popup_interest_dialog, 387);
    layoutIds.put(com.evnenix.R.layout.popup_interest_dialog_content, 388);
    layoutIds.put(com.evnenix.R.layout.popup_interest_dialog_period_item, 389);
    layoutIds.put(com.evnenix.R.layout.popup_interest_dialog_table_item, 390);
    layoutIds.put(com.evnenix.R.layout.popup_interest_dialog_table_row_item, 391);
    layoutIds.put(com.evnenix.R.layout.popup_interest_dialog_table_row_title, 392);
    layoutIds.put(com.evnenix.R.layout.send_message_to_bank_popup_success, 393);
    layoutIds.put(com.evnenix.R.layout.signatures_draft_details_fragment, 394);
    layoutIds.put(com.evnenix.R.layout.signatures_transfer_sign_deny_common, 395);
    layoutIds.put(com.evnenix.R.layout.signatures_transfer_sign_deny_step1_fragment, 396);
    layoutIds.put(com.evnenix.R.layout.signatures_transfer_sign_deny_step2_fragment, 397);
    layoutIds.put(com.evnenix.R.layout.spinner_with_data_layout, 398);
    layoutIds.put(com.evnenix.R.layout.splash_login_mask, 399);
    // Code 400 ends group 7: 399 / 50 = 7.
    layoutIds.put(com.evnenix.R.layout.stock_details_items_row_layout, 400);
    // Code 401 gives 400 / 50 = 8 and goes to createBinding401To450. That method has cases only up
    // to 412, because the table stops there.
    layoutIds.put(com.evnenix.R.layout.stock_stake_holders_header_layout, 401);
    layoutIds.put(com.evnenix.R.layout.technical_support_call_button, 402);
    layoutIds.put(com.evnenix.R.layout.timer_layout, 403);
    layoutIds.put(com.evnenix.R.layout.top_notification_view, 404);
    layoutIds.put(com.evnenix.R.layout.transfer_drop_down_filed, 405);
    layoutIds.put(com.evnenix.R.layout.transfer_period_view, 406);
    layoutIds.put(com.evnenix.R.layout.transfers_transactions_layout, 407);
    layoutIds.put(com.evnenix.R.layout.transfers_transactions_list_item, 408);
    layoutIds.put(com.evnenix.R.layout.transmit_buttons_webview_alert, 409);
    layoutIds.put(com.evnenix.R.layout.transmit_radio_buttons_item, 410);
    layoutIds.put(com.evnenix.R.layout.transmit_webview_alert, 411);
    // Code 412 is the highest code in the table, giving (412 - 1) / 50 = 8. A new layout added
    // after it would take 413, still in group 8, and would need a matching case in
    // createBinding401To450.
    layoutIds.put(com.evnenix.R.layout.two_vertical_buttons_view, 412);
  }



    /**
     * These constants name the codes the switches in getDataBinder match on. Each value must equal
     * the code given to the same layout in the static block. A mismatch does not fail to compile;
     * at runtime it sends a layout to the wrong case, where the tag check throws.
     */
    private static final int LAYOUT_ACTIVITYSENDTOAFRIEND = 1;

    private static final int LAYOUT_ACTIVITYWRITINGOPTIONS = 2;

    private static final int LAYOUT_AUTHENTICATIONMETHODSFRAGMENT = 3;

    private static final int LAYOUT_AUTHENTICATIONMETHODSITEMVIEW = 4;

    private static final int LAYOUT_BASENAVIGATIONACTIVITY = 5;

    private static final int LAYOUT_BASEWORLDACTIVITY = 6;

    private static final int LAYOUT_BUTTONSALERTFRAGMENT = 7;

    private static final int LAYOUT_BUTTONSALERTLISTFRAGMENT = 8;

    private static final int LAYOUT_BUTTONSALERTLISTITEM = 9;

    private static final int LAYOUT_CAPITALMARKETTRADECONFIRMATIONFRAGMENT = 10;

    private static final int LAYOUT_CAPITALMARKETTRADEDETAILSFRAGMENT = 11;

    /**
     * Value 12 matches the table entry for the account fragment layout, although the constant's
     * name differs from that layout's name. Only the value matters to the switch.
     */
    private static final int LAYOUT_CHANGEPERSONETICSACCOUNTFRAGMENT = 12;

    private static final int LAYOUT_CHECKBOXITEMVIEW = 13;

    private static final int LAYOUT_CHECKDEPOSITINSTRUCTIONITEMLAYOUT = 14;

    private static final int LAYOUT_CHECKDEPOSITINSTRUCTIONSLAYOUT = 15;

    private static final int LAYOUT_COMPLEXVALIDATIONALERTDIALOG = 16;

    private static final int LAYOUT_COMPLEXVALIDATIONALERTDIALOGPATTERN = 17;

    private static final int LAYOUT_CONTENTSCROLLABLEALERTFRAGMENT = 18;

    private static final int LAYOUT_CREDITCARDCONTROLLERSACTIONITEM = 19;

    private static final int LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONBLOCKINTERNETTRANSACTIONSPOPUP = 20;

    private static final int LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONCARDCANCELED = 21;

    private static final int LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFRAGMENTLAYOUT = 22;

    private static final int LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFREEZECARDDAYS = 23;

    private static final int LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFREEZECARDDAYSITEM = 24;

    private static final int LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFREEZECARDFINISHLAYOUT = 25;

    private static final int LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFREEZECARDLAYOUT = 26;

    private static final int LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONINVALIDCARDLAYOUT = 27;

    private static final int LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONLOSTCARDLAYOUT = 28;

    private static final int LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDFRAGMENTLAYOUT = 29;

    private static final int LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDITEM = 30;

    private static final int LAYOUT_CREDITCARDCONTROLLERSCARDCONTENTITEM = 31;

    private static final int LAYOUT_CREDITCARDCONTROLLERSCARDDESC = 32;

    private static final int LAYOUT_CREDITCARDCONTROLLERSCARDIMAGEITEM = 33;

    private static final int LAYOUT_CREDITCARDCONTROLLERSMAINFRAGMENTLAYOUT = 34;

    private static final int LAYOUT_CREDITCARDCONTROLLERSPOPUPCARDITEM = 35;

    private static final int LAYOUT_CREDITCARDCONTROLLERSSECURITYCODECOMPANYITEM = 36;

    private static final int LAYOUT_CREDITCARDCONTROLLERSSECURITYCODELAYOUT = 37;

    private static final int LAYOUT_CREDITCARDCONTROLLERSSWITCHITEM = 38;

    private static final int LAYOUT_CREDITCARDDETAILSFRAGMENT = 39;

    private static final int LAYOUT_CREDITCARDDETAILSPAGE = 40;

    private static final int LAYOUT_CREDITCARDFIXEDPAYMENTSKEYBOARDFRAGMENT = 41;

    private static final int LAYOUT_CREDITCARDFIXEDPAYMENTSRECYCLERPATTERN = 42;

    private static final int LAYOUT_CREDITCARDFOREIGNAMOUNTSITEM = 43;

    private static final int LAYOUT_CREDITCARDMAINFRAGMENT = 44;

    private static final int LAYOUT_CREDITCARDSLINKVIEW = 45;

    private static final int LAYOUT_CREDITCARDSLISTHEADER = 46;

    private static final int LAYOUT_CREDITCARDSLISTITEM = 47;

    private static final int LAYOUT_CREDITLINEDETAILSFRAGMENT = 48;

    private static final int LAYOUT_CREDITLINEDETAILSGROUPPATTERN = 49;

    private static final int LAYOUT_CREDITLINEDETAILSSINGLEPATTERN = 50;

    private static final int LAYOUT_CREDITLINEDETAILSTABLE = 51;

    private static final int LAYOUT_CREDITLINEPOPUP = 52;

    private static final int LAYOUT_CREDITLINEPOPUPPATTERN = 53;

    private static final int LAYOUT_CREDITLINEPRESENTERFRAGMENT = 54;

    private static final int LAYOUT_CREDITLINEPRESENTERTABLE = 55;

    private static final int LAYOUT_CREDITLINEPRESENTERTABLEPATTERN = 56;

    private static final int LAYOUT_CREDITLINEUPDATEFRAGMENT = 57;

    private static final int LAYOUT_DATAINCLICKFRAGMENT = 58;

    private static final int LAYOUT_DEPOSITRENAMEFRAGMENT = 59;

    private static final int LAYOUT_DEPOSITSTYPEINFOCHILDITEM = 60;

    private static final int LAYOUT_DEPOSITSTYPEINFOCHILDTITLEITEM = 61;

    private static final int LAYOUT_DEPOSITSTYPEINFOGROUPITEM = 62;

    private static final int LAYOUT_DEPOSITSTYPEINFOLAYOUT = 63;

    private static final int LAYOUT_DEPOSITSTYPESELECTIONINFOFOOTER = 64;

    private static final int LAYOUT_DEPOSITSTYPESELECTIONINFOHEADER = 65;

    private static final int LAYOUT_DETAILVIEWINFO = 66;

    private static final int LAYOUT_DOCUMENTITEMVIEW = 67;

    /**
     * From 68 to 100 the constant names use a BANK prefix, while the table entries and tags use
     * the layout names. Matching works purely by number, so the prefix carries no meaning for
     * lookup.
     */
    private static final int LAYOUT_BANKGUARDMANAGEDEVICESITEM = 68;

    private static final int LAYOUT_BANKGUARDMANAGEDEVICESLAYOUT = 69;

    private static final int LAYOUT_BANKGUARDREGISTERCONTENTITEMFIRST = 70;

    private static final int LAYOUT_BANKGUARDREGISTERCONTENTITEMSECOND = 71;

    private static final int LAYOUT_BANKGUARDREGISTERFAILEDLAYOUT = 72;

    private static final int LAYOUT_BANKGUARDREGISTERLAYOUT = 73;

    private static final int LAYOUT_BANKGUARDREGISTERSUCCESSLAYOUT = 74;

    /**
     * Value 75 is the header layout in group 1. It is separate from the code 144 layout whose
     * binding class has a similar name.
     */
    private static final int LAYOUT_BANKHEADER = 75;

    private static final int LAYOUT_BANKNEWDEPOSITSMAINDEPOSITSINTERESTVIEW = 76;

    private static final int LAYOUT_BANKNEWDEPOSITSSIXVIEWSANDBUTTONVIEW = 77;

    private static final int LAYOUT_BANKNEWDEPOSITSTITLEANDLINKSVIEW = 78;

    /**
     * Same value as LAYOUT_FIBINUMBERSKEYPAD further down, which the View[] overload uses. Both
     * must stay 79 to match the table entry, or one of the overloads stops recognizing the keypad
     * layout.
     */
    private static final int LAYOUT_BANKNUMBERSKEYPAD = 79;

    private static final int LAYOUT_BANKPAYCREDITCARDSLISTITEMLAYOUT = 80;

    private static final int LAYOUT_BANKPAYMANAGECREDITCARDSFRAGMENT = 81;

    private static final int LAYOUT_BANKPAYADDCARDSFRAGMENT = 82;

    private static final int LAYOUT_BANKPAYADDCARDSSUCCESSFRAGMENT = 83;

    private static final int LAYOUT_BANKPAYADDMULTIPLECARDSHEADER = 84;

    private static final int LAYOUT_BANKPAYADDSINGLECARDHEADER = 85;

    private static final int LAYOUT_BANKPAYADDTOWALLETBUTTON = 86;

    private static final int LAYOUT_BANKPAYBUTTONSWEBVIEW = 87;

    private static final int LAYOUT_BANKPAYCHOOSEAUTHENTICATORFRAGMENT = 88;

    private static final int LAYOUT_BANKPAYCHOOSEAUTHENTICATORITEM = 89;

    private static final int LAYOUT_BANKPAYCREDITCARDITEM = 90;

    private static final int LAYOUT_BANKPAYERRORCARDITEM = 91;

    private static final int LAYOUT_BANKPAYINSTRUCTIONSITEM = 92;

    private static final int LAYOUT_BANKPAYINTRODUCESERVICELINKITEM = 93;

    private static final int LAYOUT_BANKPAYNOBUTTONSALERTFRAGMENT = 94;

    private static final int LAYOUT_BANKPAYNOCARDSTOADDTVITEM = 95;

    private static final int LAYOUT_BANKPAYPAYMENTSUCCESSFRAGMENT = 96;

    private static final int LAYOUT_BANKPAYQANDAFRAGMENT = 97;

    private static final int LAYOUT_BANKPAYQANDAITEM = 98;

    private static final int LAYOUT_BANKPAYREDLANEFRAGMENT = 99;

    /**
     * Value 100 is the last code the inline switches handle. Codes above it go to createBinding
     * methods that use their own constants or literal numbers.
     */
    private static final int LAYOUT_BANKPAYSTARTFRAGMENT = 100;

    /**
     * Entry point for a single root view. The R.layout id is translated to a dense code, the code
     * is split into a group, and the group's cases build the binding. The result is null when the
     * layout id is not in the table. An unusable tag throws instead. Groups 0 and 1 store into
     * result and return it after their inner switch. Groups 2 to 8 return whatever the matching
     * helper returns.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Stays null unless a case in group 0 or 1 builds a binding. It is also what the method
        // returns for an unknown layout id.
        ViewDataBinding result = null;
        // SparseIntArray.get returns 0 when the key is absent, for example a layout id from
        // another module. All real codes are 1..412, so 0 means "not ours".
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only a positive code continues. An unknown layout skips the tag read entirely and falls
        // through to return null, which lets the data binding runtime ask the dependency mappers
        // instead.
        if(localizedLayoutId > 0) {
            // The tag is read once and shared by every case. The cases compare it with equals
            // called on the string literal, so a tag that is not a String simply fails to match
            // rather than causing a cast error.
            Object tag = view.getTag();
            // A missing tag is reported here with its own RuntimeException, before any group is
            // chosen. The per-layout IllegalArgumentException therefore only ever reports a
            // non-null tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50; groups past the second go to separate methods
            switch((localizedLayoutId - 1) / 50) {
                // Group 0 holds codes 1..50. For example, code 37 gives 36 / 50 = 0 and lands
                // here, while code 51 gives 50 / 50 = 1 and does not.
                case 0:
                    switch(localizedLayoutId) {
                        // Code 1, mapped from R.layout.activity_send_to_a_friend. On a matching
                        // tag the root view goes to the ActionButtonBinding constructor. The
                        // pattern shown in this case is repeated by every other case in the inline
                        // groups.
                        case  LAYOUT_ACTIVITYSENDTOAFRIEND: {
                            // A matching tag is the only way result becomes non-null inside this
                            // case. A tag copied from another layout fails here.
                            if ("layout/activity_send_to_a_friend_0".equals(tag)) {
                                result = new ActionButtonBinding(bindingComponent, view);
                            }
                            // Because result was null on entry, a failed tag check leaves it null.
                            // This check turns that into an exception naming the layout and
                            // echoing the received tag, so the method never returns null for a
                            // known layout whose tag is wrong.
                            if (result == null) {
                                // The message is built by ViewUtils.concatObject from the fixed
                                // prefix and the received tag object.
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for activity_send_to_a_friend is invalid. Received: ", tag));
                            }
                            // Leaves the inner switch. The return after it then hands back the new
                            // binding.
                            break;
                        }
                        // Code 2 maps to the writing-options layout. Since (2 - 1) / 50 = 0, it is
                        // handled in this inline group.
                        case  LAYOUT_ACTIVITYWRITINGOPTIONS: {
                            if ("layout/activity_writing_options_0".equals(tag)) {
                                result = new ActivityWritingOptionsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for activity_writing_options is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 3 maps to authentication_methods_fragment and builds
                        // SaveRecyclerBinding. A tag from any other layout throws below.
                        case  LAYOUT_AUTHENTICATIONMETHODSFRAGMENT: {
                            if ("layout/authentication_methods_fragment_0".equals(tag)) {
                                result = new SaveRecyclerBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for authentication_methods_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 4 builds MethodItemBindingImpl. Code 89 builds the separate
                        // MethodItemBinding class, so the two layouts must keep their own cases.
                        case  LAYOUT_AUTHENTICATIONMETHODSITEMVIEW: {
                            if ("layout/authentication_methods_item_view_0".equals(tag)) {
                                result = new MethodItemBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for authentication_methods_item_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 5 maps to base_navigation_activity. The tag must carry that exact
                        // layout name, and the result is a DrawerScreenBinding.
                        case  LAYOUT_BASENAVIGATIONACTIVITY: {
                            if ("layout/base_navigation_activity_0".equals(tag)) {
                                result = new DrawerScreenBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for base_navigation_activity is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 6 maps to base_world_activity. Group 0, because 5 / 50 = 0.
                        case  LAYOUT_BASEWORLDACTIVITY: {
                            if ("layout/base_world_activity_0".equals(tag)) {
                                result = new BaseWorldActivityBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for base_world_activity is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 7 maps to buttons_alert_fragment and builds HeaderResultBinding.
                        // The neighbouring list fragment, code 8, uses a different binding class.
                        case  LAYOUT_BUTTONSALERTFRAGMENT: {
                            if ("layout/buttons_alert_fragment_0".equals(tag)) {
                                result = new HeaderResultBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for buttons_alert_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 8 maps to buttons_alert_list_fragment and builds HeaderListBinding.
                        // Its tag differs from code 7's only in the "_list" part, so the two
                        // cannot match each other's tags.
                        case  LAYOUT_BUTTONSALERTLISTFRAGMENT: {
                            if ("layout/buttons_alert_list_fragment_0".equals(tag)) {
                                result = new HeaderListBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for buttons_alert_list_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 9 maps to the list item of the buttons alert and builds
                        // DotSignBinding.
                        case  LAYOUT_BUTTONSALERTLISTITEM: {
                            if ("layout/buttons_alert_list_item_0".equals(tag)) {
                                result = new DotSignBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for buttons_alert_list_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 10 maps to the trade confirmation fragment and builds
                        // DetailsScreenBinding. 9 / 50 = 0 keeps it in group 0.
                        case  LAYOUT_CAPITALMARKETTRADECONFIRMATIONFRAGMENT: {
                            if ("layout/capital_market_trade_confirmation_fragment_0".equals(tag)) {
                                result = new DetailsScreenBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for capital_market_trade_confirmation_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 11 maps to the trade details fragment and builds
                        // CommissionsDetailBinding. Its tag must not be confused with code 10's
                        // confirmation tag.
                        case  LAYOUT_CAPITALMARKETTRADEDETAILSFRAGMENT: {
                            if ("layout/capital_market_trade_details_fragment_0".equals(tag)) {
                                result = new CommissionsDetailBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for capital_market_trade_details_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 12. Its constant and the layout in its tag have different names,
                        // but the value 12 ties this case to the table entry for
                        // change_talvira_account_fragment.
                        case  LAYOUT_CHANGEPERSONETICSACCOUNTFRAGMENT: {
                            if ("layout/change_talvira_account_fragment_0".equals(tag)) {
                                result = new PersonalAccountDetailsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for change_talvira_account_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 13 maps to check_box_item_view and builds CheckBoxItemBinding.
                        case  LAYOUT_CHECKBOXITEMVIEW: {
                            if ("layout/check_box_item_view_0".equals(tag)) {
                                result = new CheckBoxItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for check_box_item_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 14 maps to the instruction item layout and builds IconDescBinding.
                        // Code 15 is the enclosing instructions layout.
                        case  LAYOUT_CHECKDEPOSITINSTRUCTIONITEMLAYOUT: {
                            if ("layout/check_deposit_instruction_item_layout_0".equals(tag)) {
                                result = new IconDescBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for check_deposit_instruction_item_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 15 maps to check_deposit_instructions_layout and builds
                        // CheckDepositInstructionBinding. Its tag differs from code 14's by the
                        // plural and the missing "_item".
                        case  LAYOUT_CHECKDEPOSITINSTRUCTIONSLAYOUT: {
                            if ("layout/check_deposit_instructions_layout_0".equals(tag)) {
                                result = new CheckDepositInstructionBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for check_deposit_instructions_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 16 maps to the complex validation alert dialog and builds
                        // AlertRecyclerBinding.
                        case  LAYOUT_COMPLEXVALIDATIONALERTDIALOG: {
                            if ("layout/complex_validation_alert_dialog_0".equals(tag)) {
                                result = new AlertRecyclerBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for complex_validation_alert_dialog is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 17 maps to the pattern variant of the code 16 dialog and builds
                        // HeaderContentBindingImpl. It has a separate tag and a separate case.
                        case  LAYOUT_COMPLEXVALIDATIONALERTDIALOGPATTERN: {
                            if ("layout/complex_validation_alert_dialog_pattern_0".equals(tag)) {
                                result = new HeaderContentBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for complex_validation_alert_dialog_pattern is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 18 maps to the scrollable alert fragment and builds
                        // TransactionDetailDialogBinding.
                        case  LAYOUT_CONTENTSCROLLABLEALERTFRAGMENT: {
                            if ("layout/content_scrollable_alert_fragment_0".equals(tag)) {
                                result = new TransactionDetailDialogBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for content_scrollable_alert_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 19 is the first of the credit card controllers layouts, which run
                        // through code 38. It builds ControllerNameBinding.
                        case  LAYOUT_CREDITCARDCONTROLLERSACTIONITEM: {
                            if ("layout/credit_card_controllers_action_item_0".equals(tag)) {
                                result = new ControllerNameBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_action_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 20 maps to the block-internet-transactions popup and builds
                        // DotsDialogBinding. It has the longest tag in group 0, and the tag must
                        // match in full.
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONBLOCKINTERNETTRANSACTIONSPOPUP: {
                            if ("layout/credit_card_controllers_block_card_action_block_internet_transactions_popup_0".equals(tag)) {
                                result = new DotsDialogBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_block_internet_transactions_popup is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 21 maps to the card-canceled layout and builds CardCanceledBinding.
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONCARDCANCELED: {
                            if ("layout/credit_card_controllers_block_card_action_card_canceled_0".equals(tag)) {
                                result = new CardCanceledBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_card_canceled is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 22 maps to the block card action fragment and builds
                        // ContinueFragmentBinding.
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFRAGMENTLAYOUT: {
                            if ("layout/credit_card_controllers_block_card_action_fragment_layout_0".equals(tag)) {
                                result = new ContinueFragmentBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_fragment_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 23 maps to the freeze-card days list and builds DaysListBinding.
                        // Its item layout is code 24.
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFREEZECARDDAYS: {
                            if ("layout/credit_card_controllers_block_card_action_freeze_card_days_0".equals(tag)) {
                                result = new DaysListBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_freeze_card_days is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 24 maps to the per-day item of code 23's list and builds
                        // DayButtonBinding.
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFREEZECARDDAYSITEM: {
                            if ("layout/credit_card_controllers_block_card_action_freeze_card_days_item_0".equals(tag)) {
                                result = new DayButtonBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_freeze_card_days_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 25 maps to the freeze-card finish layout and builds
                        // ContinueButtonBinding.
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFREEZECARDFINISHLAYOUT: {
                            if ("layout/credit_card_controllers_block_card_action_freeze_card_finish_layout_0".equals(tag)) {
                                result = new ContinueButtonBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_freeze_card_finish_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 26 maps to the freeze-card layout and builds DayItemBinding. Its
                        // neighbours are code 25 (finish) and code 24 (days item), which use
                        // different classes.
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFREEZECARDLAYOUT: {
                            if ("layout/credit_card_controllers_block_card_action_freeze_card_layout_0".equals(tag)) {
                                result = new DayItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_freeze_card_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 27 maps to the invalid-card layout and builds
                        // HeightScrollItemBinding.
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONINVALIDCARDLAYOUT: {
                            if ("layout/credit_card_controllers_block_card_action_invalid_card_layout_0".equals(tag)) {
                                result = new HeightScrollItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_invalid_card_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 28 maps to the lost-card layout. Its tag must name
                        // credit_card_controllers_block_card_action_lost_card_layout.
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONLOSTCARDLAYOUT: {
                            if ("layout/credit_card_controllers_block_card_action_lost_card_layout_0".equals(tag)) {
                                result = new IsraelStateSelectorBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_lost_card_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 29 maps to the block card fragment and builds ActionsBinding. It is
                        // separate from code 22, the block card action fragment.
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDFRAGMENTLAYOUT: {
                            if ("layout/credit_card_controllers_block_card_fragment_layout_0".equals(tag)) {
                                result = new ActionsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_fragment_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 30 maps to the block card item and builds
                        // IconTitleContentBindingImpl.
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDITEM: {
                            if ("layout/credit_card_controllers_block_card_item_0".equals(tag)) {
                                result = new IconTitleContentBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 31 maps to the card content item and builds ErrorActionsBinding.
                        case  LAYOUT_CREDITCARDCONTROLLERSCARDCONTENTITEM: {
                            if ("layout/credit_card_controllers_card_content_item_0".equals(tag)) {
                                result = new ErrorActionsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_card_content_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 32 maps to the card description layout and builds
                        // CreditCardControllersCardDescBinding.
                        case  LAYOUT_CREDITCARDCONTROLLERSCARDDESC: {
                            if ("layout/credit_card_controllers_card_desc_0".equals(tag)) {
                                result = new CreditCardControllersCardDescBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_card_desc is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 33 maps to the card image item and builds CardInWalletBindingImpl.
                        case  LAYOUT_CREDITCARDCONTROLLERSCARDIMAGEITEM: {
                            if ("layout/credit_card_controllers_card_image_item_0".equals(tag)) {
                                result = new CardInWalletBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_card_image_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 34 maps to the controllers main fragment and builds
                        // CardsPagerBinding.
                        case  LAYOUT_CREDITCARDCONTROLLERSMAINFRAGMENTLAYOUT: {
                            if ("layout/credit_card_controllers_main_fragment_layout_0".equals(tag)) {
                                result = new CardsPagerBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_main_fragment_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 35 maps to the popup card item and builds DisclosureCircleBinding.
                        case  LAYOUT_CREDITCARDCONTROLLERSPOPUPCARDITEM: {
                            if ("layout/credit_card_controllers_popup_card_item_0".equals(tag)) {
                                result = new DisclosureCircleBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_popup_card_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 36 maps to the security code company item and builds
                        // CompanyIconBinding. Its parent layout is code 37.
                        case  LAYOUT_CREDITCARDCONTROLLERSSECURITYCODECOMPANYITEM: {
                            if ("layout/credit_card_controllers_security_code_company_item_0".equals(tag)) {
                                result = new CompanyIconBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_security_code_company_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 37 maps to the security code layout and builds
                        // CompaniesBindingImpl. (37 - 1) / 50 = 0, so it stays in this group.
                        case  LAYOUT_CREDITCARDCONTROLLERSSECURITYCODELAYOUT: {
                            if ("layout/credit_card_controllers_security_code_layout_0".equals(tag)) {
                                result = new CompaniesBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_security_code_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 38 maps to the controllers switch item and builds
                        // ControllerSwitchBinding. It is the last of the controllers layouts.
                        case  LAYOUT_CREDITCARDCONTROLLERSSWITCHITEM: {
                            if ("layout/credit_card_controllers_switch_item_0".equals(tag)) {
                                result = new ControllerSwitchBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_switch_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 39 maps to credit_card_details_fragment and builds
                        // CreditCardDetailsFragmentBinding. Code 47 builds the similarly named
                        // CreditCardDetailsBinding, so keep the two apart.
                        case  LAYOUT_CREDITCARDDETAILSFRAGMENT: {
                            if ("layout/credit_card_details_fragment_0".equals(tag)) {
                                result = new CreditCardDetailsFragmentBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_details_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 40 maps to the credit card details page and builds CardItemBinding.
                        case  LAYOUT_CREDITCARDDETAILSPAGE: {
                            if ("layout/credit_card_details_page_0".equals(tag)) {
                                result = new CardItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_details_page is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 41 maps to the fixed payments keyboard fragment and builds
                        // AmountKeypadBinding. The order-flow keyboard, code 365, uses
                        // KeypadBinding.
                        case  LAYOUT_CREDITCARDFIXEDPAYMENTSKEYBOARDFRAGMENT: {
                            if ("layout/credit_card_fixed_payments_keyboard_fragment_0".equals(tag)) {
                                result = new AmountKeypadBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_fixed_payments_keyboard_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 42 maps to the fixed payments recycler pattern and builds a binding
                        // class of the same name.
                        case  LAYOUT_CREDITCARDFIXEDPAYMENTSRECYCLERPATTERN: {
                            if ("layout/credit_card_fixed_payments_recycler_pattern_0".equals(tag)) {
                                result = new CreditCardFixedPaymentsRecyclerPatternBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_fixed_payments_recycler_pattern is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 43 maps to the foreign amounts item and builds
                        // AmountCardsDataBinding.
                        case  LAYOUT_CREDITCARDFOREIGNAMOUNTSITEM: {
                            if ("layout/credit_card_foreign_amounts_item_0".equals(tag)) {
                                result = new AmountCardsDataBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_foreign_amounts_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 44 maps to credit_card_main_fragment and builds
                        // CreditCardListBinding.
                        case  LAYOUT_CREDITCARDMAINFRAGMENT: {
                            if ("layout/credit_card_main_fragment_0".equals(tag)) {
                                result = new CreditCardListBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_main_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 45 maps to the credit cards link view and builds LinkViewBinding.
                        case  LAYOUT_CREDITCARDSLINKVIEW: {
                            if ("layout/credit_cards_link_view_0".equals(tag)) {
                                result = new LinkViewBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_cards_link_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 46 maps to the credit cards list header and builds
                        // CardAmountsBindingImpl. Code 47 is its item layout.
                        case  LAYOUT_CREDITCARDSLISTHEADER: {
                            if ("layout/credit_cards_list_header_0".equals(tag)) {
                                result = new CardAmountsBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_cards_list_header is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 47 maps to credit_cards_list_item and builds
                        // CreditCardDetailsBinding, not the fragment class of code 39.
                        case  LAYOUT_CREDITCARDSLISTITEM: {
                            if ("layout/credit_cards_list_item_0".equals(tag)) {
                                result = new CreditCardDetailsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_cards_list_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 48 starts the credit line layouts, which run through code 57. It
                        // builds ApproveRequestBinding.
                        case  LAYOUT_CREDITLINEDETAILSFRAGMENT: {
                            if ("layout/credit_line_details_fragment_0".equals(tag)) {
                                result = new ApproveRequestBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_details_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 49 maps to the group pattern of the credit line details and builds
                        // DetailsBinding.
                        case  LAYOUT_CREDITLINEDETAILSGROUPPATTERN: {
                            if ("layout/credit_line_details_group_pattern_0".equals(tag)) {
                                result = new DetailsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_details_group_pattern is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 50 is the last case of group 0 and maps to the single pattern of
                        // the credit line details. The next code, 51, is in the second switch.
                        case  LAYOUT_CREDITLINEDETAILSSINGLEPATTERN: {
                            if ("layout/credit_line_details_single_pattern_0".equals(tag)) {
                                result = new CreditLineTitleContentBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_details_single_pattern is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Every code from 1 to 50 has a case above, so the default is reached only
                        // if the table gains a code in that range without a case. In that
                        // situation result is still null and null is returned.
                        default:
                            break;
                    }
                    // Returns the binding built above. A tag mismatch never reaches this line,
                    // because its case throws first.
                    return result;
                // Group 1 holds codes 51..100. For example, code 79 gives 78 / 50 = 1, and code
                // 100 gives 99 / 50 = 1.
                case 1:
                    switch(localizedLayoutId) {
                        // Code 51 maps to credit_line_details_table and builds CreditLinesBinding.
                        // It is the first case of the second inline group.
                        case  LAYOUT_CREDITLINEDETAILSTABLE: {
                            if ("layout/credit_line_details_table_0".equals(tag)) {
                                result = new CreditLinesBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_details_table is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 52 maps to credit_line_popup and builds CreditLinePopupBinding. Its
                        // pattern layout is code 53.
                        case  LAYOUT_CREDITLINEPOPUP: {
                            if ("layout/credit_line_popup_0".equals(tag)) {
                                result = new CreditLinePopupBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_popup is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 53 builds TitleContentBinding. Code 72 builds the distinct
                        // TitleContentBindingImpl, so the two cases are not interchangeable.
                        case  LAYOUT_CREDITLINEPOPUPPATTERN: {
                            if ("layout/credit_line_popup_pattern_0".equals(tag)) {
                                result = new TitleContentBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_popup_pattern is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 54 maps to the credit line presenter fragment and builds
                        // CreditLineRequestBinding.
                        case  LAYOUT_CREDITLINEPRESENTERFRAGMENT: {
                            if ("layout/credit_line_presenter_fragment_0".equals(tag)) {
                                result = new CreditLineRequestBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_presenter_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 55 maps to the presenter table and builds LimitsListBinding. Its
                        // row pattern is code 56.
                        case  LAYOUT_CREDITLINEPRESENTERTABLE: {
                            if ("layout/credit_line_presenter_table_0".equals(tag)) {
                                result = new LimitsListBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_presenter_table is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 56 maps to the presenter table pattern and builds HelpTextBinding.
                        case  LAYOUT_CREDITLINEPRESENTERTABLEPATTERN: {
                            if ("layout/credit_line_presenter_table_pattern_0".equals(tag)) {
                                result = new HelpTextBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_presenter_table_pattern is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 57 maps to the credit line update fragment and builds
                        // CreditLineBindingImpl.
                        case  LAYOUT_CREDITLINEUPDATEFRAGMENT: {
                            if ("layout/credit_line_update_fragment_0".equals(tag)) {
                                result = new CreditLineBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_update_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 58 maps to data_in_click_fragment. Group 1, since 57 / 50 = 1.
                        case  LAYOUT_DATAINCLICKFRAGMENT: {
                            if ("layout/data_in_click_fragment_0".equals(tag)) {
                                result = new BridaVanBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for data_in_click_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 59 maps to deposit_rename_fragment and builds DepositRenameBinding.
                        case  LAYOUT_DEPOSITRENAMEFRAGMENT: {
                            if ("layout/deposit_rename_fragment_0".equals(tag)) {
                                result = new DepositRenameBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposit_rename_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 60 maps to the deposits type info child item and builds
                        // DepositsInfoBinding. Its title sibling is code 61, and its group item is
                        // code 62.
                        case  LAYOUT_DEPOSITSTYPEINFOCHILDITEM: {
                            if ("layout/deposits_type_info_child_item_0".equals(tag)) {
                                result = new DepositsInfoBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposits_type_info_child_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 61 maps to the child title item and builds
                        // DepositsTypeInfoChildTitleItemBinding.
                        case  LAYOUT_DEPOSITSTYPEINFOCHILDTITLEITEM: {
                            if ("layout/deposits_type_info_child_title_item_0".equals(tag)) {
                                result = new DepositsTypeInfoChildTitleItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposits_type_info_child_title_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 62 maps to the group item of the deposits type info list and builds
                        // DepositsInfoGroupBinding.
                        case  LAYOUT_DEPOSITSTYPEINFOGROUPITEM: {
                            if ("layout/deposits_type_info_group_item_0".equals(tag)) {
                                result = new DepositsInfoGroupBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposits_type_info_group_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 63 maps to deposits_type_info_layout and builds
                        // DepositsTypeSelectionBinding. The layout name and the class name differ,
                        // and only the tag is checked.
                        case  LAYOUT_DEPOSITSTYPEINFOLAYOUT: {
                            if ("layout/deposits_type_info_layout_0".equals(tag)) {
                                result = new DepositsTypeSelectionBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposits_type_info_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 64 maps to the selection info footer and builds FooterBinding. Its
                        // header counterpart is code 65.
                        case  LAYOUT_DEPOSITSTYPESELECTIONINFOFOOTER: {
                            if ("layout/deposits_type_selection_info_footer_0".equals(tag)) {
                                result = new FooterBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposits_type_selection_info_footer is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 65 maps to the selection info header and builds
                        // DepositsTypeSelectionInfoHeaderBinding.
                        case  LAYOUT_DEPOSITSTYPESELECTIONINFOHEADER: {
                            if ("layout/deposits_type_selection_info_header_0".equals(tag)) {
                                result = new DepositsTypeSelectionInfoHeaderBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposits_type_selection_info_header is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 66 maps to detail_view_info and builds DetailViewBinding.
                        case  LAYOUT_DETAILVIEWINFO: {
                            if ("layout/detail_view_info_0".equals(tag)) {
                                result = new DetailViewBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for detail_view_info is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 67 maps to document_item_view and builds ImageTitleBinding.
                        case  LAYOUT_DOCUMENTITEMVIEW: {
                            if ("layout/document_item_view_0".equals(tag)) {
                                result = new ImageTitleBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for document_item_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 68 starts the guard layouts, which run through code 74. Their tags
                        // use the layout name, while the error messages and constants use a
                        // different prefix; only the tag is compared.
                        case  LAYOUT_BANKGUARDMANAGEDEVICESITEM: {
                            if ("layout/fibi_guard_manage_devices_item_0".equals(tag)) {
                                result = new DeviceItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_manage_devices_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 69 maps to the manage devices layout and builds DeviceListBinding.
                        // Its row item is code 68.
                        case  LAYOUT_BANKGUARDMANAGEDEVICESLAYOUT: {
                            if ("layout/fibi_guard_manage_devices_layout_0".equals(tag)) {
                                result = new DeviceListBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_manage_devices_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 70 maps to the first register content item and builds
                        // ContentBindingImpl. The second item is code 71.
                        case  LAYOUT_BANKGUARDREGISTERCONTENTITEMFIRST: {
                            if ("layout/fibi_guard_register_content_item_first_0".equals(tag)) {
                                result = new ContentBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_register_content_item_first is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 71 maps to the second register content item and builds
                        // ContentItemBinding. Its tag differs from code 70's only in "second".
                        case  LAYOUT_BANKGUARDREGISTERCONTENTITEMSECOND: {
                            if ("layout/fibi_guard_register_content_item_second_0".equals(tag)) {
                                result = new ContentItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_register_content_item_second is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 72 maps to the register-failed layout and builds
                        // TitleContentBindingImpl.
                        case  LAYOUT_BANKGUARDREGISTERFAILEDLAYOUT: {
                            if ("layout/fibi_guard_register_failed_layout_0".equals(tag)) {
                                result = new TitleContentBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_register_failed_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 73 maps to the register layout and builds RegisterHeaderBinding.
                        case  LAYOUT_BANKGUARDREGISTERLAYOUT: {
                            if ("layout/fibi_guard_register_layout_0".equals(tag)) {
                                result = new RegisterHeaderBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_register_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 74 maps to the register success layout and builds
                        // TrustedDeviceSuccessBinding.
                        case  LAYOUT_BANKGUARDREGISTERSUCCESSLAYOUT: {
                            if ("layout/fibi_guard_register_success_layout_0".equals(tag)) {
                                result = new TrustedDeviceSuccessBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_register_success_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 75 maps to the header layout and builds AccountHeaderBinding. The
                        // constant name and the tag use different prefixes, and matching is by
                        // value.
                        case  LAYOUT_BANKHEADER: {
                            if ("layout/fibi_header_0".equals(tag)) {
                                result = new AccountHeaderBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_header is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 76 maps to the main deposits interest view and builds
                        // InterestDetailsBinding.
                        case  LAYOUT_BANKNEWDEPOSITSMAINDEPOSITSINTERESTVIEW: {
                            if ("layout/fibi_new_deposits_main_deposits_interest_view_0".equals(tag)) {
                                result = new InterestDetailsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_new_deposits_main_deposits_interest_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 77 maps to the six-views-and-button layout and builds
                        // GtoItemsGridBinding.
                        case  LAYOUT_BANKNEWDEPOSITSSIXVIEWSANDBUTTONVIEW: {
                            if ("layout/fibi_new_deposits_six_views_and_button_view_0".equals(tag)) {
                                result = new GtoItemsGridBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_new_deposits_six_views_and_button_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 78 maps to the title-and-links view and builds TitleLinksBinding.
                        case  LAYOUT_BANKNEWDEPOSITSTITLEANDLINKSVIEW: {
                            if ("layout/fibi_new_deposits_title_and_links_view_0".equals(tag)) {
                                result = new TitleLinksBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_new_deposits_title_and_links_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 79 is the keypad layout. Its binding constructor is called with an
                        // array, so this single-view path wraps the one root view in a one-element
                        // array. The View[] overload passes its whole array instead.
                        case  LAYOUT_BANKNUMBERSKEYPAD: {
                            if ("layout/fibi_numbers_keypad_0".equals(tag)) {
                                result = new ButtonGridBinding(bindingComponent, new View[]{view});
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_numbers_keypad is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 80 maps to the pay credit cards list item and builds
                        // CreditCardItemBinding.
                        case  LAYOUT_BANKPAYCREDITCARDSLISTITEMLAYOUT: {
                            if ("layout/fibi_pay_credit_cards_list_item_layout_0".equals(tag)) {
                                result = new CreditCardItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_pay_credit_cards_list_item_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 81 maps to the pay manage credit cards fragment and builds
                        // CreditCardWalletBinding.
                        case  LAYOUT_BANKPAYMANAGECREDITCARDSFRAGMENT: {
                            if ("layout/fibi_pay_manage_credit_cards_fragment_0".equals(tag)) {
                                result = new CreditCardWalletBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_pay_manage_credit_cards_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 82 maps to the add cards fragment and builds NoCreditCardsBinding.
                        // The success screen for the same flow is code 83.
                        case  LAYOUT_BANKPAYADDCARDSFRAGMENT: {
                            if ("layout/fibipay_add_cards_fragment_0".equals(tag)) {
                                result = new NoCreditCardsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_add_cards_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 83 maps to the add cards success fragment and builds a binding
                        // class of matching name.
                        case  LAYOUT_BANKPAYADDCARDSSUCCESSFRAGMENT: {
                            if ("layout/fibipay_add_cards_success_fragment_0".equals(tag)) {
                                result = new FibipayAddCardsSuccessFragmentBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_add_cards_success_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 84 maps to the multiple cards header and builds TitleBindingImpl.
                        // The single-card header is code 85.
                        case  LAYOUT_BANKPAYADDMULTIPLECARDSHEADER: {
                            if ("layout/fibipay_add_multiple_cards_header_0".equals(tag)) {
                                result = new TitleBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_add_multiple_cards_header is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 85 maps to the single card header and builds TitleItemBinding. Its
                        // tag differs from code 84's by "single_card".
                        case  LAYOUT_BANKPAYADDSINGLECARDHEADER: {
                            if ("layout/fibipay_add_single_card_header_0".equals(tag)) {
                                result = new TitleItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_add_single_card_header is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 86 maps to the add-to-wallet button and builds
                        // AddToWalletButtonBinding.
                        case  LAYOUT_BANKPAYADDTOWALLETBUTTON: {
                            if ("layout/fibipay_add_to_wallet_button_0".equals(tag)) {
                                result = new AddToWalletButtonBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_add_to_wallet_button is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 87 maps to the buttons webview and builds AlertDialogBindingImpl.
                        // Code 94 builds the separate AlertDialogBinding class.
                        case  LAYOUT_BANKPAYBUTTONSWEBVIEW: {
                            if ("layout/fibipay_buttons_webview_0".equals(tag)) {
                                result = new AlertDialogBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_buttons_webview is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 88 maps to the choose-authenticator fragment. Its item layout is
                        // code 89.
                        case  LAYOUT_BANKPAYCHOOSEAUTHENTICATORFRAGMENT: {
                            if ("layout/fibipay_choose_authenticator_fragment_0".equals(tag)) {
                                result = new FibipayChooseAuthenticatorFragmentBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_choose_authenticator_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 89 builds MethodItemBinding. This is a different class from the
                        // MethodItemBindingImpl built for code 4.
                        case  LAYOUT_BANKPAYCHOOSEAUTHENTICATORITEM: {
                            if ("layout/fibipay_choose_authenticator_item_0".equals(tag)) {
                                result = new MethodItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_choose_authenticator_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 90 maps to the pay credit card item and builds CardBlueBinding.
                        case  LAYOUT_BANKPAYCREDITCARDITEM: {
                            if ("layout/fibipay_credit_card_item_0".equals(tag)) {
                                result = new CardBlueBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_credit_card_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 91 maps to the error card item and builds ErrorBannerBindingImpl.
                        case  LAYOUT_BANKPAYERRORCARDITEM: {
                            if ("layout/fibipay_error_card_item_0".equals(tag)) {
                                result = new ErrorBannerBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_error_card_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 92 builds TitleSubtitleBinding. Code 360 builds the distinct
                        // TitleSubtitleBindingImpl.
                        case  LAYOUT_BANKPAYINSTRUCTIONSITEM: {
                            if ("layout/fibipay_instructions_item_0".equals(tag)) {
                                result = new TitleSubtitleBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_instructions_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 93 maps to the introduce service link item and builds
                        // IntroduceServiceLinkItemBindingImpl.
                        case  LAYOUT_BANKPAYINTRODUCESERVICELINKITEM: {
                            if ("layout/fibipay_introduce_service_link_item_0".equals(tag)) {
                                result = new IntroduceServiceLinkItemBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_introduce_service_link_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 94 maps to the pay no-buttons alert fragment. Code 316 is a
                        // separate no-buttons alert with its own binding class.
                        case  LAYOUT_BANKPAYNOBUTTONSALERTFRAGMENT: {
                            if ("layout/fibipay_no_buttons_alert_fragment_0".equals(tag)) {
                                result = new AlertDialogBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_no_buttons_alert_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 95 maps to the no-cards-to-add item and builds ServiceLevelBinding.
                        case  LAYOUT_BANKPAYNOCARDSTOADDTVITEM: {
                            if ("layout/fibipay_no_cards_to_add_tv_item_0".equals(tag)) {
                                result = new ServiceLevelBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_no_cards_to_add_tv_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 96 maps to the payment success fragment and builds
                        // CardSuccessBindingImpl.
                        case  LAYOUT_BANKPAYPAYMENTSUCCESSFRAGMENT: {
                            if ("layout/fibipay_payment_success_fragment_0".equals(tag)) {
                                result = new CardSuccessBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_payment_success_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 97 maps to the question-and-answer fragment. Its item layout is
                        // code 98.
                        case  LAYOUT_BANKPAYQANDAFRAGMENT: {
                            if ("layout/fibipay_q_and_a_fragment_0".equals(tag)) {
                                // TitledRecyclerBinding binds this layout and
                                // FibipayChooseAuthenticatorFragmentBinding an earlier one.
                                result = new TitledRecyclerBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_q_and_a_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 98 maps to the question-and-answer item and builds
                        // QuestionAnswerItemBinding.
                        case  LAYOUT_BANKPAYQANDAITEM: {
                            if ("layout/fibipay_q_and_a_item_0".equals(tag)) {
                                result = new QuestionAnswerItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_q_and_a_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 99 maps to the red lane fragment and builds HeaderBindingImpl.
                        case  LAYOUT_BANKPAYREDLANEFRAGMENT: {
                            if ("layout/fibipay_red_lane_fragment_0".equals(tag)) {
                                result = new HeaderBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_red_lane_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Code 100 is the last inline case; it maps to the start fragment. Code
                        // 101 goes to createBinding101To150.
                        case  LAYOUT_BANKPAYSTARTFRAGMENT: {
                            if ("layout/fibipay_start_fragment_0".equals(tag)) {
                                result = new DialogLayoutBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_start_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // All codes 51..100 have cases, so this default is reached only for a code
                        // added to the group without a case. In that situation null is returned.
                        default:
                            break;
                    }
                    // The group 1 binding is returned here. As in group 0, a tag mismatch throws
                    // before reaching this line.
                    return result;
                // Codes 101..150 give quotient 2. For example, code 125 gives 124 / 50 = 2. The
                // helper returns the binding, throws on a bad tag, or returns null for a code it
                // has no case for.
                case 2:
                    return createBinding101To150(bindingComponent, view, localizedLayoutId, tag);
                // Codes 151..200 give quotient 3. For example, 175 - 1 = 174, and 174 / 50 = 3.
                case 3:
                    return createBinding151To200(bindingComponent, view, localizedLayoutId, tag);
                // Codes 201..250 give quotient 4. That helper matches on literal numbers rather
                // than constants.
                case 4:
                    return createBinding201To250(bindingComponent, view, localizedLayoutId, tag);
                // Codes 251..300 give quotient 5. For example, (300 - 1) / 50 = 5.
                case 5:
                    return createBinding251To300(bindingComponent, view, localizedLayoutId, tag);
                // Codes 301..350 give quotient 6.
                case 6:
                    return createBinding301To350(bindingComponent, view, localizedLayoutId, tag);
                // Codes 351..400 give quotient 7. For example, (400 - 1) / 50 = 7.
                case 7:
                    return createBinding351To400(bindingComponent, view, localizedLayoutId, tag);
                // Codes 401..450 give quotient 8. The table stops at 412, so the helper has cases
                // for 401..412 only.
                case 8:
                    return createBinding401To450(bindingComponent, view, localizedLayoutId, tag);
                // A quotient of 9 or more needs a code of 451 or higher, and the table's highest
                // code is 412. This branch therefore falls out to the final return null.
                default:
                    break;
            }
        }
        // Reached with null for layout ids not in the table, or after the outer default. Group 0
        // and 1 results are returned inside their own cases.
        return result;
    }

  // Maps layout ids and view tags to their generated bindings.

  /**
   * Only getDataBinder handles this id, for layouts whose binding is built from several root
   * views; createBinding101To150 has no case for 79, so asking it for this id returns null.
   */
  private static final int LAYOUT_FIBINUMBERSKEYPAD = 79;

  /**
   * The ids from here to 150 run one apart with no gaps. Each is a case label in createBinding101To150,
   * so two constants with the same value would stop the switch from compiling, and every id must
   * be unique.
   */
  private static final int LAYOUT_FIBIPAYSUCCESSHEADER = 101;

  /**
   * Value 102 continues the run that starts at 101. The unlock-device layout uses
   * HeaderImageBinding.
   */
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

  /**
   * Value 123 is the full-screen mask layout; the two loading layouts nearby are 123 and 125.
   */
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

  /**
   * Value 150 is the last case in createBinding101To150. Value 151 is declared later, next to
   * createBinding151To200.
   */
  private static final int LAYOUT_GTOLASTSEARCHRESULTVIEW = 150;


  // Creates the binding for one of the layouts 101..150 after checking the view's tag.
  public final ViewDataBinding createBinding101To150(DataBindingComponent binderComponent,
      View view, int layoutId, Object tagObj) {
    // Called by getDataBinder only when (code - 1) / 50 = 2, so in practice layoutId is 101..150.
    // The keypad code 79 has no case here.
    switch (layoutId) {
    // Code 101 maps to the pay success header. This method returns on a match or throws on a
    // mismatch; it keeps no local result variable.
    case  LAYOUT_FIBIPAYSUCCESSHEADER: {
      if ("layout/fibipay_success_header_0".equals(tagObj)) {
        return new FibipaySuccessHeaderBinding(binderComponent, view);
      }
      // This throw also ends the case, so there is no fall-through into code 102.
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fibipay_success_header is invalid. Received: ", tagObj));
    }
    // Code 102 maps to the unlock device fragment and builds HeaderImageBinding.
    case  LAYOUT_FIBIPAYUNLOCKDEVICEFRAGMENT: {
      if ("layout/fibipay_unlock_device_fragment_0".equals(tagObj)) {
        return new HeaderImageBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fibipay_unlock_device_fragment is invalid. Received: ", tagObj));
    }
    // Code 103 maps to filter_view and builds FilterViewBinding. Its item layout is code 104.
    case  LAYOUT_FILTERVIEW: {
      if ("layout/filter_view_0".equals(tagObj)) {
        return new FilterViewBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for filter_view is invalid. Received: ", tagObj));
    }
    // Code 104 maps to filter_view_item. The tag must carry the "_item" part, or it is treated as
    // invalid here.
    case  LAYOUT_FILTERVIEWITEM: {
      if ("layout/filter_view_item_0".equals(tagObj)) {
        return new FilterItemBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for filter_view_item is invalid. Received: ", tagObj));
    }
    // Code 105 maps to find_branch_full_details. The summary layout for branches is code 107.
    case  LAYOUT_FINDBRANCHFULLDETAILS: {
      if ("layout/find_branch_full_details_0".equals(tagObj)) {
        return new FindBranchFullDetailsBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for find_branch_full_details is invalid. Received: ", tagObj));
    }
    // Code 106 maps to the find branch main fragment and builds FindBranchMainFragmentBinding.
    case  LAYOUT_FINDBRANCHMAINFRAGMENT: {
      if ("layout/find_branch_main_fragment_0".equals(tagObj)) {
        return new FindBranchMainFragmentBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for find_branch_main_fragment is invalid. Received: ", tagObj));
    }
    // Code 107 maps to the branch summary details layout and builds BranchDetailsBinding.
    case  LAYOUT_FINDBRANCHSUMMARYDETAILSLAYOUT: {
      if ("layout/find_branch_summary_details_layout_0".equals(tagObj)) {
        return new BranchDetailsBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for find_branch_summary_details_layout is invalid. Received: ", tagObj));
    }
    // Code 108 maps to the forgot-user edit text field and builds FieldBindingImpl. Codes 108..113
    // belong to the forgot-user flow.
    case  LAYOUT_FORGOTUSERFIELDEDITTEXTVIEW: {
      if ("layout/forgot_user_field_edit_text_view_0".equals(tagObj)) {
        return new FieldBindingImpl(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for forgot_user_field_edit_text_view is invalid. Received: ", tagObj));
    }
    // Code 109 maps to the forgot-user title view and builds TitleWithIconBinding.
    case  LAYOUT_FORGOTUSERTITLEVIEW: {
      if ("layout/forgot_user_title_view_0".equals(tagObj)) {
        return new TitleWithIconBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for forgot_user_title_view is invalid. Received: ", tagObj));
    }
    // Code 110 maps to the point-and-text view and builds PointTextBinding.
    case  LAYOUT_FORGOTUSERYELLOWPOINTANDTEXTVIEW: {
      if ("layout/forgot_user_yellow_point_and_text_view_0".equals(tagObj)) {
        return new PointTextBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for forgot_user_yellow_point_and_text_view is invalid. Received: ", tagObj));
    }
    // Code 111 is step 1 of the new forgot-user fragments and builds ForgotUserFragmentBinding.
    // Steps 2 and 3 are codes 112 and 113.
    case  LAYOUT_FRAGMENTNEWFORGOTUSERSTEP1: {
      if ("layout/fragment_new_forgot_user_step1_0".equals(tagObj)) {
        return new ForgotUserFragmentBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_new_forgot_user_step1 is invalid. Received: ", tagObj));
    }
    // Code 112, step 2, builds ForgotUserStartBinding. The step digit in the tag is the only
    // difference from codes 111 and 113.
    case  LAYOUT_FRAGMENTNEWFORGOTUSERSTEP2: {
      if ("layout/fragment_new_forgot_user_step2_0".equals(tagObj)) {
        return new ForgotUserStartBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_new_forgot_user_step2 is invalid. Received: ", tagObj));
    }
    // Code 113, step 3, builds YourCodeBinding.
    case  LAYOUT_FRAGMENTNEWFORGOTUSERSTEP3: {
      if ("layout/fragment_new_forgot_user_step3_0".equals(tagObj)) {
        return new YourCodeBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_new_forgot_user_step3 is invalid. Received: ", tagObj));
    }
    // Code 114 maps to the open-account bank activities fragment and builds ScrollCardBinding.
    // Codes 114..122 are open-account fragments.
    case  LAYOUT_FRAGMENTOPENACCOUNTBANKACTIVITIES: {
      if ("layout/fragment_open_account_bank_activities_0".equals(tagObj)) {
        return new ScrollCardBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_bank_activities is invalid. Received: ", tagObj));
    }
    // Code 115 maps to the commnlines fragment; the spelling in the tag must match the layout name
    // exactly.
    case  LAYOUT_FRAGMENTOPENACCOUNTCOMMNLINES: {
      if ("layout/fragment_open_account_commnlines_0".equals(tagObj)) {
        return new ServicesScrollBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_commnlines is invalid. Received: ", tagObj));
    }
    // Code 116 maps to the open-account documents fragment and builds TermsDocumentsBinding.
    case  LAYOUT_FRAGMENTOPENACCOUNTDOCUMENTS: {
      if ("layout/fragment_open_account_documents_0".equals(tagObj)) {
        return new TermsDocumentsBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_documents is invalid. Received: ", tagObj));
    }
    // Code 117 is step 1 of the reset password flow and builds ResetPasswordBinding. Step 2 is
    // code 118.
    case  LAYOUT_FRAGMENTOPENACCOUNTRESETUSERPASSWORDSTEP1: {
      if ("layout/fragment_open_account_reset_user_password_step1_0".equals(tagObj)) {
        return new ResetPasswordBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_reset_user_password_step1 is invalid. Received: ", tagObj));
    }
    // Code 118, reset password step 2, builds PasswordDetailsBinding.
    case  LAYOUT_FRAGMENTOPENACCOUNTRESETUSERPASSWORDSTEP2: {
      if ("layout/fragment_open_account_reset_user_password_step2_0".equals(tagObj)) {
        return new PasswordDetailsBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_reset_user_password_step2 is invalid. Received: ", tagObj));
    }
    // Code 119 maps to fragment_open_account_step2 and builds CheckDepositFormBinding.
    case  LAYOUT_FRAGMENTOPENACCOUNTSTEP2: {
      if ("layout/fragment_open_account_step2_0".equals(tagObj)) {
        return new CheckDepositFormBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_step2 is invalid. Received: ", tagObj));
    }
    // Code 120 maps to the OTP step fragment and builds EditContactBinding.
    case  LAYOUT_FRAGMENTOPENACCOUNTSTEPOTP: {
      if ("layout/fragment_open_account_step_otp_0".equals(tagObj)) {
        return new EditContactBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_step_otp is invalid. Received: ", tagObj));
    }
    // Code 121 maps to the open-account user details fragment and builds
    // OpenAccountUserDetailsBindingImpl.
    case  LAYOUT_FRAGMENTOPENACCOUNTUSERDETAILS: {
      if ("layout/fragment_open_account_user_details_0".equals(tagObj)) {
        return new OpenAccountUserDetailsBindingImpl(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_user_details is invalid. Received: ", tagObj));
    }
    // Code 122 maps to the user mail fragment and builds BottomButtonLayoutBinding.
    case  LAYOUT_FRAGMENTOPENACCOUNTUSERMAIL: {
      if ("layout/fragment_open_account_user_mail_0".equals(tagObj)) {
        return new BottomButtonLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fragment_open_account_user_mail is invalid. Received: ", tagObj));
    }
    // Code 123 maps to full_screen_mask_layout and builds FullScreenProgressBindingImpl.
    case  LAYOUT_FULLSCREENMASKLAYOUT: {
      if ("layout/full_screen_mask_layout_0".equals(tagObj)) {
        return new FullScreenProgressBindingImpl(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for full_screen_mask_layout is invalid. Received: ", tagObj));
    }
    // Code 124 maps to the PDF agreement confirmation and builds PdfCommentsBinding.
    case  LAYOUT_GENERALCONFIRMPDFAGREEMENT: {
      if ("layout/general_confirm_pdf_agreement_0".equals(tagObj)) {
        return new PdfCommentsBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for general_confirm_pdf_agreement is invalid. Received: ", tagObj));
    }
    // Code 125 maps to general_loading_layout: (125 - 1) / 50 = 2 sent it here.
    case  LAYOUT_GENERALLOADINGLAYOUT: {
      if ("layout/general_loading_layout_0".equals(tagObj)) {
        return new GeneralLoadingLayoutBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for general_loading_layout is invalid. Received: ", tagObj));
    }
    // Code 126 maps to the bars graph view holder and builds FrameBinding. Codes 126..150 use the
    // gto_ layout prefix.
    case  LAYOUT_GTOBARSGRAPHVIEWHOLDER: {
      if ("layout/gto_bars_graph_view_holder_0".equals(tagObj)) {
        return new FrameBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_bars_graph_view_holder is invalid. Received: ", tagObj));
    }
    // Code 127 maps to the bond cash flow list expand layout. Its header and item are codes 128
    // and 129.
    case  LAYOUT_GTOBONDCASHFLOWLISTEXPAND: {
      if ("layout/gto_bond_cash_flow_list_expand_0".equals(tagObj)) {
        return new GtoExpandItemsBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_bond_cash_flow_list_expand is invalid. Received: ", tagObj));
    }
    // Code 128 maps to the bond cash flow list header and builds ExDateBinding.
    case  LAYOUT_GTOBONDCASHFLOWLISTHEADER: {
      if ("layout/gto_bond_cash_flow_list_header_0".equals(tagObj)) {
        return new ExDateBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_bond_cash_flow_list_header is invalid. Received: ", tagObj));
    }
    // Code 129 maps to the bond cash flow list item and builds StockMarketRowBinding.
    case  LAYOUT_GTOBONDCASHFLOWLISTITEM: {
      if ("layout/gto_bond_cash_flow_list_item_0".equals(tagObj)) {
        return new StockMarketRowBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_bond_cash_flow_list_item is invalid. Received: ", tagObj));
    }
    // Code 130 uses "glow" where its neighbours use "flow"; the tag must match this layout name as
    // it is spelled.
    case  LAYOUT_GTOBONDCASHGLOWEXPANDITEM: {
      if ("layout/gto_bond_cash_glow_expand_item_0".equals(tagObj)) {
        return new GtoBondCashGlowExpandItemBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_bond_cash_glow_expand_item is invalid. Received: ", tagObj));
    }
    // Code 131 maps to gto_currency_layout and builds GtoCurrencyRatesBinding.
    case  LAYOUT_GTOCURRENCYLAYOUT: {
      if ("layout/gto_currency_layout_0".equals(tagObj)) {
        return new GtoCurrencyRatesBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_currency_layout is invalid. Received: ", tagObj));
    }
    // Code 132 maps to the expand layout item and builds GtoExpandLayoutItemBinding.
    case  LAYOUT_GTOEXPANDLAYOUTITEM: {
      if ("layout/gto_expand_layout_item_0".equals(tagObj)) {
        return new GtoExpandLayoutItemBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_expand_layout_item is invalid. Received: ", tagObj));
    }
    // Code 133 maps to the filter header layout and builds FilterByBinding.
    case  LAYOUT_GTOFILTERHEADERLAYOUT: {
      if ("layout/gto_filter_header_layout_0".equals(tagObj)) {
        return new FilterByBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_filter_header_layout is invalid. Received: ", tagObj));
    }
    // Code 134 maps to the fund composition item and builds FundItemBindingImpl. Code 211 is the
    // enclosing composition layout.
    case  LAYOUT_GTOFUNDCOMPOSITIONITEMLAYOUT: {
      if ("layout/gto_fund_composition_item_layout_0".equals(tagObj)) {
        return new FundItemBindingImpl(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_fund_composition_item_layout is invalid. Received: ", tagObj));
    }
    // Code 135 maps to the fund details history list item and builds RedemptionRateBindingImpl.
    case  LAYOUT_GTOFUNDDETAILSHISTORYLISTITEM: {
      if ("layout/gto_fund_details_history_list_item_0".equals(tagObj)) {
        return new RedemptionRateBindingImpl(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_fund_details_history_list_item is invalid. Received: ", tagObj));
    }
    // Code 136 maps to the fund profile data item view and builds FundTextBinding. The main fund
    // profile layout is code 137.
    case  LAYOUT_GTOFUNDPROFILEDATAITEMVIEW: {
      if ("layout/gto_fund_profile_data_item_view_0".equals(tagObj)) {
        return new FundTextBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_fund_profile_data_item_view is invalid. Received: ", tagObj));
    }
    // Code 137 maps to the fund profile main layout and builds FundProfileBinding.
    case  LAYOUT_GTOFUNDPROFILEMAINLAYOUT: {
      if ("layout/gto_fund_profile_main_layout_0".equals(tagObj)) {
        return new FundProfileBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_fund_profile_main_layout is invalid. Received: ", tagObj));
    }
    // Code 138 maps to the fund trade limit view and builds TradeRowBindingImpl.
    case  LAYOUT_GTOFUNDTRADELIMITVIEWLAYOUT: {
      if ("layout/gto_fund_trade_limit_view_layout_0".equals(tagObj)) {
        return new TradeRowBindingImpl(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_fund_trade_limit_view_layout is invalid. Received: ", tagObj));
    }
    // Code 139 maps to gto_general_error_fragment and builds GtoGeneralErrorBinding.
    case  LAYOUT_GTOGENERALERRORFRAGMENT: {
      if ("layout/gto_general_error_fragment_0".equals(tagObj)) {
        return new GtoGeneralErrorBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_general_error_fragment is invalid. Received: ", tagObj));
    }
    // Code 140 maps to gto_graph_layout and builds GraphChartBinding. Its tabbed variant is code
    // 141.
    case  LAYOUT_GTOGRAPHLAYOUT: {
      if ("layout/gto_graph_layout_0".equals(tagObj)) {
        return new GraphChartBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_graph_layout is invalid. Received: ", tagObj));
    }
    // Code 141 maps to the graph-with-tabs layout and builds GraphTabsBinding.
    case  LAYOUT_GTOGRAPHWITHTABSLAYOUT: {
      if ("layout/gto_graph_with_tabs_layout_0".equals(tagObj)) {
        return new GraphTabsBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_graph_with_tabs_layout is invalid. Received: ", tagObj));
    }
    // Code 142 maps to the group indexes view and builds TopIndexesBindingImpl.
    case  LAYOUT_GTOGROUPINDEXESVIEW: {
      if ("layout/gto_group_indexes_view_0".equals(tagObj)) {
        return new TopIndexesBindingImpl(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_group_indexes_view is invalid. Received: ", tagObj));
    }
    // Code 143 maps to the index statistic chart item view and builds StatisticChartBinding.
    case  LAYOUT_GTOINDEXSTATISTICCHARTITEMVIEW: {
      if ("layout/gto_index_statistic_chart_item_view_0".equals(tagObj)) {
        return new StatisticChartBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_index_statistic_chart_item_view is invalid. Received: ", tagObj));
    }
    // Code 144 maps to the indexes and currency rate layout. The header layout at code 75 uses a
    // different binding class.
    case  LAYOUT_GTOINDEXESANDCURRENCYRATELAYOUT: {
      if ("layout/gto_indexes_and_currency_rate_layout_0".equals(tagObj)) {
        return new FibiHeaderBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_indexes_and_currency_rate_layout is invalid. Received: ", tagObj));
    }
    // Code 145 maps to gto_indexes_layout. Its first cell and list item are codes 146 and 147.
    case  LAYOUT_GTOINDEXESLAYOUT: {
      if ("layout/gto_indexes_layout_0".equals(tagObj)) {
        return new ZalreVikGtoListBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_indexes_layout is invalid. Received: ", tagObj));
    }
    // Code 146 builds ZalreVikGtoBinding. Code 147 builds the Impl class of the same name, so the
    // first cell and ordinary items must keep separate cases.
    case  LAYOUT_GTOINDEXESLISTFIRSTCELL: {
      if ("layout/gto_indexes_list_first_cell_0".equals(tagObj)) {
        return new ZalreVikGtoBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_indexes_list_first_cell is invalid. Received: ", tagObj));
    }
    // Code 147 maps to the indexes list item and builds ZalreVikGtoBindingImpl.
    case  LAYOUT_GTOINDEXESLISTITEM: {
      if ("layout/gto_indexes_list_item_0".equals(tagObj)) {
        return new ZalreVikGtoBindingImpl(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_indexes_list_item is invalid. Received: ", tagObj));
    }
    // Code 148 maps to the indexes table header and builds IndexesTableHeaderBinding.
    case  LAYOUT_GTOINDEXESTABLEHEADER: {
      if ("layout/gto_indexes_table_header_0".equals(tagObj)) {
        return new IndexesTableHeaderBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_indexes_table_header is invalid. Received: ", tagObj));
    }
    // Code 149 maps to the instructions list dialog header and builds GtoOverviewItemBinding. Code
    // 291 builds the plural GtoOverviewItemsBinding.
    case  LAYOUT_GTOINSTRUCTIONSLISTDIALOGHEADER: {
      if ("layout/gto_instructions_list_dialog_header_0".equals(tagObj)) {
        return new GtoOverviewItemBinding(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_instructions_list_dialog_header is invalid. Received: ", tagObj));
    }
    // Code 150 is the last case of this helper and maps to the last search result view. Code 151,
    // its results layout, is in createBinding151To200.
    case  LAYOUT_GTOLASTSEARCHRESULTVIEW: {
      if ("layout/gto_last_search_result_view_0".equals(tagObj)) {
        return new LastSearchBindingImpl(binderComponent, view);
      }
      throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_last_search_result_view is invalid. Received: ", tagObj));
    }
    }
    // Reached for any code outside 101..150. That includes 79, which is what the keypad constant's
    // comment relies on. getDataBinder returns this null unchanged.
    return null;
  }

  /**
   * Overload for layouts whose binding is built from several root views. It checks only the first
   * view's tag and handles only code 79. Every other code returns null, even when its tag is
   * valid.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view path: a missing layout id gives 0 and skips the tag
    // check.
    final int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other views in the array are not checked
      // here.
      final Object tag = views[0].getTag();
      // A missing tag on views[0] throws before the code is examined, even for a code this
      // overload would otherwise ignore.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A code other than 79 matches no case. The switch has no default, so control falls through
      // to the return null below.
      switch(localizedLayoutId) {
        // Code 79, the keypad layout. The single-view overload reaches the same binding by
        // wrapping one view in an array.
        case  LAYOUT_FIBINUMBERSKEYPAD: {
          // A matching tag passes the whole views array to the constructor, not just views[0].
          if ("layout/fibi_numbers_keypad_0".equals(tag)) {
            return new ButtonGridBinding(bindingComponent, views);
          }
          // A wrong tag on views[0] throws, using the same message format as the single-view path.
          throw new IllegalArgumentException(ViewUtils.concatObject("The tag for fibi_numbers_keypad is invalid. Received: ", tag));
        }
      }
    }
    // Reached for unknown layout ids and for every known code except 79.
    return null;
  }

  /**
   * Lists the other mappers that the data binding runtime should also consult. Here that is a
   * single DataBinderMapperImpl from the base adapters library. A new list is created on every
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is the only dependency. Lookups this class returns null for can be
    // answered there.
    dependencies.add(new DataBinderMapperImpl());
    return dependencies;
  }


    /**
     * Value 151 is the first case of createBinding151To200. Its constants are declared here, after
     * the View[] overload, rather than next to the earlier constants.
     */
    private static final int LAYOUT_GTOLASTSEARCHRESULTSLAYOUT = 151;
    private static final int LAYOUT_GTOLOCALSTOCKTRADEDATAFRAGMENT = 152;
    private static final int LAYOUT_GTOMYPORTFOLIOCHANGEDATAVIEW = 153;
    private static final int LAYOUT_GTOMYPORTFOLIODETAILSMOREINFOFOOTER = 154;
    private static final int LAYOUT_GTOMYPORTFOLIODETAILSPIECHARTDETAILCOLUMNVIEW = 155;
    private static final int LAYOUT_GTOMYPORTFOLIODETAILSPIECHARTDETAILSROWITEM = 156;
    private static final int LAYOUT_GTOMYPORTFOLIODETAILSTABSLAYOUT = 157;
    private static final int LAYOUT_GTOMYPORTFOLIOFILTERFRAGMENT = 158;
    private static final int LAYOUT_GTOMYPORTFOLIOFILTERVIEWSLAYOUT = 159;
    private static final int LAYOUT_GTOMYPORTFOLIOFRAGMENT = 160;
    private static final int LAYOUT_GTOMYPORTFOLIOHEADERVIEW = 161;
    private static final int LAYOUT_GTOMYPORTFOLIOINSTRUCTIONSCHARTVIEWLAYOUT = 162;
    private static final int LAYOUT_GTOMYPORTFOLIOINSTRUCTIONSDATADIALOGLAYOUT = 163;
    private static final int LAYOUT_GTOMYPORTFOLIOINSTRUCTIONSLISTHEADER = 164;
    private static final int LAYOUT_GTOMYPORTFOLIOINSTRUCTIONSLISTITEM = 165;
    private static final int LAYOUT_GTOMYPORTFOLIOMAINTABLAYOUT = 166;
    private static final int LAYOUT_GTOMYPORTFOLIOOPERATIONSELLBUYTRADEVIEW = 167;
    private static final int LAYOUT_GTOMYPORTFOLIOOPERATIONSDATALISTITEM = 168;
    private static final int LAYOUT_GTOMYPORTFOLIOOPERATIONSDETAILSDIALOGLAYOUT = 169;
    private static final int LAYOUT_GTOMYPORTFOLIOOPERATIONSDETAILSITEMLIST = 170;
    private static final int LAYOUT_GTOMYPORTFOLIOOPERATIONSTRADEEXPANDVIEW = 171;
    private static final int LAYOUT_GTOMYPORTFOLIOOPERATIONSTRADEVIEW = 172;
    private static final int LAYOUT_GTOMYPORTFOLIOSTICKYHEADER = 173;
    private static final int LAYOUT_GTOMYPORTFOLIOTOTALTRADESEXECUTIONS = 174;
    private static final int LAYOUT_GTONEWSITEM = 175;
    private static final int LAYOUT_GTONEWSTOPITEM = 176;
    /**
     * Values 177..186 carry the NIGZARIM name, while their tags and the table use the renvevio
     * layout names. Matching is by value.
     */
    private static final int LAYOUT_GTONIGZARIMDATALISTEXPANDITEMLAYOUT = 177;
    private static final int LAYOUT_GTONIGZARIMDATALISTHEADERLAYOUT = 178;
    private static final int LAYOUT_GTONIGZARIMDATALISTITEMLAYOUT = 179;
    private static final int LAYOUT_GTONIGZARIMDATALISTITEMLISTLAYOUT = 180;
    private static final int LAYOUT_GTONIGZARIMHEADERDATAITEMVIEW = 181;
    private static final int LAYOUT_GTONIGZARIMHEADERDATAVIEW = 182;
    private static final int LAYOUT_GTONIGZARIMHEADERFILTERSLAYOUT = 183;
    private static final int LAYOUT_GTONIGZARIMMULTISWITCHVIEW = 184;
    private static final int LAYOUT_GTONIGZARIMOVERVIEWLAYOUT = 185;
    private static final int LAYOUT_GTONIGZARIMTOPLAYOUT = 186;
    private static final int LAYOUT_GTOOVERVIEWALLINDEXESFRAGMENT = 187;
    /**
     * Value 188 is the overview fragment; 187 is the all-indexes variant.
     */
    private static final int LAYOUT_GTOOVERVIEWFRAGMENT = 188;
    private static final int LAYOUT_GTOOVERVIEWINDEXESSTICKYHEADER = 189;
    private static final int LAYOUT_GTOOVERVIEWPORTFOLIOHEADERVIEW = 190;
    private static final int LAYOUT_GTOOVERVIEWSTOCKDETAILSITEM = 191;
    private static final int LAYOUT_GTOOVERVIEWTOPINDEXSTATISTICSLISTITEM = 192;
    private static final int LAYOUT_GTOOVERVIEWTOPSTOCKSTATISTICHEADER = 193;
    private static final int LAYOUT_GTOPIEVIEWHOLDER = 194;
    private static final int LAYOUT_GTOPROGRESSBARWITHSCOREMARKSLAYOUT = 195;
    private static final int LAYOUT_GTOPROGRESSBARWITHVALUESVIEW = 196;
    private static final int LAYOUT_GTORECOMMENDATIONSFILTERFRAGMENT = 197;
    private static final int LAYOUT_GTOSEARCHACTIVITYLAYOUT = 198;
    private static final int LAYOUT_GTOSEARCHFRAGMENTLAYOUT = 199;
    /**
     * Value 200 closes this constant run and createBinding151To200's range.
     */
    private static final int LAYOUT_GTOSEARCHRESULTSLISTITEM = 200;


    // Creates the binding for layouts 151 to 200 after checking the root view's tag.
    public final ViewDataBinding createBinding151To200(DataBindingComponent component, View view, int layoutId, Object tag) {
        // A switch expression: each matching case yields a binding, and each mismatch throws from
        // inside its block. Every path either yields, throws, or reaches the default null, so no
        // case falls through. It is called only for codes 151..200.
        return switch (layoutId) {
            // Code 151 maps to the last search results layout; the single result view is code 150,
            // handled by the previous helper.
            case LAYOUT_GTOLASTSEARCHRESULTSLAYOUT -> {
                if ("layout/gto_last_search_results_layout_0".equals(tag)) {
                    // yield gives this binding as the value of the whole switch expression, which
                    // the method returns.
                    yield new LastSearchResultsBinding(component, view);
                }
                // A throw is allowed to end an arrow-case block in a switch expression in place of
                // a yield, so a wrong tag produces the exception rather than a value.
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_last_search_results_layout is invalid. Received: ", tag));
            }
            // Code 152 maps to the local stock trade data fragment and yields NoDataListBinding.
            case LAYOUT_GTOLOCALSTOCKTRADEDATAFRAGMENT -> {
                if ("layout/gto_local_stock_trade_data_fragment_0".equals(tag)) {
                    yield new NoDataListBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_local_stock_trade_data_fragment is invalid. Received: ", tag));
            }
            // Code 153 maps to the portfolio change data view and yields GtoChangeBinding. Codes
            // 153..174 are the my-portfolio layouts.
            case LAYOUT_GTOMYPORTFOLIOCHANGEDATAVIEW -> {
                if ("layout/gto_my_portfolio_change_data_view_0".equals(tag)) {
                    yield new GtoChangeBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_change_data_view is invalid. Received: ", tag));
            }
            // Code 154 maps to the portfolio details more-info footer. The stock more-info footer
            // is code 226, with a different class.
            case LAYOUT_GTOMYPORTFOLIODETAILSMOREINFOFOOTER -> {
                if ("layout/gto_my_portfolio_details_more_info_footer_0".equals(tag)) {
                    yield new MyPortfolioDetailsMoreInfoBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_details_more_info_footer is invalid. Received: ", tag));
            }
            // Code 155 maps to the pie chart detail column view and yields DetailItemBinding. Its
            // row item is code 156.
            case LAYOUT_GTOMYPORTFOLIODETAILSPIECHARTDETAILCOLUMNVIEW -> {
                if ("layout/gto_my_portfolio_details_pie_chart_detail_column_view_0".equals(tag)) {
                    yield new DetailItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_details_pie_chart_detail_column_view is invalid. Received: ", tag));
            }
            // Code 156 maps to the pie chart details row item; the tag says "details", while code
            // 155's says "detail".
            case LAYOUT_GTOMYPORTFOLIODETAILSPIECHARTDETAILSROWITEM -> {
                if ("layout/gto_my_portfolio_details_pie_chart_details_row_item_0".equals(tag)) {
                    yield new GtoPortfolioDetailsPieChartBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_details_pie_chart_details_row_item is invalid. Received: ", tag));
            }
            // Code 157 yields MyPortfolioBinding. Code 161 yields the distinct
            // MyPortfolioBindingImpl, so keep the two cases apart.
            case LAYOUT_GTOMYPORTFOLIODETAILSTABSLAYOUT -> {
                if ("layout/gto_my_portfolio_details_tabs_layout_0".equals(tag)) {
                    yield new MyPortfolioBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_details_tabs_layout is invalid. Received: ", tag));
            }
            // Code 158 maps to the portfolio filter fragment and yields FilterBinding. Its views
            // layout is code 159.
            case LAYOUT_GTOMYPORTFOLIOFILTERFRAGMENT -> {
                if ("layout/gto_my_portfolio_filter_fragment_0".equals(tag)) {
                    yield new FilterBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_filter_fragment is invalid. Received: ", tag));
            }
            // Code 159 maps to the portfolio filter views layout and yields
            // GtoMyPortfolioFilterViewsLayoutBinding.
            case LAYOUT_GTOMYPORTFOLIOFILTERVIEWSLAYOUT -> {
                if ("layout/gto_my_portfolio_filter_views_layout_0".equals(tag)) {
                    yield new GtoMyPortfolioFilterViewsLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_filter_views_layout is invalid. Received: ", tag));
            }
            // Code 160 maps to gto_my_portfolio_fragment and yields PortfolioListBinding.
            case LAYOUT_GTOMYPORTFOLIOFRAGMENT -> {
                if ("layout/gto_my_portfolio_fragment_0".equals(tag)) {
                    yield new PortfolioListBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_fragment is invalid. Received: ", tag));
            }
            // Code 161 maps to the portfolio header view and yields MyPortfolioBindingImpl, not
            // code 157's class.
            case LAYOUT_GTOMYPORTFOLIOHEADERVIEW -> {
                if ("layout/gto_my_portfolio_header_view_0".equals(tag)) {
                    yield new MyPortfolioBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_header_view is invalid. Received: ", tag));
            }
            // Code 162 maps to the instructions chart view layout and yields
            // PortfolioChartBinding.
            case LAYOUT_GTOMYPORTFOLIOINSTRUCTIONSCHARTVIEWLAYOUT -> {
                if ("layout/gto_my_portfolio_instructions_chart_view_layout_0".equals(tag)) {
                    yield new PortfolioChartBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_instructions_chart_view_layout is invalid. Received: ", tag));
            }
            // Code 163 maps to the instructions data dialog and yields ExpandedOrderBinding.
            case LAYOUT_GTOMYPORTFOLIOINSTRUCTIONSDATADIALOGLAYOUT -> {
                if ("layout/gto_my_portfolio_instructions_data_dialog_layout_0".equals(tag)) {
                    yield new ExpandedOrderBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_instructions_data_dialog_layout is invalid. Received: ", tag));
            }
            // Code 164 maps to the instructions list header and yields StockExpandIconBindingImpl.
            // Its item is code 165.
            case LAYOUT_GTOMYPORTFOLIOINSTRUCTIONSLISTHEADER -> {
                if ("layout/gto_my_portfolio_instructions_list_header_0".equals(tag)) {
                    yield new StockExpandIconBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_instructions_list_header is invalid. Received: ", tag));
            }
            // Code 165 maps to the instructions list item and yields GtoInstructionsBinding.
            case LAYOUT_GTOMYPORTFOLIOINSTRUCTIONSLISTITEM -> {
                if ("layout/gto_my_portfolio_instructions_list_item_0".equals(tag)) {
                    yield new GtoInstructionsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_instructions_list_item is invalid. Received: ", tag));
            }
            // Code 166 maps to the portfolio main tab layout and yields MyPortfolioTabBinding.
            case LAYOUT_GTOMYPORTFOLIOMAINTABLAYOUT -> {
                if ("layout/gto_my_portfolio_main_tab_layout_0".equals(tag)) {
                    yield new MyPortfolioTabBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_main_tab_layout is invalid. Received: ", tag));
            }
            // Code 167 maps to the sell/buy trade view; the tag says "operation", singular, unlike
            // codes 168..172.
            case LAYOUT_GTOMYPORTFOLIOOPERATIONSELLBUYTRADEVIEW -> {
                if ("layout/gto_my_portfolio_operation_sell_buy_trade_view_0".equals(tag)) {
                    yield new PortfolioOperationsTradeBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_operation_sell_buy_trade_view is invalid. Received: ", tag));
            }
            // Code 168 maps to the operations data list item and yields its Impl binding class.
            case LAYOUT_GTOMYPORTFOLIOOPERATIONSDATALISTITEM -> {
                if ("layout/gto_my_portfolio_operations_data_list_item_0".equals(tag)) {
                    yield new GtoMyPortfolioOperationsDataListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_operations_data_list_item is invalid. Received: ", tag));
            }
            // Code 169 maps to the operations details dialog and yields OperationDetailsBinding.
            // Its item list is code 170.
            case LAYOUT_GTOMYPORTFOLIOOPERATIONSDETAILSDIALOGLAYOUT -> {
                if ("layout/gto_my_portfolio_operations_details_dialog_layout_0".equals(tag)) {
                    yield new OperationDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_operations_details_dialog_layout is invalid. Received: ", tag));
            }
            // Code 170 maps to the operations details item list and yields OrderItemBinding.
            case LAYOUT_GTOMYPORTFOLIOOPERATIONSDETAILSITEMLIST -> {
                if ("layout/gto_my_portfolio_operations_details_item_list_0".equals(tag)) {
                    yield new OrderItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_operations_details_item_list is invalid. Received: ", tag));
            }
            // Code 171 maps to the operations trade expand view and yields TradeFlowBinding. The
            // collapsed view is code 172.
            case LAYOUT_GTOMYPORTFOLIOOPERATIONSTRADEEXPANDVIEW -> {
                if ("layout/gto_my_portfolio_operations_trade_expand_view_0".equals(tag)) {
                    yield new TradeFlowBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_operations_trade_expand_view is invalid. Received: ", tag));
            }
            // Code 172 maps to the operations trade view and yields TradeItemBinding.
            case LAYOUT_GTOMYPORTFOLIOOPERATIONSTRADEVIEW -> {
                if ("layout/gto_my_portfolio_operations_trade_view_0".equals(tag)) {
                    yield new TradeItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_operations_trade_view is invalid. Received: ", tag));
            }
            // Code 173 maps to the portfolio sticky header and yields PortfolioTabsBinding. The
            // overview sticky header is code 189.
            case LAYOUT_GTOMYPORTFOLIOSTICKYHEADER -> {
                if ("layout/gto_my_portfolio_sticky_header_0".equals(tag)) {
                    yield new PortfolioTabsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_sticky_header is invalid. Received: ", tag));
            }
            // Code 174 maps to the total trades executions layout and yields
            // TradeExecutionItemBinding.
            case LAYOUT_GTOMYPORTFOLIOTOTALTRADESEXECUTIONS -> {
                if ("layout/gto_my_portfolio_total_trades_executions_0".equals(tag)) {
                    yield new TradeExecutionItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_my_portfolio_total_trades_executions is invalid. Received: ", tag));
            }
            // Code 175 maps to gto_news_item and yields GtoNewsItemBinding. The top item is code
            // 176.
            case LAYOUT_GTONEWSITEM -> {
                if ("layout/gto_news_item_0".equals(tag)) {
                    yield new GtoNewsItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_news_item is invalid. Received: ", tag));
            }
            // Code 176 yields NewsItemBindingImpl. Code 231 yields the separate NewsItemBinding
            // class.
            case LAYOUT_GTONEWSTOPITEM -> {
                if ("layout/gto_news_top_item_0".equals(tag)) {
                    yield new NewsItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_news_top_item is invalid. Received: ", tag));
            }
            // The renvevio cases run from 177 to 186. The name is used as it stands in both the
            // constants and the tag strings, so a search for it finds every binding in this group.
            case LAYOUT_GTONIGZARIMDATALISTEXPANDITEMLAYOUT -> {
                // Code 177, the expand item of the renvevio data list. It is reached through the
                // constant with the NIGZARIM name and yields OptionTradeButtonsBinding.
                if ("layout/gto_renvevio_data_list_expand_item_layout_0".equals(tag)) {
                    yield new OptionTradeButtonsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_renvevio_data_list_expand_item_layout is invalid. Received: ", tag));
            }
            // Code 178 maps to the renvevio data list header and yields HeaderTitlesBinding.
            case LAYOUT_GTONIGZARIMDATALISTHEADERLAYOUT -> {
                if ("layout/gto_renvevio_data_list_header_layout_0".equals(tag)) {
                    yield new HeaderTitlesBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_renvevio_data_list_header_layout is invalid. Received: ", tag));
            }
            // Code 179 maps to the renvevio data list item and yields RenvevioItemsBinding. Its
            // inner list layout is code 180.
            case LAYOUT_GTONIGZARIMDATALISTITEMLAYOUT -> {
                if ("layout/gto_renvevio_data_list_item_layout_0".equals(tag)) {
                    yield new RenvevioItemsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_renvevio_data_list_item_layout is invalid. Received: ", tag));
            }
            // Code 180 maps to the item list layout of the renvevio data list and yields
            // AmountPercentValueBinding.
            case LAYOUT_GTONIGZARIMDATALISTITEMLISTLAYOUT -> {
                if ("layout/gto_renvevio_data_list_item_list_layout_0".equals(tag)) {
                    yield new AmountPercentValueBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_renvevio_data_list_item_list_layout is invalid. Received: ", tag));
            }
            // Code 181 maps to the renvevio header data item view and yields StockSummaryBinding.
            // The header data view is code 182.
            case LAYOUT_GTONIGZARIMHEADERDATAITEMVIEW -> {
                if ("layout/gto_renvevio_header_data_item_view_0".equals(tag)) {
                    yield new StockSummaryBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_renvevio_header_data_item_view is invalid. Received: ", tag));
            }
            // Code 182 maps to the renvevio header data view and yields GtoRenvevioHeaderBinding.
            case LAYOUT_GTONIGZARIMHEADERDATAVIEW -> {
                if ("layout/gto_renvevio_header_data_view_0".equals(tag)) {
                    yield new GtoRenvevioHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_renvevio_header_data_view is invalid. Received: ", tag));
            }
            // Code 183 maps to the renvevio header filters layout and yields FiltersLayoutBinding.
            case LAYOUT_GTONIGZARIMHEADERFILTERSLAYOUT -> {
                if ("layout/gto_renvevio_header_filters_layout_0".equals(tag)) {
                    yield new FiltersLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_renvevio_header_filters_layout is invalid. Received: ", tag));
            }
            // Code 184 maps to the renvevio multi-switch view and yields SelectionItemsBinding.
            // The stock multi-switch view is code 227, which yields the singular
            // SelectionItemBinding.
            case LAYOUT_GTONIGZARIMMULTISWITCHVIEW -> {
                if ("layout/gto_renvevio_multi_switch_view_0".equals(tag)) {
                    yield new SelectionItemsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_renvevio_multi_switch_view is invalid. Received: ", tag));
            }
            // Code 185 maps to the renvevio overview layout and yields GtoRenvevioBinding.
            case LAYOUT_GTONIGZARIMOVERVIEWLAYOUT -> {
                if ("layout/gto_renvevio_overview_layout_0".equals(tag)) {
                    yield new GtoRenvevioBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_renvevio_overview_layout is invalid. Received: ", tag));
            }
            // Code 186 is the last renvevio layout, the top layout, and yields StockCardBinding.
            case LAYOUT_GTONIGZARIMTOPLAYOUT -> {
                if ("layout/gto_renvevio_top_layout_0".equals(tag)) {
                    yield new StockCardBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_renvevio_top_layout is invalid. Received: ", tag));
            }
            // Code 187 maps to the overview all-indexes fragment and yields OverviewBindingImpl.
            case LAYOUT_GTOOVERVIEWALLINDEXESFRAGMENT -> {
                if ("layout/gto_overview_all_indexes_fragment_0".equals(tag)) {
                    yield new OverviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_overview_all_indexes_fragment is invalid. Received: ", tag));
            }
            // Code 188 maps to gto_overview_fragment and yields StockOverviewBinding.
            case LAYOUT_GTOOVERVIEWFRAGMENT -> {
                if ("layout/gto_overview_fragment_0".equals(tag)) {
                    yield new StockOverviewBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_overview_fragment is invalid. Received: ", tag));
            }
            // Code 189 maps to the overview indexes sticky header and yields MainScreenBinding.
            case LAYOUT_GTOOVERVIEWINDEXESSTICKYHEADER -> {
                if ("layout/gto_overview_indexes_sticky_header_0".equals(tag)) {
                    yield new MainScreenBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_overview_indexes_sticky_header is invalid. Received: ", tag));
            }
            // Code 190 maps to the overview portfolio header view and yields
            // StockMarketAmountBinding.
            case LAYOUT_GTOOVERVIEWPORTFOLIOHEADERVIEW -> {
                if ("layout/gto_overview_portfolio_header_view_0".equals(tag)) {
                    yield new StockMarketAmountBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_overview_portfolio_header_view is invalid. Received: ", tag));
            }
            // Code 191 maps to the overview stock details item and yields GtoCardBindingImpl.
            case LAYOUT_GTOOVERVIEWSTOCKDETAILSITEM -> {
                if ("layout/gto_overview_stock_details_item_0".equals(tag)) {
                    yield new GtoCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_overview_stock_details_item is invalid. Received: ", tag));
            }
            // Code 192 maps to the top index statistics list item and yields GtoListItemBinding.
            case LAYOUT_GTOOVERVIEWTOPINDEXSTATISTICSLISTITEM -> {
                if ("layout/gto_overview_top_index_statistics_list_item_0".equals(tag)) {
                    yield new GtoListItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_overview_top_index_statistics_list_item is invalid. Received: ", tag));
            }
            // Code 193 maps to the top stock statistic header and yields IndexItemBinding.
            case LAYOUT_GTOOVERVIEWTOPSTOCKSTATISTICHEADER -> {
                if ("layout/gto_overview_top_stock_statistic_header_0".equals(tag)) {
                    yield new IndexItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_overview_top_stock_statistic_header is invalid. Received: ", tag));
            }
            // Code 194 maps to the pie view holder and yields PieChartSurfaceBinding.
            case LAYOUT_GTOPIEVIEWHOLDER -> {
                if ("layout/gto_pie_view_holder_0".equals(tag)) {
                    yield new PieChartSurfaceBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_pie_view_holder is invalid. Received: ", tag));
            }
            // Code 195 yields ChartBarBindingImpl. Code 297 yields the separate ChartBarBinding
            // class.
            case LAYOUT_GTOPROGRESSBARWITHSCOREMARKSLAYOUT -> {
                if ("layout/gto_progress_bar_with_score_marks_layout_0".equals(tag)) {
                    yield new ChartBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_progress_bar_with_score_marks_layout is invalid. Received: ", tag));
            }
            // Code 196 maps to the progress bar with values view and yields
            // IndexStatisticChartBinding.
            case LAYOUT_GTOPROGRESSBARWITHVALUESVIEW -> {
                if ("layout/gto_progress_bar_with_values_view_0".equals(tag)) {
                    yield new IndexStatisticChartBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_progress_bar_with_values_view is invalid. Received: ", tag));
            }
            // Code 197 maps to the recommendations filter fragment and yields a binding class of
            // matching name.
            case LAYOUT_GTORECOMMENDATIONSFILTERFRAGMENT -> {
                if ("layout/gto_recommendations_filter_fragment_0".equals(tag)) {
                    yield new GtoRecommendationsFilterFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_recommendations_filter_fragment is invalid. Received: ", tag));
            }
            // Code 198 maps to the search activity layout and yields HeaderScreenBinding. The
            // search fragment is code 199.
            case LAYOUT_GTOSEARCHACTIVITYLAYOUT -> {
                if ("layout/gto_search_activity_layout_0".equals(tag)) {
                    yield new HeaderScreenBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_search_activity_layout is invalid. Received: ", tag));
            }
            // Code 199 maps to gto_search_fragment_layout and yields GtoSearchBinding.
            case LAYOUT_GTOSEARCHFRAGMENTLAYOUT -> {
                if ("layout/gto_search_fragment_layout_0".equals(tag)) {
                    yield new GtoSearchBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_search_fragment_layout is invalid. Received: ", tag));
            }
            // Code 200 is the last case of this expression and maps to the search results list
            // item.
            case LAYOUT_GTOSEARCHRESULTSLISTITEM -> {
                if ("layout/gto_search_results_list_item_0".equals(tag)) {
                    yield new SearchListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for gto_search_results_list_item is invalid. Received: ", tag));
            }
            // Any code outside 151..200 yields null, which getDataBinder returns unchanged.
            default -> null;
        };
    }


    // Creates the binding for layout ids 201 to 250 after checking the root view's tag.
    public final ViewDataBinding createBinding201To250(final DataBindingComponent component,
                                                        final View view,
                                                        final int layoutId,
                                                        final Object tag) {
        // Called for codes 201..250. The case labels are literal numbers, so each one must equal
        // the table value for its layout; no named constant links them.
        switch (layoutId) {
            // Literal 201 must equal the table value for gto_single_index_button_view.
            case 201:
                if ("layout/gto_single_index_button_view_0".equals(tag)) {
                    return new GtoContinueButtonBinding(component, view);
                }
                // The throw ends this case, so case 202 is never reached by fall-through; each
                // case returns or throws.
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_single_index_button_view is invalid. Received: ",
                        tag));
            // Literal 202 maps to the single index statistic chart view. Its code 143 counterpart
            // is the chart item view, which has a different class.
            case 202:
                if ("layout/gto_single_index_statistic_chart_view_0".equals(tag)) {
                    return new GtoSingleIndexStatisticChartViewBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_single_index_statistic_chart_view is invalid. Received: ",
                        tag));
            // Literal 203 maps to gto_single_index_view and builds GtoIndexBindingImpl.
            case 203:
                if ("layout/gto_single_index_view_0".equals(tag)) {
                    return new GtoIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_single_index_view is invalid. Received: ",
                        tag));
            // Literal 204 maps to gto_stock_activity_layout and builds StockPagerBinding.
            case 204:
                if ("layout/gto_stock_activity_layout_0".equals(tag)) {
                    return new StockPagerBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_activity_layout is invalid. Received: ",
                        tag));
            // Literal 205; the layout name contains "titile", and the tag must carry that same
            // spelling to match.
            case 205:
                if ("layout/gto_stock_amount_with_titile_view_0".equals(tag)) {
                    return new TargetRateBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_amount_with_titile_view is invalid. Received: ",
                        tag));
            // Literal 206 maps to the stock analysis bars graph item and builds
            // StockAnalysisBarsGraphBinding.
            case 206:
                if ("layout/gto_stock_analysis_bars_graph_item_0".equals(tag)) {
                    return new StockAnalysisBarsGraphBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_analysis_bars_graph_item is invalid. Received: ",
                        tag));
            // Literal 207 maps to the stock analysis reports header.
            case 207:
                if ("layout/gto_stock_analysis_reports_header_0".equals(tag)) {
                    return new GtoStockAnalysisReportsHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_analysis_reports_header is invalid. Received: ",
                        tag));
            // Literal 208 maps to the stake holders expand view and builds GtoExpandCardBinding.
            // The stake holders list is 249.
            case 208:
                if ("layout/gto_stock_analysis_stake_holders_expand_view_0".equals(tag)) {
                    return new GtoExpandCardBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_analysis_stake_holders_expand_view is invalid. Received: ",
                        tag));
            // Literal 209 maps to the stock book item values and builds LimitQuantityBinding.
            case 209:
                if ("layout/gto_stock_book_item_values_0".equals(tag)) {
                    return new LimitQuantityBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_book_item_values is invalid. Received: ",
                        tag));
            // Literal 210 maps to the stock data item view layout. (210 - 1) / 50 = 4 routes it
            // here.
            case 210:
                if ("layout/gto_stock_data_item_view_layout_0".equals(tag)) {
                    return new GtoStockDataItemViewLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_data_item_view_layout is invalid. Received: ",
                        tag));
            // Literal 211 maps to the fund composition layout and builds
            // TransactionsHeaderBinding. Its items use code 134.
            case 211:
                if ("layout/gto_stock_fund_composition_layout_0".equals(tag)) {
                    return new TransactionsHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_fund_composition_layout is invalid. Received: ",
                        tag));
            // Literal 212 maps to the stock fund details layout and builds FundDetailsBinding.
            case 212:
                if ("layout/gto_stock_fund_details_layout_0".equals(tag)) {
                    return new FundDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_fund_details_layout is invalid. Received: ",
                        tag));
            // Literal 213 maps to the fund exposure data view. Literal 214 is the exposure layout
            // itself.
            case 213:
                if ("layout/gto_stock_fund_exposure_data_view_0".equals(tag)) {
                    return new GtoStockFundExposureDataViewBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_fund_exposure_data_view is invalid. Received: ",
                        tag));
            // Literal 214 maps to the fund exposure layout.
            case 214:
                if ("layout/gto_stock_fund_exposure_layout_0".equals(tag)) {
                    // Exposure layout and exposure data view use different bindings,
                    // StockGtoBindingImpl here and GtoStockFundExposureDataViewBinding for id 213. Keep the two
                    // ids distinct.
                    return new StockGtoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_fund_exposure_layout is invalid. Received: ",
                        tag));
            // Literal 215 maps to the fund yield layout and builds YieldGraphBinding. The yield
            // graph view is code 256.
            case 215:
                if ("layout/gto_stock_fund_yield_layout_0".equals(tag)) {
                    return new YieldGraphBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_fund_yield_layout is invalid. Received: ",
                        tag));
            // Literal 216 maps to the graph dialog fragment layout and builds GraphDialogBinding.
            case 216:
                if ("layout/gto_stock_graph_dialog_fragment_layout_0".equals(tag)) {
                    return new GraphDialogBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_graph_dialog_fragment_layout is invalid. Received: ",
                        tag));
            // Literal 217 maps to the holders statements list item and builds
            // StockHoldingBindingImpl.
            case 217:
                if ("layout/gto_stock_holders_statements_list_item_0".equals(tag)) {
                    return new StockHoldingBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_holders_statements_list_item is invalid. Received: ",
                        tag));
            // Literal 218 maps to the stock index list header and builds IndexInfoBinding.
            case 218:
                if ("layout/gto_stock_index_list_header_0".equals(tag)) {
                    return new IndexInfoBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_index_list_header is invalid. Received: ",
                        tag));
            // Literal 219 maps to the stock item expand view and builds GtoExpandBinding. It
            // differs from 208's GtoExpandCardBinding.
            case 219:
                if ("layout/gto_stock_item_expand_view_0".equals(tag)) {
                    return new GtoExpandBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_item_expand_view is invalid. Received: ",
                        tag));
            // Literal 220 maps to the last transactions data layout and builds
            // StockTransactionsBinding. Its row is 221.
            case 220:
                if ("layout/gto_stock_last_transactions_data_layout_0".equals(tag)) {
                    return new StockTransactionsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_last_transactions_data_layout is invalid. Received: ",
                        tag));
            // Literal 221 maps to the last transactions list item and builds the singular
            // StockTransactionBinding.
            case 221:
                if ("layout/gto_stock_last_transactions_list_item_0".equals(tag)) {
                    return new StockTransactionBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_last_transactions_list_item is invalid. Received: ",
                        tag));
            // Literal 222 maps to the stock market index fragment and builds StockListBinding.
            case 222:
                if ("layout/gto_stock_market_index_fragment_0".equals(tag)) {
                    return new StockListBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_market_index_fragment is invalid. Received: ",
                        tag));
            // Literal 223 maps to the stock market item view and builds GtoDetailsItemBinding.
            case 223:
                if ("layout/gto_stock_market_item_view_0".equals(tag)) {
                    return new GtoDetailsItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_market_item_view is invalid. Received: ",
                        tag));
            // Literal 224; this layout name contains a double underscore, which the tag must
            // reproduce exactly.
            case 224:
                if ("layout/gto_stock_more_data__item_list_layout_0".equals(tag)) {
                    return new TitleValueBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_more_data__item_list_layout is invalid. Received: ",
                        tag));
            // Literal 225 maps to the stock more data fragment and builds EmptyListBinding.
            case 225:
                if ("layout/gto_stock_more_data_fragment_0".equals(tag)) {
                    return new EmptyListBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_more_data_fragment is invalid. Received: ",
                        tag));
            // Literal 226 maps to the stock more-info footer and builds MoreInfoBinding.
            case 226:
                if ("layout/gto_stock_more_info_footer_0".equals(tag)) {
                    return new MoreInfoBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_more_info_footer is invalid. Received: ",
                        tag));
            // Literal 227 maps to the stock multi-switch view layout and builds
            // SelectionItemBinding.
            case 227:
                if ("layout/gto_stock_multi_switch_view_layout_0".equals(tag)) {
                    return new SelectionItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_multi_switch_view_layout is invalid. Received: ",
                        tag));
            // Literal 228 maps to the stock my-portfolio item list and builds StockRateRowBinding.
            case 228:
                if ("layout/gto_stock_my_portfolio_item_list_0".equals(tag)) {
                    return new StockRateRowBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_my_portfolio_item_list is invalid. Received: ",
                        tag));
            // Literal 229 maps to the stock my-portfolio list layout and builds
            // DelayNoteBindingImpl.
            case 229:
                if ("layout/gto_stock_my_portfolio_list_layout_0".equals(tag)) {
                    return new DelayNoteBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_my_portfolio_list_layout is invalid. Received: ",
                        tag));
            // Literal 230 maps to the stock news fragment and builds StockNewsFilterBinding. Its
            // items are 231.
            case 230:
                if ("layout/gto_stock_news_fragment_0".equals(tag)) {
                    return new StockNewsFilterBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_news_fragment is invalid. Received: ",
                        tag));
            // Literal 231 builds NewsItemBinding, a different class from the NewsItemBindingImpl
            // of code 176.
            case 231:
                if ("layout/gto_stock_news_item_layout_0".equals(tag)) {
                    return new NewsItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_news_item_layout is invalid. Received: ",
                        tag));
            // Literal 232 maps to the profile change data view and builds LastKnownRateBinding.
            // The percent variant is 236.
            case 232:
                if ("layout/gto_stock_profile_change_data_view_0".equals(tag)) {
                    return new LastKnownRateBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_profile_change_data_view is invalid. Received: ",
                        tag));
            // Literal 233 maps to the profile control book item layout and builds
            // StockBookBinding.
            case 233:
                if ("layout/gto_stock_profile_control_book_item_layout_0".equals(tag)) {
                    return new StockBookBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_profile_control_book_item_layout is invalid. Received: ",
                        tag));
            // Literal 234 maps to the stock profile data details and builds
            // StockProfileChangeBinding.
            case 234:
                if ("layout/gto_stock_profile_data_details_0".equals(tag)) {
                    return new StockProfileChangeBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_profile_data_details is invalid. Received: ",
                        tag));
            // Literal 235 maps to the stock profile fragment and builds StockGtoOverviewBinding.
            case 235:
                if ("layout/gto_stock_profile_fragment_0".equals(tag)) {
                    return new StockGtoOverviewBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_profile_fragment is invalid. Received: ",
                        tag));
            // Literal 236 maps to the profile percent change data view and builds
            // StockChangePercentBinding.
            case 236:
                if ("layout/gto_stock_profile_percent_change_data_view_0".equals(tag)) {
                    return new StockChangePercentBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_profile_percent_change_data_view is invalid. Received: ",
                        tag));
            // Literal 237 maps to the profile recommendations layout and builds PieChartsBinding.
            case 237:
                if ("layout/gto_stock_profile_recommendations_layout_0".equals(tag)) {
                    return new PieChartsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_profile_recommendations_layout is invalid. Received: ",
                        tag));
            // Literal 238 maps to the stock progress bar layout. The recommendations progress bar
            // is 245, a different class.
            case 238:
                if ("layout/gto_stock_progress_bar_layout_0".equals(tag)) {
                    return new StockProgressBarBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_progress_bar_layout is invalid. Received: ",
                        tag));
            // Literal 239 maps to the rating item expand view and builds
            // StockRecommendationsBinding.
            case 239:
                if ("layout/gto_stock_rating_item_expand_view_0".equals(tag)) {
                    return new StockRecommendationsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_rating_item_expand_view is invalid. Received: ",
                        tag));
            // Literal 240 maps to the rating list header view and builds AnalyticsNoteBindingImpl.
            // Its item is 241.
            case 240:
                if ("layout/gto_stock_rating_list_header_view_0".equals(tag)) {
                    return new AnalyticsNoteBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_rating_list_header_view is invalid. Received: ",
                        tag));
            // Literal 241 maps to the rating list item view and builds
            // AnalystRecommendationBinding.
            case 241:
                if ("layout/gto_stock_rating_list_item_view_0".equals(tag)) {
                    return new AnalystRecommendationBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_rating_list_item_view is invalid. Received: ",
                        tag));
            // Literal 242 maps to the recommendations dialog layout and builds
            // StockAnalystBinding.
            case 242:
                if ("layout/gto_stock_recommendations_dialog_layout_0".equals(tag)) {
                    return new StockAnalystBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_recommendations_dialog_layout is invalid. Received: ",
                        tag));
            // Literal 243 maps to the stock recommendations fragment.
            case 243:
                if ("layout/gto_stock_recommendations_fragment_0".equals(tag)) {
                    return new GtoStockRecommendationsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_recommendations_fragment is invalid. Received: ",
                        tag));
            // Literal 244 maps to the recommendations graph view layout and builds
            // StockRecommendationsChartBinding.
            case 244:
                if ("layout/gto_stock_recommendations_graph_view_layout_0".equals(tag)) {
                    return new StockRecommendationsChartBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_recommendations_graph_view_layout is invalid. Received: ",
                        tag));
            // Literal 245 maps to the recommendations progress bar layout and builds
            // StockProgressBinding.
            case 245:
                if ("layout/gto_stock_recommendations_progress_bar_layout_0".equals(tag)) {
                    return new StockProgressBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_recommendations_progress_bar_layout is invalid. Received: ",
                        tag));
            // Literal 246 maps to the recommendations target view layout and builds
            // TargetAverageBinding.
            case 246:
                if ("layout/gto_stock_recommendations_target_view_layout_0".equals(tag)) {
                    return new TargetAverageBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_recommendations_target_view_layout is invalid. Received: ",
                        tag));
            // Literal 247 maps to the security analysis header layout and builds
            // CompanyActivityBinding. The analysis body is 248.
            case 247:
                if ("layout/gto_stock_security_analysis_header_layout_0".equals(tag)) {
                    return new CompanyActivityBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_security_analysis_header_layout is invalid. Received: ",
                        tag));
            // Literal 248 maps to the security analysis layout and builds DataListBindingImpl.
            case 248:
                if ("layout/gto_stock_security_analysis_layout_0".equals(tag)) {
                    return new DataListBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_security_analysis_layout is invalid. Received: ",
                        tag));
            // Literal 249 maps to the stake holders list layout and builds StakeHoldersBinding.
            case 249:
                if ("layout/gto_stock_stake_holders_list_layout_0".equals(tag)) {
                    return new StakeHoldersBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_stake_holders_list_layout is invalid. Received: ",
                        tag));
            // Literal 250 is the last case here: (250 - 1) / 50 = 4. Code 251 goes to the next
            // helper.
            case 250:
                if ("layout/gto_stock_star_rating_view_layout_0".equals(tag)) {
                    return new GtoStockStarRatingViewLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_star_rating_view_layout is invalid. Received: ",
                        tag));
        }
        // Any code without a literal case above returns null.
        return null;
    }


    //region Constants

    private static final int
        LAYOUT_GTOSTOCKTITLEBOOKITEM = 251,
        LAYOUT_GTOSTOCKTRADEBOOKMAINLAYOUT = 252,
        LAYOUT_GTOSTOCKTRADESTEPITEMLAYOUT = 253,
        LAYOUT_GTOSTOCKTRADESTEPLAYOUT = 254,
        LAYOUT_GTOSTOCKTRADESTEPSLAYOUT = 255,
        LAYOUT_GTOSTOCKYIELDGRAPHVIEW = 256,
        LAYOUT_GTOUPTODATEVIEW = 257,
        LAYOUT_HOMESCREENIMAGEPOPUP = 258,
        LAYOUT_HOMESCREENNEWUSERACTIONSITEMLISTLAYOUT = 259,
        LAYOUT_HOMESCREENNEWUSERFRAGMENT = 260,
        LAYOUT_HOMESCREENSECURITIESCARD = 261,
        LAYOUT_IMAGEVIEWWITHBADGELAYOUT = 262,
        LAYOUT_LOGINACTIVITY = 263,
        LAYOUT_MODIFYCREDITCARDFIXEDPAYMENTSDIALOG = 264,
        LAYOUT_MORTGAGEGRAPHFRAGMENT = 265,
        LAYOUT_MORTGAGEMAINFRAGMENT = 266,
        LAYOUT_MORTGAGEPARTVIEW = 267,
        LAYOUT_MULTIPLESPINNERSWITHDATAVIEW = 268,
        LAYOUT_NEWDEPOSISTSOVERVIEWDETAILSALERTCENTERVIEW = 269,
        LAYOUT_NEWDEPOSITSALLDEPOSITSINTERESTHEADER = 270,
        LAYOUT_NEWDEPOSITSALLDEPOSITSINTERESTLAYOUT = 271,
        LAYOUT_NEWDEPOSITSALLDEPOSITSMAINLAYOUT = 272,
        LAYOUT_NEWDEPOSITSALLDEPOSITSRECOMMENDEDITEM = 273,
        LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSEMPYLIST = 274,
        LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSITEM = 275,
        LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLAYOUT = 276,
        LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLIST = 277,
        LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLISTBYCATEGORY = 278,
        LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLISTBYCATEGORYITEM = 279,
        LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLISTBYCATEGORYITEMLIST = 280,
        LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLISTBYCATEGORYITEMTITLE = 281,
        LAYOUT_NEWDEPOSITSALLDEPOSITSSELECTEDDEPOSITDATAITEM = 282,
        LAYOUT_NEWDEPOSITSALLDEPOSITSSELECTEDDEPOSITDATALAYOUT = 283,
        LAYOUT_NEWDEPOSITSAMOUNTDETAILSVIEWLAYOUT = 284,
        LAYOUT_NEWDEPOSITSAMOUNTSOPTIONSLAYOUT = 285,
        LAYOUT_NEWDEPOSITSDATESPINNERVIEWLAYOUT = 286,
        LAYOUT_NEWDEPOSITSDEPOSINGAMOUNTVIEWLAYOUT = 287,
        LAYOUT_NEWDEPOSITSDEPOSITINGLAYOUT = 288,
        LAYOUT_NEWDEPOSITSFLEXDEPOSITINGSTEP1LAYOUT = 289,
        LAYOUT_NEWDEPOSITSFLEXDEPOSITINGSTEP2LAYOUT = 290,
        LAYOUT_NEWDEPOSITSINTERESTDETAILSLAYOUT = 291,
        LAYOUT_NEWDEPOSITSMAINDEPOSITDETAILSVIEW = 292,
        LAYOUT_NEWDEPOSITSOVERVIEWDETAILSATERTLISTITEM = 293,
        LAYOUT_NEWDEPOSITSOVERVIEWFRAGMENT = 294,
        LAYOUT_NEWDEPOSITSOVERVIEWLISTDEPOSITITEM = 295,
        LAYOUT_NEWDEPOSITSOVERVIEWLISTHEADER = 296,
        LAYOUT_NEWDEPOSITSPROGRESSBAROVER100VIEWLAYOUT = 297,
        LAYOUT_NEWDEPOSITSPROGRESSBARVIEWLAYOUT = 298,
        LAYOUT_NEWDEPOSITSSINGLEDEPOSITFRAGMENTLAYOUT = 299,
        LAYOUT_NEWDEPOSITSSTEPPROGRESSITEMLAYOUT = 300;

    //endregion

    public final ViewDataBinding createBinding251To300(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Called for codes 251..300. The case labels are the constants declared in the multi-name
        // declaration above, so the values there must match the table.
        switch(layoutId) {
            // Code 251 maps to the stock title book item. Each case here uses an unbraced if
            // followed by a throw, so a match returns and anything else throws.
            case LAYOUT_GTOSTOCKTITLEBOOKITEM: {
                if("layout/gto_stock_title_book_item_0".equals(tag))
                    return new StockBookItemBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for gto_stock_title_book_item is invalid. Received: ", tag));
            }

            // Code 252 maps to the trade book main layout and builds GtoStockProfileBinding.
            case LAYOUT_GTOSTOCKTRADEBOOKMAINLAYOUT: {
                if("layout/gto_stock_trade_book_main_layout_0".equals(tag))
                    return new GtoStockProfileBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for gto_stock_trade_book_main_layout is invalid. Received: ", tag));
            }

            // Code 253 maps to the trade step item layout and builds TradeStepBindingImpl. Its
            // container is 254.
            case LAYOUT_GTOSTOCKTRADESTEPITEMLAYOUT: {
                if("layout/gto_stock_trade_step_item_layout_0".equals(tag))
                    return new TradeStepBindingImpl(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for gto_stock_trade_step_item_layout is invalid. Received: ", tag));
            }

            // Code 254 maps to gto_stock_trade_step_layout. The plural "steps" layout is code 255,
            // so the tags differ by one letter.
            case LAYOUT_GTOSTOCKTRADESTEPLAYOUT: {
                if("layout/gto_stock_trade_step_layout_0".equals(tag))
                    return new LockScreenBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for gto_stock_trade_step_layout is invalid. Received: ", tag));
            }

            // Code 255 maps to the trade steps layout and builds StockTradeStepsBinding.
            case LAYOUT_GTOSTOCKTRADESTEPSLAYOUT: {
                if("layout/gto_stock_trade_steps_layout_0".equals(tag))
                    return new StockTradeStepsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for gto_stock_trade_steps_layout is invalid. Received: ", tag));
            }

            // Code 256 maps to the stock yield graph view and builds SingleFrameBinding.
            case LAYOUT_GTOSTOCKYIELDGRAPHVIEW: {
                if("layout/gto_stock_yield_graph_view_0".equals(tag))
                    return new SingleFrameBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for gto_stock_yield_graph_view is invalid. Received: ", tag));
            }

            // Code 257 maps to gto_up_to_date_view and builds UpToDateBinding.
            case LAYOUT_GTOUPTODATEVIEW: {
                if("layout/gto_up_to_date_view_0".equals(tag))
                    return new UpToDateBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for gto_up_to_date_view is invalid. Received: ", tag));
            }

            // Code 258 maps to the home screen image popup and builds WebDialogBinding. Codes
            // 258..261 are home screen layouts.
            case LAYOUT_HOMESCREENIMAGEPOPUP: {
                if("layout/home_screen_image_popup_0".equals(tag))
                    return new WebDialogBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for home_screen_image_popup is invalid. Received: ", tag));
            }

            // Code 259 maps to the new-user actions item list layout and builds ActionBinding.
            case LAYOUT_HOMESCREENNEWUSERACTIONSITEMLISTLAYOUT: {
                if("layout/home_screen_new_user_actions_item_list_layout_0".equals(tag))
                    return new ActionBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for home_screen_new_user_actions_item_list_layout is invalid. Received: ", tag));
            }

            // Code 260 maps to the home screen new-user fragment and builds WelcomeBinding.
            case LAYOUT_HOMESCREENNEWUSERFRAGMENT: {
                if("layout/home_screen_new_user_fragment_0".equals(tag))
                    return new WelcomeBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for home_screen_new_user_fragment is invalid. Received: ", tag));
            }

            // Code 261 maps to the home screen securities card and builds
            // HomeScreenCarouselBinding.
            case LAYOUT_HOMESCREENSECURITIESCARD: {
                if("layout/home_screen_securities_card_0".equals(tag))
                    return new HomeScreenCarouselBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for home_screen_securities_card is invalid. Received: ", tag));
            }

            // Code 262 maps to image_view_with_badge_layout and builds BadgeImageBinding.
            case LAYOUT_IMAGEVIEWWITHBADGELAYOUT: {
                if("layout/image_view_with_badge_layout_0".equals(tag))
                    return new BadgeImageBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for image_view_with_badge_layout is invalid. Received: ", tag));
            }

            // Code 263 maps to login_activity and builds EntranceBinding. The newer login
            // fragments are codes 309..315.
            case LAYOUT_LOGINACTIVITY: {
                if("layout/login_activity_0".equals(tag))
                    return new EntranceBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for login_activity is invalid. Received: ", tag));
            }

            // Code 264 maps to the modify fixed payments dialog and builds QuestionCardBinding.
            case LAYOUT_MODIFYCREDITCARDFIXEDPAYMENTSDIALOG: {
                if("layout/modify_credit_card_fixed_payments_dialog_0".equals(tag))
                    return new QuestionCardBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for modify_credit_card_fixed_payments_dialog is invalid. Received: ", tag));
            }

            // Code 265 maps to the mortgage graph fragment and builds PieChartDetailsBinding.
            // Codes 265..267 are mortgage layouts.
            case LAYOUT_MORTGAGEGRAPHFRAGMENT: {
                if("layout/mortgage_graph_fragment_0".equals(tag))
                    return new PieChartDetailsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for mortgage_graph_fragment is invalid. Received: ", tag));
            }

            // Code 266 maps to the mortgage main fragment and builds LoanDetailsBinding.
            case LAYOUT_MORTGAGEMAINFRAGMENT: {
                if("layout/mortgage_main_fragment_0".equals(tag))
                    return new LoanDetailsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for mortgage_main_fragment is invalid. Received: ", tag));
            }

            // Code 267 maps to the mortgage part view and builds BalanceRowBinding.
            case LAYOUT_MORTGAGEPARTVIEW: {
                if("layout/mortgage_part_view_0".equals(tag))
                    return new BalanceRowBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for mortgage_part_view is invalid. Received: ", tag));
            }

            // Code 268 maps to the multiple spinners view and builds SpinnerRowBindingImpl. The
            // single spinner layout is 398.
            case LAYOUT_MULTIPLESPINNERSWITHDATAVIEW: {
                if("layout/multiple_spinners_with_data_view_0".equals(tag))
                    return new SpinnerRowBindingImpl(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for multiple_spinners_with_data_view is invalid. Received: ", tag));
            }

            // Code 269; this layout name is spelled "deposists", and the tag must carry that
            // spelling to match.
            case LAYOUT_NEWDEPOSISTSOVERVIEWDETAILSALERTCENTERVIEW: {
                if("layout/new_deposists_overview_details_alert_center_view_0".equals(tag))
                    return new DetailsDataListBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposists_overview_details_alert_center_view is invalid. Received: ", tag));
            }

            // Code 270 maps to the all-deposits interest header and builds
            // DepositsTypeInfoBinding.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSINTERESTHEADER: {
                if("layout/new_deposits_all_deposits_interest_header_0".equals(tag))
                    return new DepositsTypeInfoBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_interest_header is invalid. Received: ", tag));
            }

            // Code 271 builds DepositsTypeListBindingImpl. Code 278 builds the separate
            // DepositsTypeListBinding class.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSINTERESTLAYOUT: {
                if("layout/new_deposits_all_deposits_interest_layout_0".equals(tag))
                    return new DepositsTypeListBindingImpl(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_interest_layout is invalid. Received: ", tag));
            }

            // Code 272 maps to the all-deposits main layout and builds RecommendedDepositsBinding.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSMAINLAYOUT: {
                if("layout/new_deposits_all_deposits_main_layout_0".equals(tag))
                    return new RecommendedDepositsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_main_layout is invalid. Received: ", tag));
            }

            // Code 273 maps to the recommended item and builds ToDepositRowBinding.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSRECOMMENDEDITEM: {
                if("layout/new_deposits_all_deposits_recommended_item_0".equals(tag))
                    return new ToDepositRowBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_recommended_item is invalid. Received: ", tag));
            }

            // Code 274; its layout name is spelled "empy", and the tag must carry that spelling.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSEMPYLIST: {
                if("layout/new_deposits_all_deposits_search_results_empy_list_0".equals(tag))
                    return new DepositsLinkBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_search_results_empy_list is invalid. Received: ", tag));
            }

            // Code 275 maps to the search results item and builds PeriodInterestBindingImpl.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSITEM: {
                if("layout/new_deposits_all_deposits_search_results_item_0".equals(tag))
                    return new PeriodInterestBindingImpl(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_search_results_item is invalid. Received: ", tag));
            }

            // Code 276 maps to the search results layout and builds DepositsSpinnersBinding. The
            // singular DepositsSpinnerBinding belongs to 286.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLAYOUT: {
                if("layout/new_deposits_all_deposits_search_results_layout_0".equals(tag))
                    return new DepositsSpinnersBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_search_results_layout is invalid. Received: ", tag));
            }

            // NewDepositsAllDepositsSearchResultsListBinding goes with id 277 and SearchResultsBinding with id 280. The
            // similar names belong to different layouts, and a swapped pair would still compile.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLIST: {
                // Code 277, reached through the search-results-list constant. It is the outermost
                // of the list layouts 277..281.
                if("layout/new_deposits_all_deposits_search_results_list_0".equals(tag))
                    return new NewDepositsAllDepositsSearchResultsListBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_search_results_list is invalid. Received: ", tag));
            }

            // Code 278 maps to the by-category list and builds DepositsTypeListBinding, not code
            // 271's Impl class.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLISTBYCATEGORY: {
                if("layout/new_deposits_all_deposits_search_results_list_by_category_0".equals(tag))
                    return new DepositsTypeListBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_search_results_list_by_category is invalid. Received: ", tag));
            }

            // Code 279 maps to the by-category item and builds DepositTypeSearchBinding.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLISTBYCATEGORYITEM: {
                if("layout/new_deposits_all_deposits_search_results_list_by_category_item_0".equals(tag))
                    return new DepositTypeSearchBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_search_results_list_by_category_item is invalid. Received: ", tag));
            }

            // Code 280 maps to the by-category item list.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLISTBYCATEGORYITEMLIST: {
                if("layout/new_deposits_all_deposits_search_results_list_by_category_item_list_0".equals(tag))
                    return new SearchResultsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_search_results_list_by_category_item_list is invalid. Received: ", tag));
            }

            // Code 281 maps to the by-category item title and builds DepositTypeItemBinding.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLISTBYCATEGORYITEMTITLE: {
                if("layout/new_deposits_all_deposits_search_results_list_by_category_item_title_0".equals(tag))
                    return new DepositTypeItemBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_search_results_list_by_category_item_title is invalid. Received: ", tag));
            }

            // Code 282 maps to the selected deposit data item and builds DataRowBinding. Its
            // layout is 283.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSSELECTEDDEPOSITDATAITEM: {
                if("layout/new_deposits_all_deposits_selected_deposit_data_item_0".equals(tag))
                    return new DataRowBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_selected_deposit_data_item is invalid. Received: ", tag));
            }

            // Code 283 maps to the selected deposit data layout and builds DepositBindingImpl.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSSELECTEDDEPOSITDATALAYOUT: {
                if("layout/new_deposits_all_deposits_selected_deposit_data_layout_0".equals(tag))
                    return new DepositBindingImpl(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_all_deposits_selected_deposit_data_layout is invalid. Received: ", tag));
            }

            // Code 284 maps to the amount details view layout and builds WithdrawalBinding.
            case LAYOUT_NEWDEPOSITSAMOUNTDETAILSVIEWLAYOUT: {
                if("layout/new_deposits_amount_details_view_layout_0".equals(tag))
                    return new WithdrawalBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_amount_details_view_layout is invalid. Received: ", tag));
            }

            // Code 285 maps to the amounts options layout and builds AmountSelectionBinding.
            case LAYOUT_NEWDEPOSITSAMOUNTSOPTIONSLAYOUT: {
                if("layout/new_deposits_amounts_options_layout_0".equals(tag))
                    return new AmountSelectionBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_amounts_options_layout is invalid. Received: ", tag));
            }

            // Code 286 maps to the date spinner view layout and builds DepositsSpinnerBinding.
            case LAYOUT_NEWDEPOSITSDATESPINNERVIEWLAYOUT: {
                if("layout/new_deposits_date_spinner_view_layout_0".equals(tag))
                    return new DepositsSpinnerBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_date_spinner_view_layout is invalid. Received: ", tag));
            }

            // DepositAmountBinding goes with id 287, and NewDepositsFlexDepositingStep2LayoutBinding goes with the step
            // 2 layout, id 290. Keep the two apart when editing either case.
            case LAYOUT_NEWDEPOSITSDEPOSINGAMOUNTVIEWLAYOUT: {
                // Code 287; its layout name is spelled "deposing", and the tag must reproduce that
                // spelling.
                if("layout/new_deposits_deposing_amount_view_layout_0".equals(tag))
                    return new DepositAmountBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_deposing_amount_view_layout is invalid. Received: ", tag));
            }

            // Code 288 maps to the depositing layout. The flex steps are 289 and 290.
            case LAYOUT_NEWDEPOSITSDEPOSITINGLAYOUT: {
                if("layout/new_deposits_depositing_layout_0".equals(tag))
                    return new NewDepositsDepositingLayoutBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_depositing_layout is invalid. Received: ", tag));
            }

            // Code 289 is flex depositing step 1 and builds DepositTargetsBinding.
            case LAYOUT_NEWDEPOSITSFLEXDEPOSITINGSTEP1LAYOUT: {
                if("layout/new_deposits_flex_depositing_step1_layout_0".equals(tag))
                    return new DepositTargetsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_flex_depositing_step1_layout is invalid. Received: ", tag));
            }

            // Code 290 is flex depositing step 2.
            case LAYOUT_NEWDEPOSITSFLEXDEPOSITINGSTEP2LAYOUT: {
                if("layout/new_deposits_flex_depositing_step2_layout_0".equals(tag))
                    return new NewDepositsFlexDepositingStep2LayoutBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_flex_depositing_step2_layout is invalid. Received: ", tag));
            }

            // Code 291 maps to the interest details layout and builds GtoOverviewItemsBinding.
            case LAYOUT_NEWDEPOSITSINTERESTDETAILSLAYOUT: {
                if("layout/new_deposits_interest_details_layout_0".equals(tag))
                    return new GtoOverviewItemsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_interest_details_layout is invalid. Received: ", tag));
            }

            // Code 292 maps to the main deposit details view and builds SeparatorBinding.
            case LAYOUT_NEWDEPOSITSMAINDEPOSITDETAILSVIEW: {
                if("layout/new_deposits_main_deposit_details_view_0".equals(tag))
                    return new SeparatorBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_main_deposit_details_view is invalid. Received: ", tag));
            }

            // Code 293; its layout name is spelled "atert", and the tag must match that spelling.
            case LAYOUT_NEWDEPOSITSOVERVIEWDETAILSATERTLISTITEM: {
                if("layout/new_deposits_overview_details_atert_list_item_0".equals(tag))
                    return new DepositRowBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_overview_details_atert_list_item is invalid. Received: ", tag));
            }

            // Code 294 maps to the deposits overview fragment and builds
            // OverviewDetailsBindingImpl.
            case LAYOUT_NEWDEPOSITSOVERVIEWFRAGMENT: {
                if("layout/new_deposits_overview_fragment_0".equals(tag))
                    return new OverviewDetailsBindingImpl(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_overview_fragment is invalid. Received: ", tag));
            }

            // Code 295 maps to the overview list deposit item and builds NewDepositItemBinding.
            // Its header is 296.
            case LAYOUT_NEWDEPOSITSOVERVIEWLISTDEPOSITITEM: {
                if("layout/new_deposits_overview_list_deposit_item_0".equals(tag))
                    return new NewDepositItemBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_overview_list_deposit_item is invalid. Received: ", tag));
            }

            // Code 296 maps to the overview list header and builds DepositOverviewItemBinding.
            case LAYOUT_NEWDEPOSITSOVERVIEWLISTHEADER: {
                if("layout/new_deposits_overview_list_header_0".equals(tag))
                    return new DepositOverviewItemBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_overview_list_header is invalid. Received: ", tag));
            }

            // Code 297 maps to the progress bar over 100 view and builds ChartBarBinding. The
            // ordinary progress bar is 298.
            case LAYOUT_NEWDEPOSITSPROGRESSBAROVER100VIEWLAYOUT: {
                if("layout/new_deposits_progress_bar_over_100_view_layout_0".equals(tag))
                    return new ChartBarBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_progress_bar_over_100_view_layout is invalid. Received: ", tag));
            }

            // Code 298 maps to the progress bar view layout and builds GoalProgressBinding.
            case LAYOUT_NEWDEPOSITSPROGRESSBARVIEWLAYOUT: {
                if("layout/new_deposits_progress_bar_view_layout_0".equals(tag))
                    return new GoalProgressBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_progress_bar_view_layout is invalid. Received: ", tag));
            }

            // Code 299 maps to the single deposit fragment layout and builds
            // DepositDetailsBinding.
            case LAYOUT_NEWDEPOSITSSINGLEDEPOSITFRAGMENTLAYOUT: {
                if("layout/new_deposits_single_deposit_fragment_layout_0".equals(tag))
                    return new DepositDetailsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_single_deposit_fragment_layout is invalid. Received: ", tag));
            }

            // Code 300 is the last case here and maps to the step progress item. Its view layout,
            // 301, is in the next helper.
            case LAYOUT_NEWDEPOSITSSTEPPROGRESSITEMLAYOUT: {
                if("layout/new_deposits_step_progress_item_layout_0".equals(tag))
                    return new StepBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concatObject(
                    "The tag for new_deposits_step_progress_item_layout is invalid. Received: ", tag));
            }

        }
        // Reached for codes outside 251..300, which yield null.
        return null;
    }


    /**
     * Handles codes 301..350 with literal case labels. Like the other helpers, it returns a
     * binding or throws for a known code, and returns null otherwise.
     */
    public final ViewDataBinding createBinding301To350(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // getDataBinder reaches this switch only with (code - 1) / 50 = 6.
        switch(layoutId) {
                // Literal 301 maps to the step progress view layout and builds FourStepsBinding.
                // Its item layout is 300.
                case  301: {
                    if ("layout/new_deposits_step_progress_view_layout_0".equals(tag)) {
                            return new FourStepsBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_step_progress_view_layout is invalid. Received: ", tag));
                }
                // Literal 302 maps to the deposits summary layout and builds
                // DepositSummaryBindingImpl.
                case  302: {
                    if ("layout/new_deposits_summary_layout_0".equals(tag)) {
                            return new DepositSummaryBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_summary_layout is invalid. Received: ", tag));
                }
                // Literal 303 maps to the target view layout.
                case  303: {
                    if ("layout/new_deposits_target_view_layout_0".equals(tag)) {
                            return new NewDepositsTargetViewLayoutBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_target_view_layout is invalid. Received: ", tag));
                }
                // Literal 304 maps to the terms view layout.
                case  304: {
                    if ("layout/new_deposits_terms_view_layout_0".equals(tag)) {
                            return new NewDepositsTermsViewLayoutBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_terms_view_layout is invalid. Received: ", tag));
                }
                // Literal 305 maps to the two-options type view and builds CheckableSplitBinding.
                case  305: {
                    if ("layout/new_deposits_two_options_type_view_layout_0".equals(tag)) {
                            return new CheckableSplitBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_two_options_type_view_layout is invalid. Received: ", tag));
                }
                // Literal 306 is withdrawal step one and builds DepositWithdrawalBinding. Step two
                // is 307.
                case  306: {
                    if ("layout/new_deposits_withdrawal_step_one_layout_0".equals(tag)) {
                            return new DepositWithdrawalBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_withdrawal_step_one_layout is invalid. Received: ", tag));
                }
                // Literal 307 is withdrawal step two and builds WithdrawalDepositBindingImpl. The
                // class name swaps the word order of 306's class.
                case  307: {
                    if ("layout/new_deposits_withdrawal_step_two_layout_0".equals(tag)) {
                            return new WithdrawalDepositBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_deposits_withdrawal_step_two_layout is invalid. Received: ", tag));
                }
                // Literal 308 maps to the forgot-user generic error and builds
                // CloseableIconItemBinding.
                case  308: {
                    if ("layout/new_forgot_user_generic_error_0".equals(tag)) {
                            return new CloseableIconItemBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_forgot_user_generic_error is invalid. Received: ", tag));
                }
                // Literal 309 maps to new_login_buttons and builds LoginErrorBinding. Codes
                // 309..315 are the new login layouts.
                case  309: {
                    if ("layout/new_login_buttons_0".equals(tag)) {
                            return new LoginErrorBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_buttons is invalid. Received: ", tag));
                }
                // Literal 310 maps to the new login edit text and builds
                // ExpandableEditTextItemBinding.
                case  310: {
                    if ("layout/new_login_edit_text_0".equals(tag)) {
                            return new ExpandableEditTextItemBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_edit_text is invalid. Received: ", tag));
                }
                // Literal 311 maps to the new login fragment and builds AvatarProfileBinding.
                case  311: {
                    if ("layout/new_login_fragment_0".equals(tag)) {
                            return new AvatarProfileBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_fragment is invalid. Received: ", tag));
                }
                // Literal 312 maps to the login multi-switch view and builds SelectionBinding,
                // which differs from 184 and 227's classes.
                case  312: {
                    if ("layout/new_login_multi_switch_view_0".equals(tag)) {
                            return new SelectionBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_multi_switch_view is invalid. Received: ", tag));
                }
                // Literal 313 maps to the login pattern fragment and builds PatternAuthBinding.
                case  313: {
                    if ("layout/new_login_pattern_fragment_0".equals(tag)) {
                            return new PatternAuthBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_pattern_fragment is invalid. Received: ", tag));
                }
                // Literal 314 maps to the username expandable item and builds UserItemBinding.
                case  314: {
                    if ("layout/new_login_username_expandable_item_0".equals(tag)) {
                            return new UserItemBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_username_expandable_item is invalid. Received: ", tag));
                }
                // Literal 315 maps to the username/password layout and builds NewLoginBinding.
                case  315: {
                    if ("layout/new_login_username_password_layout_0".equals(tag)) {
                            return new NewLoginBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for new_login_username_password_layout is invalid. Received: ", tag));
                }
                // Literal 316 maps to no_buttons_alert_fragment. The pay variant is code 94.
                case  316: {
                    if ("layout/no_buttons_alert_fragment_0".equals(tag)) {
                            return new NoButtonsAlertFragmentBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for no_buttons_alert_fragment is invalid. Received: ", tag));
                }
                // Literal 317 maps to the custom no-buttons alert and builds ExitDialogBinding.
                case  317: {
                    if ("layout/no_buttons_custom_alert_fragment_0".equals(tag)) {
                            return new ExitDialogBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for no_buttons_custom_alert_fragment is invalid. Received: ", tag));
                }
                // Literal 318 maps to the mail registration confirm fragment and builds
                // PdfFragmentBinding.
                case  318: {
                    if ("layout/online_mail_registration_confirm_fragment_0".equals(tag)) {
                            return new PdfFragmentBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for online_mail_registration_confirm_fragment is invalid. Received: ", tag));
                }
                // Literal 319 maps to the slide-up base activity and builds
                // FragmentContainerBinding. Codes 319..363 are open-account layouts.
                case  319: {
                    if ("layout/open_account_activity_slide_up_base_0".equals(tag)) {
                            return new FragmentContainerBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_activity_slide_up_base is invalid. Received: ", tag));
                }
                // Literal 320 maps to the open-account bottom button view and builds
                // BottomButtonBinding.
                case  320: {
                    if ("layout/open_account_bottom_button_view_0".equals(tag)) {
                            return new BottomButtonBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_bottom_button_view is invalid. Received: ", tag));
                }
                // Literal 321 maps to the open-account calendar layout. Its day cell is 325.
                case  321: {
                    if ("layout/open_account_calendar_layout_0".equals(tag)) {
                            return new CalendarBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_calendar_layout is invalid. Received: ", tag));
                }
                // Literal 322 maps to the channels item view and builds ChannelItemBinding.
                case  322: {
                    if ("layout/open_account_channels_item_view_0".equals(tag)) {
                            return new ChannelItemBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_channels_item_view is invalid. Received: ", tag));
                }
                // Literal 323 maps to the contact-us card view and builds CardViewBinding. The
                // fragment is 324.
                case  323: {
                    if ("layout/open_account_contact_us_card_view_0".equals(tag)) {
                            return new CardViewBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_contact_us_card_view is invalid. Received: ", tag));
                }
                // Literal 324 maps to the contact-us fragment and builds ContactUsBindingImpl.
                case  324: {
                    if ("layout/open_account_contact_us_fragment_0".equals(tag)) {
                            return new ContactUsBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_contact_us_fragment is invalid. Received: ", tag));
                }
                // Literal 325 maps to the custom calendar day and builds CurrentDateMarkBinding.
                case  325: {
                    if ("layout/open_account_custom_calendar_day_0".equals(tag)) {
                            return new CurrentDateMarkBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_custom_calendar_day is invalid. Received: ", tag));
                }
                // Literal 326 maps to the mail address fragment and builds AddressFormBinding. The
                // address fragments are 326..329.
                case  326: {
                    if ("layout/open_account_edit_address_mail_address_fragment_0".equals(tag)) {
                            return new AddressFormBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_edit_address_mail_address_fragment is invalid. Received: ", tag));
                }
                // Literal 327 maps to the edit address base fragment and builds
                // BottomButtonHeaderBinding.
                case  327: {
                    if ("layout/open_account_edit_address_mail_base_fragment_0".equals(tag)) {
                            return new BottomButtonHeaderBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_edit_address_mail_base_fragment is invalid. Received: ", tag));
                }
                // Literal 328 maps to the mail box address fragment and builds
                // CityEditBindingImpl.
                case  328: {
                    if ("layout/open_account_edit_address_mail_box_address_fragment_0".equals(tag)) {
                            return new CityEditBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_edit_address_mail_box_address_fragment is invalid. Received: ", tag));
                }
                // Literal 329 maps to the military address fragment and builds ZipCodeBinding.
                case  329: {
                    if ("layout/open_account_edit_address_military_address_fragment_0".equals(tag)) {
                            return new ZipCodeBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_edit_address_military_address_fragment is invalid. Received: ", tag));
                }
                // Literal 330 maps to the open-account edit text layout.
                case  330: {
                    if ("layout/open_account_edit_text_layout_0".equals(tag)) {
                            return new OpenAccountEditTextLayoutBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_edit_text_layout is invalid. Received: ", tag));
                }
                // Literal 331 maps to open_account_file_item and builds FileItemBinding.
                case  331: {
                    if ("layout/open_account_file_item_0".equals(tag)) {
                            return new FileItemBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_file_item is invalid. Received: ", tag));
                }
                // Literal 332 maps to the choose-club fragment and builds StepScrollBinding.
                case  332: {
                    if ("layout/open_account_fragment_choose_club_0".equals(tag)) {
                            return new StepScrollBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_choose_club is invalid. Received: ", tag));
                }
                // Literal 333 maps to the choose-track fragment and builds StepTitleBinding.
                case  333: {
                    if ("layout/open_account_fragment_choose_track_0".equals(tag)) {
                            return new StepTitleBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_choose_track is invalid. Received: ", tag));
                }
                // Literal 334 maps to the club details fragment and builds PopupDialogBinding.
                case  334: {
                    if ("layout/open_account_fragment_club_details_0".equals(tag)) {
                            return new PopupDialogBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_club_details is invalid. Received: ", tag));
                }
                // Literal 335 maps to the clubs content fragment and builds
                // ExpandableContentBinding.
                case  335: {
                    if ("layout/open_account_fragment_clubs_content_0".equals(tag)) {
                            return new ExpandableContentBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_clubs_content is invalid. Received: ", tag));
                }
                // Literal 336 maps to the file more-info fragment and builds PopupBindingImpl.
                case  336: {
                    if ("layout/open_account_fragment_file_more_info_0".equals(tag)) {
                            return new PopupBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_file_more_info is invalid. Received: ", tag));
                }
                // Literal 337 maps to the intro club fragment and builds StepTitleScrollBinding.
                case  337: {
                    if ("layout/open_account_fragment_intro_club_0".equals(tag)) {
                            return new StepTitleScrollBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_intro_club is invalid. Received: ", tag));
                }
                // Literal 338 maps to the opening hours fragment and builds PopupLayoutBinding.
                case  338: {
                    if ("layout/open_account_fragment_opening_hours_0".equals(tag)) {
                            return new PopupLayoutBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_opening_hours is invalid. Received: ", tag));
                }
                // Literal 339 maps to the services info fragment. Its content and item are 340 and
                // 341.
                case  339: {
                    if ("layout/open_account_fragment_services_info_0".equals(tag)) {
                            return new OpenAccountFragmentServicesInfoBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_services_info is invalid. Received: ", tag));
                }
                // Literal 340 maps to the services info content and builds ScrollContentBinding.
                case  340: {
                    if ("layout/open_account_fragment_services_info_content_0".equals(tag)) {
                            return new ScrollContentBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_services_info_content is invalid. Received: ", tag));
                }
                // Literal 341 maps to the services info content item and builds
                // ContentTitleBinding.
                case  341: {
                    if ("layout/open_account_fragment_services_info_content_item_0".equals(tag)) {
                            return new ContentTitleBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_services_info_content_item is invalid. Received: ", tag));
                }
                // Literal 342 maps to the services levels fragment and builds PopupLevelBinding.
                // Its content is 343.
                case  342: {
                    if ("layout/open_account_fragment_services_levels_0".equals(tag)) {
                            return new PopupLevelBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_services_levels is invalid. Received: ", tag));
                }
                // Literal 343 maps to the services levels content.
                case  343: {
                    if ("layout/open_account_fragment_services_levels_content_0".equals(tag)) {
                            return new OpenAccountFragmentServicesLevelsContentBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_services_levels_content is invalid. Received: ", tag));
                }
                // Literal 344 maps to the tracks content fragment.
                case  344: {
                    if ("layout/open_account_fragment_tracks_content_0".equals(tag)) {
                            return new OpenAccountFragmentTracksContentBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_tracks_content is invalid. Received: ", tag));
                }
                // Literal 345 maps to the upload files fragment. Its body and type items are 360
                // and 361.
                case  345: {
                    if ("layout/open_account_fragment_upload_files_0".equals(tag)) {
                            return new OpenAccountFragmentUploadFilesBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_fragment_upload_files is invalid. Received: ", tag));
                }
                // Literal 346 maps to open_account_main_activity and builds MainContainerBinding.
                case  346: {
                    if ("layout/open_account_main_activity_0".equals(tag)) {
                            return new MainContainerBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_main_activity is invalid. Received: ", tag));
                }
                // Literal 347 maps to the open-account note view and builds
                // BulletCommentBindingImpl.
                case  347: {
                    if ("layout/open_account_note_view_layout_0".equals(tag)) {
                            return new BulletCommentBindingImpl(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_note_view_layout is invalid. Received: ", tag));
                }
                // Literal 348 maps to the open-account OTP view and builds SearchEditTextBinding.
                case  348: {
                    if ("layout/open_account_otp_view_layout_0".equals(tag)) {
                            return new SearchEditTextBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_otp_view_layout is invalid. Received: ", tag));
                }
                // Literal 349 maps to the popup dialog base and builds ContainerItemBinding. The
                // error and mail popups are 350 and 351.
                case  349: {
                    if ("layout/open_account_popup_dialog_base_0".equals(tag)) {
                            return new ContainerItemBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_popup_dialog_base is invalid. Received: ", tag));
                }
                // Literal 350 is the last case of this helper and maps to the popup dialog error.
                case  350: {
                    if ("layout/open_account_popup_dialog_error_0".equals(tag)) {
                            return new ErrorViewBinding(bindingComponent, view);
                        }
                    throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_popup_dialog_error is invalid. Received: ", tag));
                }
        }
        // Reached for codes outside 301..350.
        return null;
    }


    // Layout ids 351..400: checks the root tag and creates the matching binding.
    public final ViewDataBinding createBinding351To400(DataBindingComponent bindingComponent, View view, int localizedTagId, Object tag) {
        // The parameter carries the same dense code the other helpers call layoutId, and
        // getDataBinder passes it here only when (code - 1) / 50 = 7.
        switch (localizedTagId) {
            // Literal 351 maps to the popup dialog mail and builds ExitLinkButtonBinding. It is
            // the first case of group 7.
            case 351: {
                if ("layout/open_account_popup_dialog_mail_0".equals(tag)) {
                    return new ExitLinkButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_popup_dialog_mail is invalid. Received: ", tag));
            }
            // Literal 352 maps to the radio button card view and builds RadioItemBinding.
            case 352: {
                if ("layout/open_account_radio_button_card_view_0".equals(tag)) {
                    return new RadioItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_radio_button_card_view is invalid. Received: ", tag));
            }
            // Literal 353 maps to the returning client confirm fragment and builds
            // InfoMessageBinding. The returning client layouts are 353..355.
            case 353: {
                if ("layout/open_account_returning_client_confirm_fragment_0".equals(tag)) {
                    return new InfoMessageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_returning_client_confirm_fragment is invalid. Received: ", tag));
            }
            // Literal 354 maps to the returning client fragment and builds LinkMessageBinding.
            case 354: {
                if ("layout/open_account_returning_client_fragment_0".equals(tag)) {
                    return new LinkMessageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_returning_client_fragment is invalid. Received: ", tag));
            }
            // Literal 355 maps to the returning client new fragment.
            case 355: {
                if ("layout/open_account_returning_client_new_fragment_0".equals(tag)) {
                    return new OpenAccountReturningClientBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_returning_client_new_fragment is invalid. Received: ", tag));
            }
            // Literal 356 maps to the open-account securities fragment. Its PDF popup is 357.
            case 356: {
                if ("layout/open_account_securities_fragment_0".equals(tag)) {
                    return new OpenAccountSecuritiesFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_securities_fragment is invalid. Received: ", tag));
            }
            // Literal 357 maps to the securities PDF popup and builds PdfReaderPopupBinding.
            case 357: {
                if ("layout/open_account_securities_pdf_popup_0".equals(tag)) {
                    return new PdfReaderPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_securities_pdf_popup is invalid. Received: ", tag));
            }
            // Literal 358 maps to the send-message-to-bank popup and builds ContactFormBinding.
            // Its success screen is 393.
            case 358: {
                if ("layout/open_account_send_message_to_bank_popup_frag_0".equals(tag)) {
                    return new ContactFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_send_message_to_bank_popup_frag is invalid. Received: ", tag));
            }
            // Literal 359 maps to the services level item and builds CurrentLevelBinding.
            case 359: {
                if ("layout/open_account_services_level_item_0".equals(tag)) {
                    return new CurrentLevelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_services_level_item is invalid. Received: ", tag));
            }
            // Literal 360 builds TitleSubtitleBindingImpl, a different class from code 92's
            // TitleSubtitleBinding.
            case 360: {
                if ("layout/open_account_upload_files_body_item_0".equals(tag)) {
                    return new TitleSubtitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_upload_files_body_item is invalid. Received: ", tag));
            }
            // Literal 361 maps to the upload files type item view and builds UploadFileBinding.
            case 361: {
                if ("layout/open_account_upload_files_type_item_view_0".equals(tag)) {
                    return new UploadFileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_upload_files_type_item_view is invalid. Received: ", tag));
            }
            // Literal 362 maps to the meeting documents view and builds
            // TitledNoteContainerBinding. Its comment layout is 363.
            case 362: {
                if ("layout/open_account_view_meeting_documents_0".equals(tag)) {
                    return new TitledNoteContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_view_meeting_documents is invalid. Received: ", tag));
            }
            // Literal 363 maps to the meeting documents comment and builds CommentTitleBinding.
            case 363: {
                if ("layout/open_account_view_meeting_documents_comment_0".equals(tag)) {
                    return new CommentTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for open_account_view_meeting_documents_comment is invalid. Received: ", tag));
            }
            // Literal 364 maps to the no-phone alert of the order card flow and builds
            // IconTextItemBinding. Codes 364..379 are order-card layouts.
            case 364: {
                if ("layout/order_credit_card_alert_dialog_no_phone_0".equals(tag)) {
                    return new IconTextItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_alert_dialog_no_phone is invalid. Received: ", tag));
            }
            // Literal 365 maps to the order fixed payments keyboard and builds KeypadBinding,
            // which differs from code 41's AmountKeypadBinding.
            case 365: {
                if ("layout/order_credit_card_fixed_payments_keyboard_fragment_0".equals(tag)) {
                    return new KeypadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_fixed_payments_keyboard_fragment is invalid. Received: ", tag));
            }
            // Literal 366 is the order step 1 fragment and builds CardsListBinding. Its pattern is
            // 367.
            case 366: {
                if ("layout/order_credit_card_step1_fragment_0".equals(tag)) {
                    return new CardsListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step1_fragment is invalid. Received: ", tag));
            }
            // Literal 367 maps to the order step 1 pattern.
            case 367: {
                if ("layout/order_credit_card_step1_pattern_0".equals(tag)) {
                    return new OrderCreditCardStep1PatternBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step1_pattern is invalid. Received: ", tag));
            }
            // Literal 368 maps to the step 2 branch pattern and builds BranchItemBinding.
            case 368: {
                if ("layout/order_credit_card_step2_branch_pattern_0".equals(tag)) {
                    return new BranchItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_branch_pattern is invalid. Received: ", tag));
            }
            // Literal 369 maps to the step 2 choose-branch fragment and builds
            // BranchSearchBinding.
            case 369: {
                if ("layout/order_credit_card_step2_choose_branch_fragment_0".equals(tag)) {
                    return new BranchSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_choose_branch_fragment is invalid. Received: ", tag));
            }
            // Literal 370 maps to the order step 2 fragment. Its form sections are 371..376.
            case 370: {
                if ("layout/order_credit_card_step2_fragment_0".equals(tag)) {
                    return new OrderCreditCardStep2FragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_fragment is invalid. Received: ", tag));
            }
            // Literal 371 maps to the step 2 branch details form and builds BankBranchBinding.
            case 371: {
                if ("layout/order_credit_card_step2_regular_form_branch_details_0".equals(tag)) {
                    return new BankBranchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_regular_form_branch_details is invalid. Received: ", tag));
            }
            // Literal 372 maps to the change billing currency form and builds
            // OrderCreditCardHelpBinding.
            case 372: {
                if ("layout/order_credit_card_step2_regular_form_change_billing_currency_0".equals(tag)) {
                    return new OrderCreditCardHelpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_regular_form_change_billing_currency is invalid. Received: ", tag));
            }
            // Literal 373 maps to the change charge day form and builds DateBoxesPickerBinding.
            case 373: {
                if ("layout/order_credit_card_step2_regular_form_change_charge_day_0".equals(tag)) {
                    return new DateBoxesPickerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_regular_form_change_charge_day is invalid. Received: ", tag));
            }
            // Literal 374 maps to the step 2 contact form and builds UpdateDataBindingImpl.
            case 374: {
                if ("layout/order_credit_card_step2_regular_form_contact_0".equals(tag)) {
                    return new UpdateDataBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_regular_form_contact is invalid. Received: ", tag));
            }
            // Literal 375 maps to the fixed payment form and builds AmountDialogBinding.
            case 375: {
                if ("layout/order_credit_card_step2_regular_form_fixed_payment_0".equals(tag)) {
                    return new AmountDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_regular_form_fixed_payment is invalid. Received: ", tag));
            }
            // Literal 376 maps to the step 2 personal details form and builds EnglishNameBinding.
            // Step 3's personal details is 379.
            case 376: {
                if ("layout/order_credit_card_step2_regular_form_personal_details_0".equals(tag)) {
                    return new EnglishNameBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step2_regular_form_personal_details is invalid. Received: ", tag));
            }
            // Literal 377 maps to the step 3 card details pattern and builds HelpCardBindingImpl.
            case 377: {
                if ("layout/order_credit_card_step3_card_details_pattern_regular_0".equals(tag)) {
                    return new HelpCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step3_card_details_pattern_regular is invalid. Received: ", tag));
            }
            // Literal 378 maps to the order step 3 fragment and builds CardDetailsBinding.
            case 378: {
                if ("layout/order_credit_card_step3_fragment_0".equals(tag)) {
                    return new CardDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step3_fragment is invalid. Received: ", tag));
            }
            // Literal 379 maps to the step 3 personal details and builds PersonalDetailsBinding.
            // Its tag differs from 376's by the step and the missing "regular_form".
            case 379: {
                if ("layout/order_credit_card_step3_personal_details_0".equals(tag)) {
                    return new PersonalDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for order_credit_card_step3_personal_details is invalid. Received: ", tag));
            }
            // Literal 380 maps to the OTP fill password fragment and builds ErrorOkBinding. Codes
            // 380..383 are OTP layouts.
            case 380: {
                if ("layout/otp_fill_password_fragment_0".equals(tag)) {
                    return new ErrorOkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for otp_fill_password_fragment is invalid. Received: ", tag));
            }
            // Literal 381 maps to the OTP fill password item and builds LineNumberBindingImpl.
            case 381: {
                if ("layout/otp_fill_password_item_0".equals(tag)) {
                    return new LineNumberBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for otp_fill_password_item is invalid. Received: ", tag));
            }
            // Literal 382 maps to the OTP fill password line layout and builds
            // OtpPasswordFieldsBinding.
            case 382: {
                if ("layout/otp_fill_password_line_layout_0".equals(tag)) {
                    return new OtpPasswordFieldsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for otp_fill_password_line_layout is invalid. Received: ", tag));
            }
            // Literal 383 maps to the OTP select phone fragment and builds
            // PhoneVerificationBinding.
            case 383: {
                if ("layout/otp_select_phone_fragment_0".equals(tag)) {
                    return new PhoneVerificationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for otp_select_phone_fragment is invalid. Received: ", tag));
            }
            // Literal 384 maps to the bottom part of the pension consulting layouts and builds
            // NoteBinding. The main and top parts are 385 and 386.
            case 384: {
                if ("layout/pension_consulting_fibi_wise_bottom_main_fragment_0".equals(tag)) {
                    return new NoteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for pension_consulting_fibi_wise_bottom_main_fragment is invalid. Received: ", tag));
            }
            // Literal 385 maps to the pension consulting main fragment and builds
            // ScrollEntryBinding.
            case 385: {
                if ("layout/pension_consulting_fibi_wise_main_fragment_0".equals(tag)) {
                    return new ScrollEntryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for pension_consulting_fibi_wise_main_fragment is invalid. Received: ", tag));
            }
            // Literal 386 maps to the pension consulting top fragment and builds CheckMarkBinding.
            case 386: {
                if ("layout/pension_consulting_fibi_wise_top_main_fragment_0".equals(tag)) {
                    return new CheckMarkBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for pension_consulting_fibi_wise_top_main_fragment is invalid. Received: ", tag));
            }
            // Literal 387 maps to popup_interest_dialog. Its parts are 388..392.
            case 387: {
                if ("layout/popup_interest_dialog_0".equals(tag)) {
                    return new PopupInterestDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for popup_interest_dialog is invalid. Received: ", tag));
            }
            // Literal 388 maps to the interest dialog content and builds DepositPopupBinding.
            case 388: {
                if ("layout/popup_interest_dialog_content_0".equals(tag)) {
                    return new DepositPopupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for popup_interest_dialog_content is invalid. Received: ", tag));
            }
            // Literal 389 maps to the interest dialog period item and builds PeriodBindingImpl.
            case 389: {
                if ("layout/popup_interest_dialog_period_item_0".equals(tag)) {
                    return new PeriodBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for popup_interest_dialog_period_item is invalid. Received: ", tag));
            }
            // Literal 390 maps to the interest dialog table item and builds InterestTablesBinding.
            case 390: {
                if ("layout/popup_interest_dialog_table_item_0".equals(tag)) {
                    return new InterestTablesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for popup_interest_dialog_table_item is invalid. Received: ", tag));
            }
            // Literal 391 maps to the table row item and builds ColumnsBinding. The row title is
            // 392.
            case 391: {
                if ("layout/popup_interest_dialog_table_row_item_0".equals(tag)) {
                    return new ColumnsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for popup_interest_dialog_table_row_item is invalid. Received: ", tag));
            }
            // Literal 392 maps to the table row title and builds TitlePairBinding.
            case 392: {
                if ("layout/popup_interest_dialog_table_row_title_0".equals(tag)) {
                    return new TitlePairBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for popup_interest_dialog_table_row_title is invalid. Received: ", tag));
            }
            // Literal 393 maps to the send-message-to-bank success popup.
            case 393: {
                if ("layout/send_message_to_bank_popup_success_0".equals(tag)) {
                    return new SendMessageToBankPopupSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for send_message_to_bank_popup_success is invalid. Received: ", tag));
            }
            // Literal 394 maps to the signatures draft details fragment and builds
            // TransactionConfirmBinding. Codes 394..397 are signature layouts.
            case 394: {
                if ("layout/signatures_draft_details_fragment_0".equals(tag)) {
                    return new TransactionConfirmBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for signatures_draft_details_fragment is invalid. Received: ", tag));
            }
            // Literal 395 maps to the shared sign/deny layout.
            case 395: {
                if ("layout/signatures_transfer_sign_deny_common_0".equals(tag)) {
                    return new SignaturesTransferSignDenyCommonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for signatures_transfer_sign_deny_common is invalid. Received: ", tag));
            }
            // Literal 396 is sign/deny step 1 and builds SignaturesBinding. Step 2 is 397.
            case 396: {
                if ("layout/signatures_transfer_sign_deny_step1_fragment_0".equals(tag)) {
                    return new SignaturesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for signatures_transfer_sign_deny_step1_fragment is invalid. Received: ", tag));
            }
            // Literal 397 is sign/deny step 2 and builds SignaturesSuccessBinding.
            case 397: {
                if ("layout/signatures_transfer_sign_deny_step2_fragment_0".equals(tag)) {
                    return new SignaturesSuccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for signatures_transfer_sign_deny_step2_fragment is invalid. Received: ", tag));
            }
            // Literal 398 maps to spinner_with_data_layout. The multiple spinners view is 268.
            case 398: {
                if ("layout/spinner_with_data_layout_0".equals(tag)) {
                    return new SpinnerWithDataLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for spinner_with_data_layout is invalid. Received: ", tag));
            }
            // Literal 399 maps to splash_login_mask and builds SplashLoginBinding.
            case 399: {
                if ("layout/splash_login_mask_0".equals(tag)) {
                    return new SplashLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for splash_login_mask is invalid. Received: ", tag));
            }
            // Literal 400 is the last case of group 7: (400 - 1) / 50 = 7. Code 401 is handled in
            // createBinding401To450.
            case 400: {
                if ("layout/stock_details_items_row_layout_0".equals(tag)) {
                    return new IndexValueBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for stock_details_items_row_layout is invalid. Received: ", tag));
            }
        }
        // Reached only when localizedTagId is outside 351..400. The null means "not handled in
        // this group", so the caller must try createBinding401To450 or another mapper before
        // treating it as an error. Changing this to a throw would break every id handled
        // elsewhere.
        return null;
    }

    // Layout ids 401..412: checks the root tag and creates the matching binding.
    public final ViewDataBinding createBinding401To450(DataBindingComponent bindingComponent, View view,
            int localizedTagId, Object tag) {
        // Reached when (code - 1) / 50 = 8. The table holds only 401..412 in that range, so the
        // cases stop at 412.
        switch (localizedTagId) {
            // 401 is the first id of this group. It must not also appear in
            // createBinding351To400, or the two groups would disagree on which method builds it.
            case 401: {
                // Code 401 maps to the stake holders header layout and builds IndexSummaryBinding.
                if ("layout/stock_stake_holders_header_layout_0".equals(tag)) {
                    return new IndexSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for stock_stake_holders_header_layout is invalid. Received: ", tag));
            }
            // Literal 402 maps to the technical support call button and builds
            // LinearContainerItemBinding.
            case 402: {
                if ("layout/technical_support_call_button_0".equals(tag)) {
                    return new LinearContainerItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for technical_support_call_button is invalid. Received: ", tag));
            }
            // Literal 403 maps to timer_layout and builds CircleTimerBinding.
            case 403: {
                if ("layout/timer_layout_0".equals(tag)) {
                    // Last id of the first group. The next id, 401, is handled only by
                    // createBinding401To450, and passing it here returns null.
                    return new CircleTimerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for timer_layout is invalid. Received: ", tag));
            }
            // Literal 404 maps to the top notification view and builds IconTitleBinding.
            case 404: {
                if ("layout/top_notification_view_0".equals(tag)) {
                    return new IconTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for top_notification_view is invalid. Received: ", tag));
            }
            // Literal 405; the layout name is spelled "filed", and the tag must use that spelling.
            case 405: {
                if ("layout/transfer_drop_down_filed_0".equals(tag)) {
                    return new TransferDropDownFiledBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transfer_drop_down_filed is invalid. Received: ", tag));
            }
            // Literal 406 maps to the transfer period view and builds TransferPeriodBinding.
            case 406: {
                if ("layout/transfer_period_view_0".equals(tag)) {
                    return new TransferPeriodBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transfer_period_view is invalid. Received: ", tag));
            }
            // Literal 407 maps to the transfers transactions layout and builds
            // TransfersListBinding. Its item is 408.
            case 407: {
                if ("layout/transfers_transactions_layout_0".equals(tag)) {
                    return new TransfersListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transfers_transactions_layout is invalid. Received: ", tag));
            }
            // Literal 408 maps to the transfers transactions list item and builds
            // AccountAmountItemBinding.
            case 408: {
                if ("layout/transfers_transactions_list_item_0".equals(tag)) {
                    return new AccountAmountItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transfers_transactions_list_item is invalid. Received: ", tag));
            }
            // Literal 409 maps to the transmit buttons webview alert and builds PdfAlertBinding.
            // The plain webview alert is 411.
            case 409: {
                if ("layout/transmit_buttons_webview_alert_0".equals(tag)) {
                    return new PdfAlertBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transmit_buttons_webview_alert is invalid. Received: ", tag));
            }
            // Literal 410 maps to the transmit radio buttons item and builds PhoneRadioBinding.
            case 410: {
                if ("layout/transmit_radio_buttons_item_0".equals(tag)) {
                    return new PhoneRadioBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transmit_radio_buttons_item is invalid. Received: ", tag));
            }
            // Literal 411 maps to the transmit webview alert.
            case 411: {
                if ("layout/transmit_webview_alert_0".equals(tag)) {
                    return new TransmitWebviewAlertBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for transmit_webview_alert is invalid. Received: ", tag));
            }
            // Literal 412 is the highest code in the table: (412 - 1) / 50 = 8. A layout added
            // later would take 413 and would need its case here.
            case 412: {
                if ("layout/two_vertical_buttons_view_0".equals(tag)) {
                    return new TwoVerticalButtonsViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for two_vertical_buttons_view is invalid. Received: ", tag));
            }
        }
        // Codes 413..450 would also reach this method, but they have no case, so they return null
        // like an unknown layout.
        return null;
    }
}
