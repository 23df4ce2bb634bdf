package app.transactions2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import fr.welvivik.sdk.transaction.Transaction;

import app.mapping.TransactionBase;
import app.mapping2.CardType;
import app.mapping2.PageDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class TransactionViewModel<IT extends TransactionBase<T>, T extends Transaction> extends androidx.lifecycle.AndroidViewModel {
    ///// obfuscation code
    public static int flowCounter;
    public static int flowState = 1;

    ///// end

    public MutableLiveData<List<T>> liveTransactions;
    public int queryMode;

    public TransactionViewModel(Application application, int queryMode) {
        super(application);
        this.queryMode = queryMode;
    }

    public static List loadTransactions(TransactionViewModel transactionViewModel) {
        PageDatabase pageDatabase = new PageDatabase(transactionViewModel.getApplication());
        ArrayList arrayList = new ArrayList<>();
        PageDatabase.PageCursor queryPages = pageDatabase.queryByTypes(transactionViewModel.getApplication(), transactionViewModel.getSupportedTypes(), transactionViewModel.queryMode);
        int counter = flowCounter;
        int next = (counter ^ 0x17) + ((counter & 0x17) << 1);
        flowState = next % 128;
        int parity = next % 2;
        while (true) {
            if (!queryPages.hasNext()) {
                queryPages.close();
                return arrayList;
            }
            int step = flowState + 24 - 1;
            flowCounter = step % 128;
            int stepParity = step % 2;
            TransactionBase readNext;
            if (stepParity != 0) {
                readNext = queryPages.readNext();
                int trap = ((Object[]) null).length;
                if (readNext == null) {
                    continue;
                }
            } else {
                readNext = queryPages.readNext();
                if (readNext == null) {
                    continue;
                }
            }
            int counter2 = flowCounter;
            int step2 = ((counter2 | 0x49) << 1) - (counter2 ^ 0x49);
            flowState = step2 % 128;
            if (step2 % 2 != 0) {
                transactionViewModel.processTransaction(readNext);
                arrayList.add(readNext.toExposedTransaction());
                continue;
            }
            transactionViewModel.processTransaction(readNext);
            arrayList.add(readNext.toExposedTransaction());
            throw null;
        }
    }

    public static MutableLiveData getTransactionsLiveData(TransactionViewModel transactionViewModel) {
        int next = flowCounter + 70 - 1;
        flowState = next % 128;
        int parity = next % 2;
        MutableLiveData liveData = transactionViewModel.liveTransactions;
        int state = flowState;
        int step = ((state | 0xd) << 1) - (state ^ 0xd);
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return liveData;
        }
        int trap = ((Object[]) null).length;
        return liveData;
    }

    public abstract void processTransaction(IT it);

    public abstract CardType[] getSupportedTypes();

    public MutableLiveData<List<T>> fetchTransactions() {
        int counter = flowCounter;
        int next = ((counter | 7) << 1) - (counter ^ 7);
        flowState = next % 128;
        int parity = next % 2;
        if (this.liveTransactions == null) {
            this.liveTransactions = new MutableLiveData<>();
            new TransactionLoadTask(this).execute(new Void[0]);
            int step = flowCounter + 52 - 1;
            flowState = step % 128;
            if (step % 2 == 0) {}
        }
        return this.liveTransactions;
    }
}
