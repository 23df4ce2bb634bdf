/*
 * Shows a horizontal carousel of top, bottom or most active quotations, chosen with a radio group.
 * Each radio change enqueues an IndexQuotationsRequest on the application session with the
 * matching app_id. CarouselCallback turns the response into a leading goto item plus one view per
 * quotation, each with a spoken description, and hands them to the carousel. The goto item
 * finishes the activity with RESULT_OK when the fragment was created for before login, and
 * otherwise starts paper search. onViewCreated sets the listener and then checks the up button,
 * which triggers the first load.
 */
package app.portfolio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import api.request.IndexQuotationsRequest;

import app.databinding.ErrorListener;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;
import app.network.result.NetworkResult;
import app.ui.accessibility.AccessibilityDescriptionBuilder;
import app.ui.accessibility.AccessibilityUtils;
import app.ui.base.PermissionFragment;
import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.IndexQuotationsData;
import com.evnenix.ui.entrance.CenteredHorizontalView;
import com.evnenix.ui.views.PercentTextView;

import java.util.ArrayList;

//=========================================
public class QuotationsCarouselFragment extends PermissionFragment
{
    /**
     * Read from the extra_is_before_login argument in onCreateView; stays false when there are no
     * arguments.
     */
    public boolean isBeforeLogin = false;
    public CenteredHorizontalView carousel;
    public RadioGroup radioGroup;
    
    /**
     * Ends the hosting activity with RESULT_OK and no data intent; the goto item calls it when the
     * fragment was created for before login.
     */
    public static void finishWithResult(QuotationsCarouselFragment fragment)
    {
        Activity activity = fragment.getActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }
    
    public static CenteredHorizontalView getCarousel(QuotationsCarouselFragment fragment)
    {
        return fragment.carousel;
    }
    
    /**
     * postToCarousel and postAfterLogin both only delegate to runOnUiThreadIfAdded with the
     * runnable they receive.
     */
    public static void postToCarousel(QuotationsCarouselFragment fragment, Runnable runnable)
    {
        fragment.runOnUiThreadIfAdded(runnable);
    }
    
    public static void postAfterLogin(QuotationsCarouselFragment fragment, Runnable gotoIntent)
    {
        fragment.runOnUiThreadIfAdded(gotoIntent);
    }

    public static boolean isBeforeLoginOf(QuotationsCarouselFragment fragment)
    {
        return fragment.isBeforeLogin;
    }
    
