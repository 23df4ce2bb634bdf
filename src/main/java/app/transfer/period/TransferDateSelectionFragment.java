/*
 * Shows the transfer date choice screen. onCreateView inflates the layout and builds a
 * TransferDateSelectionPresenter from the arguments and any saved state. Saving and restoring
 * state go through that presenter. The close and confirm buttons act only while the public
 * callback is set, and they cast it to TransferDateSelectionActivity.DateSelectionListener.
 */
package app.transfer.period;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.transfer_money.transfer_date_selection.TransferDateSelectionActivity;
import com.evnenix.ui.transfer_money.transfer_date_selection.TransferDateSelectionView;

public class TransferDateSelectionFragment extends PermissionFragment {
    private TransferDateSelectionView dateSelectionView;
    private TransferDateSelectionPresenter presenter;
    /**
     * Assigned from outside. It must be a TransferDateSelectionActivity.DateSelectionListener, or
     * the button handlers throw ClassCastException when they cast it.
     */
    public DateSelectionCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transfer_between_accounts_date_selection_fragment, null);
        dateSelectionView = (TransferDateSelectionView) view.findViewById(R.id.transferBetweenAccountsDateSelectionView);
        // The presenter is created here, so the state methods below rely on onCreateView having
        // run first.
        presenter = new TransferDateSelectionPresenter(dateSelectionView, getArguments(), savedInstanceState);

        View closeBtn = view.findViewById(R.id.transferBetweenAccountsDateSelectionCloseButton);
        closeBtn.setOnClickListener(new CloseClickListener());

        View confirmBtn = view.findViewById(R.id.transferBetweenAccountsDateSelectionOKButton);
        confirmBtn.setOnClickListener(new ConfirmClickListener());
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its dates, types and the view's period into outState, and the next
        // onCreateView gets them back as savedInstanceState.
        presenter.writeExtras(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // restoreState ignores a null bundle and only reloads the presenter's fields; it does not
        // refresh the view.
        presenter.restoreState(savedInstanceState);
    }

    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // While callback is null, close does nothing; otherwise it finishes the listener's
            // activity.
            if (callback != null) {
                ((TransferDateSelectionActivity.DateSelectionListener) callback).activity.finish();
            }
        }
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Confirming sends a fresh bundle of the current selection built by the presenter.
            if (callback != null) {
                ((TransferDateSelectionActivity.DateSelectionListener) callback).onDateSelected(presenter.createSnapshot());
            }
        }
    }

    /**
     * Declares no methods; the handlers above cast it to
     * TransferDateSelectionActivity.DateSelectionListener before they use it.
     */
    public interface DateSelectionCallback {
    }

}
