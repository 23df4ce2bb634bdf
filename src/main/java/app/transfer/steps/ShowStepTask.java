/*
 * Chooses and adds the wizard's next step fragment from the action the host activity was opened
 * for, then schedules a reset 200 ms later. Each of the three transfer actions maps to a
 * TransferToType, and the second-step fragment is built from that type and the shared wire data;
 * any other action gets the transfer-type chooser fragment. The fragment is added, not replaced,
 * into the main layout, tagged with its class name.
 */
package app.transfer.steps;

import android.os.Handler;

import app.navigation.NativeAction;
import app.ui.base.PermissionFragment;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.transfer_money.TransferToType;
import com.evnenix.data.transfer_money.WireTransferData;
import com.evnenix.ui.transfer_money.TransferWizardActivity;

public class ShowStepTask implements Runnable
{

    public final TransferWizardActivity.WireTransferCallback host;
    public final WireTransferData data;


    public ShowStepTask(TransferWizardActivity.WireTransferCallback host, WireTransferData data)
    {
        this.host = host;
        this.data = data;
    }

    @Override
    public void run()
    {
        PermissionFragment fragment;
        TransferToType type;
        if (host.activity.isOpenedForAction(NativeAction.ACTION_TRANSFER_TO_BANK_ACCOUNT))
        {
            type = TransferToType.RANDOM_BENEFICIARY;
            fragment = TransferBetweenAccountsStep2Fragment.newInstance(type, data);
        }
        else if (host.activity.isOpenedForAction(NativeAction.ACTION_TRANSFER_BETWEEN_MY_ACCOUNTS))
        {
            type = TransferToType.ACCOUNTS;
            fragment = TransferBetweenAccountsStep2Fragment.newInstance(type, data);
        }
        else if (host.activity.isOpenedForAction(NativeAction.ACTION_TRANSFER_TO_DEFINED_BENEFICIARY))
        {
            type = TransferToType.DEFINED_BENEFICIARY;
            fragment = TransferBetweenAccountsStep2Fragment.newInstance(type, data);
        }
        else
        {
            fragment = new TransferTypeStepFragment();
        }

        // Only the second-step fragments get the activity's pre-change preparation; the chooser is
        // added as is.
        if (!(fragment instanceof TransferTypeStepFragment)) host.activity.prepareFragmentChange();

        FragmentTransaction transaction = host.activity.getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.mainLayout, fragment, fragment.getClass().getName());
        // commit is asynchronous, so the fragment is attached on a later pass of the main loop,
        // not during this call.
        transaction.commit();

        // A no-argument Handler binds to the current thread's looper, so run must execute on a
        // looper thread such as the main thread.
        Handler handler = new Handler();
        // The reset is posted 200 ms after the commit call, on the same handler thread.
        handler.postDelayed(new DelayedRefreshTask(this), 200);
    }
}
