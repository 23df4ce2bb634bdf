/*
 * Shows a mortgage summary and hosts a details fragment. newInstance stores the data in the
 * arguments and onCreate reads it back. onCreateView inflates the layout through data binding and
 * adds the details fragment to a child frame if none is there yet. onViewCreated then writes three
 * totals into the bound text views, so it relies on both the binding and the data having been set
 * earlier in the lifecycle.
 */
package app.ui.mortgage;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.databinding2.LoanDetailsBaseBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.mortgages.MortgageResponseData;

import java.util.HashMap;

public final class MortgageFragment extends PermissionFragment {
    /**
     * Raw map that is only cleared, in onDestroyView; nothing in this class fills it.
     */
    public HashMap viewCache;

    public MortgageResponseData     mortgageResponseData;
    public LoanDetailsBaseBinding   mainBinding;

    public MortgageFragment()
    {
    }

    /**
     * Null data is rejected with the parameter name as the message, so a fragment built here
     * always has arguments holding the data.
     */
    public static final MortgageFragment newInstance(MortgageResponseData mortgageResponseData) {
        if(mortgageResponseData != null) {
            MortgageFragment fragment = new MortgageFragment();
            Bundle bundle = new Bundle();
            // The key must match the one onCreate reads back.
            bundle.putParcelable("mortgageResponseData", mortgageResponseData);
            fragment.setArguments(bundle);
            return fragment;
        } else {
            throw new IllegalArgumentException("mortgageResponseData");
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        // Arguments are absent only when the fragment was not made by newInstance. The data field
        // then stays null, which onViewCreated does not allow.
        if(arguments != null) {
            Parcelable parcelable = arguments.getParcelable("mortgageResponseData");
            this.mortgageResponseData = (MortgageResponseData)parcelable;
        }
    }

    @Override
    public  View onCreateView(  LayoutInflater inflater,   ViewGroup container,   Bundle savedInstanceState)
    {
        // A null inflater is rejected with IllegalArgumentException before any inflation is tried.
        if(inflater != null) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.mortgage_main_fragment, container, false);
            View root;
            // The layout's generated binding must be a LoanDetailsBaseBinding, or this cast throws
            // ClassCastException.
            LoanDetailsBaseBinding mortgageMainFragmentBinding = (LoanDetailsBaseBinding)binding;
            root = mortgageMainFragmentBinding.getRoot();
            this.mainBinding = mortgageMainFragmentBinding;
            // The details fragment is added only while attached to an activity, through this
            // fragment's child fragment manager.
            FragmentActivity fragmentActivity = this.getActivity();
            if(fragmentActivity != null && this.getChildFragmentManager().findFragmentById(R.id.fragment_frame) == null) {
                // A details fragment is built from the data only when none is already present.
                MortgageDetailsFragment detailsFragment = MortgageDetailsFragment.newInstance(mortgageResponseData);
                FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_frame, detailsFragment);
                // commit schedules the add asynchronously, so the details fragment is not yet in
                // the frame when onCreateView returns.
                transaction.commit();
            }

            return root;
        } else {
            throw new IllegalArgumentException("inflater");
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clearing the map rather than nulling it keeps the same map for a later view.
        if(this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // mainBinding must already be set by onCreateView, and the data must be non-null. Each
        // total is shown exactly as the data returns it, with no formatting here.
        if(view != null) {
            TextView originalLoanText = this.mainBinding.originalLoanAmount;
            originalLoanText.setText(this.mortgageResponseData.getTotalSchum());
            TextView loanLeftText = this.mainBinding.loanLeftAmount;
            loanLeftText.setText(this.mortgageResponseData.getTotalLesiluk());
            TextView lastMonthText = this.mainBinding.lastMonthAmount;
            lastMonthText.setText(this.mortgageResponseData.getTotalAchron());
        } else {
            throw new IllegalArgumentException("view");
        }
    }
}
