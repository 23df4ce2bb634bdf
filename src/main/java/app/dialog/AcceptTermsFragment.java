/*
 * Shows a terms page in a WebView and lets registration go ahead only after the page's script has
 * reported its checkbox as checked. The page calls methods on the "nativeBridge" object. Each call
 * is handed to the UI thread as a separate runnable that reads or writes the fragment's checked
 * flag through the static accessors. The WebView stays invisible until the page finishes loading,
 * and the checked flag is kept across recreation in the saved-instance bundle.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class AcceptTermsFragment extends PermissionFragment {

	public interface AcceptListener {
		void onRegisterClicked();
	}

	private WebView webView;
	private FibiFontTextView errorTextView;
	private FibiFontButton registerButton;
	private View progressBar;

	/**
	 * Set by the host; the register click calls it with no null check whenever the terms are
	 * checked.
	 */
	public AcceptListener listener;
	/**
	 * Written only from JavaScript through JsCheckboxPressedRunnable, or when restored from saved
	 * state.
	 */
	private boolean termsChecked;

	
	@Override
	 @Nullable
	 public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		  // Restores the flag that onSaveInstanceState wrote under the same key, so a rotated
		  // screen does not ask for the checkbox again.
		  if (savedInstanceState != null) {
			   termsChecked = savedInstanceState.getBoolean("EXTRA_IS_CHECKED");
		  }
		
		  View root = inflater.inflate(R.layout.accept_terms_fragment, container, false);
		
		  progressBar = root.findViewById(R.id.progressBar);
		
		  errorTextView = (FibiFontTextView) root.findViewById(R.id.errorTextView);
		  // The text is set here, but the view's visibility is switched by the click listener
		  // (shown) and by JsCheckboxPressedRunnable (hidden).
		  errorTextView.setText(getString(R.string.immediate_balance_register_legel_notice_error_message));
		
		  webView = (WebView) root.findViewById(R.id.register_to_oblania_web_view);
		  webView.getSettings().setJavaScriptEnabled(true);
		  // JavaScript must be enabled on the line above, or the page could not call the bridge.
		  webView.addJavascriptInterface(new JsBridge(), "nativeBridge");
		  webView.setWebViewClient(new TermsWebViewClient());
		
		  // The URL comes from the fragment arguments, so the fragment must be created with a
		  // bundle that holds "EXTRA_TERMS_URL".
		  String url = getArguments().getString("EXTRA_TERMS_URL");
		  webView.loadUrl(url);
		  // Hidden while loading; PageLoadedRunnable shows it and hides the progress bar once
		  // onPageFinished fires.
		  webView.setVisibility(View.INVISIBLE);
		
		  registerButton = (FibiFontButton) root.findViewById(R.id.web_view_register_button);
		  registerButton.setOnClickListener(new TermsClickListener());
		
		  return root;
	 }

	 /**
	  * The static accessors below let the runnables, which live in their own classes, reach the
	  * fragment's private views and flag.
	  */
	 public static View getProgressBar(AcceptTermsFragment fragment) {
		  return fragment.progressBar;
	 }

	 public static boolean setTermsChecked(AcceptTermsFragment fragment, boolean checked) {
		  fragment.termsChecked = checked;
		  return checked;
	 }

	 public static WebView getWebView(AcceptTermsFragment fragment) {
		  return fragment.webView;
	 }

	 public static boolean isTermsChecked(AcceptTermsFragment fragment) {
		  return fragment.termsChecked;
	 }

	 public static FibiFontTextView getErrorTextView(AcceptTermsFragment fragment) {
		  return fragment.errorTextView;
	 }

	 public static AcceptListener getListener(AcceptTermsFragment fragment) {
		  return fragment.listener;
	 }
	
	 class JsBridge {
		  // Owning fragment, read by the runnables posted to the UI thread
		  final AcceptTermsFragment fragment = AcceptTermsFragment.this;
	
		  @JavascriptInterface
		  public void onTermsCheckboxPressed(boolean checked) {
			   getActivity().runOnUiThread(new JsCheckboxPressedRunnable(this, checked));
		  }
	
		  @JavascriptInterface
		  public void getTermsCheckboxStatus() {
			   getActivity().runOnUiThread(new JsCheckboxStatusRunnable(this));
		  }
	 }
	
	 class TermsWebViewClient extends WebViewClient {
		  // Owning fragment, read by the runnable posted to the UI thread
		  final AcceptTermsFragment fragment = AcceptTermsFragment.this;
	
		  @Override
		  public void onPageFinished(WebView view, String url) {
			   getActivity().runOnUiThread(new PageLoadedRunnable(this));
		  }
	 }
	
	 private class TermsClickListener implements View.OnClickListener {
		
		  @Override
		  public void onClick(View view) {
			   // If the page has not reported a checked box, the error text is shown and
			   // registration does not proceed.
			   if (isTermsChecked(AcceptTermsFragment.this)) {
					getListener(AcceptTermsFragment.this).onRegisterClicked();
			   } else {
					getErrorTextView(AcceptTermsFragment.this).setVisibility(View.VISIBLE);
			   }
		  }
	 }
	
	 @Override
	 public void onSaveInstanceState(Bundle outState) {
		  super.onSaveInstanceState(outState);
		
		  outState.putBoolean("EXTRA_IS_CHECKED", termsChecked);
	 }
}
