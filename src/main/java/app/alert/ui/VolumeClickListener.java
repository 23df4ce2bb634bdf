/*
 * Click listener for the volume option; calls showExpression with type 13, which AlartAdapter
 * labels as volume because it is not 14.
 */
package app.alert.ui;

import android.view.View;

public class VolumeClickListener implements View.OnClickListener {
    public final AlartDetailFragment fragment;

    public VolumeClickListener(AlartDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showExpression(13);
    }
}
