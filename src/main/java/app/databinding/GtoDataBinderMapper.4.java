package app.databinding;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import b.k.b_2;
import b.k.d_2;

import app.intent.ViewUtils;
import app.databinding2.GtoRecommendationsFilterFragmentBinding;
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
import app.databinding2.FilterViewsBinding2;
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
import app.databinding2.TitleItemBinding2;
import app.databinding2.ChartBarBindingImpl;
import app.databinding2.OperationDetailsBinding;
import app.databinding2.IndexStatisticChartBinding;
import app.databinding2.OrderItemBinding;
import app.databinding2.OverviewBindingImpl;
import app.databinding2.StockOverviewBinding2;
import app.databinding2.MainScreenBinding;
import app.databinding2.StockMarketAmountBinding;
import app.databinding2.GtoCardBindingImpl;
import app.databinding2.GtoListItemBinding;
import app.databinding2.IndexItemBinding;

/**
 * Covers only layout ids 151 to 200. The component and view are handed unchanged to the
 * constructor of the chosen binding.
 */
public class GtoDataBinderMapper extends b_2 {

    /**
     * Each constant is a case label in the switch below, so the values must stay distinct, because
     * a duplicate label does not compile. The values run without gaps from 151 to 200, fifty
     * layouts in all. The layoutId passed in must use the same numbering, or it falls into the
     * default branch.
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
     * This is the top of the range. A layout added after it needs the next free id, 201, plus a
     * matching case with its own tag check in the switch.
     */
    private static final int LAYOUT_GTOSEARCHRESULTSLISTITEM = 200;


