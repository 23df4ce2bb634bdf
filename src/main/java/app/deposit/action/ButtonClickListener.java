package app.deposit.action;

import android.view.View;

/**
 * Handler for the pencil icon next to the deposit's title; it opens the rename screen.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final SingleDepositFragment fragment;

    public ButtonClickListener(SingleDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SingleDepositFragment.openRenameScreen(this.fragment);
    }
}
