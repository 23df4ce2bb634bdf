package app.hce.steps;

import android.content.Context;

import app.config.ReportBuilder;
import app.emv2.EmvCardApplication;
import app.error.WalletCore;
import app.hce.HceTransactionHandler;
import app.nfc.apdu.ApduCommand;
import app.nfc.apdu.ConstantBlocks;
import app.nfc.apdu.ConstantBlocksHolder;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.transaction.engine.TransactionHandle;

/**
 * Stand-in for the payment kernels of the wallet SDK (its card-scheme engines are not part of
 * this build): the selected application answers every command with "conditions of use not
 * satisfied", so the terminal ends the payment.
 */
public abstract class UnsupportedApplicationStep extends AbstractTransaction<ReportBuilder> {

    public UnsupportedApplicationStep(Context context, HceTransactionHandler listener, TransactionHandle terminal, WalletCore reader, EmvCardApplication application, TransactionCallbacks callbacks) {
        super(context, listener, reader, application, terminal, callbacks, new PageLoader(ClientConfig.DEFAULT),
                ConstantBlocksHolder.getInstance(), new ReportBuilder(application.getAid(), true), null);
    }

    @Override
    public final boolean handleRequest(ApduCommand command) {
        getHost().handleResponse(ConstantBlocks.getBlockI(), false);
        return false;
    }

    @Override
    public final boolean isReady() {
        return getState() != 0;
    }

    @Override
    public final void processBytes(byte[] command) {
        getHost().handleResponse(ConstantBlocks.getBlockI(), false);
    }

    @Override
    public final void start() {
        setState(0);
    }
}
