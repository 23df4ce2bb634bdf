/*
 * Click listener that forwards a click to the dialog's host activity as a back press, so the
 * dialog closes as if the back key were pressed.
 */
package app.dialog;

import android.view.View;

/**
 * Close dialog on close button click
 */
@SuppressWarnings("WeakerAccess")
public class BackClickListener implements View.OnClickListener {

    public final BitmapDialog fragment;

    public BackClickListener(BitmapDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
