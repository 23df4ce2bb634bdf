/*
 * Builds the login screen's horizontal carousel of banners and a capital-market rates item.
 * initItems shows only the rates item. BannersObserver, registered through
 * BannersViewModel.loadBanners, rebuilds the items from each posted list, with one view per banner
 * and the rates item last. layoutCarousel then sizes the items, adds them to the
 * CenteredHorizontalView and scrolls to the end. Clicks send an analytics event and then call the
 * login activity through the callback. BannerNavigationTracker reports banner navigation, and
 * CenteredAnimationEndListener calls it when an animation ends.
 */
package app.entrance;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.navigation.NativeAction;
import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.data.BannersData;
import com.evnenix.ui.entrance.CenteredHorizontalView;
import com.evnenix.ui.entrance.LoginActivity;
import com.evnenix.ui.views.layouts.RationalFrameLayout;

import java.util.ArrayList;

public class ZalreVikRatesCarousel {
    public final CenteredHorizontalView carouselView;

    // Short reference to the context
    public final Context context;
    public BannersViewModel viewModel;

    public interface CarouselCallback {}

    // LayoutInflater for inflating banner views
    public LayoutInflater inflater;
    // List of inflated carousel views
    public ArrayList<View> items;
    /**
     * Click handling casts this callback to LoginActivity.CapitalRatesListener, so it must be one
     * or null. Null works for rates clicks only.
     */
    public final CarouselCallback callback;
    public int startPosition;
    /**
     * This grows by each posted list's size and is never reset. For example, posts of sizes 0, 1
     * and 2 leave it at 3.
     */
    public int itemCount;


    public ZalreVikRatesCarousel(CenteredHorizontalView carouselView, CarouselCallback callback, BannersViewModel viewModel) {
        this.carouselView = carouselView;
        this.context = carouselView.getContext();
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        this.callback = callback;
        this.viewModel = viewModel;
    }

    public class BannersObserver implements Observer<ArrayList<Pair<BannersData.BannerEntity, Bitmap>>> {
        public BannersObserver(CallbackToken token) {}

        @Override
        public void onChanged(ArrayList<Pair<BannersData.BannerEntity, Bitmap>> pairs) {
            // A null list is treated as empty, so the carousel still shows the rates item.
            if(pairs == null)
                pairs = new ArrayList<>();
            itemCount += pairs.size();
            // A new list is built on every post, so each post lays out the full current set of
            // banners.
            items = new ArrayList<>();
            for (Pair<BannersData.BannerEntity, Bitmap> banner : pairs) {
                View view = inflater.inflate(R.layout.login_stock_view_pager_item, null);

                BannersData.BannerEntity banerData = banner.first;
                Integer position = startPosition;
                Integer size = itemCount;

                String contentDescription = NativeAction.getBannerContentDescByActionCode(banerData.getCallToActionLink(), context);

                StringBuilder contentDescBuilder = new StringBuilder();
                // When the action code gives no description, a resource text is used instead. The
                // text depends on whether the banner is a fullscreen big banner, and it is
                // followed by ", ".
                if(TextUtils.isEmpty(contentDescription)){
                    contentDescBuilder.append(context.getString(banerData.getType() == BannersData.TYPE.BIG_BANNER_FULLSCREEN ? R.string.conDesc_moveToAd : R.string.conDesc_noDataOnAd)).append(", ");
                    contentDescription = contentDescBuilder.toString();
                }

                if(position != null && size != null) {
                    contentDescBuilder.append(context.getString(R.string.conDesc_itemPositionIs, position, size));
                }
                if(contentDescription == null)
                    contentDescription = "";
                view.setContentDescription(contentDescription);

                ((ImageView)view.findViewById(R.id.middleBannerImageView)).setImageBitmap(banner.second);
                // set click listener for the banner
                view.setOnClickListener(new BannerItemClickListener((BannersData.BannerEntity)banner.first));
                items.add(view);
            }

            // add rates view
            items.add(createItemView());

            layoutCarousel();
        }
    }

    //region ClickListeners

    class BannerItemClickListener implements View.OnClickListener {
        public BannersData.BannerEntity banner;

        public BannerItemClickListener(BannersData.BannerEntity banner) {
            this.banner = banner;
        }

        @Override
        public void onClick(View v) {
            // The analytics text includes the banner's button text.
            String content = context.getString(R.string.piwik_login_action_clicked, this.banner.getButtonText());
            AnalyticsTracker.getInstance().sendEvent("MainPage", "Button", content , 0.0f);
            ((LoginActivity.CapitalRatesListener) callback).loginActivity.handleBanner(this.banner);

        }
    }

    class RatesItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String content = context.getString(R.string.piwik_login_action_clicked,
                    context.getString(R.string.piwik_login_capital_market_rates));
            AnalyticsTracker.getInstance().sendEvent("MainPage", "Button", content, 0.0f);
            if (callback != null) ((LoginActivity.CapitalRatesListener) callback).onCapitalRatesClick();
        }
    }

    //endregion

    public void initItems() {
        // Before any banners arrive, the carousel holds just the rates item.
        items = new ArrayList<>();

        items.add(createItemView());

        layoutCarousel();
    }

    public final View createItemView() {
        View view = inflater.inflate(R.layout.login_capital_market_rates_carousel_item, null);
        view.setOnClickListener(new RatesItemClickListener());
        return view;
    }

    public final void layoutCarousel() {
        // Main parent hosting the carousel
        final RationalFrameLayout parent = (RationalFrameLayout) carouselView.getParent();
        // Item width: parent width minus the margin delta, 3.5 items per screen
        int containerWidth = parent.getCurrWidth();
        int marginCompensation = (int) context.getResources().getDimension(R.dimen.carousel_horizontal_margin_delta);
        // Dividing by 3.5 fits three and a half items per screen, with float division truncated to
        // an int. For example, a 1080 width with a 30 delta gives 1050 / 3.5 = 300 per item.
        int previewWidth = (int) ((containerWidth - marginCompensation) / 3.5f);
        int itemHeight = parent.getCurrHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(previewWidth, itemHeight);
        carouselView.addViewsWithParams(items, params);

        carouselView.requestLayout();
        // Scroll to the end of the carousel once it is laid out
        carouselView.post(new Runnable() {
            @Override
            public void run() {
                carouselView.scrollTo(carouselView.getContainerWidth() - parent.getCurrWidth(), 0);
            }
        });
    }

    public class BannerNavigationTracker implements CenteredHorizontalView.ScrollListener {

        public BannerNavigationTracker(CallbackToken token) {}

        /**
         * Called by CenteredAnimationEndListener when a carousel animation ends.
         */
        public void onReturnToBanner() {
            AnalyticsTracker.getInstance().sendEvent("Button", "BannersNavigate",  "return_to_banner_watch", 0f);
        }

        public void onNextBanner() {
            AnalyticsTracker.getInstance().sendEvent("Button", "BannersNavigate",  "next_banner_watched", 0f);
        }
    }
}
