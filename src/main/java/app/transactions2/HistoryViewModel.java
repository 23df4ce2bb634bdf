package app.transactions2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.mapping.TransactionBase;
import app.mapping2.CardType;

public final class HistoryViewModel extends TransactionViewModel {
    ///// obfuscation code
    public static int flowCounter;
    public static int flowState = 1;

    ///// end

    public HistoryViewModel(Application application, int i) {
        super(application, i);
    }

    @Override
    public final void processTransaction(TransactionBase transactionBase) {
        int counter = flowCounter;
        int next = ((counter | 0x39) << 1) - (counter ^ 0x39);
        flowState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int trap = 18 / 0;
    }

    @Override
    public final CardType[] getSupportedTypes() {
        int next = flowState + 21;
        flowCounter = next % 128;
        CardType[] cardTypeArr;
        if (next % 2 == 0) {
            cardTypeArr = new CardType[]{CardType.TERTIARY};
        } else {
            cardTypeArr = new CardType[1];
            cardTypeArr[1] = CardType.TERTIARY;
        }
        int counter = flowCounter;
        int step = (counter ^ 0x51) + ((counter & 0x51) << 1);
        flowState = step % 128;
        if (step % 2 != 0) {
            return cardTypeArr;
        }
        int trap = ((Object[]) null).length;
        return cardTypeArr;
    }

    @Override
    public final MutableLiveData fetchTransactions() {
        int counter = flowCounter;
        int next = (counter & 0x45) + (counter | 0x45);
        flowState = next % 128;
        if (next % 2 != 0) {
            return super.fetchTransactions();
        }
        super.fetchTransactions();
        throw null;
    }
}
