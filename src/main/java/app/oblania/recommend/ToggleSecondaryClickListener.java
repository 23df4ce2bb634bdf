/*
 * Syncs the footer with the secondary checkbox on click, hiding it when checked and showing it
 * when unchecked.
 */
package app.oblania.recommend;

import android.view.View;

public class ToggleSecondaryClickListener implements View.OnClickListener {
    public final SecuritiesSectionFragment fragment;

    public ToggleSecondaryClickListener(SecuritiesSectionFragment securitiesColumnFragment) {
        fragment = securitiesColumnFragment;
    }

    @Override
    public void onClick(View v) {
        SecuritiesSectionFragment.getFooterLayout(fragment)
                .setVisibility(SecuritiesSectionFragment.getSecondaryCheckBox(fragment).isChecked() ? View.GONE : View.VISIBLE);
        // Unlike the details toggle, the handler is notified only on checking, so unchecking just
        // restores the footer.
        if (SecuritiesSectionFragment.getSecondaryCheckBox(fragment).isChecked())
            SecuritiesSectionFragment.getToggleHandler(fragment).onSecondaryChecked();
    }
}
