/*
 * Syncs the header with the details checkbox on click: checked hides the header, unchecked shows
 * it. The checkbox state is then passed to the toggle handler.
 */
package app.oblania.recommend;

import android.view.View;

public class ToggleDetailsClickListener implements View.OnClickListener {
    public final SecuritiesSectionFragment fragment;

    public ToggleDetailsClickListener(SecuritiesSectionFragment securitiesColumnFragment) {
        fragment = securitiesColumnFragment;
    }

    @Override
    public void onClick(View v) {
        SecuritiesSectionFragment.getHeaderLayout(fragment)
                .setVisibility(SecuritiesSectionFragment.getDetailsCheckBox(fragment).isChecked() ? View.GONE : View.VISIBLE);
        SecuritiesSectionFragment.getToggleHandler(fragment).onDetailsToggled(SecuritiesSectionFragment.getDetailsCheckBox(fragment).isChecked());
    }
}
