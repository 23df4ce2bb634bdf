/*
 * Hides the section fragment's header layout when the watched checkbox turns checked. Unchecking
 * leaves it as it is; ToggleDetailsClickListener is what shows the header again.
 */
package app.oblania.recommend;

import android.view.View;
import android.widget.CompoundButton;

public class HeaderHideListener implements CompoundButton.OnCheckedChangeListener {
    public final SecuritiesSectionFragment section;

    public HeaderHideListener(SecuritiesSectionFragment securitiesSectionFragment) {
        section = securitiesSectionFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SecuritiesSectionFragment.getHeaderLayout(section).setVisibility(View.GONE);
        }
    }
}
