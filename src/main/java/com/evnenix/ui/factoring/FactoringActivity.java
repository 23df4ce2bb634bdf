/*
 * Fetches a factoring token in the background and sends the user to an external viewer on a URL
 * built from it. onCreate shows a bare header with only a progress bar and enqueues a
 * FactoringRequest whose listener is the inner ResponseHandler. The handler builds the URL through
 * buildFactoringUrl, which picks a string template by the session environment. The activity
 * finishes whether or not a URL was opened.
 */
package com.evnenix.ui.factoring;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.databinding.BaseFibiActivity;
import api.request.FactoringRequest;
import app.dialog.SimpleDialogFragment;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FactoringResponseData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class FactoringActivity extends BaseFibiActivity implements SimpleDialogFragment.DialogCallback {

    public FibiHeader fibiHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header is the whole content view; its title, subtitle and left image are cleared so
        // only the progress bar shows while the request runs.
        fibiHeader = new FibiHeader(this, null, 0);
        setContentView(fibiHeader);

        fibiHeader.setTitle("");
        fibiHeader.setSubtitle("");
        fibiHeader.findViewById(R.id.leftImage).setVisibility(View.GONE);
        fibiHeader.setProgressBarVisibility(true);

        FactoringRequest request = new FactoringRequest(new FactoringActivity.ResponseHandler());
        FibiApplication.instance.getSession().enqueue(request);
    }

    @Override
    public boolean isSessionValid() {
        return false;
    }

    public final String buildFactoringUrl(String token) {
        String url = "";
        // Environment order: 0 = q, 1 = t, anything else = production.
        switch (FibiApplication.instance.getSession().environment.ordinal()) {
            case 0:
                url = getString(R.string.url_factoring_q, token);
                break;
            case 1:
                url = getString(R.string.url_factoring_t, token);
                break;
            default:
                url = getString(R.string.url_factoring_prod, token);
                break;
        }
        ViewUtils.computeConcatStrings("Fatoring URL: ", url);
        return url;
    }

    @Override
    public void onDialogResult(String resultTag) {
        // Any dialog result, whatever its tag, closes the activity.
        finish();
    }

    //region RESPONSE HANDLING

    public class ResponseHandler implements FactoringRequest.FactoringListener  {
        public final FactoringActivity activity = FactoringActivity.this;

        @Override
        public void onFactoringResponse(FactoringResponseData response) {
            // The viewer opens only for code 0 with a non-empty token; for example, code 0 with an
            // empty token skips the intent, and either way finish() below closes the screen.
            if (response.getCode() == 0 && response.getToken() != null && !response.getToken().isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(buildFactoringUrl(response.getToken())));
                startActivity(intent);
            }
            finish();
        }
    }

    //endregion

}
