package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;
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
import app.databinding2.BottomSheetBinding;
import app.databinding2.ButtonGridBinding;
import app.databinding2.CardAmountsBindingImpl;
import app.databinding2.CardBlueBinding;
import app.databinding2.CardCanceledBinding;
import app.databinding2.CardInWalletBindingImpl;
import app.databinding2.CardItemBinding;
import app.databinding2.CardItemBinding2;
import app.databinding2.CardItemBinding4;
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
import app.databinding2.CreditCardDetailsFragmentBinding;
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
import app.databinding2.DepositsInfoBinding2;
import app.databinding2.DepositsInfoGroupBinding;
import app.databinding2.DepositsTypeInfoBinding2;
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
import app.databinding2.HomeScreenBinding2;
import app.databinding2.IconDescBinding;
import app.databinding2.IconTitleContentBindingImpl;
import app.databinding2.ImageTitleBinding;
import app.databinding2.BridaVanBinding;
import app.databinding2.InterestDetailsBinding;
import app.databinding2.IntroduceServiceLinkItemBinding;
import app.databinding2.IsraelStateSelectorBinding;
import app.databinding2.LimitsListBinding;
import app.databinding2.LinkViewBinding;
import app.databinding2.MethodItemBinding;
import app.databinding2.MethodItemBindingImpl;
import app.databinding2.NoCreditCardsBinding;
import app.databinding2.PersonalAccountDetailsBinding;
import app.databinding2.QuestionAnswerItemBinding;
import app.databinding2.RecyclerListBinding5;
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
import app.databinding2.TitledRecyclerBinding2;
import app.databinding2.TransactionDetailDialogBinding;
import app.databinding2.TrustedDeviceSuccessBinding;

/**
 * Maps a layout number to its binding class. getDataBinder returns null for a layout it does not
 * know. It throws when the view has no tag, or when the tag does not match the one string accepted
 * for that layout.
 */
public class GtoDataBinderMapper extends DataBinderMapper {

    // Maps layout resource ids to the layout numbers used in the switches below
    public static final SparseIntArray layoutIds = new SparseIntArray(412);

    /**
     * Layout numbers start at 1, because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder treats 0 as unknown. The number also picks the switch group: 1 to 50 go to the
     * first, 51 to 100 to the second. Renumbering a constant across such a boundary moves its case
     * to another switch.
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
     * The numbers are not in the order of these constant names. Each constant only has to stay
     * unique and inside its group's range of 50.
     */
    private static final int LAYOUT_BANKGUARDMANAGEDEVICESITEM = 68;

    private static final int LAYOUT_BANKGUARDMANAGEDEVICESLAYOUT = 69;

    private static final int LAYOUT_BANKGUARDREGISTERCONTENTITEMFIRST = 70;

    private static final int LAYOUT_BANKGUARDREGISTERCONTENTITEMSECOND = 71;

    private static final int LAYOUT_BANKGUARDREGISTERFAILEDLAYOUT = 72;

    private static final int LAYOUT_BANKGUARDREGISTERLAYOUT = 73;

    private static final int LAYOUT_BANKGUARDREGISTERSUCCESSLAYOUT = 74;

    private static final int LAYOUT_BANKHEADER = 75;

    private static final int LAYOUT_BANKNEWDEPOSITSMAINDEPOSITSINTERESTVIEW = 76;

    private static final int LAYOUT_BANKNEWDEPOSITSSIXVIEWSANDBUTTONVIEW = 77;

