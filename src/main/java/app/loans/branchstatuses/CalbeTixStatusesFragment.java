package app.loans.branchstatuses;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.databinding.ErrorListener;
import app.navigation.NativeAction;
import app.ui.base.PermissionFragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.evnenix.R;
import com.evnenix.data.loans.CalbeTixStatusesItemData;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.ArrayList;

public class CalbeTixStatusesFragment extends PermissionFragment {

    public CalbeTixStatusesListener  listener;
    public CalbeTixStatusesViewModel viewModel;
    public RecyclerView recycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (CalbeTixStatusesViewModel) ViewUtils.getViewModel(this,CalbeTixStatusesViewModel.class);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel.getStatuses().observe(this,new StatusesObserver());
        View rootView = inflater.inflate(R.layout.branch_loans_statuses_list_fragment, container, false);

        FibiFontButton newLoanButton = (FibiFontButton)rootView.findViewById(R.id.loansFromBranchStatuses_Step1_anotherLoanBtn);
        recycler = (RecyclerView)rootView.findViewById(R.id.loansFromBranchStatuses_Step1_Recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setItemAnimator(new DefaultItemAnimator());
        newLoanButton.setOnClickListener(new NewLoanClickListener());
        return rootView;
    }

    private class StatusesObserver  implements Observer {
        @Override
        public void onChanged(Object o) {
            ArrayList<CalbeTixStatusesItemData> statuses = (ArrayList<CalbeTixStatusesItemData>)o;
            if (statuses != null){
                CalbeTixStatusesAdapter adapter = (CalbeTixStatusesAdapter) recycler.getAdapter();
                if (adapter ==null){
                    adapter = new CalbeTixStatusesAdapter(getActivity(),statuses,listener);
                    recycler.setAdapter(adapter);
                    }
                else{
                    adapter.setItems(statuses);
                    adapter.notifyDataSetChanged();
                    }
                if (listener != null) listener.indicateLoading(false);

            }
        }
    }
    private class NewLoanClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(NativeAction.ACTION_LOAN_REQUEST.toString());
            startActivity(intent, null);
            getActivity().finish();
        }
    }
    public interface CalbeTixStatusesListener extends ErrorListener, CalbeTixStatusesAdapter.ItemClickListener {

    }
}
