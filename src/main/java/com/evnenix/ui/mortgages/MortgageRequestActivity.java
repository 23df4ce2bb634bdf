/*
 * Opens the mortgage request URL, after passing it through UrlUtils.appendQuery with this activity
 * and two prefix strings, in whatever app handles ACTION_VIEW. It then finishes at once, so none
 * of its own screen stays on the back stack.
 */
package com.evnenix.ui.mortgages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.navigation.UrlUtils;
import app.databinding.BaseFibiActivity;

import com.evnenix.R;

public final class MortgageRequestActivity extends BaseFibiActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getString(R.string.url_mortgage_request);
        url = UrlUtils.appendQuery(url,this,"apps.","appsq.");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        finish();
    }
}
