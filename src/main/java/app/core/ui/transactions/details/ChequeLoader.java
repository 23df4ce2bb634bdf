/*
 * Loads cheque images for deposit items and the list of deposited cheques for a transaction.
 * loadCheque first looks in a process-wide cache keyed by the cheque's identifying fields and
 * answers from it directly. Otherwise it sends a ChecksRequest whose CachingCallback stores the
 * result before passing it on. loadCheckDetails sends a details-list request. CheckDetailsHandler
 * then turns each returned cheque into a CheckDepositItem and opens the item details screen, or
 * hides the progress bar when none come back.
 */
package app.core.ui.transactions.details;

import api.request.BaseRequest;
import api.request.CheckDetailsListRequest;
import api.request.ChecksRequest;
import app.network.result.NetworkResult;
import app.ui.base.BaseActivity;
import zen.ZenItemType;
import app.network2.RequestQueue;
import app.http.client.params.RequestParams;
import com.evnenix.FibiApplication;
import com.evnenix.data.CheckDetailsListData;
import com.evnenix.data.ChequeData;
import com.evnenix.data.TransactionItem;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import app.intent.ViewUtils;

public class ChequeLoader {
    /**
     * Values are either ChequeData or a NetworkResult; this class only adds entries.
     * ConcurrentHashMap allows get and put from different threads.
     */
    public static Map<String, Object> cache = new ConcurrentHashMap<String, Object>();

    public static void loadCheque(FibiApplication fibiApplication, CheckDepositItem item, ChecksRequest.ChecksListener listener) {
        CheckDetailsListData.CheckEntity checkEntity = item.checkEntity;
        // The key is bank, branch, cheque number, amount and reversed date joined by dashes, so B,
        // S, N, A and D give "B-S-N-A-D"; cheques that match in all five share one entry.
        String cacheKey = checkEntity.getBank() + "-" +
                checkEntity.getSnif() + "-" +
                checkEntity.getMisparAmchaa() + "-" +
                checkEntity.getSchumAmchaa() + "-" + checkEntity.getDateReversed();
        Object cached = cache.get(cacheKey);
        // A cache hit calls the listener before this method returns, on the caller's thread, so
        // callers must be ready for the callback during the call.
        if (cached instanceof ChequeData) {
            listener.onSuccess((ChequeData) cached);
            return;
        }
        if (cached instanceof NetworkResult) {
            listener.onError((NetworkResult) cached);
            return;
        }
        BaseRequest<ChequeData> checksRequest = new ChecksRequest(new CachingCallback(cacheKey, listener));
        String checkNumber = checkEntity.getMisparAmchaa();
        String date = checkEntity.getDateReversed();
        String amount = checkEntity.getSchumAmchaa();
        String checkBank = checkEntity.getBank();
        String snif = checkEntity.getSnif();
        String isPositive = item.item.getIsPositive();

        // Converts the reversed date from eight digits of year, month and day to the dashed
        // yyyy-MM-dd form; if parsing fails, the original string is sent unchanged.
        SimpleDateFormat from = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat to = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = from.parse(date);
            String newDate = to.format(d);
            date = newDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestParams params = checksRequest.getParams();
        params.values.put("I-MISPAR", checkNumber);
        params.values.put("I-DATE-KLITE-DB2", date);
        params.values.put("I-SCHUM-HAMCHAA", amount);
        params.values.put("I-BANK-HAMCHAA", checkBank);
        params.values.put("I-SNIF-HAMCHAA", snif);
        params.values.put("isPositive", isPositive);
        RequestQueue queue = fibiApplication.getSession();
        queue.enqueue(checksRequest);
    }

    static class CachingCallback implements ChecksRequest.ChecksListener {
        public String key;
        public ChecksRequest.ChecksListener callback;

        public CachingCallback(String key, ChecksRequest.ChecksListener callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void onError(NetworkResult message) {
            // An error is cached only when its isSuccess() is true; other errors reach the caller
            // uncached, so the next load for that key goes to the network again.
            if (message.isSuccess()) {
                cache.put(key, message);
            }
            callback.onError(message);
        }

        @Override
        public void onSuccess(ChequeData e) {
            // Stored before the caller is told, so a load started from inside the callback already
            // hits the cache.
            cache.put(key, e);
            callback.onSuccess(e);
        }

    }

    public static void loadCheckDetails(TransactionItem item, BaseActivity act) {
        final BaseRequest<CheckDetailsListData> detailsListRequest =
                new CheckDetailsListRequest(new CheckDetailsHandler(item, act));
        RequestQueue queue = ((FibiApplication) act.getApplication()).getSession();
        RequestParams params = detailsListRequest.getParams();
        String dateInString = item.getRequestDate();
        // Turns the yyyy-MM-dd request date into ddMMyyyy; if parsing fails, date stays null and
        // null is put under both range keys.
        SimpleDateFormat sdf_in = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf_out = new SimpleDateFormat("ddMMyyyy");
        String date = null;
        try {
            Date d = sdf_in.parse(dateInString);
            String newDate = sdf_out.format(d);
            date = newDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The range starts and ends on the same day.
        params.values.put("T20C0256-DATE-FROM", date);
        params.values.put("T20C0256-DATE-TO", date);
        String chequeNumber = item.getChequeNumber();
        params.values.put("T20C0256-ASMACHTA", chequeNumber);
        queue.enqueue(detailsListRequest);
        // Progress is shown once the request is queued; CheckDetailsHandler hides it only in the
        // no-cheques case.
        act.setProgressBarVisibile(true);
    }

    public static class CheckDetailsHandler implements CheckDetailsListRequest.Listener {
        public TransactionItem item;
        public BaseActivity activity;

        public void onCheckDetailsLoaded(CheckDetailsListData data) {
            ArrayList items = new ArrayList<>();
            // A null or empty list opens nothing; the progress bar is hidden on the UI thread, or
            // left as is when activity is null.
            if (data.getChecks() == null || data.getChecks().isEmpty()) {
                if (activity != null) {
                    activity.runOnUiThread(new HideProgressRunnable(this, activity));
                }
                return;
            }
            // Each returned cheque becomes its own CheckDepositItem sharing the same transaction,
            // and the details screen opens at index 0.
            for (CheckDetailsListData.CheckEntity entity : data.getChecks()) {
                CheckDepositItem checkDepositItem = new CheckDepositItem(item, entity);
                items.add(checkDepositItem);
            }
            ViewUtils.openItemDetails(activity, items, 0, ZenItemType.TYPE_CHEQUES_DEPOSIT, null);
        }

        public CheckDetailsHandler(final TransactionItem item, final BaseActivity act) {
            this.item = item;
            this.activity = act;
        }
    }

}
