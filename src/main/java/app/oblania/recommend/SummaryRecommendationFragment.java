/*
 * Shows a recommendation's buy and sell securities with their totals, either as a summary awaiting
 * confirmation or as the confirmed result. newInstance packs the data and screen type into
 * arguments, and onCreate reads them back. onCreateView builds one item view per security, fills
 * in the totals, then calls updateViewState to apply the mode. The hosting activity must implement
 * SummaryInteractionListener: onAttach stores it, onDetach clears it, and the confirm and back
 * clicks reach it through getListener.
 */
package app.oblania.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evnenix.R;
import com.evnenix.data.OblaniaSummaryRecommendationData;
import com.evnenix.ui.shared.screenshot.ScreenshotButton2;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.dialog.base.FibiBaseFragment;
import app.oblania.recommview.OblaniaSecurityItemView;
import app.navigation.AmountFormatter;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public class SummaryRecommendationFragment extends FibiBaseFragment {
    /**
     * Argument keys written by newInstance and read in onCreate; both sides must use the same
     * strings.
     */
    public static String SUMMARY_DATA_KEY = "Summary_Recommendation_Data";
    public static String SCREEN_TYPE_KEY = "Screen_TYPE";
    enum  ScreenType {
        SUMMARY_SCREEN_TYPE,
        DONE_SCREEN_TYPE;
    }

    /**
     * Stays SUMMARY_SCREEN_TYPE only when the fragment has no arguments; otherwise onCreate
     * overwrites it with the stored value.
     */
    public ScreenType screenType = ScreenType.SUMMARY_SCREEN_TYPE;

    /** A summary to confirm, or (done) the confirmed recommendation's details. */
    public static SummaryRecommendationFragment newInstance(OblaniaSummaryRecommendationData data, boolean done) {
        SummaryRecommendationFragment fragment = new SummaryRecommendationFragment();
        Bundle args = new Bundle();
        args.putParcelable(SUMMARY_DATA_KEY, data);
        args.putSerializable(SCREEN_TYPE_KEY, done ? ScreenType.DONE_SCREEN_TYPE : ScreenType.SUMMARY_SCREEN_TYPE);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Host activity, set in onAttach and reset to null in onDetach.
     */
    public SummaryInteractionListener listener;
    public FibiFontButton confirmButton;
    public FibiFontTextView descriptionText;
    public ScrollView scrollView;
    public FibiFontTextView detailsTitle;
    public ImageView approveImage;
    public FibiFontTextView totalBuyText;
    public FibiFontTextView totalSellText;
    public FibiFontTextView totalOshText;
    public LinearLayout buyContainer;
    public LinearLayout sellContainer;
    public LinearLayout backLayout;
    public LinearLayout bottomLayout;
    public LinearLayout totalLayout;
    public LinearLayout buyHeaderLayout;
    public LinearLayout sellHeaderLayout;
    public ScreenshotButton2 screenshotButton;
    /**
     * Must be filled by onCreate before onCreateView runs, because the view building and
     * updateViewState read it directly.
     */
    public OblaniaSummaryRecommendationData recommendationData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null){
            recommendationData = arguments.getParcelable(SUMMARY_DATA_KEY);
            screenType = (ScreenType) arguments.getSerializable(SCREEN_TYPE_KEY);
        }
    }

    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        // Returns two targets in order: the activity's header view, then the fragment's main
        // layout. Both getActivity() and getView() must be non-null, so call this only while the
        // view exists.
        ArrayList<ScreenshotHelper.ScreenshotTarget> screenshotTargets = new ArrayList<>();
        View toStripHardcodedPadding = getActivity().findViewById(R.id.fibiHeader);
        screenshotTargets.add(new ScreenshotHelper.ScreenshotTarget(toStripHardcodedPadding));
        View realContent = getView().findViewById(R.id.oblaniaMainLayout);
        screenshotTargets.add(new ScreenshotHelper.ScreenshotTarget(realContent));
        return screenshotTargets;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.oblania_summary_recommendation_fragment, container, false);

        scrollView = (ScrollView) view.findViewById(R.id.scrollview_id);
        detailsTitle = (FibiFontTextView) view.findViewById(R.id.summary_recomm_details_title_id);
        approveImage = (ImageView) view.findViewById(R.id.summary_recomm_approve_imageview_id);
        descriptionText = (FibiFontTextView) view.findViewById(R.id.summary_description_id);
        totalBuyText = (FibiFontTextView) view.findViewById(R.id.summary_total_buy_securities_id);
        totalSellText = (FibiFontTextView) view.findViewById(R.id.summary_total_sell_securities_id);
        totalOshText = (FibiFontTextView) view.findViewById(R.id.summary_total_osh_securities_id);
        buyContainer = (LinearLayout) view.findViewById(R.id.summary_buy_securities_container_layout);
        sellContainer = (LinearLayout) view.findViewById(R.id.summary_sell_securities_container_layout);
        totalLayout = (LinearLayout) view.findViewById(R.id.summary_total_linear_layout_id);

        bottomLayout = (LinearLayout) view.findViewById(R.id.summary_recomm_bottom_layout);
        confirmButton = (FibiFontButton) view.findViewById(R.id.summary_recomm_confirm_Button);
        // Confirm and back clicks go through small listener classes that look up the host via
        // getListener at the moment of the click.
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        backLayout = (LinearLayout) view.findViewById(R.id.summary_back_to_status_layout_id);
        backLayout.setOnClickListener(new BackClickListener(this));
        screenshotButton = (ScreenshotButton2) view.findViewById(R.id.oblania_screenshotButton);
        screenshotButton.setOnClickListener(this);
        buyHeaderLayout = (LinearLayout) view.findViewById(R.id.oblaniaBuyHeaderLayout);
        sellHeaderLayout = (LinearLayout) view.findViewById(R.id.oblaniaSellHeaderLayout);

        // Clears the container so item views are built from an empty list. An absent or empty buy
        // list hides the buy header instead.
        buyContainer.removeAllViews();
        if(recommendationData.getBuySecurities() != null && recommendationData.getBuySecurities().size() > 0) {
            for (int i = 0; i < recommendationData.getBuySecurities().size(); i++) {
                OblaniaSecurityItemView buyItemView =  new OblaniaSecurityItemView(getActivity());
                buyItemView.setData((OblaniaSummaryRecommendationData.MessageEntity.OblaniaSummarySecurityItemData) recommendationData.getBuySecurities().get(i));
                // addView throws if the child already has a parent, so any existing parent is
                // detached first.
                if (buyItemView.getParent() != null)
                    ((ViewGroup) buyItemView.getParent()).removeView(buyItemView);
                // Every item except the first gets a divider: with three securities, items 1 and 2
                // show one and item 0 does not.
                if (i != 0)
                    buyItemView.showDivider();
                buyContainer.addView(buyItemView);
            }
        }else{
            buyHeaderLayout.setVisibility(View.GONE);
        }

        // Same steps as the buy list, applied to the sell securities and the sell header.
        sellContainer.removeAllViews();
        if(recommendationData.getSellSecurities() != null && recommendationData.getSellSecurities().size() > 0) {
            for (int i = 0; i < recommendationData.getSellSecurities().size(); i++) {
                OblaniaSecurityItemView sellItemView = new OblaniaSecurityItemView(getActivity());
                sellItemView.setData((OblaniaSummaryRecommendationData.MessageEntity.OblaniaSummarySecurityItemData) recommendationData.getSellSecurities().get(i));
                if (sellItemView.getParent() != null)
                    ((ViewGroup) sellItemView.getParent()).removeView(sellItemView);
                if (i != 0)
                    sellItemView.showDivider();
                sellContainer.addView(sellItemView);
            }

        }else{
            sellHeaderLayout.setVisibility(View.GONE);
        }

        // Each total is set only when present; otherwise the text view keeps its inflated text.
        // The amount is followed by a right-to-left mark (U+200F) and the ILS symbol from
        // AmountFormatter.
        if(recommendationData.getTotalBuy() != null) {
            String roundedBuy = AmountFormatter.formatAmount(recommendationData.getTotalBuy(), 2);
            totalBuyText.setText(roundedBuy + "\u200F" + AmountFormatter.getCurrencySymbol(getActivity(), "ILS"));
        }
        if(recommendationData.getTotalSell() != null){
            String roundedSell = AmountFormatter.formatAmount(recommendationData.getTotalSell(), 2);
            totalSellText.setText(roundedSell + "\u200F" + AmountFormatter.getCurrencySymbol(getActivity(), "ILS"));
        }
        if(recommendationData.getTotalOsh() != null){
            String roundedOsh = AmountFormatter.formatAmount(recommendationData.getTotalOsh(), 2);
            totalOshText.setText(roundedOsh + "\u200F" + AmountFormatter.getCurrencySymbol(getActivity(), "ILS"));
        }

        // Runs after all views are found, because it changes their visibility and text.
        updateViewState();

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public int getTitleResId() {
        return R.string.oblania;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws at attach time if the host lacks SummaryInteractionListener, so getListener is
        // non-null from attach until detach.
        if (activity instanceof SummaryInteractionListener) {
            listener = (SummaryInteractionListener) activity;
        } else {
            throw new RuntimeException(activity + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Static accessor used by ConfirmClickListener and BackClickListener; it returns null once the
     * fragment is detached.
     */
    public static SummaryInteractionListener getListener(SummaryRecommendationFragment fragment) {
        return fragment.listener;
    }

    public void updateViewState() {
        // DONE hides the totals and the confirm area, recolors the title, and shows the approve
        // image, the back link and the screenshot button. SUMMARY only hides the approve image,
        // leaving the rest as inflated.
        switch (screenType){
            case DONE_SCREEN_TYPE:
                totalLayout.setVisibility(View.GONE);
                detailsTitle.setText(getString(R.string.oblania_recommendation_details_done_header_title));
                detailsTitle.setTextColor(getActivity().getResources().getColor(R.color.oblania_approve));
                approveImage.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                backLayout.setVisibility(View.VISIBLE);
                screenshotButton.setVisibility(View.VISIBLE);
                break;
            case SUMMARY_SCREEN_TYPE:
                approveImage.setVisibility(View.GONE);
                break;
        }
        // Both modes then set the description and scroll back to the top, so the content starts at
        // its beginning.
        descriptionText.setText(recommendationData.getDescription());
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Implemented by the host activity; onConfirm comes from the confirm button and onBack from
     * the back layout.
     */
    public interface SummaryInteractionListener {
        public void onConfirm();
        public void onBack();
    }
}
