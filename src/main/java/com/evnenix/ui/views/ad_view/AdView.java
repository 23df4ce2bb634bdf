/*
 * A frame layout that shows a banner either as an image (bitmap or URI) or as an HTML string in a
 * transparent web view with JavaScript enabled, with a click mask on top that takes the taps. Only
 * one content view is visible at a time: updateVisibility switches them by mode, 1 for image and 2
 * for web content, and SavedState reads the web view's visibility back to decide what to persist.
 * On a tap, ClickHandler gets the banner controller from the listener and either opens an external
 * link or asks the controller to open the current item. After that it cancels the controller's
 * timer, sends an analytics event and queues a request carrying the message code.
 */
package com.evnenix.ui.views.ad_view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.intent.ViewUtils;

import app.session.AnalyticsTracker;
import api.request.AdRequest;
import api.request.BaseRequest;
import app.main.ui.widgets.ads.AdBannerController;
import app.main.ui.widgets.ads.AdWebViewClient;
import app.main.ui.widgets.ads.SavedStateCreator;
import app.ui.accessibility.AccessibilityUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.AdData;
import com.evnenix.data.FibiYozmaFeaturesData;

public class AdView extends FrameLayout {

    public WebView webView;
    public ImageView imageView;
    public AdListener listener;
    public View clickMask;
    /**
     * Last string passed to setAd(String); it is kept only so SavedState can persist it, because
     * the web view is never asked for its content.
     */
    private String adHtml;

    public AdView(Context context) {
        super(context);
        init(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * ClickHandler casts this listener to AdBannerController.AdClickListener, so any other
     * AdListener implementation makes a tap fail with a ClassCastException.
     */
    public void setListener(final AdListener listener) {
        this.listener = listener;
    }

    public void setAd(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
        // Mode 1 shows the image view and hides the web view.
        updateVisibility(1);
    }

    public void setAd(Uri uri) {
        this.imageView.setImageURI(uri);
        updateVisibility(1);
    }

    public void setAd(String url) {
        this.adHtml = url;
        // The string is loaded as page content, not fetched: with a null MIME type the web view
        // treats the data as HTML.
        this.webView.loadDataWithBaseURL(null, url, null, null, null);
        updateVisibility(2);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // The View super constructor can call this for an XML content description before init has
        // run, while clickMask is still null, so the text lands on this layout; init moves it
        // afterwards.
        if (clickMask == null) {
            super.setContentDescription(contentDescription);
            return;
        }
        AccessibilityUtils.setButtonDescription(clickMask);
        // The description goes on the click mask rather than this layout, because the mask is the
        // view that receives taps.
        clickMask.setContentDescription(contentDescription);
    }

    /**
     * Must finish before any setter runs, since setAd, updateVisibility and setMaskVisibility all
     * use the views found here.
     */
    public final void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.ad_view_layout, this, true);

        clickMask = findViewById(R.id.adView_ClickMask);
        imageView = (ImageView) findViewById(R.id.adView_ImageView);
        webView = (WebView) findViewById(R.id.adView_webView);
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // A fully transparent background lets whatever is behind the banner show where the HTML
        // paints nothing.
        this.webView.setBackgroundColor(Color.parseColor("#00000000"));
        this.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        this.webView.setWebViewClient(new AdWebViewClient(this));
        this.clickMask.setOnClickListener(new ClickHandler());
        // A description from XML was set on this layout during the super constructor; it is
        // cleared there and passed again through setContentDescription, which now puts it on the
        // mask.
        final CharSequence description = getContentDescription();
        if (description != null) {
            super.setContentDescription(null);
            setContentDescription(description);
        }
    }

