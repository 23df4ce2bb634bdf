package app.transactions2;

import android.os.AsyncTask;

import java.util.List;

public final class TransactionLoadTask extends AsyncTask {
    ///// obfuscation code
    public static int flowCounter;
    public static int flowState = 1;

    ///// end

    public TransactionViewModel viewModel;

    public TransactionLoadTask(TransactionViewModel transactionViewModel) {
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        int next = flowCounter + 101;
        flowState = next % 128;
        List list;
        if (next % 2 != 0) {
            list = TransactionViewModel.loadTransactions(this.viewModel);
        } else {
            list = TransactionViewModel.loadTransactions(this.viewModel);
            int trap = 79 / 0;
        }
        int state = flowState;
        int step = (state & 0x11) + (state | 0x11);
        flowCounter = step % 128;
        int parity = step % 2;
        return list;
    }

    @Override
    public final void onPostExecute(Object obj) {
        int next = flowState + 86 - 1;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            List list = (List) obj;
            TransactionViewModel.getTransactionsLiveData(this.viewModel).setValue(list);
        } else {
            List list = (List) obj;
            TransactionViewModel.getTransactionsLiveData(this.viewModel).setValue(list);
            int trap = ((Object[]) null).length;
        }
        int step = flowState + 77;
        flowCounter = step % 128;
        int parity = step % 2;
    }
}
