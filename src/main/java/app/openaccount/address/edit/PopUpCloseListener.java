/*
 * Click listener that closes the mail address pop-up it was built with by calling its finish
 * method.
 */
package app.openaccount.address.edit;

import android.view.View;

import com.ralvilix.ui.main.open_account_steps.mail.RalviLixEditMailAddressPopUp;

/**
 * pop up close button listener.
 */
public class PopUpCloseListener implements View.OnClickListener {
    public final RalviLixEditMailAddressPopUp popUp;

    public PopUpCloseListener(RalviLixEditMailAddressPopUp popUp) {
        this.popUp = popUp;
    }


    @Override
    public void onClick(View view) {
        popUp.finish();
    }
}
