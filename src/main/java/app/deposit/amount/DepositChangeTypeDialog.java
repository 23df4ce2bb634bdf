/*
 * Shows a dialog for a deposit whose type was changed, letting the user pick a new deposit type or
 * keep going. newInstance packs the texts and an image path into the fragment's arguments.
 * setupContent inflates the custom body into the base class's centre area. onClick sends the user
 * either back or into a fresh depositing flow.
 */
package app.deposit.amount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.dialog.SimpleDialogFragment;
import app.navigation.NativeAction;

import com.evnenix.R;

public class DepositChangeTypeDialog extends SimpleDialogFragment
{
    @Override
    public void onClick(View v)
    {
        // Views whose id is not one of the three below fall through and do nothing.
        switch (v.getId())
        {
            // Close.
            case R.id.dialogButton2:
            case R.id.BaseAlertDialog_closeButton:
                getActivity().onBackPressed();
                break;

            case R.id.dialogButton1:
                // Start depositing again.
                getActivity().finish();
                // The current activity is finished first, so the new depositing flow starts clean
                // rather than stacking on top of the old one.
                startActivity(new Intent(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString()), null);
                break;
        }
    }

    public static SimpleDialogFragment newInstance(String bitmapPath, Context context)
    {
        SimpleDialogFragment dialog = new DepositChangeTypeDialog();

        // Supply parameters as an argument.
        Bundle args = new Bundle();
        args.putString("bitmap", bitmapPath);
        // The texts are resolved here through the given Context, so the fragment carries plain
        // strings rather than resource ids.
        args.putString("title", context.getString(R.string.deposit_depositing_depsit_type));
        args.putString(
                "buttonText",
                context.getString(R.string.deposit_depositing_pick_new_deposit_type));
        args.putString("button2Text",  context.getString(R.string.deposit_depositing_continue_depositing));

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void setupContent()
    {
        // layoutInflater and centerLayout come from SimpleDialogFragment; passing centerLayout as
        // the root attaches the inflated body to it directly.
        layoutInflater.inflate(R.layout.deposit_depositing_change_type_layout, centerLayout);
    }
}