    // Creates the binding for layouts 151 to 200 after checking the root view's tag.
    public final ViewDataBinding createBindingForLayout(d_2 component, View view, int layoutId, Object tag) {
        // Arrow cases do not fall through, so each branch either yields its binding or throws. A
        // new case block must end in a yield or a throw on every path, or the switch expression
        // does not compile.
        return switch (layoutId) {
            // The expected tag is the layout name with "layout/" in front and "_0" after. For
            // example, gto_last_search_results_layout becomes
            // "layout/gto_last_search_results_layout_0". The error text repeats the bare name, so
            // both strings must change together if a layout is renamed.
            case LAYOUT_GTOLASTSEARCHRESULTSLAYOUT -> {
                // The literal is the receiver of equals, so a null tag, or a tag that is not a
                // String, never causes a NullPointerException here. It fails the match and reaches
                // the IllegalArgumentException below. Only the exact "_0" tag is accepted, so a
                // root view carrying any other suffix for the same layout is rejected. Every case
                // in the switch follows this pattern.
                if ("layout/gto_last_search_results_layout_0".equals(tag)) {
                    // A new binding is built on every matching call and nothing is cached here, so
                    // two calls for the same view give two separate objects.
                    yield new LastSearchResultsBinding(component, view);
                }
                // Reached only when the tag differs from the expected string. The message includes
                // the received tag, so a mismatched view can be traced. Every known id therefore
                // either returns a binding or throws, and never returns null.
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_last_search_results_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTOLOCALSTOCKTRADEDATAFRAGMENT -> {
                if ("layout/gto_local_stock_trade_data_fragment_0".equals(tag)) {
                    // The binding class is chosen by the layout id alone, and its name need not
                    // match the layout name. When moving or copying a case, keep the id, the tag
                    // string and the class together.
                    yield new NoDataListBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_local_stock_trade_data_fragment is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOCHANGEDATAVIEW -> {
                if ("layout/gto_my_portfolio_change_data_view_0".equals(tag)) {
                    yield new GtoChangeBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_change_data_view is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIODETAILSMOREINFOFOOTER -> {
                if ("layout/gto_my_portfolio_details_more_info_footer_0".equals(tag)) {
                    yield new MyPortfolioDetailsMoreInfoBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_details_more_info_footer is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIODETAILSPIECHARTDETAILCOLUMNVIEW -> {
                if ("layout/gto_my_portfolio_details_pie_chart_detail_column_view_0".equals(tag)) {
                    yield new DetailItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_details_pie_chart_detail_column_view is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIODETAILSPIECHARTDETAILSROWITEM -> {
                if ("layout/gto_my_portfolio_details_pie_chart_details_row_item_0".equals(tag)) {
                    yield new GtoPortfolioDetailsPieChartBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_details_pie_chart_details_row_item is invalid. Received: ", tag));
            }
            // From here to the sticky header, every case expects a tag starting with
            // "layout/gto_my_portfolio_". A tag with the same tail but a different prefix does not
            // match any of these cases.
            case LAYOUT_GTOMYPORTFOLIODETAILSTABSLAYOUT -> {
                if ("layout/gto_my_portfolio_details_tabs_layout_0".equals(tag)) {
                    yield new MyPortfolioBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_details_tabs_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOFILTERFRAGMENT -> {
                if ("layout/gto_my_portfolio_filter_fragment_0".equals(tag)) {
                    yield new FilterBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_filter_fragment is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOFILTERVIEWSLAYOUT -> {
                if ("layout/gto_my_portfolio_filter_views_layout_0".equals(tag)) {
                    yield new FilterViewsBinding2(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_filter_views_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOFRAGMENT -> {
                if ("layout/gto_my_portfolio_fragment_0".equals(tag)) {
                    yield new PortfolioListBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_fragment is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOHEADERVIEW -> {
                if ("layout/gto_my_portfolio_header_view_0".equals(tag)) {
                    yield new MyPortfolioBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_header_view is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOINSTRUCTIONSCHARTVIEWLAYOUT -> {
                if ("layout/gto_my_portfolio_instructions_chart_view_layout_0".equals(tag)) {
                    yield new PortfolioChartBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_instructions_chart_view_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOINSTRUCTIONSDATADIALOGLAYOUT -> {
                if ("layout/gto_my_portfolio_instructions_data_dialog_layout_0".equals(tag)) {
                    yield new ExpandedOrderBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_instructions_data_dialog_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOINSTRUCTIONSLISTHEADER -> {
                if ("layout/gto_my_portfolio_instructions_list_header_0".equals(tag)) {
                    yield new StockExpandIconBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_instructions_list_header is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOINSTRUCTIONSLISTITEM -> {
                if ("layout/gto_my_portfolio_instructions_list_item_0".equals(tag)) {
                    yield new GtoInstructionsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_instructions_list_item is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOMAINTABLAYOUT -> {
                if ("layout/gto_my_portfolio_main_tab_layout_0".equals(tag)) {
                    yield new MyPortfolioTabBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_main_tab_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOOPERATIONSELLBUYTRADEVIEW -> {
                // This tag uses operation_ in the singular, while the neighbouring layouts use
                // operations_. The string must match the layout's tag exactly, not the pattern of
                // the names around it.
                if ("layout/gto_my_portfolio_operation_sell_buy_trade_view_0".equals(tag)) {
                    yield new PortfolioOperationsTradeBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_operation_sell_buy_trade_view is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOOPERATIONSDATALISTITEM -> {
                if ("layout/gto_my_portfolio_operations_data_list_item_0".equals(tag)) {
                    yield new TitleItemBinding2(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_operations_data_list_item is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOOPERATIONSDETAILSDIALOGLAYOUT -> {
                if ("layout/gto_my_portfolio_operations_details_dialog_layout_0".equals(tag)) {
                    yield new OperationDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_operations_details_dialog_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOOPERATIONSDETAILSITEMLIST -> {
                if ("layout/gto_my_portfolio_operations_details_item_list_0".equals(tag)) {
                    yield new OrderItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_operations_details_item_list is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOOPERATIONSTRADEEXPANDVIEW -> {
                if ("layout/gto_my_portfolio_operations_trade_expand_view_0".equals(tag)) {
                    yield new TradeFlowBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_operations_trade_expand_view is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOOPERATIONSTRADEVIEW -> {
                if ("layout/gto_my_portfolio_operations_trade_view_0".equals(tag)) {
                    yield new TradeItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_operations_trade_view is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOSTICKYHEADER -> {
                if ("layout/gto_my_portfolio_sticky_header_0".equals(tag)) {
                    yield new PortfolioTabsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_sticky_header is invalid. Received: ", tag));
            }
            case LAYOUT_GTOMYPORTFOLIOTOTALTRADESEXECUTIONS -> {
                if ("layout/gto_my_portfolio_total_trades_executions_0".equals(tag)) {
                    yield new TradeExecutionItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_my_portfolio_total_trades_executions is invalid. Received: ", tag));
            }
            case LAYOUT_GTONEWSITEM -> {
                if ("layout/gto_news_item_0".equals(tag)) {
                    yield new GtoNewsItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_news_item is invalid. Received: ", tag));
            }
            case LAYOUT_GTONEWSTOPITEM -> {
                if ("layout/gto_news_top_item_0".equals(tag)) {
                    yield new NewsItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_news_top_item is invalid. Received: ", tag));
            }
            // The renvevio cases run from 177 to 186. The name is used as it stands in both the
            // constants and the tag strings, so a search for it finds every binding in this group.
            case LAYOUT_GTONIGZARIMDATALISTEXPANDITEMLAYOUT -> {
                if ("layout/gto_renvevio_data_list_expand_item_layout_0".equals(tag)) {
                    yield new OptionTradeButtonsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_renvevio_data_list_expand_item_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTONIGZARIMDATALISTHEADERLAYOUT -> {
                if ("layout/gto_renvevio_data_list_header_layout_0".equals(tag)) {
                    yield new HeaderTitlesBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_renvevio_data_list_header_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTONIGZARIMDATALISTITEMLAYOUT -> {
                if ("layout/gto_renvevio_data_list_item_layout_0".equals(tag)) {
                    yield new RenvevioItemsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_renvevio_data_list_item_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTONIGZARIMDATALISTITEMLISTLAYOUT -> {
                if ("layout/gto_renvevio_data_list_item_list_layout_0".equals(tag)) {
                    yield new AmountPercentValueBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_renvevio_data_list_item_list_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTONIGZARIMHEADERDATAITEMVIEW -> {
                if ("layout/gto_renvevio_header_data_item_view_0".equals(tag)) {
                    yield new StockSummaryBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_renvevio_header_data_item_view is invalid. Received: ", tag));
            }
            case LAYOUT_GTONIGZARIMHEADERDATAVIEW -> {
                if ("layout/gto_renvevio_header_data_view_0".equals(tag)) {
                    yield new GtoRenvevioHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_renvevio_header_data_view is invalid. Received: ", tag));
            }
            case LAYOUT_GTONIGZARIMHEADERFILTERSLAYOUT -> {
                if ("layout/gto_renvevio_header_filters_layout_0".equals(tag)) {
                    yield new FiltersLayoutBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_renvevio_header_filters_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTONIGZARIMMULTISWITCHVIEW -> {
                if ("layout/gto_renvevio_multi_switch_view_0".equals(tag)) {
                    yield new SelectionItemsBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_renvevio_multi_switch_view is invalid. Received: ", tag));
            }
            case LAYOUT_GTONIGZARIMOVERVIEWLAYOUT -> {
                if ("layout/gto_renvevio_overview_layout_0".equals(tag)) {
                    yield new GtoRenvevioBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_renvevio_overview_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTONIGZARIMTOPLAYOUT -> {
                if ("layout/gto_renvevio_top_layout_0".equals(tag)) {
                    yield new StockCardBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_renvevio_top_layout is invalid. Received: ", tag));
            }
            // The overview cases run from 187 to 193. Each checks the full tag, so two layouts
            // whose names share a stem, such as gto_overview_fragment and
            // gto_overview_all_indexes_fragment, never match each other's case.
            case LAYOUT_GTOOVERVIEWALLINDEXESFRAGMENT -> {
                if ("layout/gto_overview_all_indexes_fragment_0".equals(tag)) {
                    yield new OverviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_overview_all_indexes_fragment is invalid. Received: ", tag));
            }
            case LAYOUT_GTOOVERVIEWFRAGMENT -> {
                if ("layout/gto_overview_fragment_0".equals(tag)) {
                    yield new StockOverviewBinding2(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_overview_fragment is invalid. Received: ", tag));
            }
            case LAYOUT_GTOOVERVIEWINDEXESSTICKYHEADER -> {
                if ("layout/gto_overview_indexes_sticky_header_0".equals(tag)) {
                    yield new MainScreenBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_overview_indexes_sticky_header is invalid. Received: ", tag));
            }
            case LAYOUT_GTOOVERVIEWPORTFOLIOHEADERVIEW -> {
                if ("layout/gto_overview_portfolio_header_view_0".equals(tag)) {
                    yield new StockMarketAmountBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_overview_portfolio_header_view is invalid. Received: ", tag));
            }
            case LAYOUT_GTOOVERVIEWSTOCKDETAILSITEM -> {
                if ("layout/gto_overview_stock_details_item_0".equals(tag)) {
                    yield new GtoCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_overview_stock_details_item is invalid. Received: ", tag));
            }
            case LAYOUT_GTOOVERVIEWTOPINDEXSTATISTICSLISTITEM -> {
                if ("layout/gto_overview_top_index_statistics_list_item_0".equals(tag)) {
                    yield new GtoListItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_overview_top_index_statistics_list_item is invalid. Received: ", tag));
            }
            case LAYOUT_GTOOVERVIEWTOPSTOCKSTATISTICHEADER -> {
                if ("layout/gto_overview_top_stock_statistic_header_0".equals(tag)) {
                    yield new IndexItemBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_overview_top_stock_statistic_header is invalid. Received: ", tag));
            }
            case LAYOUT_GTOPIEVIEWHOLDER -> {
                if ("layout/gto_pie_view_holder_0".equals(tag)) {
                    yield new PieChartSurfaceBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_pie_view_holder is invalid. Received: ", tag));
            }
            case LAYOUT_GTOPROGRESSBARWITHSCOREMARKSLAYOUT -> {
                if ("layout/gto_progress_bar_with_score_marks_layout_0".equals(tag)) {
                    yield new ChartBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_progress_bar_with_score_marks_layout is invalid. Received: ", tag));
            }
            // The two progress bar layouts, 195 and 196, differ only after
            // "gto_progress_bar_with_". The exact tag comparison keeps each one mapped to its own
            // binding.
            case LAYOUT_GTOPROGRESSBARWITHVALUESVIEW -> {
                if ("layout/gto_progress_bar_with_values_view_0".equals(tag)) {
                    yield new IndexStatisticChartBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_progress_bar_with_values_view is invalid. Received: ", tag));
            }
            case LAYOUT_GTORECOMMENDATIONSFILTERFRAGMENT -> {
                if ("layout/gto_recommendations_filter_fragment_0".equals(tag)) {
                    yield new GtoRecommendationsFilterFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_recommendations_filter_fragment is invalid. Received: ", tag));
            }
            // The search layouts, 198 to 200, share the "gto_search" prefix.
            // gto_last_search_results_layout, which is 151, is handled at the start of the switch
            // and not here.
            case LAYOUT_GTOSEARCHACTIVITYLAYOUT -> {
                if ("layout/gto_search_activity_layout_0".equals(tag)) {
                    yield new HeaderScreenBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_search_activity_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTOSEARCHFRAGMENTLAYOUT -> {
                if ("layout/gto_search_fragment_layout_0".equals(tag)) {
                    yield new GtoSearchBinding(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_search_fragment_layout is invalid. Received: ", tag));
            }
            case LAYOUT_GTOSEARCHRESULTSLISTITEM -> {
                if ("layout/gto_search_results_list_item_0".equals(tag)) {
                    yield new SearchListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException(ViewUtils.concat("The tag for gto_search_results_list_item is invalid. Received: ", tag));
            }
            // Ids outside 151 to 200 reach this branch and return null instead of throwing. That
            // lets a caller tell a layout this mapper does not handle apart from a wrong tag: 150
            // or 201 returns null, while 151 with a wrong tag throws. Any caller that uses the
            // result must check it for null first.
            default -> null;
        };
    }

}
