/*
 * Shows a given message in step one's error text view.
 */
package c.f.e.whitecredit;

import android.view.View;

public class SetTextRunnable implements Runnable {

    public final WhiteCardActivate1Fragment fragment;

    public final String text;

    public SetTextRunnable(WhiteCardActivate1Fragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }


    @Override
    public void run() {
        // Skips the update once the fragment is no longer added, so a late run does not touch a
        // view that has been torn down.
        if (fragment.isAdded()) {
            fragment.getErrorText().setVisibility(View.VISIBLE);
            fragment.getErrorText().setText(text);
        }
    }
}
