/*
 * Shows a bare header with only its progress bar visible while a network request fetches a link,
 * then hands that link to an external viewer and closes itself. Control returns through
 * OpenUrlCallback, which finishes the activity whether or not a link arrived; a dialog result also
 * just closes it.
 */
package com.evnenix.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.databinding.BaseFibiActivity;
import api.request.DuchifatNetRequest;
import app.dialog.SimpleDialogFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DuchifatNetData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class DuchifatActivity extends BaseFibiActivity implements SimpleDialogFragment.DialogCallback {

    @Override
    public void onCreate(Bundle inState) {
        super.onCreate(inState);

        // The request is enqueued before the content view is set, so the progress header stays on
        // screen until onResult calls finish.
        FibiApplication.instance.getSession().enqueue(new DuchifatNetRequest(new OpenUrlCallback()));

        FibiHeader fibiHeader = new FibiHeader(this, null, 0);
        setContentView(fibiHeader);
        fibiHeader.setTitle("");
        fibiHeader.setSubtitle("");
        fibiHeader.findViewById(R.id.leftImage).setVisibility(View.GONE);
        fibiHeader.setProgressBarVisibility(true);
    }

    @Override
    public boolean isSessionValid() {
        return false;
    }

    @Override
    public void onDialogResult(String action) {
        finish();

    }

    /**
     * Opens the received link, if any, and closes this activity.
     */
    public class OpenUrlCallback implements DuchifatNetRequest.DuchifatNetListener{
        public final DuchifatActivity duchifatActivity = DuchifatActivity.this;


        public void onResult(DuchifatNetData data) {
            // With a null link no viewer is launched, but the activity still finishes below.
            if( data.getDuchifatUrl() != null){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDuchifatUrl())));
            }
            finish();
        }
    }

}
