/*
 * Scrolls the deposit details ScrollView to its bottom, reaching the fragment through the comments
 * listener, when run from the post made after the comments expand.
 */
package app.deposit.ui;

import android.view.View;

public class ScrollToBottomRunnable implements Runnable {

    public final DepositDetailsFragment.CommentsListener listener;

    public ScrollToBottomRunnable(DepositDetailsFragment.CommentsListener listener) {
        this.listener = listener;
    }

    @Override public void run() {
        DepositDetailsFragment.
                getMainScroll(listener.fragment).fullScroll(View.FOCUS_DOWN);
    }
}
