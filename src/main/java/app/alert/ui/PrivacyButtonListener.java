/*
 * Click listener that AlartSearchFragment attaches to its confirm_privacy_button.
 */
package app.alert.ui;

import android.view.View;

public class PrivacyButtonListener implements View.OnClickListener {
    public PrivacyButtonListener(AlartSearchFragment fragment) {
    }

    @Override
    public void onClick(View v) {
    }
}
