/*
 * Shows the order-type help page, loaded from a URL string resource, in a WebView with JavaScript
 * enabled. The WebView stays hidden behind a progress indicator until PageLoadClient reports that
 * the page has finished. Both close buttons finish the hosting activity.
 */
package app.zalrevik.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.ui.base.PermissionFragment;

import com.evnenix.R;

public class TradeHelpFragment extends PermissionFragment {

	public WebView webView;
	public TextView title;
	public View progressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.capital_market_trade_help_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		title = (TextView) view.findViewById(com.ts.sdk.R.id.title);
		webView = (WebView) view.findViewById(R.id.webView);
		progressBar = view.findViewById(R.id.progressBar);
		// INVISIBLE rather than GONE keeps the WebView's layout space while loading, so revealing
		// it later does not shift the screen.
		webView.setVisibility(View.INVISIBLE);
		webView.getSettings().setJavaScriptEnabled(true);
		String stocksOrdersLegend = getString(R.string.url_stock_orders);
		webView.loadUrl(stocksOrdersLegend);
		PageLoadClient pageLoadClient = new PageLoadClient();
		webView.setWebViewClient(pageLoadClient);

		// One listener serves both the X button and the close button, and each ends the whole
		// activity.
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		};

		view.findViewById(R.id.buttonX).setOnClickListener(onClickListener);
		view.findViewById(R.id.buttonClose).setOnClickListener(onClickListener);

		title.setText(R.string.capital_market_trade_details_order_type_help_title);
	}

	class PageLoadClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			// The progress indicator is removed and the page revealed together, once loading
			// finishes.
			progressBar.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}
	}
}
