/*
 * Runs on the UI thread and answers the page's status request by calling its
 * setTermsCheckboxStatus function with the stored flag.
 */
package app.dialog;

import app.intent.ViewUtils;

class JsCheckboxStatusRunnable implements Runnable {
	 private final AcceptTermsFragment.JsBridge bridge;

	 JsCheckboxStatusRunnable(AcceptTermsFragment.JsBridge bridge) {
		  this.bridge = bridge;
	 }

	 @Override
	 public void run() {
		  // For example, with an unchecked box this loads
		  // "javascript:setTermsCheckboxStatus(false)".
		  AcceptTermsFragment
				  .getWebView(bridge.fragment)
				  .loadUrl(ViewUtils.newStringBuilder("javascript:setTermsCheckboxStatus(").append(AcceptTermsFragment.isTermsChecked(bridge.fragment)).append(")").toString());
	 }
}
