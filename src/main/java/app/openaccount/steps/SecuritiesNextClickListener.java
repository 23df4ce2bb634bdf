/*
 * Submit handler used while the securities box is checked. It passes the securities item's PDF to
 * onSecuritySelected, and it is installed only after onTemplateLoaded has set that item.
 */
package app.openaccount.steps;

import android.view.View;

class SecuritiesNextClickListener implements View.OnClickListener {

    private final SecuritiesStepFragment fragment;

    public SecuritiesNextClickListener(SecuritiesStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getListener() != null) {
            fragment.getListener().onSecuritySelected(fragment.getSecuritiesItem().getPdf());
        }
    }

}
