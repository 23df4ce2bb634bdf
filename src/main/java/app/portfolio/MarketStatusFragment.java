/*
 * Shows the market-status screen: a portfolio worth summary, a refresh-date line, and three child
 * fragments for quotations, indices and currencies, each placed in its own container. Data arrives
 * through the "KEY_DATA" argument in onCreate. When data exists, onViewCreated fills the worth,
 * change and date texts and sets the closed-portfolio layout to slide the PortfolioFragment panel
 * in. That panel reaches this fragment at animation end through AnimationEndListener, which hides
 * the three containers behind it. handleTouch forwards down events, and up events that still count
 * as taps, to the scroll view.
 */
package app.portfolio;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.core.ui.portfolio.IndicesFragment;
import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;
import app.ui.listeners2.ViewLayerResetAnimatorListener;

import com.evnenix.R;
import com.evnenix.data.MarketQuotationsData;
import com.evnenix.ui.stock.StocksMyPortfolioActivity;
import com.evnenix.ui.stock.search.ZalreVikSearchActivity;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

//=================================================
public class MarketStatusFragment extends PermissionFragment implements ViewTreeObserver.OnGlobalLayoutListener, PortfolioFragment.HostCallbacks
{
    /**
     * Its text is set from the quotation data's sum, and onGlobalLayout pins its height after the
     * first layout.
     */
    public AmountTextView portfolioAmount;
    
    public FrameLayout quotationsContainer;
    
    public FrameLayout indexesContainer;
    public FrameLayout currenciesContainer;
    public LinearLayout portfolioWorthLayout;
    public FibiFontTextView portfolioChange;
    public FibiFontTextView refreshDateText;
    
    /**
     * Read from the arguments in onCreate; null selects the no-data layout, which hides the worth
     * block and the closed-portfolio layout.
     */
    public MarketQuotationsData quotationsData;
    
    public ScrollView scrollView;
    
    public ImageView refreshImage;
    public ImageView searchImage;
    /**
     * Coordinates of the last ACTION_DOWN, in pixels, used by handleTouch to measure how far the
     * pointer has moved.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Set on ACTION_DOWN and cleared once a move exceeds 15 dp; only while it is set is ACTION_UP
     * forwarded to the scroll view.
     */
    public boolean tapPending;
    
    public View stockClosedPortfolioLayout;
    
    /**
     * Set to the parent fragment in onCreate; the portfolio click handler casts it again to
     * PortfolioHostFragment, so that path needs a PortfolioHostFragment parent.
     */
    public StatusListener listener;

