/*
 * Shows a page from a URL inside a WebView as a popup. newInstance stores the URL in the
 * arguments, and onCreateView reads it back and inflates the binding. onViewCreated configures the
 * WebView and keeps it invisible until ImagePopupWebViewClient reports the page finished; at that
 * point the progress bar is hidden and the WebView shown. Tapping the image or the button finishes
 * the host activity.
 */
package app.home.cards;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding2.HomeScreenImagePopupBindingBase;
import app.ui.base.PermissionFragment;

import com.evnenix.R;

public class ImagePopupFragment extends PermissionFragment {
    public String url;
    public HomeScreenImagePopupBindingBase binding;

    /**
     * A static accessor for the binding, which is only set once onCreateView has run.
     */
    public static HomeScreenImagePopupBindingBase getBinding(ImagePopupFragment fragment) {
        return fragment.binding;
    }

    @SuppressLint("ValidFragment")
    public static ImagePopupFragment newInstance(String url){
        Bundle args = new Bundle();
        args.putString("url", url);
        ImagePopupFragment fragment = new ImagePopupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, url stays null and that is what loadUrl receives.
        if (getArguments() != null)
            url = getArguments().getString("url");

        binding = HomeScreenImagePopupBindingBase.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState ) {
        // Kept invisible while loading so the progress bar shows instead of a blank page.
        binding.webView.setVisibility(View.INVISIBLE);
        binding.webView.setPadding(0, 0, 0, 0);
        // Overview mode together with a wide viewport zooms the page out to fit the screen width,
        // and built-in zoom lets the user pinch in.
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);

        binding.webView.loadUrl(url);
        binding.webView.setWebViewClient(new ImagePopupWebViewClient());

        // The image and the button share one listener, and both close the whole host activity, not
        // just this fragment.
        View.OnClickListener clickListener = v -> getActivity().finish();
        binding.image.setOnClickListener(clickListener);
        binding.button.setOnClickListener(clickListener);
        binding.text.setText(getString(R.string.home_screen_image_popup_title));
    }

    class ImagePopupWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            binding.progressBar.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
        }
    }
}