    private static final int LAYOUT_BANKNEWDEPOSITSTITLEANDLINKSVIEW = 78;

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
     * This is the last number handled inline. Numbers from 101 on are built by the createBinding
     * methods reached from the outer switch.
     */
    private static final int LAYOUT_BANKPAYSTARTFRAGMENT = 100;

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Starts as null so that each case can tell "tag matched" from "tag did not match" by
        // checking whether it was assigned.
        ViewDataBinding result = null;
        // SparseIntArray.get returns 0 for an id never put into layoutIds. That 0 is the signal
        // that this mapper does not handle the layout.
        int localizedLayoutId = layoutIds.get(layoutId);
        // A resource id missing from layoutIds skips everything below, and the method returns null
        // without throwing.
        if(localizedLayoutId > 0) {
            // The tag is read once and checked before dispatch, so the null check covers all
            // groups, including those handled by the delegated methods.
            Object tag = view.getTag();
            // An untagged view cannot be matched to any layout variant, so the method fails at
            // once instead of reporting a tag mismatch.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50; groups past the second go to separate methods
            switch((localizedLayoutId - 1) / 50) {
                // Subtracting 1 before dividing keeps each multiple of 50 in the lower group. For
                // example, 1 gives 0/50 = 0 and 50 gives 49/50 = 0, while 51 gives 50/50 = 1, 100
                // gives 99/50 = 1 and 101 gives 100/50 = 2.
                case 0:
                    // This inner switch handles only the numbers 1 to 50. Any other number would
                    // reach its default and leave result null.
                    switch(localizedLayoutId) {
                        // Each case accepts exactly one tag string. A view inflated from a layout
                        // whose tag is not that exact string gets the exception below, even if the
                        // layout number is right.
                        case  LAYOUT_ACTIVITYSENDTOAFRIEND: {
                            // Calling equals on the literal means a non-String tag simply fails
                            // the comparison, so it is reported as an invalid tag.
                            if ("layout/activity_send_to_a_friend_0".equals(tag)) {
                                // The binding class name need not match the layout name. This
                                // table is the only place that pairs a layout with its class.
                                result = new BottomSheetBinding(bindingComponent, view);
                            }
                            // result is assigned only when the tag matched, so null here can only
                            // mean a tag mismatch. The message names the expected layout and
                            // includes the tag that was received.
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for activity_send_to_a_friend is invalid. Received: ", tag));
                            }
                            // Leaves only the inner switch. The method then returns from the
                            // return after this switch, so execution never reaches the next group.
                            break;
                        }
                        case  LAYOUT_ACTIVITYWRITINGOPTIONS: {
                            if ("layout/activity_writing_options_0".equals(tag)) {
                                result = new ActivityWritingOptionsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for activity_writing_options is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_AUTHENTICATIONMETHODSFRAGMENT: {
                            if ("layout/authentication_methods_fragment_0".equals(tag)) {
                                result = new SaveRecyclerBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for authentication_methods_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_AUTHENTICATIONMETHODSITEMVIEW: {
                            if ("layout/authentication_methods_item_view_0".equals(tag)) {
                                result = new MethodItemBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for authentication_methods_item_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BASENAVIGATIONACTIVITY: {
                            if ("layout/base_navigation_activity_0".equals(tag)) {
                                result = new DrawerScreenBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for base_navigation_activity is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BASEWORLDACTIVITY: {
                            if ("layout/base_world_activity_0".equals(tag)) {
                                result = new HomeScreenBinding2(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for base_world_activity is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BUTTONSALERTFRAGMENT: {
                            if ("layout/buttons_alert_fragment_0".equals(tag)) {
                                result = new HeaderResultBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for buttons_alert_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BUTTONSALERTLISTFRAGMENT: {
                            if ("layout/buttons_alert_list_fragment_0".equals(tag)) {
                                result = new HeaderListBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for buttons_alert_list_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BUTTONSALERTLISTITEM: {
                            if ("layout/buttons_alert_list_item_0".equals(tag)) {
                                result = new DotSignBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for buttons_alert_list_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CAPITALMARKETTRADECONFIRMATIONFRAGMENT: {
                            if ("layout/capital_market_trade_confirmation_fragment_0".equals(tag)) {
                                result = new DetailsScreenBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for capital_market_trade_confirmation_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CAPITALMARKETTRADEDETAILSFRAGMENT: {
                            if ("layout/capital_market_trade_details_fragment_0".equals(tag)) {
                                result = new CommissionsDetailBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for capital_market_trade_details_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CHANGEPERSONETICSACCOUNTFRAGMENT: {
                            if ("layout/change_talvira_account_fragment_0".equals(tag)) {
                                result = new PersonalAccountDetailsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for change_talvira_account_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CHECKBOXITEMVIEW: {
                            if ("layout/check_box_item_view_0".equals(tag)) {
                                result = new CheckBoxItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for check_box_item_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CHECKDEPOSITINSTRUCTIONITEMLAYOUT: {
                            if ("layout/check_deposit_instruction_item_layout_0".equals(tag)) {
                                result = new IconDescBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for check_deposit_instruction_item_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CHECKDEPOSITINSTRUCTIONSLAYOUT: {
                            if ("layout/check_deposit_instructions_layout_0".equals(tag)) {
                                result = new CheckDepositInstructionBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for check_deposit_instructions_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_COMPLEXVALIDATIONALERTDIALOG: {
                            if ("layout/complex_validation_alert_dialog_0".equals(tag)) {
                                result = new AlertRecyclerBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for complex_validation_alert_dialog is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_COMPLEXVALIDATIONALERTDIALOGPATTERN: {
                            if ("layout/complex_validation_alert_dialog_pattern_0".equals(tag)) {
                                result = new HeaderContentBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for complex_validation_alert_dialog_pattern is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CONTENTSCROLLABLEALERTFRAGMENT: {
                            if ("layout/content_scrollable_alert_fragment_0".equals(tag)) {
                                result = new TransactionDetailDialogBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for content_scrollable_alert_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSACTIONITEM: {
                            if ("layout/credit_card_controllers_action_item_0".equals(tag)) {
                                result = new ControllerNameBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_action_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONBLOCKINTERNETTRANSACTIONSPOPUP: {
                            if ("layout/credit_card_controllers_block_card_action_block_internet_transactions_popup_0".equals(tag)) {
                                result = new DotsDialogBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_block_internet_transactions_popup is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONCARDCANCELED: {
                            if ("layout/credit_card_controllers_block_card_action_card_canceled_0".equals(tag)) {
                                result = new CardCanceledBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_card_canceled is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFRAGMENTLAYOUT: {
                            if ("layout/credit_card_controllers_block_card_action_fragment_layout_0".equals(tag)) {
                                result = new ContinueFragmentBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_fragment_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFREEZECARDDAYS: {
                            if ("layout/credit_card_controllers_block_card_action_freeze_card_days_0".equals(tag)) {
                                result = new DaysListBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_freeze_card_days is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFREEZECARDDAYSITEM: {
                            if ("layout/credit_card_controllers_block_card_action_freeze_card_days_item_0".equals(tag)) {
                                result = new DayButtonBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_freeze_card_days_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFREEZECARDFINISHLAYOUT: {
                            if ("layout/credit_card_controllers_block_card_action_freeze_card_finish_layout_0".equals(tag)) {
                                result = new ContinueButtonBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_freeze_card_finish_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONFREEZECARDLAYOUT: {
                            if ("layout/credit_card_controllers_block_card_action_freeze_card_layout_0".equals(tag)) {
                                result = new DayItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_freeze_card_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONINVALIDCARDLAYOUT: {
                            if ("layout/credit_card_controllers_block_card_action_invalid_card_layout_0".equals(tag)) {
                                result = new HeightScrollItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_invalid_card_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDACTIONLOSTCARDLAYOUT: {
                            if ("layout/credit_card_controllers_block_card_action_lost_card_layout_0".equals(tag)) {
                                result = new IsraelStateSelectorBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_action_lost_card_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDFRAGMENTLAYOUT: {
                            if ("layout/credit_card_controllers_block_card_fragment_layout_0".equals(tag)) {
                                result = new ActionsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_fragment_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSBLOCKCARDITEM: {
                            if ("layout/credit_card_controllers_block_card_item_0".equals(tag)) {
                                result = new IconTitleContentBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_block_card_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSCARDCONTENTITEM: {
                            if ("layout/credit_card_controllers_card_content_item_0".equals(tag)) {
                                result = new ErrorActionsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_card_content_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSCARDDESC: {
                            if ("layout/credit_card_controllers_card_desc_0".equals(tag)) {
                                result = new CardItemBinding4(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_card_desc is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSCARDIMAGEITEM: {
                            if ("layout/credit_card_controllers_card_image_item_0".equals(tag)) {
                                result = new CardInWalletBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_card_image_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSMAINFRAGMENTLAYOUT: {
                            if ("layout/credit_card_controllers_main_fragment_layout_0".equals(tag)) {
                                result = new CardsPagerBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_main_fragment_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSPOPUPCARDITEM: {
                            if ("layout/credit_card_controllers_popup_card_item_0".equals(tag)) {
                                result = new DisclosureCircleBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_popup_card_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSSECURITYCODECOMPANYITEM: {
                            if ("layout/credit_card_controllers_security_code_company_item_0".equals(tag)) {
                                result = new CompanyIconBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_security_code_company_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSSECURITYCODELAYOUT: {
                            if ("layout/credit_card_controllers_security_code_layout_0".equals(tag)) {
                                result = new CompaniesBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_security_code_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDCONTROLLERSSWITCHITEM: {
                            if ("layout/credit_card_controllers_switch_item_0".equals(tag)) {
                                result = new ControllerSwitchBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_controllers_switch_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDDETAILSFRAGMENT: {
                            if ("layout/credit_card_details_fragment_0".equals(tag)) {
                                result = new CreditCardDetailsFragmentBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_details_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDDETAILSPAGE: {
                            if ("layout/credit_card_details_page_0".equals(tag)) {
                                result = new CardItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_details_page is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDFIXEDPAYMENTSKEYBOARDFRAGMENT: {
                            if ("layout/credit_card_fixed_payments_keyboard_fragment_0".equals(tag)) {
                                result = new AmountKeypadBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_fixed_payments_keyboard_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDFIXEDPAYMENTSRECYCLERPATTERN: {
                            if ("layout/credit_card_fixed_payments_recycler_pattern_0".equals(tag)) {
                                result = new CardItemBinding2(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_fixed_payments_recycler_pattern is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDFOREIGNAMOUNTSITEM: {
                            if ("layout/credit_card_foreign_amounts_item_0".equals(tag)) {
                                result = new AmountCardsDataBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_foreign_amounts_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDMAINFRAGMENT: {
                            if ("layout/credit_card_main_fragment_0".equals(tag)) {
                                result = new CreditCardListBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_card_main_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDSLINKVIEW: {
                            if ("layout/credit_cards_link_view_0".equals(tag)) {
                                result = new LinkViewBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_cards_link_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDSLISTHEADER: {
                            if ("layout/credit_cards_list_header_0".equals(tag)) {
                                result = new CardAmountsBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_cards_list_header is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITCARDSLISTITEM: {
                            if ("layout/credit_cards_list_item_0".equals(tag)) {
                                result = new CreditCardDetailsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_cards_list_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITLINEDETAILSFRAGMENT: {
                            if ("layout/credit_line_details_fragment_0".equals(tag)) {
                                result = new ApproveRequestBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_details_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITLINEDETAILSGROUPPATTERN: {
                            if ("layout/credit_line_details_group_pattern_0".equals(tag)) {
                                result = new DetailsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_details_group_pattern is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITLINEDETAILSSINGLEPATTERN: {
                            if ("layout/credit_line_details_single_pattern_0".equals(tag)) {
                                result = new CreditLineTitleContentBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_details_single_pattern is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Every number from 1 to 50 has a case above, so this branch runs only if
                        // the group arithmetic and the constants fall out of step. In that case
                        // null is returned.
                        default:
                            break;
                    }
                    // The return inside the outer case is what stops execution falling into case
                    // 1.
                    return result;
                // Covers local numbers 51 to 100, that is, (n - 1) / 50 == 1.
                case 1:
                    switch(localizedLayoutId) {
                        // Same pattern as the first group: one accepted tag per layout, and the
                        // exception names the layout when the tag differs.
                        case  LAYOUT_CREDITLINEDETAILSTABLE: {
                            if ("layout/credit_line_details_table_0".equals(tag)) {
                                result = new CreditLinesBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_details_table is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITLINEPOPUP: {
                            if ("layout/credit_line_popup_0".equals(tag)) {
                                result = new CreditLinePopupBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_popup is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITLINEPOPUPPATTERN: {
                            if ("layout/credit_line_popup_pattern_0".equals(tag)) {
                                result = new TitleContentBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_popup_pattern is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITLINEPRESENTERFRAGMENT: {
                            if ("layout/credit_line_presenter_fragment_0".equals(tag)) {
                                result = new CreditLineRequestBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_presenter_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITLINEPRESENTERTABLE: {
                            if ("layout/credit_line_presenter_table_0".equals(tag)) {
                                result = new LimitsListBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_presenter_table is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITLINEPRESENTERTABLEPATTERN: {
                            if ("layout/credit_line_presenter_table_pattern_0".equals(tag)) {
                                result = new HelpTextBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_presenter_table_pattern is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_CREDITLINEUPDATEFRAGMENT: {
                            if ("layout/credit_line_update_fragment_0".equals(tag)) {
                                result = new CreditLineBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for credit_line_update_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_DATAINCLICKFRAGMENT: {
                            if ("layout/data_in_click_fragment_0".equals(tag)) {
                                result = new BridaVanBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for data_in_click_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_DEPOSITRENAMEFRAGMENT: {
                            if ("layout/deposit_rename_fragment_0".equals(tag)) {
                                result = new DepositRenameBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposit_rename_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_DEPOSITSTYPEINFOCHILDITEM: {
                            if ("layout/deposits_type_info_child_item_0".equals(tag)) {
                                result = new DepositsInfoBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposits_type_info_child_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_DEPOSITSTYPEINFOCHILDTITLEITEM: {
                            if ("layout/deposits_type_info_child_title_item_0".equals(tag)) {
                                result = new DepositsInfoBinding2(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposits_type_info_child_title_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_DEPOSITSTYPEINFOGROUPITEM: {
                            if ("layout/deposits_type_info_group_item_0".equals(tag)) {
                                result = new DepositsInfoGroupBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposits_type_info_group_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_DEPOSITSTYPEINFOLAYOUT: {
                            if ("layout/deposits_type_info_layout_0".equals(tag)) {
                                result = new DepositsTypeSelectionBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposits_type_info_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_DEPOSITSTYPESELECTIONINFOFOOTER: {
                            if ("layout/deposits_type_selection_info_footer_0".equals(tag)) {
                                result = new FooterBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposits_type_selection_info_footer is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_DEPOSITSTYPESELECTIONINFOHEADER: {
                            if ("layout/deposits_type_selection_info_header_0".equals(tag)) {
                                result = new DepositsTypeInfoBinding2(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for deposits_type_selection_info_header is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_DETAILVIEWINFO: {
                            if ("layout/detail_view_info_0".equals(tag)) {
                                result = new DetailViewBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for detail_view_info is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_DOCUMENTITEMVIEW: {
                            if ("layout/document_item_view_0".equals(tag)) {
                                result = new ImageTitleBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for document_item_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // In this stretch the tag literal differs from the constant name and from
                        // the layout name in the exception message. Only the tag literal is
                        // compared against the view's tag.
                        case  LAYOUT_BANKGUARDMANAGEDEVICESITEM: {
                            if ("layout/fibi_guard_manage_devices_item_0".equals(tag)) {
                                result = new DeviceItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_manage_devices_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKGUARDMANAGEDEVICESLAYOUT: {
                            if ("layout/fibi_guard_manage_devices_layout_0".equals(tag)) {
                                result = new DeviceListBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_manage_devices_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKGUARDREGISTERCONTENTITEMFIRST: {
                            if ("layout/fibi_guard_register_content_item_first_0".equals(tag)) {
                                result = new ContentBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_register_content_item_first is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKGUARDREGISTERCONTENTITEMSECOND: {
                            if ("layout/fibi_guard_register_content_item_second_0".equals(tag)) {
                                result = new ContentItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_register_content_item_second is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKGUARDREGISTERFAILEDLAYOUT: {
                            if ("layout/fibi_guard_register_failed_layout_0".equals(tag)) {
                                result = new TitleContentBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_register_failed_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKGUARDREGISTERLAYOUT: {
                            if ("layout/fibi_guard_register_layout_0".equals(tag)) {
                                result = new RegisterHeaderBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_register_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKGUARDREGISTERSUCCESSLAYOUT: {
                            if ("layout/fibi_guard_register_success_layout_0".equals(tag)) {
                                result = new TrustedDeviceSuccessBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_guard_register_success_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKHEADER: {
                            if ("layout/fibi_header_0".equals(tag)) {
                                result = new AccountHeaderBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_header is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKNEWDEPOSITSMAINDEPOSITSINTERESTVIEW: {
                            if ("layout/fibi_new_deposits_main_deposits_interest_view_0".equals(tag)) {
                                result = new InterestDetailsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_new_deposits_main_deposits_interest_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKNEWDEPOSITSSIXVIEWSANDBUTTONVIEW: {
                            if ("layout/fibi_new_deposits_six_views_and_button_view_0".equals(tag)) {
                                result = new GtoItemsGridBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_new_deposits_six_views_and_button_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKNEWDEPOSITSTITLEANDLINKSVIEW: {
                            if ("layout/fibi_new_deposits_title_and_links_view_0".equals(tag)) {
                                result = new TitleLinksBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_new_deposits_title_and_links_view is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKNUMBERSKEYPAD: {
                            if ("layout/fibi_numbers_keypad_0".equals(tag)) {
                                // This binding's constructor takes an array of root views. The
                                // single tagged view is passed as a one-element array, not on its
                                // own.
                                result = new ButtonGridBinding(bindingComponent, new View[]{view});
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_numbers_keypad is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYCREDITCARDSLISTITEMLAYOUT: {
                            if ("layout/fibi_pay_credit_cards_list_item_layout_0".equals(tag)) {
                                result = new CreditCardItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_pay_credit_cards_list_item_layout is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYMANAGECREDITCARDSFRAGMENT: {
                            if ("layout/fibi_pay_manage_credit_cards_fragment_0".equals(tag)) {
                                result = new CreditCardWalletBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bank_pay_manage_credit_cards_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // As above, the view's tag is compared against the tag literal only. The
                        // name in the message is just for reporting.
                        case  LAYOUT_BANKPAYADDCARDSFRAGMENT: {
                            if ("layout/fibipay_add_cards_fragment_0".equals(tag)) {
                                result = new NoCreditCardsBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_add_cards_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYADDCARDSSUCCESSFRAGMENT: {
                            if ("layout/fibipay_add_cards_success_fragment_0".equals(tag)) {
                                result = new RecyclerListBinding5(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_add_cards_success_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYADDMULTIPLECARDSHEADER: {
                            if ("layout/fibipay_add_multiple_cards_header_0".equals(tag)) {
                                result = new TitleBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_add_multiple_cards_header is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYADDSINGLECARDHEADER: {
                            if ("layout/fibipay_add_single_card_header_0".equals(tag)) {
                                result = new TitleItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_add_single_card_header is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYADDTOWALLETBUTTON: {
                            if ("layout/fibipay_add_to_wallet_button_0".equals(tag)) {
                                result = new AddToWalletButtonBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_add_to_wallet_button is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYBUTTONSWEBVIEW: {
                            if ("layout/fibipay_buttons_webview_0".equals(tag)) {
                                // AlertDialogBindingImpl here and AlertDialogBinding in a later
                                // case bind two different layouts. Swapping one for the other
                                // changes which layout each class receives.
                                result = new AlertDialogBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_buttons_webview is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYCHOOSEAUTHENTICATORFRAGMENT: {
                            if ("layout/fibipay_choose_authenticator_fragment_0".equals(tag)) {
                                result = new TitledRecyclerBinding2(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_choose_authenticator_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYCHOOSEAUTHENTICATORITEM: {
                            if ("layout/fibipay_choose_authenticator_item_0".equals(tag)) {
                                // MethodItemBinding here and MethodItemBindingImpl in the first
                                // group are separate classes for separate layouts.
                                result = new MethodItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_choose_authenticator_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYCREDITCARDITEM: {
                            if ("layout/fibipay_credit_card_item_0".equals(tag)) {
                                result = new CardBlueBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_credit_card_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYERRORCARDITEM: {
                            if ("layout/fibipay_error_card_item_0".equals(tag)) {
                                result = new ErrorBannerBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_error_card_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYINSTRUCTIONSITEM: {
                            if ("layout/fibipay_instructions_item_0".equals(tag)) {
                                result = new TitleSubtitleBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_instructions_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYINTRODUCESERVICELINKITEM: {
                            if ("layout/fibipay_introduce_service_link_item_0".equals(tag)) {
                                result = new IntroduceServiceLinkItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_introduce_service_link_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYNOBUTTONSALERTFRAGMENT: {
                            if ("layout/fibipay_no_buttons_alert_fragment_0".equals(tag)) {
                                result = new AlertDialogBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_no_buttons_alert_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYNOCARDSTOADDTVITEM: {
                            if ("layout/fibipay_no_cards_to_add_tv_item_0".equals(tag)) {
                                result = new ServiceLevelBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_no_cards_to_add_tv_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYPAYMENTSUCCESSFRAGMENT: {
                            if ("layout/fibipay_payment_success_fragment_0".equals(tag)) {
                                result = new CardSuccessBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_payment_success_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYQANDAFRAGMENT: {
                            if ("layout/fibipay_q_and_a_fragment_0".equals(tag)) {
                                // TitledRecyclerBinding binds this layout and
                                // TitledRecyclerBinding2 an earlier one. The numeric suffix does
                                // not follow layout order.
                                result = new TitledRecyclerBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_q_and_a_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYQANDAITEM: {
                            if ("layout/fibipay_q_and_a_item_0".equals(tag)) {
                                result = new QuestionAnswerItemBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_q_and_a_item is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYREDLANEFRAGMENT: {
                            if ("layout/fibipay_red_lane_fragment_0".equals(tag)) {
                                result = new HeaderBindingImpl(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_red_lane_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        case  LAYOUT_BANKPAYSTARTFRAGMENT: {
                            if ("layout/fibipay_start_fragment_0".equals(tag)) {
                                result = new DialogLayoutBinding(bindingComponent, view);
                            }
                            if (result == null) {
                                throw new IllegalArgumentException(ViewUtils.concatObject("The tag for bankpay_start_fragment is invalid. Received: ", tag));
                            }
                            break;
                        }
                        // Every number from 51 to 100 has a case above, so this branch runs only
                        // if a number is out of step with its group.
                        default:
                            break;
                    }
                    // Returns the binding built in this group, so execution never falls into the
                    // delegated cases.
                    return result;
                case 2:
                    // The tag passed here has already been checked for null. Each delegated method
                    // receives the local number, not the resource id, and is named after the range
                    // of local numbers it covers.
                    return createBinding101To150(bindingComponent, view, localizedLayoutId, tag);
                case 3:
                    return createBinding151To200(bindingComponent, view, localizedLayoutId, tag);
                case 4:
                    return createBinding201To250(bindingComponent, view, localizedLayoutId, tag);
                case 5:
                    return createBinding251To300(bindingComponent, view, localizedLayoutId, tag);
                case 6:
                    return createBinding301To350(bindingComponent, view, localizedLayoutId, tag);
                case 7:
                    return createBinding351To400(bindingComponent, view, localizedLayoutId, tag);
                // Group 8 is the last one handled: local numbers 401 to 450, since 401 gives
                // 400/50 = 8 and 450 gives 449/50 = 8.
                case 8:
                    return createBinding401To450(bindingComponent, view, localizedLayoutId, tag);
                // A number of 451 or more gives a group of 9 or higher, and execution leaves the
                // outer switch with result still null.
                default:
                    break;
            }
        }
        // Reached when layoutIds has no entry for the id, or when the number is past the last
        // group. In both cases the result is null, and no exception is thrown.
        return result;
    }

} // GtoDataBinderMapper
