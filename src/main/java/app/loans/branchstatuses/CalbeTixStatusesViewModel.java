package app.loans.branchstatuses;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.network.NetworkViewModel;
import app.loans.CreditLoansStatuses;

import com.evnenix.data.loans.CalbeTixStatusesItemData;
import com.evnenix.data.loans.BranchLoansStatusesData;

import java.util.ArrayList;

public class CalbeTixStatusesViewModel extends NetworkViewModel {

    public MutableLiveData<ArrayList<CalbeTixStatusesItemData>> statuses;

    public CalbeTixStatusesViewModel(Application application) {
        super(application);
        }

    public MutableLiveData<ArrayList<CalbeTixStatusesItemData>> loadStatuses(Bundle savedInstanceState){
        if (statuses == null ) {
            statuses= new MutableLiveData<>();
            ArrayList<CalbeTixStatusesItemData> statusesStore=null;
            if (savedInstanceState !=null)
                statusesStore = savedInstanceState.getParcelableArrayList("EXTRA_DATA");

            if (statusesStore == null )  execute(new CreditLoansStatuses(new DataLoadCallback()));
            else statuses.setValue(statusesStore);
            }

        return statuses;
    }
    public void saveState(Bundle outState){
        outState.putParcelableArrayList("EXTRA_DATA",statuses.getValue());
    }

    public ArrayList<CalbeTixStatusesItemData> getItems() {
        return statuses.getValue();
    }


    public class DataLoadCallback implements CreditLoansStatuses.CreditLoansStatusesCallback {
        public void onStatusesLoaded(BranchLoansStatusesData statusesData) {
            ArrayList<CalbeTixStatusesItemData> creditLoansStatuses = statusesData.getCreditLoans();
            statuses.postValue(creditLoansStatuses);
        }
    }

    public MutableLiveData<ArrayList<CalbeTixStatusesItemData>> getStatuses() {
        return loadStatuses(null);
    }

    public void reload(){
        statuses.setValue(null);
        execute(new CreditLoansStatuses(new DataLoadCallback()));
    }
}
