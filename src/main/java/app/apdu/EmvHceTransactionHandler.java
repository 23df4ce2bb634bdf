package app.apdu;

import android.content.Context;

import app.archive.ApplicationSet;
import app.archive.CardRecord;
import app.callback2.WalletSessionManager;
import app.emv2.EmvCardApplication;
import app.error.WalletCore;
import app.hce.steps.UnsupportedApplicationStep;
import app.transaction.engine.TransactionHandle;

/**
 * Stand-in for the wallet SDK's payment kernel of Idemia Pure and Wise applications; see {@link UnsupportedApplicationStep}.
 */
public final class EmvHceTransactionHandler extends UnsupportedApplicationStep {

    public EmvHceTransactionHandler(Context context, app.hce.HceTransactionHandler listener, TransactionHandle terminal, WalletSessionManager channel, WalletCore reader, CardRecord card, ApplicationSet applications, EmvCardApplication application, app.nfc.apdu.HceTransactionHandler session) {
        super(context, listener, terminal, reader, application, session);
    }
}
