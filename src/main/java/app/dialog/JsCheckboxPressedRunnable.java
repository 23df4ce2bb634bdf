/*
 * Runs on the UI thread for JsBridge.onTermsCheckboxPressed, storing the reported state and hiding
 * the error text whether the box was checked or cleared.
 */
package app.dialog;

import android.view.View;

class JsCheckboxPressedRunnable implements Runnable {
	 private final AcceptTermsFragment.JsBridge bridge;
	 private final boolean checked;
	
	 JsCheckboxPressedRunnable(AcceptTermsFragment.JsBridge bridge, boolean checked) {
		  this.bridge = bridge;
		  this.checked = checked;
	 }
	
	 @Override
	 public void run() {
		  AcceptTermsFragment.setTermsChecked(bridge.fragment, checked);
		  AcceptTermsFragment.getErrorTextView(bridge.fragment).setVisibility(View.GONE);
	 }
}