    class GotoClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // Before login, the goto item returns to the calling screen; otherwise it starts the
            // paper-search action intent.
            if(QuotationsCarouselFragment.isBeforeLoginOf(QuotationsCarouselFragment.this))
            {
                finishWithResult(QuotationsCarouselFragment.this);
            }
            else
            {
                QuotationsCarouselFragment.this.startActivity(new Intent(NativeAction.ACTION_GTO_PAPER_SEARCH.toString()), null);
            }
        }
    }
    
    class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener
    {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id)
        {
            String playId;
            
            // Maps the checked button to the app_id that is sent; any other id sends an empty
            // string.
            switch (id)
            {
                case R.id.buttonDown:
                    playId = "STAT_GET_BOTTOM";
                    break;
                case R.id.buttonUp:
                    playId = "STAT_GET_TOP";
                    break;
                case R.id.buttonActive:
                    playId = "STAT_GET_TOP_ACTIVE";
                    break;
                default:
                    playId = "";
                    break;
            }

            RequestQueue session = FibiApplication.instance.getSession();

            // Each selection builds a new request with its own callback, so every change causes a
            // separate network call.
            IndexQuotationsRequest request = new IndexQuotationsRequest(new CarouselCallback());
            request.params.values.put("app_id", playId);

            session.enqueue(request);
        }
    }
    
    //=====================================================
    public class CarouselCallback implements IndexQuotationsRequest.Listener
    {
        public final QuotationsCarouselFragment fragment = QuotationsCarouselFragment.this;

        public void onQuotationsLoaded(final IndexQuotationsData indexQuotationsData)
        {
            // Skips the update when the fragment is no longer added, because building the views
            // needs getActivity.
            if (isAdded())
            {
                ArrayList<View> arrayList = new ArrayList<>();

                // The goto item always goes first in the list, ahead of all quotations.
                final View gotoView = getActivity().getLayoutInflater().inflate(R.layout.capital_market_goto_carousel_item, null);
                gotoView.setOnClickListener(new GotoClickListener());
                AccessibilityUtils.setButtonDescription(gotoView.findViewById(R.id.gotoText));

                arrayList.add(gotoView);
                // The position counter for spoken descriptions starts at 1 and counts only
                // quotations; three quotations are announced as 1, 2 and 3 of 3, and the goto item
                // is not counted.
                int curPosition = 1;

                for (final IndexQuotationsData.QuotationsEntity quotationsEntity : indexQuotationsData.getQuotations())
                {
                    final View carouselItem = getActivity().getLayoutInflater().inflate(R.layout.capital_market_carousel_item, null);

                    final TextView securityNameTextView = (TextView) carouselItem.findViewById(R.id.stockTitleTextView);
                    final PercentTextView securityPercentTextView = (PercentTextView) carouselItem.findViewById(R.id.percentTextView);
                    final TextView securityPriceTextView = (TextView) carouselItem.findViewById(R.id.stockPriceTextView);
                    final TextView securityExpirationDateValueTextView = (TextView) carouselItem.findViewById(R.id.stockDateValueTextView);
                    final TextView securityExpirationDateDescriptionTextView = (TextView) carouselItem.findViewById(R.id.stockDateTitleTextView);

                    securityNameTextView.setText(quotationsEntity.getName());
                    securityPercentTextView.setText(quotationsEntity.getRate());
                    // The price goes through AmountFormatter, and the empty-string concatenation
                    // turns the result into text.
                    securityPriceTextView.setText(AmountFormatter.formatAmount(quotationsEntity.getShaar()) + "");
                    // The date title and date value are cleared for every quotation item.
                    securityExpirationDateDescriptionTextView.setText("");
                    securityExpirationDateValueTextView.setText("");

    
                    final AccessibilityDescriptionBuilder  carouselItemDescriptionBuilder = new AccessibilityDescriptionBuilder(getActivity());
                    carouselItemDescriptionBuilder.addSubject(quotationsEntity.getName(), R.string.conDesc_securityNameWithArgument);
                    // Uses the percent view's own display text and sign, so the description
                    // matches what setText rendered.
                    carouselItemDescriptionBuilder.addPercent(securityPercentTextView.getDisplayText(), securityPercentTextView.isPositive());
                    carouselItemDescriptionBuilder.addPrice(securityPriceTextView.getText(), null, R.string.conDesc_bannerStockValueWithArg, false, false);
                    carouselItemDescriptionBuilder.addItemPosition(curPosition++, indexQuotationsData.getQuotations().size());
    
                    carouselItem.setContentDescription(carouselItemDescriptionBuilder.build());

                    arrayList.add(carouselItem);
                }

                // Replaces the carousel's content with the goto item followed by the quotation
                // views.
                getCarousel(QuotationsCarouselFragment.this).setViews(arrayList);
            }
        }
    
        public void onFailure(NetworkResult spiceException)
        {
            // An error is shown only when the activity implements ErrorListener; otherwise nothing
            // is shown.
            if (getActivity() instanceof ErrorListener)
                    ((ErrorListener)getActivity()).showFibiError(spiceException);
        }
    }
    //=====================================================
    
    
    public static QuotationsCarouselFragment newInstance(boolean isBeforeLogin)
    {
        // Stores the before-login flag in the arguments, where onCreateView reads it.
        QuotationsCarouselFragment quotationsCarouselFragment = new QuotationsCarouselFragment();
        Bundle args = new Bundle();
        args.putBoolean("extra_is_before_login", isBeforeLogin);
    
        quotationsCarouselFragment.setArguments(args);
    
        return quotationsCarouselFragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final Bundle arguments = getArguments();
        if(arguments != null)
        {
            this.isBeforeLogin = arguments.getBoolean("extra_is_before_login", false);
        }
    
        // Inflated with a null root, so the XML root's layout params are not resolved against a
        // parent.
        return inflater.inflate(R.layout.capital_market_quotations_carousel_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {

        final RadioButton activeButton = (RadioButton) view.findViewById(R.id.buttonActive);
        final RadioButton downButton = (RadioButton) view.findViewById(R.id.buttonDown);
        final RadioButton upButton = (RadioButton) view.findViewById(R.id.buttonUp);

        this.carousel = (CenteredHorizontalView) view.findViewById(R.id.carousel);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);

        // The listener is set before the check, so checking buttonUp fires it and loads the
        // STAT_GET_TOP list on first display.
        radioGroup.setOnCheckedChangeListener(new CheckedChangeListener());

        radioGroup.check(R.id.buttonUp);
    }
}
//=========================================
