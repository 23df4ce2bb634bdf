/*
 * Shows a confirmation screen for a returning client, with a confirm button and a secondary link.
 * The view comes from a generated binding inflated in onCreateView. onViewCreated then runs the
 * inherited loadStep and wires the confirm button to the host's onConfirm and the link to its
 * onCancel. The host activity must implement ReturningClientConfirmListener. It is held from
 * attach to detach, and both handlers skip the call once it is null.
 */
package app.account.returningclient;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.OpenAccountConfirmBinding;
import app.openaccount.base.OpenAccountStepFragment;

import com.evnenix.R;

public class ReturningClientConfirmFragment extends OpenAccountStepFragment {

    /**
     * An inner class, so it reads the outer fragment's listener directly. The link calls onCancel
     * only while the fragment is attached.
     */
    private class SecondaryClickListener implements View.OnClickListener {
        SecondaryClickListener() {
        }

        @Override
        public void onClick(View view) {
            if (ReturningClientConfirmFragment.this.listener != null) {
                ReturningClientConfirmFragment.this.listener.onCancel();
            }
        }
    }

    /**
     * Unlike the other steps' listeners, this one does not extend StepListener, so the host only
     * has to provide these two callbacks.
     */
    public interface ReturningClientConfirmListener {
        void onCancel();

        void onConfirm();
    }

    public OpenAccountConfirmBinding binding;
    public ReturningClientConfirmListener listener;

    public static ReturningClientConfirmListener getListener(ReturningClientConfirmFragment fragment) {
        return fragment.listener;
    }

    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_step_red_lights);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ReturningClientConfirmListener) {
            this.listener = (ReturningClientConfirmListener) context;
            return;
        }
        StringBuilder append = new StringBuilder().append(context.toString());
        throw new RuntimeException(append.append(" must implement RalviLixReturningClientConfirmFragmentListener").toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = OpenAccountConfirmBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadStep();
        this.binding.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        this.binding.linkView.setOnClickListener(new SecondaryClickListener());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
