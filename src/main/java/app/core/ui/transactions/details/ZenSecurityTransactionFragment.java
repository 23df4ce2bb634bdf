/*
 * Shows one security transaction and looks up the security's display name by its symbol.
 * createContent casts the fragment data, inflates the layout and fills in the reference and date.
 * onViewCreated then strips leading zeros from the symbol, queues an asynchronous search and shows
 * the progress layout. SecuritySearchCallback receives the outcome and posts
 * ShowSearchResultRunnable or ShowSearchFailedRunnable to the UI thread. Those runnables reach the
 * views through the public fields and the static accessors.
 */
package app.core.ui.transactions.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import api.request.SearchRequest;
import app.network.result.NetworkResult;
import zen.ZenBaseFragment;
import app.navigation.NativeAction;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ZalreVikSearchData;

/**
 * Fragment meant to show data of an operation of security. The security's name is looked up
 * by its symbol.
 */
public class ZenSecurityTransactionFragment extends ZenBaseFragment {

    /**
     * Assigned in createContent and read again in onViewCreated, so createContent must run first.
     */
    public SecurityItem searchItem;

    public TextView securityNameView;

    public View progressLayout;

    public View mainLayout;

    public Button actionButton;

    @Override
    public View createContent() {

        // zenData must be a SecurityItem; any other type throws ClassCastException here.
        searchItem = (SecurityItem) zenData;

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The view is not attached here (attachToRoot is false); the returned view is attached by
        // the caller.
        View rootView = inflater.inflate(R.layout.zen_security_transaction_layout, contentContainer, false);

        TextView referenceView = (TextView) rootView.findViewById(R.id.reference);
        TextView dateView = (TextView) rootView.findViewById(R.id.valueDate);
        securityNameView = (TextView) rootView.findViewById(R.id.securityName);

        progressLayout = rootView.findViewById(R.id.zenSecurityTransactionProgressBarLayout);
        mainLayout = rootView.findViewById(R.id.zenSecurityTransactionMainLayout);
        actionButton = (Button) rootView.findViewById(R.id.buttonZenSecurity);

        referenceView.setText(searchItem.reference);
        dateView.setText(searchItem.displayDate);
        actionButton.setOnClickListener(new OpenZalreVikListener());

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // removing any leading 0s of the security symbol
        String securityCode = searchItem.securitySymbol;
        // Strips every leading zero, e.g. "00123" becomes "123". A symbol made only of zeros ends
        // up empty.
        while (!securityCode.isEmpty() && securityCode.charAt(0) == '0') {
            securityCode = securityCode.substring(1);
        }

        // An empty trimmed symbol sends no request, so the progress layout is never shown and the
        // name view keeps its inflated text.
        if (!securityCode.isEmpty()) {
            SearchRequest searchRequest = new SearchRequest(new SecuritySearchCallback(securityCode));
            searchRequest.params.values.put("searchWord", securityCode);
            FibiApplication.instance.getSession().enqueue(searchRequest);

            // INVISIBLE keeps the main layout's space while the progress layout covers it. One of
            // the runnables later reverses these three calls.
            progressLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.INVISIBLE);
            actionButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Static accessors used by the search runnables to reach this fragment's layouts.
     */
    public static View getProgressLayout(ZenSecurityTransactionFragment fragment) {
        return fragment.progressLayout;
    }

    public static View getMainLayout(ZenSecurityTransactionFragment fragment) {
        return fragment.mainLayout;
    }

    /**
     * Keeps the trimmed symbol so that ShowSearchResultRunnable can match result ids against it.
     */
    class SecuritySearchCallback implements SearchRequest.SearchCallback {

        // enclosing fragment, used by the runnables showing the search outcome
        final ZenSecurityTransactionFragment fragment = ZenSecurityTransactionFragment.this;

        public String searchWord;

        public SecuritySearchCallback(String searchWord) {
            this.searchWord = searchWord;
        }

        @Override
        public void onSearchResult(ZalreVikSearchData result) {
            // getActivity returns null once the fragment is detached. In that case the outcome is
            // dropped and no view is touched.
            Activity activity = getActivity();
            if (activity != null) {
                // The runnables change views, which Android allows only on the UI thread.
                activity.runOnUiThread(new ShowSearchResultRunnable(this, result));
            }
        }

        @Override
        public void onSearchError(NetworkResult result) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ShowSearchFailedRunnable(this));
            }
        }

    }

    /**
     * Opens the capital market screen through an intent action string rather than a class
     * reference.
     */
    class OpenZalreVikListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final Intent intent = new Intent(NativeAction.ACTION_GTO_CAPITAL_MARKET.toString());
            startActivity(intent);
        }
    }
}
