/*
 * Loads the charge-date data through ChargeDateViewModel, shows it with ModifyCardDateAdapter and
 * ends the step once the update result arrives. DataLoadObserver creates the adapter on the first
 * load and rebinds it on later loads. The adapter writes each picker change into selection, which
 * is saved in the bundle so that a ChargeDateDialog restored after recreation gets a new
 * PendingDateChange. Continue stays disabled until updateEnabledState sees a stored new charge
 * day.
 */
package app.creditcards.chargedate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.creditcard.modify.ModifyCreditCardStep1Fragment;
import app.intent.ViewUtils;

import com.evnenix.data.credit_cards.ModifyCardDateData;

/**
 * Date modification step 1 screen
 */
public class ModifyCardDateFragment extends ModifyCreditCardStep1Fragment {
    /**
     * The adapter uses the same tag to find or add the dialog, so both sides address one instance.
     */
    public static final String dialogTag = ChargeDateDialog.class.getName();
    public ChargeDateViewModel viewModel;
    public ModifyCardDateData dateData;
    /**
     * Replaced when the first data load creates the adapter; onSaveInstanceState writes its
     * fields.
     */
    public DateSelectionState selection = new DateSelectionState();

    public static void updateEnabledState(ModifyCardDateFragment fragment) {
        // Reads dateData, so it needs a completed data load before it is called.
        fragment.continueButton.setEnabled(fragment.dateData.getNewChargeDays().size() > 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (ChargeDateViewModel) ViewUtils.getViewModel(this, ChargeDateViewModel.class);

        // The fragment manager recreates the dialog itself but not its listener, so a new listener
        // is built from the saved values. The keys must match the ones written in
        // onSaveInstanceState character for character.
        if (savedInstanceState != null) {
            String newDate = savedInstanceState.getString("EXTRA_NEW_CHARGE_DATE");
            String oldDate = savedInstanceState.getString("EXTRA_OLD_CHARGe_DATE");
            // Defaults to 0 when the key is absent.
            int position = savedInstanceState.getInt("EXTRA_ADAPTER_POSITION");
            ChargeDateDialog dialog = (ChargeDateDialog) getParentFragmentManager().findFragmentByTag(dialogTag);
            if (dialog != null) {
                dialog.listener = new PendingDateChange(oldDate, newDate, position);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("EXTRA_NEW_CHARGE_DATE", selection.newDate);
        outState.putString("EXTRA_OLD_CHARGe_DATE", selection.oldDate);
        outState.putInt("EXTRA_ADAPTER_POSITION", selection.position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Stays disabled until DataLoadObserver runs updateEnabledState.
        continueButton.setEnabled(false);
        linkView.setVisibility(View.GONE);

        // Uses the fragment as lifecycle owner, so updates stop once the fragment is destroyed.
        viewModel.getStep1Data().observe(this, new DataLoadObserver());
        return view;
    }

    /**
     * Shows the loading state and observes the update result on {@link #continueButton} click
     */
    @Override
    public void onContinueClicked() {
        // Loading is cleared by the step listener after onStepComplete, not here.
        listener.indicateLoading(true);
        viewModel.getStep2Data(true).observe(this, new LoadingObserver());
    }

    /**
     * Observer of the update result. Marks the current step as completed and stops observing.
     */
    private class LoadingObserver implements Observer {
        @Override
        public void onChanged(Object s) {
            ModifyCardDateData data = (ModifyCardDateData) s;

            if (listener != null) {
                listener.onStepComplete();
            }
            // Detaches after the first result, so a single click completes the step only once.
            viewModel.getStep2Data(false).removeObserver(this);
        }
    }

    /**
     * Receives step 1 data and binds it into the list.
     */
    private class DataLoadObserver implements Observer {
        @Override
        public void onChanged(Object s) {
            ModifyCardDateData data = (ModifyCardDateData) s;

            dateData = data;
            ModifyCardDateAdapter adapter = (ModifyCardDateAdapter) recyclerView.getAdapter();

            // The first load gets a fresh selection state wired into a new adapter; later loads
            // keep the adapter and redraw every row.
            if (adapter == null) {
                selection = new DateSelectionState();
                recyclerView.setAdapter(new ModifyCardDateAdapter(data, selection));
            } else {
                adapter.setData(data);
                adapter.notifyDataSetChanged();
            }
            updateEnabledState(ModifyCardDateFragment.this);

            if (listener != null) {
                listener.indicateLoading(false);
            }
        }
    }

    /**
     * Carries the old date, new date and row position into ChargeDateDialog.
     */
    class PendingDateChange implements ChargeDateDialog.DialogListener {
        // the owning fragment, used by the dialog
        final ModifyCardDateFragment fragment = ModifyCardDateFragment.this;
        public final String newDate;
        public final int position;
        public final String oldDate;

        public PendingDateChange(String oldDate, String newDate, int position) {
            this.newDate = newDate;
            this.position = position;
            this.oldDate = oldDate;
        }
    }

    /**
     * Filled in by the adapter on every picker change and read back when state is saved.
     */
    class DateSelectionState implements ModifyCardDateAdapter.DateSelectionListener {
        // the owning fragment, used by the adapter
        final ModifyCardDateFragment fragment = ModifyCardDateFragment.this;
        public String newDate;
        public String oldDate;
        public int position;
    }
}
