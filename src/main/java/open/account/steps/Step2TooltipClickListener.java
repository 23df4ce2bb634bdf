/*
 * Asks the host to show a tooltip anchored at the tapped close button, with title and subtitle
 * strings read from resources at tap time. It does nothing while the fragment's listener is null.
 */
package open.account.steps;

import android.view.View;

import com.evnenix.R;

public class Step2TooltipClickListener implements View.OnClickListener {

    public final OpenAccountStep2Fragment fragment;

    public Step2TooltipClickListener(OpenAccountStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.showTooltip(v, fragment.getString(R.string.open_account_intro_2_tooltip_title), fragment.getString(R.string.open_account_intro_2_tooltip_subtitle));
        }
    }
}
