package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;
import app.databinding2.BalanceRowBinding;
import app.databinding2.BadgeImageBinding;
import app.databinding2.ActionBinding;
import app.databinding2.AmountSelectionBinding;
import app.databinding2.ChartBarBinding;
import app.databinding2.DataRowBinding;
import app.databinding2.DepositAmountBinding;
import app.databinding2.DepositAmountBinding2;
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
import app.databinding2.NewDepositsBinding2;
import app.databinding2.OverviewDetailsBindingImpl;
import app.databinding2.PeriodInterestBindingImpl;
import app.databinding2.PieChartDetailsBinding;
import app.databinding2.QuestionCardBinding;
import app.databinding2.RecommendedDepositsBinding;
import app.databinding2.SearchResultsBinding;
import app.databinding2.SearchResultsBinding2;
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

/**
 * Maps a layout id plus the root view's tag to a single binding class. The accepted ids are the
 * constants below, 251 to 300 with no gaps. Each id has exactly one accepted tag and one class,
 * and that pairing exists only in the switch, so an id, its tag string and its class must be
 * changed together.
 */
public class GtoDataBinderMapper extends DataBinderMapper {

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

    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId, Object tag) {
        // The return type is ViewDataBinding, so the compiler accepts any binding class in any
        // case. Nothing but this switch ties an id to the right class, and a swapped pair compiles
        // but builds the wrong binding for the view. The id selects the case and the tag confirms
        // it. An unknown id returns null, while a known id with a mismatching tag throws, so the
        // two failures are handled differently.
        switch(layoutId) {
            // Every case block ends in a return or a throw. A new case must do the same, or
            // control falls into the next case, whose tag check then fails and reports the wrong
            // layout name. The braces give each case its own scope.
            case LAYOUT_GTOSTOCKTITLEBOOKITEM: {
                // The tag must equal this exact string, suffix included, and any other suffix
                // throws instead of falling back. Calling equals on the literal means a null tag
                // fails the match and reaches the IllegalArgumentException below, rather than
                // raising NullPointerException here.
                if("layout/gto_stock_title_book_item_0".equals(tag))
                    return new StockBookItemBinding(component, view);
                // The received tag goes into the message, so a mismatch shows which tag actually
                // arrived with this id.
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for gto_stock_title_book_item is invalid. Received: ", tag));
            }

            case LAYOUT_GTOSTOCKTRADEBOOKMAINLAYOUT: {
                if("layout/gto_stock_trade_book_main_layout_0".equals(tag))
                    return new GtoStockProfileBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for gto_stock_trade_book_main_layout is invalid. Received: ", tag));
            }

            case LAYOUT_GTOSTOCKTRADESTEPITEMLAYOUT: {
                if("layout/gto_stock_trade_step_item_layout_0".equals(tag))
                    return new TradeStepBindingImpl(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for gto_stock_trade_step_item_layout is invalid. Received: ", tag));
            }

            case LAYOUT_GTOSTOCKTRADESTEPLAYOUT: {
                if("layout/gto_stock_trade_step_layout_0".equals(tag))
                    return new LockScreenBinding(component, view);
                // Only this tag is accepted for id 254. A view carrying any other tag throws here,
                // even if it belongs to a different case, because the id alone selects the case.
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for gto_stock_trade_step_layout is invalid. Received: ", tag));
            }

            case LAYOUT_GTOSTOCKTRADESTEPSLAYOUT: {
                if("layout/gto_stock_trade_steps_layout_0".equals(tag))
                    return new StockTradeStepsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for gto_stock_trade_steps_layout is invalid. Received: ", tag));
            }

            case LAYOUT_GTOSTOCKYIELDGRAPHVIEW: {
                if("layout/gto_stock_yield_graph_view_0".equals(tag))
                    return new SingleFrameBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for gto_stock_yield_graph_view is invalid. Received: ", tag));
            }

            case LAYOUT_GTOUPTODATEVIEW: {
                if("layout/gto_up_to_date_view_0".equals(tag))
                    return new UpToDateBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for gto_up_to_date_view is invalid. Received: ", tag));
            }

            case LAYOUT_HOMESCREENIMAGEPOPUP: {
                if("layout/home_screen_image_popup_0".equals(tag))
                    return new WebDialogBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for home_screen_image_popup is invalid. Received: ", tag));
            }

            case LAYOUT_HOMESCREENNEWUSERACTIONSITEMLISTLAYOUT: {
                if("layout/home_screen_new_user_actions_item_list_layout_0".equals(tag))
                    return new ActionBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for home_screen_new_user_actions_item_list_layout is invalid. Received: ", tag));
            }

            case LAYOUT_HOMESCREENNEWUSERFRAGMENT: {
                if("layout/home_screen_new_user_fragment_0".equals(tag))
                    return new WelcomeBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for home_screen_new_user_fragment is invalid. Received: ", tag));
            }

            case LAYOUT_HOMESCREENSECURITIESCARD: {
                if("layout/home_screen_securities_card_0".equals(tag))
                    return new HomeScreenCarouselBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for home_screen_securities_card is invalid. Received: ", tag));
            }

            case LAYOUT_IMAGEVIEWWITHBADGELAYOUT: {
                if("layout/image_view_with_badge_layout_0".equals(tag))
                    return new BadgeImageBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for image_view_with_badge_layout is invalid. Received: ", tag));
            }

            case LAYOUT_LOGINACTIVITY: {
                if("layout/login_activity_0".equals(tag))
                    return new EntranceBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for login_activity is invalid. Received: ", tag));
            }

            case LAYOUT_MODIFYCREDITCARDFIXEDPAYMENTSDIALOG: {
                if("layout/modify_credit_card_fixed_payments_dialog_0".equals(tag))
                    return new QuestionCardBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for modify_credit_card_fixed_payments_dialog is invalid. Received: ", tag));
            }

            case LAYOUT_MORTGAGEGRAPHFRAGMENT: {
                if("layout/mortgage_graph_fragment_0".equals(tag))
                    return new PieChartDetailsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for mortgage_graph_fragment is invalid. Received: ", tag));
            }

            case LAYOUT_MORTGAGEMAINFRAGMENT: {
                if("layout/mortgage_main_fragment_0".equals(tag))
                    return new LoanDetailsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for mortgage_main_fragment is invalid. Received: ", tag));
            }

            case LAYOUT_MORTGAGEPARTVIEW: {
                if("layout/mortgage_part_view_0".equals(tag))
                    return new BalanceRowBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for mortgage_part_view is invalid. Received: ", tag));
            }

            case LAYOUT_MULTIPLESPINNERSWITHDATAVIEW: {
                if("layout/multiple_spinners_with_data_view_0".equals(tag))
                    return new SpinnerRowBindingImpl(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for multiple_spinners_with_data_view is invalid. Received: ", tag));
            }

            // The comparison is exact and case sensitive. The tag string must stay character for
            // character as written here, or this case throws for every view.
            case LAYOUT_NEWDEPOSISTSOVERVIEWDETAILSALERTCENTERVIEW: {
                if("layout/new_deposists_overview_details_alert_center_view_0".equals(tag))
                    return new DetailsDataListBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposists_overview_details_alert_center_view is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSALLDEPOSITSINTERESTHEADER: {
                if("layout/new_deposits_all_deposits_interest_header_0".equals(tag))
                    return new DepositsTypeInfoBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_interest_header is invalid. Received: ", tag));
            }

            // DepositsTypeListBindingImpl belongs to id 271 and the plain DepositsTypeListBinding
            // to id 278. They are separate classes for separate layouts and cannot be swapped.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSINTERESTLAYOUT: {
                if("layout/new_deposits_all_deposits_interest_layout_0".equals(tag))
                    return new DepositsTypeListBindingImpl(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_interest_layout is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSALLDEPOSITSMAINLAYOUT: {
                if("layout/new_deposits_all_deposits_main_layout_0".equals(tag))
                    return new RecommendedDepositsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_main_layout is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSALLDEPOSITSRECOMMENDEDITEM: {
                if("layout/new_deposits_all_deposits_recommended_item_0".equals(tag))
                    return new ToDepositRowBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_recommended_item is invalid. Received: ", tag));
            }

            // The tag string must stay exactly as written. Changing its spelling here alone makes
            // every lookup for id 274 throw.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSEMPYLIST: {
                if("layout/new_deposits_all_deposits_search_results_empy_list_0".equals(tag))
                    return new DepositsLinkBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_search_results_empy_list is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSITEM: {
                if("layout/new_deposits_all_deposits_search_results_item_0".equals(tag))
                    return new PeriodInterestBindingImpl(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_search_results_item is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLAYOUT: {
                if("layout/new_deposits_all_deposits_search_results_layout_0".equals(tag))
                    return new DepositsSpinnersBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_search_results_layout is invalid. Received: ", tag));
            }

            // SearchResultsBinding2 goes with id 277 and SearchResultsBinding with id 280. The
            // similar names belong to different layouts, and a swapped pair would still compile.
            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLIST: {
                if("layout/new_deposits_all_deposits_search_results_list_0".equals(tag))
                    return new SearchResultsBinding2(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_search_results_list is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLISTBYCATEGORY: {
                if("layout/new_deposits_all_deposits_search_results_list_by_category_0".equals(tag))
                    return new DepositsTypeListBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_search_results_list_by_category is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLISTBYCATEGORYITEM: {
                if("layout/new_deposits_all_deposits_search_results_list_by_category_item_0".equals(tag))
                    return new DepositTypeSearchBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_search_results_list_by_category_item is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLISTBYCATEGORYITEMLIST: {
                if("layout/new_deposits_all_deposits_search_results_list_by_category_item_list_0".equals(tag))
                    return new SearchResultsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_search_results_list_by_category_item_list is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSALLDEPOSITSSEARCHRESULTSLISTBYCATEGORYITEMTITLE: {
                if("layout/new_deposits_all_deposits_search_results_list_by_category_item_title_0".equals(tag))
                    return new DepositTypeItemBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_search_results_list_by_category_item_title is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSALLDEPOSITSSELECTEDDEPOSITDATAITEM: {
                if("layout/new_deposits_all_deposits_selected_deposit_data_item_0".equals(tag))
                    return new DataRowBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_selected_deposit_data_item is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSALLDEPOSITSSELECTEDDEPOSITDATALAYOUT: {
                if("layout/new_deposits_all_deposits_selected_deposit_data_layout_0".equals(tag))
                    return new DepositBindingImpl(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_all_deposits_selected_deposit_data_layout is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSAMOUNTDETAILSVIEWLAYOUT: {
                if("layout/new_deposits_amount_details_view_layout_0".equals(tag))
                    return new WithdrawalBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_amount_details_view_layout is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSAMOUNTSOPTIONSLAYOUT: {
                if("layout/new_deposits_amounts_options_layout_0".equals(tag))
                    return new AmountSelectionBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_amounts_options_layout is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSDATESPINNERVIEWLAYOUT: {
                if("layout/new_deposits_date_spinner_view_layout_0".equals(tag))
                    return new DepositsSpinnerBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_date_spinner_view_layout is invalid. Received: ", tag));
            }

            // DepositAmountBinding goes with id 287, and DepositAmountBinding2 goes with the step
            // 2 layout, id 290. Keep the two apart when editing either case.
            case LAYOUT_NEWDEPOSITSDEPOSINGAMOUNTVIEWLAYOUT: {
                if("layout/new_deposits_deposing_amount_view_layout_0".equals(tag))
                    return new DepositAmountBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_deposing_amount_view_layout is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSDEPOSITINGLAYOUT: {
                if("layout/new_deposits_depositing_layout_0".equals(tag))
                    return new NewDepositsBinding2(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_depositing_layout is invalid. Received: ", tag));
            }

            // Step 1 and step 2 of the flex flow are separate ids, 289 and 290, each with its own
            // tag and its own binding class.
            case LAYOUT_NEWDEPOSITSFLEXDEPOSITINGSTEP1LAYOUT: {
                if("layout/new_deposits_flex_depositing_step1_layout_0".equals(tag))
                    return new DepositTargetsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_flex_depositing_step1_layout is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSFLEXDEPOSITINGSTEP2LAYOUT: {
                if("layout/new_deposits_flex_depositing_step2_layout_0".equals(tag))
                    return new DepositAmountBinding2(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_flex_depositing_step2_layout is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSINTERESTDETAILSLAYOUT: {
                if("layout/new_deposits_interest_details_layout_0".equals(tag))
                    return new GtoOverviewItemsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_interest_details_layout is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSMAINDEPOSITDETAILSVIEW: {
                if("layout/new_deposits_main_deposit_details_view_0".equals(tag))
                    return new SeparatorBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_main_deposit_details_view is invalid. Received: ", tag));
            }

            // The tag string must stay exactly as written, because the match is exact.
            case LAYOUT_NEWDEPOSITSOVERVIEWDETAILSATERTLISTITEM: {
                if("layout/new_deposits_overview_details_atert_list_item_0".equals(tag))
                    return new DepositRowBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_overview_details_atert_list_item is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSOVERVIEWFRAGMENT: {
                if("layout/new_deposits_overview_fragment_0".equals(tag))
                    return new OverviewDetailsBindingImpl(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_overview_fragment is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSOVERVIEWLISTDEPOSITITEM: {
                if("layout/new_deposits_overview_list_deposit_item_0".equals(tag))
                    return new NewDepositItemBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_overview_list_deposit_item is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSOVERVIEWLISTHEADER: {
                if("layout/new_deposits_overview_list_header_0".equals(tag))
                    return new DepositOverviewItemBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_overview_list_header is invalid. Received: ", tag));
            }

            // The over-100 progress bar, id 297, and the plain progress bar, id 298, have
            // different tags and different binding classes. A view from one layout never matches
            // the other's case.
            case LAYOUT_NEWDEPOSITSPROGRESSBAROVER100VIEWLAYOUT: {
                if("layout/new_deposits_progress_bar_over_100_view_layout_0".equals(tag))
                    return new ChartBarBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_progress_bar_over_100_view_layout is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSPROGRESSBARVIEWLAYOUT: {
                if("layout/new_deposits_progress_bar_view_layout_0".equals(tag))
                    return new GoalProgressBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_progress_bar_view_layout is invalid. Received: ", tag));
            }

            case LAYOUT_NEWDEPOSITSSINGLEDEPOSITFRAGMENTLAYOUT: {
                if("layout/new_deposits_single_deposit_fragment_layout_0".equals(tag))
                    return new DepositDetailsBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_single_deposit_fragment_layout is invalid. Received: ", tag));
            }

            // The last constant, 300, closes the range. Any id above it, or below 251, drops out
            // of the switch and returns null instead of throwing.
            case LAYOUT_NEWDEPOSITSSTEPPROGRESSITEMLAYOUT: {
                if("layout/new_deposits_step_progress_item_layout_0".equals(tag))
                    return new StepBinding(component, view);
                throw new IllegalArgumentException(ViewUtils.concat(
                    "The tag for new_deposits_step_progress_item_layout is invalid. Received: ", tag));
            }

        }
        // Reached only when layoutId matches no constant, because every case either returns or
        // throws. Null here means the id is not one this mapper handles, not that building a
        // binding failed.
        return null;
    }

}
