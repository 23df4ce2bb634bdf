/*
 * Runnable that fills the landing screen from a successful response when the fragment is still
 * attached. It sets header and body text, hides the action button when there is no action text,
 * and either starts LandingImageTask for the image URL or hides both image and progress bar.
 */
package c.f.e.landing;

import android.view.View;

public class LandingUiUpdater implements Runnable {
    public final LandingFragment.LandingRequestCallback owner;

    public LandingUiUpdater(LandingFragment.LandingRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.fragment.isAdded()) {
            LandingFragment fragment = owner.fragment;
            // Requires fragment data to be set before this runs; the getters are called on it
            // directly.
            fragment.headerText.setText(fragment.data.getMsgHeader());
            LandingFragment fragment2 = owner.fragment;
            fragment2.bodyText.setText(fragment2.data.getMsgBody());
            String msgActionTxt = owner.fragment.data.getMsgActionTxt();
            if (msgActionTxt == null || msgActionTxt.isEmpty()) {
                owner.fragment.actionButton.setVisibility(View.GONE);
            } else {
                owner.fragment.actionButton.setText(msgActionTxt);
            }
            String msgImageUrl = LandingFragment.getData(owner.fragment).getMsgImageUrl();
            if (msgImageUrl == null || msgImageUrl.isEmpty()) {
                LandingFragment.getLandingImage(owner.fragment).setVisibility(View.GONE);
                LandingFragment.getProgressBar(owner.fragment).setVisibility(View.GONE);
                return;
            }
            // The image task hides the progress bar itself once loading ends.
            owner.fragment.new LandingImageTask().execute(new Void[0]);
        }
    }
}