    //=============================================
    public interface StatusListener
    {

    }
    //=============================================
    
    
    //=============================================
    class PortfolioHideClickListener implements View.OnClickListener
    {
        /**
         * Reveals the portfolio panel. It hides the market views and their descendants from
         * accessibility, shows the PortfolioFragment, and animates the panel up from its own
         * height to zero translation over 200 ms.
         */
        @Override
        public void onClick(View view)
        {
            androidx.core.view.ViewCompat.setImportantForAccessibility(stockClosedPortfolioLayout, androidx.core.view.ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            androidx.core.view.ViewCompat.setImportantForAccessibility(scrollView, androidx.core.view.ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            
            // Looked up by class-name tag in the host's child manager and used without a null
            // check, so the fragment must already have been added under that tag.
            PortfolioFragment portfolioFragment = (PortfolioFragment) ((PortfolioHostFragment) listener).getChildFragmentManager().findFragmentByTag(PortfolioFragment.class.getName());
            // Clears the fragment's closing flag and locks orientation before the panel becomes
            // visible.
            portfolioFragment.closing = false;
            portfolioFragment.lockPortrait();

            AnimatorSet animatorSet = new AnimatorSet();
            // The show is committed through the portfolio fragment's own parent manager, the
            // manager that holds it.
            FragmentTransaction transaction = portfolioFragment.getParentFragmentManager().beginTransaction();
            transaction.show(portfolioFragment);
            transaction.commit();

            // Slide the portfolio panel in from below
            PropertyValuesHolder holder = PropertyValuesHolder.ofFloat("translationY", portfolioFragment.portfolioView.getHeight(), 0.0F);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(portfolioFragment.portfolioView, holder);
            animator.setDuration(200L);
            // ViewLayerResetAnimatorListener is attached before start. AnimationEndListener is
            // attached after start and hides the three market containers when the slide ends.
            animatorSet.addListener(new ViewLayerResetAnimatorListener(portfolioFragment.portfolioView));
            animatorSet.play(animator);
            animatorSet.start();
            animatorSet.addListener(new AnimationEndListener(portfolioFragment));

            // Makes the portfolio list reachable by accessibility services once it is shown.
            portfolioFragment.quotationsList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }
    //=============================================
    
    
    //=============================================
    class SearchClickListener implements View.OnClickListener
    {
        /**
         * Opens the search screen with EXTRA_MODE_STOCKS_WORLD set to true.
         */
        @Override
        public void onClick(View v)
        {
            Intent intent = new Intent(getActivity(), ZalreVikSearchActivity.class);
            intent.putExtra("EXTRA_MODE_STOCKS_WORLD", true);
            startActivity(intent);
        }
    }
    //=============================================
    
    
    //=============================================
    class PortfolioClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // The host activity is cast without a check, so this fragment must live in
            // StocksMyPortfolioActivity; tapping the refresh image calls its loadPortfolio.
            StocksMyPortfolioActivity activity = (StocksMyPortfolioActivity) getActivity();
            activity.loadPortfolio();
        }
    }
    //=============================================
    
    
    public void handleTouch(MotionEvent event)
    {
        // Move events are never forwarded, and actions other than down, move and up pass through
        // untouched. An up event reaches the scroll view only if no move since the down went
        // beyond 15 dp.
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                scrollView.dispatchTouchEvent(event);
                this.touchDownX = event.getX();
                this.touchDownY = event.getY();
                this.tapPending = true;
                break;
            case MotionEvent.ACTION_UP:
                if (tapPending)
                {
                    scrollView.dispatchTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (tapPending)
                {
                    float deltaX = touchDownX - event.getX();
                    float deltaY = touchDownY - event.getY();
                    // Dividing the pixel distance by the display density gives dp. At density 2, a
                    // move of 24 px by 32 px is 40 px, or 20 dp, which is over 15 and cancels the
                    // tap.
                    float distanceDp = (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX) / getActivity().getResources().getDisplayMetrics().density;
                    
                    if(distanceDp > 15f)
                        tapPending = false;
                }
                break;
        }
    }


    //==============================================
    //==============================================
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The arguments bundle must exist; a missing KEY_DATA entry yields null, which selects the
        // no-data branch in onViewCreated.
        quotationsData = getArguments().getParcelable("KEY_DATA");
    
