/*
 * Hides the section fragment's footer layout once the watched checkbox becomes checked. Unchecking
 * does nothing here; ToggleSecondaryClickListener is what shows the footer again.
 */
package app.oblania.recommend;

import android.view.View;
import android.widget.CompoundButton;

public class FooterHideListener implements CompoundButton.OnCheckedChangeListener {
    public final SecuritiesSectionFragment section;

    public FooterHideListener(SecuritiesSectionFragment securitiesColumnFragment) {
        section = securitiesColumnFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SecuritiesSectionFragment.getFooterLayout(section).setVisibility(View.GONE);
        }
    }
}
