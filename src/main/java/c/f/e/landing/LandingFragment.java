/*
 * Shows a landing page for a push message whose id comes from the host activity's intent.
 * onCreateView binds the views, shows the progress bar and enqueues a PushLandingPageRequest
 * carrying uuid and msgId on the application's request queue. The request's LandingRequestCallback
 * holds this fragment, which is how LandingUiUpdater and LandingBodyUpdater reach it to fill the
 * screen or show an error. LandingImageTask loads the optional image off the main thread, and
 * LandingActionListener closes the activity with a result from either button.
 */
package c.f.e.landing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.intent.ViewUtils;

import api.request.BaseRequest;
import api.request.PushLandingPageRequest;
import app.ui.base.PermissionFragment;
import app.network2.RequestQueue;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.LandingData;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.net.URL;

public class LandingFragment extends PermissionFragment {
    /**
     * Stays null until set through setData; the action click returns early while it is null, and
     * the updaters and image task read it.
     */
    public LandingData data;
    public FibiFontButton actionButton;
    public FibiFontTextView bodyText;
    public ImageView closeButton;
    public View errorLayout;
    public FibiFontTextView errorText;
    public FibiFontTextView headerText;
    public ImageView landingImage;
    /**
     * Null when the intent has no extras; it is then put into the request params as null.
     */
    public String messageId;
    public View progressBar;

    /**
     * One instance per button; the view id decides which result, if any, is reported.
     */
    private class LandingActionListener implements View.OnClickListener {
        public LandingActionListener(LandingStub stub) {
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.closeBtn:
                    // Close reports RESULT_CANCELED; both known ids reach finish() below, while
                    // any other id returns without finishing.
                    LandingFragment.this.getActivity().setResult(Activity.RESULT_CANCELED);
                    break;
                case R.id.landingAction:
                    if (LandingFragment.getData(LandingFragment.this) == null) {
                        return;
                    }
                    // The message action goes back under RESULT_LANDING_ACTION_STRING for the
                    // launching activity to read from the result intent.
                    LandingFragment.this.getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("RESULT_LANDING_ACTION_STRING", LandingFragment.getData(LandingFragment.this).getMsgAction()));
                    break;
                default:
                    return;
            }
            LandingFragment.this.getActivity().finish();
        }
    }

    /**
     * Started by LandingUiUpdater only when the response has a non-empty image URL.
     */
    class LandingImageTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(Void... voidArr) {
            Bitmap bitmap = null;
            try {
                // Runs on a background thread; any exception, such as a malformed URL or a failed
                // connection, leaves bitmap null, and decodeStream itself returns null for data it
                // cannot decode.
                bitmap = BitmapFactory.decodeStream(new URL(LandingFragment.getData(LandingFragment.this).getMsgImageUrl()).openConnection().getInputStream());
            } catch (Exception e) {
                // On failure the image is hidden
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Back on the main thread the progress bar is hidden either way, because it stayed
            // visible through both the request and the image load.
            LandingFragment.getProgressBar(LandingFragment.this).setVisibility(View.GONE);
            if (bitmap == null) {
                LandingFragment.getLandingImage(LandingFragment.this).setVisibility(View.GONE);
            } else {
                LandingFragment.getLandingImage(LandingFragment.this).setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Listener for the landing request; it captures the enclosing fragment so the updater
     * Runnables can reach its views and data.
     */
    public class LandingRequestCallback implements PushLandingPageRequest.Listener {
        final LandingFragment fragment;

        public LandingRequestCallback(LandingStub stub) {
            fragment = LandingFragment.this;
        }

        public LandingFragment getFragment() {
            return fragment;
        }
    }

    /**
     * Static accessors used by the inner and updater classes; each reads or writes one field of
     * the given fragment, and setData returns the stored value.
     */
    public static LandingData getData(LandingFragment object) {
        return object.data;
    }

    public static LandingData setData(LandingFragment object, LandingData data) {
        object.data = data;
        return object.data;
    }

    public static ImageView getLandingImage(LandingFragment object) {
        return object.landingImage;
    }

    public static View getProgressBar(LandingFragment object) {
        return object.progressBar;
    }

    public static View getErrorLayout(LandingFragment object) {
        return object.errorLayout;
    }

    public static FibiFontTextView getErrorText(LandingFragment object) {
        return object.errorText;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads the host activity's intent rather than fragment arguments, so the fragment must
        // already be attached here.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            this.messageId = extras.getString("messageid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container.
        View inflate = layoutInflater.inflate(R.layout.landing_fragment, null);
        this.progressBar = inflate.findViewById(R.id.progressBar);
        this.errorText = (FibiFontTextView) inflate.findViewById(R.id.errorMessageText);
        this.errorLayout = inflate.findViewById(R.id.errorMessageLayout);
        this.actionButton = (FibiFontButton) inflate.findViewById(R.id.landingAction);
        this.landingImage = (ImageView) inflate.findViewById(R.id.landingImage);
        this.bodyText = (FibiFontTextView) inflate.findViewById(R.id.landingBody);
        this.headerText = (FibiFontTextView) inflate.findViewById(R.id.landingHeader);
        this.closeButton = (ImageView) inflate.findViewById(R.id.closeBtn);
        this.closeButton.setOnClickListener(new LandingActionListener(null));
        this.actionButton.setOnClickListener(new LandingActionListener(null));
        // Visible until a result: LandingBodyUpdater hides it on error, LandingUiUpdater or the
        // image task on success.
        this.progressBar.setVisibility(View.VISIBLE);
        RequestQueue session = ((FibiApplication) getActivity().getApplication()).getSession();
        BaseRequest<LandingData> defaultRequest = new PushLandingPageRequest(new LandingRequestCallback(null));
        String uuid = ViewUtils.getUuid(getActivity());
        String str = this.messageId;
        // uuid and msgId are added to the request's own params before enqueueing so they travel
        // with it.
        RequestParams params = defaultRequest.getParams();
        params.values.put("uuid", uuid);
        params.values.put("msgId", str);
        // The response is handled later, which is why the updaters check isAdded() before using
        // the views.
        session.enqueue(defaultRequest);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
    }
}
