/*
 * Runs on the UI thread once the terms page finishes loading, hiding the progress bar and showing
 * the WebView that was kept invisible until then.
 */
package app.dialog;

import android.view.View;

class PageLoadedRunnable implements Runnable {
	 private final AcceptTermsFragment.TermsWebViewClient client;
	
	 PageLoadedRunnable(AcceptTermsFragment.TermsWebViewClient client) {
		  this.client = client;
	 }
	
	 @Override
	 public void run() {
		  AcceptTermsFragment.getProgressBar(client.fragment).setVisibility(View.GONE);
		  AcceptTermsFragment.getWebView(client.fragment).setVisibility(View.VISIBLE);
	 }
}