        final Fragment hostFragment = getParentFragment();
        try
        {
            // Throws a ClassCastException when the parent does not implement StatusListener; a
            // null parent passes the cast and leaves listener null.
            this.listener = (StatusListener) hostFragment;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(hostFragment.toString() + " must implement StocksMarketStatusListener");
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null root, so the XML root's layout params are not resolved against a
        // parent.
        return inflater.inflate(R.layout.capital_market_market_status_fragment, null);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        this.refreshImage = (ImageView) view.findViewById(R.id.zalreVikRefreshImage);
        this.searchImage = (ImageView) view.findViewById(R.id.zalreVikSearchImage);
        this.portfolioWorthLayout = (LinearLayout) view.findViewById(R.id.portfolioWorthLayout);
        this.portfolioAmount = (AmountTextView) view.findViewById(R.id.portfolioAmount);
        this.portfolioChange = (FibiFontTextView) view.findViewById(R.id.portfolioChange);
        this.refreshDateText = (FibiFontTextView) view.findViewById(R.id.zalreVikRefreshDateText);
    
        this.quotationsContainer = (FrameLayout) view.findViewById(R.id.containerQuotations);
        this.indexesContainer = (FrameLayout) view.findViewById(R.id.containerIndexes);
        this.currenciesContainer = (FrameLayout) view.findViewById(R.id.containerCurrencies);
    
        final View worthContainer = view.findViewById(R.id.portfolioWorthAmountContainer);
        // The refresh image reloads the portfolio through the activity, and the search image opens
        // the search screen.
        this.refreshImage.setOnClickListener(new PortfolioClickListener());
        this.searchImage.setOnClickListener(new SearchClickListener());
        
        this.stockClosedPortfolioLayout = view.findViewById(R.id.stockClosedProtfolioLayout);
        
        // With no data, the worth block and the closed-portfolio layout are removed, and the date
        // line shows only the latency text.
        if (this.quotationsData == null)
        {
            this.portfolioWorthLayout.setVisibility(View.GONE);
            this.stockClosedPortfolioLayout.setVisibility(View.GONE);

            this.hideFromAccessibility();
            
            this.refreshDateText.setText(this.getString(R.string.capital_market_date_latency));
        }
        else
        {
            // Registered before the text is set, so the first layout showing the sum triggers
            // onGlobalLayout, which pins the height.
            this.portfolioAmount.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.portfolioAmount.setText(this.quotationsData.getSum());

            StringBuilder portfolioTextAccessibility = new StringBuilder();
            // The worth container's spoken description is the worth label followed by the amount
            // with its currency.
            ViewUtils.appendStringAndSuffix(this, R.string.capital_market_portfolio_worth, portfolioTextAccessibility, "");
            worthContainer.setContentDescription(portfolioTextAccessibility.append(this.portfolioAmount.getTextWithCurrencyType()).toString());


            // A percent sign is appended to the total change; a value of 1.5 is shown as 1.5%.
            this.portfolioChange.setText(this.getString(R.string.capital_market_portfolio_change_rate,
                    this.quotationsData.getTotalChangeFromBase() + "%"));

            this.stockClosedPortfolioLayout.setVisibility(View.VISIBLE);
            this.stockClosedPortfolioLayout.setOnClickListener(new PortfolioHideClickListener());

            // A null date or time becomes an empty string. If the combined text is empty, the
            // latency-only string is used and the tag is empty; otherwise the date-and-latency
            // string gets the combined text and the tag holds the formatted date.
            final String date = this.quotationsData.getDate() == null ? "" : this.quotationsData.getDate() + "";
            final String time = this.quotationsData.getTime() == null ? "" : this.quotationsData.getTime();
            final String separatedDateTime = ViewUtils.newStringBuilder(date).append(time).toString();
            this.refreshDateText.setText(this.getString(separatedDateTime.isEmpty() ? R.string.capital_market_date_latency : R.string.capital_market_date_and_latency, separatedDateTime));

            this.refreshDateText.setTag(separatedDateTime.isEmpty() ? "" : this.getString(R.string.capital_market_date, separatedDateTime));
        }

        // The three child fragments are added in a single transaction each time the view is
        // created, whether or not data exists.
        final FragmentTransaction beginTransaction = this.getChildFragmentManager().beginTransaction();
        beginTransaction.add(R.id.containerQuotations, new QuotationsCarouselFragment());
        beginTransaction.add(R.id.containerIndexes, new IndicesFragment());
        beginTransaction.add(R.id.containerCurrencies, new CurrenciesFragment());
        beginTransaction.commit();
    }
    //==============================================
    //==============================================
    
    /*
    * Accessibility functions
    * */
    public final void hideFromAccessibility()
    {
        // Sets both the scroll view and the closed-portfolio layout to
        // IMPORTANT_FOR_ACCESSIBILITY_YES. Within this class it is called only from the no-data
        // branch of onViewCreated.
        this.scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        this.stockClosedPortfolioLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * Runs once, because it unregisters itself first. It then turns off auto-sizing and fixes the
     * layout height at the measured height, so later text changes cannot resize the amount view.
     */
    @Override
    public void onGlobalLayout()
    {
        this.portfolioAmount.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    
        this.portfolioAmount.setAutoSize(false);
    
        // Fix the height at its current value
    
        final ViewGroup.LayoutParams layoutParams = this.portfolioAmount.getLayoutParams();
        layoutParams.height = this.portfolioAmount.getHeight();
    
        this.portfolioAmount.setLayoutParams(layoutParams);
    }
    
    /**
     * Switches all three child containers together between VISIBLE and GONE; AnimationEndListener
     * passes false once the portfolio panel has slid in.
     */
    public void setContainersVisible(boolean visible)
    {
        this.quotationsContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.indexesContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.currenciesContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
//=================================================