    /**
     * Any value other than 1 or 2 hides both views.
     */
    public final void updateVisibility(final int forWhat) {
        this.webView.setVisibility((forWhat == 2) ? View.VISIBLE : View.GONE);
        this.imageView.setVisibility((forWhat == 1) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States not created by onSaveInstanceState go straight to the parent.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        if (savedState.mode == 1) {
            // The image is rebuilt from its string form only when one was saved; an empty image
            // view leaves imagePath null.
            if (savedState.imagePath != null) {
                this.setAd(ViewUtils.stringToBitmap(savedState.imagePath));
            }
        } else if (savedState.mode == 2) {
            // Reloading the saved HTML through setAd also switches the view back to mode 2.
            this.setAd(savedState.url);
        }
        
        this.setContentDescription(savedState.description);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        return new SavedState(this, superState);
    }

    public void setMaskVisibility(final int visibility) {
        this.clickMask.setVisibility(visibility);
    }

    private class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // With no listener the tap is ignored.
            if (listener == null) {
                new NullPointerException("Listener cannot be null");
                return;
            }

            // The listener belongs to a banner controller; the click is handled with that controller's state
            final AdBannerController controller = ((AdBannerController.AdClickListener) listener).getController();
            final AdData adData = controller.adData;
            Uri uri;
            // The ad data's link takes priority when it is a valid URL, and the message code is
            // appended with no separator, so a link L and code C give the URI LC.
            if (adData != null && URLUtil.isValidUrl(adData.getActionExternalUrl())) {
                uri = Uri.parse(controller.adData.getActionExternalUrl() + controller.adData.getMessageCode());
            } else {
                // Otherwise the features data entry at the controller's item position is used, but
                // only if it reports a valid action URL; if not, uri stays null.
                final FibiYozmaFeaturesData featuresData = controller.featuresData;
                if (featuresData == null || !featuresData.hasValidActionUrl(controller.itemPosition)) {
                    uri = null;
                } else {
                    uri = Uri.parse(controller.featuresData.getActionExternalUrl(controller.itemPosition)
                            + controller.featuresData.getMessageCode(controller.itemPosition));
                }
            }

            // handled is false only when there is neither a URI nor an item the controller can
            // open; in that case no timer, analytics or request work happens.
            boolean handled = true;
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                controller.activity.startActivity(intent);
            } else if (AdBannerController.getBannerListener(controller) != null && controller.canOpenItem()) {
                AdBannerController.getBannerListener(controller).openItem(controller.currentItem);
            } else {
                handled = false;
            }

            if (handled) {
                // Cancelling the controller's timer here stops it once the banner has been acted
                // on.
                if (AdBannerController.getTimer(controller) != null) {
                    AdBannerController.getTimer(controller).cancel();
                }

                String label;
                // The label joins message code and action name with an underscore (code C7 and
                // action open give C7_open), taken from the ad data if present, else from the
                // features data at the item position.
                if (controller.adData != null) {
                    label = controller.adData.getMessageCode() + "_" + controller.adData.getActionName();
                } else {
                    label = controller.featuresData.getMessageCode(controller.itemPosition) + "_"
                            + controller.featuresData.getActionName(controller.itemPosition);
                }
                AnalyticsTracker.getInstance().sendEvent("BannerYozma", "BannerPressed", label, Float.valueOf(0.0F));

                String messageCode;
                if (controller.adData != null) {
                    messageCode = controller.adData.getMessageCode();
                } else {
                    messageCode = controller.featuresData.getMessageCode(controller.itemPosition);
                }
                // A request is sent only for a non-empty code; it carries the code as message_code
                // and is queued on the application's request manager instead of running here.
                if (messageCode != null && messageCode.length() > 0) {
                    BaseRequest<AdData> request = new AdRequest(null);
                    request.getParams().values.put("message_code", messageCode);
                    FibiApplication.instance.getRequestManager().enqueue(request);
                }
            }
        }
    }

    public interface AdListener {
    }

    public static final class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        public CharSequence description;
        public int mode;
        public String imagePath;
        public String url;

        /**
         * Reads in the same order writeToParcel writes: super state, mode, the one content string
         * for that mode, then the description; changing one side means changing the other.
         */
        public SavedState(Parcel in) {
            super(in);

            this.mode = in.readInt();

            if (this.mode == 1) {
                this.imagePath = in.readString();
            } else if (this.mode == 2) {
                this.url = in.readString();
            }

            this.description = in.readString();
        }

        public SavedState(AdView adView, Parcelable superState) {
            super(superState);

            // Mode comes from visibility alone: a visible web view means 2, and anything else
            // means 1.
            this.mode = (adView.webView.getVisibility() == View.VISIBLE) ? 2 : 1;

            if (mode == 1) {
                final BitmapDrawable drawable = (BitmapDrawable) adView.imageView.getDrawable();

                if (drawable != null) {
                    final Bitmap bitmap = drawable.getBitmap();
                    this.imagePath = ViewUtils.bitmapToString(adView.getContext(), bitmap);
                }
            } else if (mode == 2) {
                this.url = adView.adHtml;
            }

            // Read from the click mask, because setContentDescription stores it there.
            this.description = adView.clickMask.getContentDescription();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.mode);

            if (this.mode == 1) {
                dest.writeString(this.imagePath);
            } else if (this.mode == 2) {
                dest.writeString(this.url);
            }

            // Written as a String, so any styling spans in the description are lost on restore.
            dest.writeString(description != null ? description.toString() : null);
        }
    }
}
