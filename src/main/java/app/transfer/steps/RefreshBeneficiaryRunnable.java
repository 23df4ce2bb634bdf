package app.transfer.steps;

/**
 * Notify the step listener of a reset while the fragment is still added.
 */
public class RefreshBeneficiaryRunnable implements Runnable {

    public final TransferBetweenAccountsStep2Fragment.TransferCallback callback;

    public RefreshBeneficiaryRunnable(TransferBetweenAccountsStep2Fragment.TransferCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The runnable may execute after the fragment was removed; in that case no reset is sent.
        if (callback.fragment.isAdded()) {
            TransferBetweenAccountsStep2Fragment.notifyStepListenerReset(callback.fragment);
        }
    }
}
