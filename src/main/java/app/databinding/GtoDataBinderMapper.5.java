package app.databinding;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import b.k.b_2;
import b.k.d_2;

import app.intent.ViewUtils;
import app.databinding2.GtoStockStarRatingViewLayoutBinding;
import app.databinding2.EmptyListBinding;
import app.databinding2.TitleValueBinding;
import app.databinding2.MoreInfoBinding;
import app.databinding2.SelectionItemBinding;
import app.databinding2.GtoContinueButtonBinding;
import app.databinding2.StockRateRowBinding;
import app.databinding2.GtoProgressBinding2;
import app.databinding2.DelayNoteBindingImpl;
import app.databinding2.GtoIndexBindingImpl;
import app.databinding2.StockNewsFilterBinding;
import app.databinding2.StockPagerBinding;
import app.databinding2.NewsItemBinding;
import app.databinding2.TargetRateBinding;
import app.databinding2.LastKnownRateBinding;
import app.databinding2.StockAnalysisBarsGraphBinding;
import app.databinding2.StockBookBinding;
import app.databinding2.StockAnalysisReportsHeaderBinding2;
import app.databinding2.StockProfileChangeBinding;
import app.databinding2.GtoExpandCardBinding;
import app.databinding2.StockGtoOverviewBinding;
import app.databinding2.LimitQuantityBinding;
import app.databinding2.StockChangePercentBinding;
import app.databinding2.TitleValueBinding4;
import app.databinding2.PieChartsBinding;
import app.databinding2.TransactionsHeaderBinding;
import app.databinding2.StockProgressBarBinding;
import app.databinding2.FundDetailsBinding;
import app.databinding2.StockRecommendationsBinding;
import app.databinding2.FundDetailsBinding2;
import app.databinding2.AnalyticsNoteBindingImpl;
import app.databinding2.StockGtoBindingImpl;
import app.databinding2.YieldGraphBinding;
import app.databinding2.AnalystRecommendationBinding;
import app.databinding2.StockAnalystBinding;
import app.databinding2.GraphDialogBinding;
import app.databinding2.StockRecommendationsBinding2;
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

/**
 * Maps each layout id from 201 to 250 to one generated binding class. Each id accepts exactly one
 * tag string and builds exactly one binding type. The class names do not follow the layout names:
 * gto_stock_fund_composition_layout, for example, builds TransactionsHeaderBinding. Check the
 * pairing in the case itself rather than inferring it from a name.
 */
public class GtoDataBinderMapper extends b_2 {

