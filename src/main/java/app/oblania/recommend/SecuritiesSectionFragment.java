package app.oblania.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.oblania.recommview.ActiveRecommendationLayout;
import app.oblania.recommview.RecommendationInfoLayout;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.OblaniaActiveRecommendationData;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * Shows an active recommendation: its rationale, the securities to buy and to sell (compact, or
 * expanded while the details box is checked) and its information sections. The host goes on to
 * the summary, the terms PDF or the cancel dialog.
 */
public class SecuritiesSectionFragment extends PermissionFragment {
    public static final String RECOMMENDATION_DATA_KEY = "Active_Recommendation_Data";

    public enum SecurityType { SecurityBuy, SecuritySell }

    public interface SecuritiesSectionListener {
        void onConfirmRecommendation();

        void onSummaryRequested(boolean disconfirm);

        void openRecommendationPdf(String initRequest);

        void showCancelDialog();
    }

    public interface ToggleHandler {
        void onDetailsToggled(boolean checked);

        void onSecondaryChecked();
    }

    public OblaniaActiveRecommendationData recommendationData;
    public SecuritiesSectionListener listener;
    public ToggleHandler toggleHandler;
    public LinearLayout slideView;
    public LinearLayout headerLayout;
    public LinearLayout footerLayout;
    public LinearLayout securitiesContainer;
    public CheckBox detailsCheckBox;
    public CheckBox secondaryCheckBox;

    public static SecuritiesSectionFragment newInstance(OblaniaActiveRecommendationData data) {
        SecuritiesSectionFragment fragment = new SecuritiesSectionFragment();
        Bundle args = new Bundle();
        args.putParcelable(RECOMMENDATION_DATA_KEY, data);
        fragment.setArguments(args);
        return fragment;
    }

    public static View getSlideView(SecuritiesSectionFragment fragment) {
        return fragment.slideView;
    }

    public static View getHeaderLayout(SecuritiesSectionFragment fragment) {
        return fragment.headerLayout;
    }

    public static View getFooterLayout(SecuritiesSectionFragment fragment) {
        return fragment.footerLayout;
    }

    public static CheckBox getDetailsCheckBox(SecuritiesSectionFragment fragment) {
        return fragment.detailsCheckBox;
    }

    public static CheckBox getSecondaryCheckBox(SecuritiesSectionFragment fragment) {
        return fragment.secondaryCheckBox;
    }

    public static ToggleHandler getToggleHandler(SecuritiesSectionFragment fragment) {
        return fragment.toggleHandler;
    }

    /** Runs the given action once the slide-up animation has ended. */
    public class SlideUpAnimationListener implements Animation.AnimationListener {
        public final Runnable onEnd;

        public SlideUpAnimationListener(Runnable onEnd) {
            this.onEnd = onEnd;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (onEnd != null)
                slideView.post(new GuardedRunnable(SecuritiesSectionFragment.this, onEnd));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /** Details show the securities expanded; ticking the secondary box opens the terms PDF. */
    class SectionToggleHandler implements ToggleHandler {
        @Override
        public void onDetailsToggled(boolean checked) {
            showSecurities(checked);
        }

        @Override
        public void onSecondaryChecked() {
            if (listener != null)
                listener.openRecommendationPdf(recommendationData.getRecommendationNumber());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SecuritiesSectionListener)
            listener = (SecuritiesSectionListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            recommendationData = getArguments().getParcelable(RECOMMENDATION_DATA_KEY);
        toggleHandler = new SectionToggleHandler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.oblania_securities_section_fragment, container, false);
        slideView = (LinearLayout) view.findViewById(R.id.securitiesSlideLayout);
        headerLayout = (LinearLayout) view.findViewById(R.id.securitiesHeaderLayout);
        footerLayout = (LinearLayout) view.findViewById(R.id.securitiesFooterLayout);
        securitiesContainer = (LinearLayout) view.findViewById(R.id.securitiesContainer);
        detailsCheckBox = (CheckBox) view.findViewById(R.id.securitiesDetailsCheckBox);
        secondaryCheckBox = (CheckBox) view.findViewById(R.id.securitiesSecondaryCheckBox);

        detailsCheckBox.setOnClickListener(new ToggleDetailsClickListener(this));
        secondaryCheckBox.setOnClickListener(new ToggleSecondaryClickListener(this));
        ((FibiFontButton) view.findViewById(R.id.securitiesConfirmButton)).setOnClickListener(v -> {
            if (listener != null)
                listener.onSummaryRequested(true);
        });
        ((FibiFontButton) view.findViewById(R.id.securitiesCancelButton)).setOnClickListener(v -> {
            if (listener != null)
                listener.showCancelDialog();
        });

        if (recommendationData != null && recommendationData.getMessage() != null) {
            ((FibiFontTextView) view.findViewById(R.id.securitiesRationalText)).setText(recommendationData.getRationalText());
            showSecurities(false);
            slideView.post(new SlideUpRunnable(this));
        }
        return view;
    }

    public final void showSecurities(boolean expanded) {
        securitiesContainer.removeAllViews();
        addSecurities(recommendationData.getBuyingSecurities(), recommendationData.getTotalBuyValue(), SecurityType.SecurityBuy, expanded);
        addSecurities(recommendationData.getSellingSecurities(), recommendationData.getTotalSellValue(), SecurityType.SecuritySell, expanded);
        if (recommendationData.getRecommInfo() != null) {
            for (OblaniaActiveRecommendationData.MessageEntity.OblaniaRecommInfoData info : recommendationData.getRecommInfo()) {
                RecommendationInfoLayout infoLayout = new RecommendationInfoLayout(getActivity());
                infoLayout.setHeaderTextView(info.getInfoCaption());
                infoLayout.setInfoContainerLinearLayout(info.getSubRecomm());
                securitiesContainer.addView(infoLayout);
            }
        }
    }

    public final void addSecurities(java.util.List<OblaniaActiveRecommendationData.MessageEntity.OblaniaSecurityItemData> securities,
                                    String total, SecurityType type, boolean expanded) {
        if (securities == null || securities.isEmpty())
            return;
        ActiveRecommendationLayout layout = new ActiveRecommendationLayout(getActivity());
        layout.setTotalSecurityTextView(total);
        if (expanded)
            layout.populateExpandedItems(securities, type);
        else
            layout.populateCompactItems(securities, type);
        securitiesContainer.addView(layout);
    }
}
