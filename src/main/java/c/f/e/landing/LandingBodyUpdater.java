/*
 * Runnable that reports a failed landing request: if the fragment is still attached it hides the
 * progress bar and, when the result carries a message, shows the error layout with that text.
 */
package c.f.e.landing;

import android.text.SpannableStringBuilder;
import android.view.View;

import app.network.result.NetworkResult;

public class LandingBodyUpdater implements Runnable {
    public final LandingFragment.LandingRequestCallback owner;
    public final NetworkResult body;

    public LandingBodyUpdater(LandingFragment.LandingRequestCallback owner, NetworkResult body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        // Skipping when the fragment is detached avoids touching views of a fragment that has left
        // its activity, since the response can arrive after that.
        if (owner.fragment.isAdded()) {
            LandingFragment.getProgressBar(owner.fragment).setVisibility(View.GONE);
            // With no message, only the progress bar is hidden and the error layout stays as it
            // was.
            if (body.message != null) {
                LandingFragment.getErrorLayout(owner.fragment).setVisibility(View.VISIBLE);
                // The message is wrapped in right-to-left marks
                LandingFragment.getErrorText(owner.fragment).setText(new SpannableStringBuilder("\u200f").append(body.message).append("\u200f"));
            }
        }
    }
}
