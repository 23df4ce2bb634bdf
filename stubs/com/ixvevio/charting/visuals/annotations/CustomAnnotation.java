// Stand-in for the chart library's CustomAnnotation, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
// An anchor-point annotation showing a content view the app gives it.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CustomAnnotation extends AnchorPointAnnotation {
    public CustomAnnotation(Context context) {
        super(context);
    }

    public CustomAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void setContentView(View view) {
        removeAllViews();
        if (view != null) addView(view);
    }

    public final View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