    // Creates the binding for layout ids 201 to 250 after checking the root view's tag.
    public final ViewDataBinding createBindingForLayout(final d_2 component,
                                                        final View view,
                                                        final int layoutId,
                                                        final Object tag) {
        // Every case either returns a new binding or throws, so no case falls through into the
        // next. Keep this when adding ids, because a case without a return or throw would build
        // the next id's binding for the wrong layout. Ids that match no case skip the switch and
        // reach the null return at the end.
        switch (layoutId) {
            // Ids run consecutively from 201 to 250 with no gaps, one case per layout.
            case 201:
                // The literal is the receiver of equals, so a null tag fails the match and reaches
                // the IllegalArgumentException below instead of a NullPointerException. The match
                // is exact and case-sensitive. Only the "layout/<name>_0" form is accepted, so a
                // tag with a different prefix or suffix is rejected even when the layout name
                // inside it is right.
                if ("layout/gto_single_index_button_view_0".equals(tag)) {
                    return new GtoContinueButtonBinding(component, view);
                }
                // A known id paired with a wrong tag never falls back to null, unlike an unknown
                // id; it always throws. The received tag is appended to the message so the
                // mismatch shows what the root view actually carried.
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_single_index_button_view is invalid. Received: ",
                        tag));
            case 202:
                if ("layout/gto_single_index_statistic_chart_view_0".equals(tag)) {
                    return new GtoProgressBinding2(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_single_index_statistic_chart_view is invalid. Received: ",
                        tag));
            case 203:
                if ("layout/gto_single_index_view_0".equals(tag)) {
                    return new GtoIndexBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_single_index_view is invalid. Received: ",
                        tag));
            case 204:
                if ("layout/gto_stock_activity_layout_0".equals(tag)) {
                    return new StockPagerBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_activity_layout is invalid. Received: ",
                        tag));
            case 205:
                // The expected tag must match the layout's tag character for character, including
                // the spelling "titile". Changing the spelling only here would make every binding
                // of this layout throw.
                if ("layout/gto_stock_amount_with_titile_view_0".equals(tag)) {
                    return new TargetRateBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_amount_with_titile_view is invalid. Received: ",
                        tag));
            case 206:
                if ("layout/gto_stock_analysis_bars_graph_item_0".equals(tag)) {
                    return new StockAnalysisBarsGraphBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_analysis_bars_graph_item is invalid. Received: ",
                        tag));
            case 207:
                if ("layout/gto_stock_analysis_reports_header_0".equals(tag)) {
                    return new StockAnalysisReportsHeaderBinding2(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_analysis_reports_header is invalid. Received: ",
                        tag));
            case 208:
                if ("layout/gto_stock_analysis_stake_holders_expand_view_0".equals(tag)) {
                    return new GtoExpandCardBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_analysis_stake_holders_expand_view is invalid. Received: ",
                        tag));
            case 209:
                if ("layout/gto_stock_book_item_values_0".equals(tag)) {
                    return new LimitQuantityBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_book_item_values is invalid. Received: ",
                        tag));
            case 210:
                if ("layout/gto_stock_data_item_view_layout_0".equals(tag)) {
                    return new TitleValueBinding4(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_data_item_view_layout is invalid. Received: ",
                        tag));
            case 211:
                if ("layout/gto_stock_fund_composition_layout_0".equals(tag)) {
                    // The composition layout is bound by TransactionsHeaderBinding. The tag check
                    // fixes which layout this is, whatever the class name suggests.
                    return new TransactionsHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_fund_composition_layout is invalid. Received: ",
                        tag));
            case 212:
                if ("layout/gto_stock_fund_details_layout_0".equals(tag)) {
                    return new FundDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_fund_details_layout is invalid. Received: ",
                        tag));
            case 213:
                if ("layout/gto_stock_fund_exposure_data_view_0".equals(tag)) {
                    return new FundDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_fund_exposure_data_view is invalid. Received: ",
                        tag));
            case 214:
                if ("layout/gto_stock_fund_exposure_layout_0".equals(tag)) {
                    // Exposure layout and exposure data view use different bindings,
                    // StockGtoBindingImpl here and FundDetailsBinding2 for id 213. Keep the two
                    // ids distinct.
                    return new StockGtoBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_fund_exposure_layout is invalid. Received: ",
                        tag));
            case 215:
                if ("layout/gto_stock_fund_yield_layout_0".equals(tag)) {
                    return new YieldGraphBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_fund_yield_layout is invalid. Received: ",
                        tag));
            case 216:
                if ("layout/gto_stock_graph_dialog_fragment_layout_0".equals(tag)) {
                    return new GraphDialogBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_graph_dialog_fragment_layout is invalid. Received: ",
                        tag));
            case 217:
                if ("layout/gto_stock_holders_statements_list_item_0".equals(tag)) {
                    return new StockHoldingBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_holders_statements_list_item is invalid. Received: ",
                        tag));
            case 218:
                if ("layout/gto_stock_index_list_header_0".equals(tag)) {
                    return new IndexInfoBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_index_list_header is invalid. Received: ",
                        tag));
            case 219:
                if ("layout/gto_stock_item_expand_view_0".equals(tag)) {
                    return new GtoExpandBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_item_expand_view is invalid. Received: ",
                        tag));
            case 220:
                if ("layout/gto_stock_last_transactions_data_layout_0".equals(tag)) {
                    return new StockTransactionsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_last_transactions_data_layout is invalid. Received: ",
                        tag));
            case 221:
                if ("layout/gto_stock_last_transactions_list_item_0".equals(tag)) {
                    return new StockTransactionBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_last_transactions_list_item is invalid. Received: ",
                        tag));
            case 222:
                if ("layout/gto_stock_market_index_fragment_0".equals(tag)) {
                    return new StockListBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_market_index_fragment is invalid. Received: ",
                        tag));
            case 223:
                if ("layout/gto_stock_market_item_view_0".equals(tag)) {
                    return new GtoDetailsItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_market_item_view is invalid. Received: ",
                        tag));
            case 224:
                // The double underscore in "more_data__item" is part of the expected tag and must
                // stay in step with the layout's tag.
                if ("layout/gto_stock_more_data__item_list_layout_0".equals(tag)) {
                    return new TitleValueBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_more_data__item_list_layout is invalid. Received: ",
                        tag));
            case 225:
                if ("layout/gto_stock_more_data_fragment_0".equals(tag)) {
                    return new EmptyListBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_more_data_fragment is invalid. Received: ",
                        tag));
            case 226:
                if ("layout/gto_stock_more_info_footer_0".equals(tag)) {
                    return new MoreInfoBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_more_info_footer is invalid. Received: ",
                        tag));
            case 227:
                if ("layout/gto_stock_multi_switch_view_layout_0".equals(tag)) {
                    return new SelectionItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_multi_switch_view_layout is invalid. Received: ",
                        tag));
            case 228:
                if ("layout/gto_stock_my_portfolio_item_list_0".equals(tag)) {
                    return new StockRateRowBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_my_portfolio_item_list is invalid. Received: ",
                        tag));
            case 229:
                if ("layout/gto_stock_my_portfolio_list_layout_0".equals(tag)) {
                    return new DelayNoteBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_my_portfolio_list_layout is invalid. Received: ",
                        tag));
            case 230:
                if ("layout/gto_stock_news_fragment_0".equals(tag)) {
                    return new StockNewsFilterBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_news_fragment is invalid. Received: ",
                        tag));
            case 231:
                if ("layout/gto_stock_news_item_layout_0".equals(tag)) {
                    return new NewsItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_news_item_layout is invalid. Received: ",
                        tag));
            case 232:
                if ("layout/gto_stock_profile_change_data_view_0".equals(tag)) {
                    return new LastKnownRateBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_profile_change_data_view is invalid. Received: ",
                        tag));
            case 233:
                if ("layout/gto_stock_profile_control_book_item_layout_0".equals(tag)) {
                    return new StockBookBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_profile_control_book_item_layout is invalid. Received: ",
                        tag));
            case 234:
                if ("layout/gto_stock_profile_data_details_0".equals(tag)) {
                    return new StockProfileChangeBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_profile_data_details is invalid. Received: ",
                        tag));
            case 235:
                if ("layout/gto_stock_profile_fragment_0".equals(tag)) {
                    return new StockGtoOverviewBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_profile_fragment is invalid. Received: ",
                        tag));
            case 236:
                if ("layout/gto_stock_profile_percent_change_data_view_0".equals(tag)) {
                    return new StockChangePercentBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_profile_percent_change_data_view is invalid. Received: ",
                        tag));
            case 237:
                if ("layout/gto_stock_profile_recommendations_layout_0".equals(tag)) {
                    return new PieChartsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_profile_recommendations_layout is invalid. Received: ",
                        tag));
            case 238:
                if ("layout/gto_stock_progress_bar_layout_0".equals(tag)) {
                    return new StockProgressBarBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_progress_bar_layout is invalid. Received: ",
                        tag));
            case 239:
                if ("layout/gto_stock_rating_item_expand_view_0".equals(tag)) {
                    return new StockRecommendationsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_rating_item_expand_view is invalid. Received: ",
                        tag));
            case 240:
                if ("layout/gto_stock_rating_list_header_view_0".equals(tag)) {
                    return new AnalyticsNoteBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_rating_list_header_view is invalid. Received: ",
                        tag));
            case 241:
                if ("layout/gto_stock_rating_list_item_view_0".equals(tag)) {
                    return new AnalystRecommendationBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_rating_list_item_view is invalid. Received: ",
                        tag));
            case 242:
                if ("layout/gto_stock_recommendations_dialog_layout_0".equals(tag)) {
                    return new StockAnalystBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_recommendations_dialog_layout is invalid. Received: ",
                        tag));
            case 243:
                if ("layout/gto_stock_recommendations_fragment_0".equals(tag)) {
                    return new StockRecommendationsBinding2(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_recommendations_fragment is invalid. Received: ",
                        tag));
            case 244:
                if ("layout/gto_stock_recommendations_graph_view_layout_0".equals(tag)) {
                    return new StockRecommendationsChartBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_recommendations_graph_view_layout is invalid. Received: ",
                        tag));
            case 245:
                if ("layout/gto_stock_recommendations_progress_bar_layout_0".equals(tag)) {
                    return new StockProgressBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_recommendations_progress_bar_layout is invalid. Received: ",
                        tag));
            case 246:
                if ("layout/gto_stock_recommendations_target_view_layout_0".equals(tag)) {
                    return new TargetAverageBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_recommendations_target_view_layout is invalid. Received: ",
                        tag));
            case 247:
                if ("layout/gto_stock_security_analysis_header_layout_0".equals(tag)) {
                    return new CompanyActivityBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_security_analysis_header_layout is invalid. Received: ",
                        tag));
            case 248:
                if ("layout/gto_stock_security_analysis_layout_0".equals(tag)) {
                    return new DataListBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_security_analysis_layout is invalid. Received: ",
                        tag));
            case 249:
                if ("layout/gto_stock_stake_holders_list_layout_0".equals(tag)) {
                    return new StakeHoldersBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_stake_holders_list_layout is invalid. Received: ",
                        tag));
            // 250 is the top of the handled range. Id 251 or above, like anything below 201,
            // returns null rather than throwing.
            case 250:
                if ("layout/gto_stock_star_rating_view_layout_0".equals(tag)) {
                    return new GtoStockStarRatingViewLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concatObject(
                        "The tag for gto_stock_star_rating_view_layout is invalid. Received: ",
                        tag));
        }
        // Reached only when layoutId is outside 201 to 250, including zero and negative ids. Null
        // here means this mapper does not handle the id, not that a tag was wrong, so callers must
        // check for null before using the result.
        return null;
    }

}
