package app.transactions2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import fr.welvivik.sdk.transaction.hce.HceTransaction;

import app.mapping.HceTransactionData;
import app.mapping.TransactionBase;
import app.mapping.TransactionKind;
import app.mapping2.CardType;

import java.util.List;

public final class RefundViewModel extends TransactionViewModel {
    ///// obfuscation code
    public static int flowCounter;
    public static int flowState = 1;

    ///// end

    public RefundViewModel(Application application, int i) {
        super(application, i);
    }

    @Override
    public final void processTransaction(TransactionBase transactionBase) {
        int state = flowState;
        int next = ((state | 0x15) << 1) - (state ^ 0x15);
        flowCounter = next % 128;
        int parity = next % 2;
        HceTransactionData hceTransactionData = (HceTransactionData) transactionBase;
        if (hceTransactionData.getTransactionSource() != TransactionKind.PURCHASE) {
            int state2 = flowState;
            int step = ((state2 | 0x79) << 1) - (state2 ^ 0x79);
            flowCounter = step % 128;
            int stepParity = step % 2;
            if (hceTransactionData.getAmount() != null) {
                int state3 = flowState;
                int step2 = ((state3 | 0x13) << 1) - (state3 ^ 0x13);
                flowCounter = step2 % 128;
                int step2Parity = step2 % 2;
                hceTransactionData.setAmount(hceTransactionData.getAmount().negate());
                int step3 = flowCounter + 9;
                flowState = step3 % 128;
                if (step3 % 2 == 0) {}
            }
        }
    }

    @Override
    public final CardType[] getSupportedTypes() {
        int next = flowCounter + 107;
        flowState = next % 128;
        int parity = next % 2;
        CardType[] cardTypeArr = {CardType.PRIMARY, CardType.SECONDARY};
        int state = flowState;
        int step = (state & 0x2f) + (state | 0x2f);
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
            return cardTypeArr;
        }
        return cardTypeArr;
    }

    @Override
    public final MutableLiveData fetchTransactions() {
        int next = flowState + 6 - 1;
        flowCounter = next % 128;
        MutableLiveData<List<HceTransaction>> fetchTransactions;
        if (next % 2 == 0) {
            fetchTransactions = super.fetchTransactions();
        } else {
            fetchTransactions = super.fetchTransactions();
            int trap = ((Object[]) null).length;
        }
        return fetchTransactions;
    }
}
