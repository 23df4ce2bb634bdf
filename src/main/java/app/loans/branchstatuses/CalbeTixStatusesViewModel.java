package app.loans.branchstatuses;

import android.app.Application;
import android.os.Bundle;

import b.q.r_2;

import app.network.NetworkViewModel;
import app.loans.CreditLoansStatuses;

import com.evnenix.data.loans.CalbeTixStatusesItemData;
import com.evnenix.data.loans.BranchLoansStatusesData;

import java.util.ArrayList;

public class CalbeTixStatusesViewModel extends NetworkViewModel {

    public r_2<ArrayList<CalbeTixStatusesItemData>> statuses;

    public CalbeTixStatusesViewModel(Application application) {
        super(application);
        }

    public r_2<ArrayList<CalbeTixStatusesItemData>> loadStatuses(Bundle savedInstanceState){
        if (statuses == null ) {
            statuses= new r_2<>();
            ArrayList<CalbeTixStatusesItemData> statusesStore=null;
            if (savedInstanceState !=null)
                statusesStore = savedInstanceState.getParcelableArrayList("EXTRA_DATA");

            if (statusesStore == null )  execute(new CreditLoansStatuses(new DataLoadCallback()));
            else statuses.b(statusesStore);
            }

        return statuses;
    }
    public void saveState(Bundle outState){
        outState.putParcelableArrayList("EXTRA_DATA",statuses.a());
    }

    public ArrayList<CalbeTixStatusesItemData> getItems() {
        return statuses.a();
    }


    public class DataLoadCallback implements CreditLoansStatuses.CreditLoansStatusesCallback {
        public void onStatusesLoaded(BranchLoansStatusesData statusesData) {
            ArrayList<CalbeTixStatusesItemData> creditLoansStatuses = statusesData.getCreditLoans();
            statuses.a(creditLoansStatuses);
        }
    }

    public r_2<ArrayList<CalbeTixStatusesItemData>> getStatuses() {
        return loadStatuses(null);
    }

    public void reload(){
        statuses.b(null);
        execute(new CreditLoansStatuses(new DataLoadCallback()));
    }
}
