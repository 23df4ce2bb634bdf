/*
 * Provides a LinearLayout that hosts the view_talvira layout and, when given a TalviraWebView,
 * puts it into the layout's webview_container, optionally resizes that container from the web
 * view's arguments, and loads its home page. Only the Context and Context-plus-web-view
 * constructors inflate the layout; the AttributeSet ones just create the inflater.
 */
package com.talvira.module.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.webview.bridge.log.LogFactory;
import app.webview.bridge.view.TalviraWebView;

import com.talvira.module.R;

import java.util.HashMap;

public class TalviraView extends LinearLayout {
    public LayoutInflater inflater = null;
    public View rootView = null;

    public TalviraView(Context context) {
        super(context);
        LogFactory.getLogger(TalviraView.class);
        this.inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.view_talvira, this, true);
    }

    /**
     * rootView stays null with this constructor and the next, since nothing is inflated here.
     */
    public TalviraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogFactory.getLogger(TalviraView.class);
        this.inflater = LayoutInflater.from(context);
    }

    public TalviraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LogFactory.getLogger(TalviraView.class);
        this.inflater = LayoutInflater.from(context);
    }

    public TalviraView(Context context, TalviraWebView webView) {
        super(context);
        LogFactory.getLogger(TalviraView.class);
        this.inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.view_talvira, this, true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout w = rootView.findViewById(R.id.webview_container);
        HashMap arguments = webView.getArguments();
        // Either key enables resizing, but both are read; a missing one makes toString throw, the
        // empty catch swallows it, and the container keeps its layout size.
        if (arguments!=null && (arguments.containsKey("widget-width") || arguments.containsKey("widget-height"))) {
            try {
                ViewGroup.LayoutParams w_params = w.getLayoutParams();
                // Values are in dp, so "150" on a screen with density 2.0 becomes 300 pixels.
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(arguments.get("widget-width").toString()), getResources().getDisplayMetrics());
                w_params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(arguments.get("widget-height").toString()), getResources().getDisplayMetrics());
                w_params.width = width;
                w.setLayoutParams(w_params);
            } catch (Exception ex) {
            }
        }
        // The web view fills the container, whatever size that container ended up with.
        w.addView(webView, params);
        webView.loadHomePage();
    }

}
