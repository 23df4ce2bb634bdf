/*
 * Requests "getCreditLoans" and forwards the parsed BranchLoansStatusesData to the view model's
 * DataLoadCallback through onStatusesLoaded. It does this only on success, since the class defines
 * no error delivery.
 */
package app.loans;

import api.request.BaseRequest;
import app.loans.branchstatuses.CalbeTixStatusesViewModel;

import com.evnenix.data.loans.BranchLoansStatusesData;

/**
 * Request for "getCreditLoans". The empty callback interface must be a
 * CalbeTixStatusesViewModel.DataLoadCallback, or deliverData throws.
 */
public class CreditLoansStatuses extends BaseRequest<BranchLoansStatusesData> {
    /**
     * Null skips delivery; a non-null value is cast when data arrives.
     */
    public CreditLoansStatusesCallback callback;

    public interface CreditLoansStatusesCallback {
    }

    public CreditLoansStatuses(CreditLoansStatusesCallback callback) {
        super(BranchLoansStatusesData.class, "getCreditLoans");
        this.callback = callback;
    }

    @Override
    public void deliverData() {
        if (callback != null) {
            ((CalbeTixStatusesViewModel.DataLoadCallback)callback).onStatusesLoaded((BranchLoansStatusesData) getResponseData());
        }
    }
}
