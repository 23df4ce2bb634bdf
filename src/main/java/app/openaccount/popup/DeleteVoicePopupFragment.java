/*
 * Shows a delete confirmation popup and passes the user's choice to the hosting context. onAttach
 * demands that the context implement DeleteVoiceListener and keeps it in listener. onViewCreated
 * wires the bottom button to onDeleteConfirmed and the cancel image button to onDeleteCancelled.
 * onDetach clears listener, so a click that arrives after detach calls nothing.
 */
package app.openaccount.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;

import com.evnenix.R;

public class DeleteVoicePopupFragment extends Fragment {
    /**
     * Host callback, set only in onAttach and nulled in onDetach; both click handlers read it and
     * skip the call when it is null.
     */
    public DeleteVoiceListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DeleteVoiceListener) {
            this.listener = (DeleteVoiceListener) context;
            return;
        }
        // A host that does not implement DeleteVoiceListener makes attach fail with this exception
        // instead of leaving listener null.
        throw new RuntimeException(ViewUtils.appendValueWithSuffix(context, new StringBuilder(), " must implement ErrorPopupListener"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.open_account_delete_voice_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Button button = view.findViewById(R.id.bottombutton);
        // Enabled unconditionally, so confirming needs no prior input.
        button.setEnabled(true);
        button.setOnClickListener(new DeleteConfirmListener());
        ((ImageButton) view.findViewById(R.id.popupCancelButton)).setOnClickListener(new DeleteCancelListener());
    }

    public interface DeleteVoiceListener {
        void onDeleteCancelled();

        void onDeleteConfirmed();
    }

    private class DeleteCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Read into a local once so the null check and the call use the same reference.
            DeleteVoiceListener listener = DeleteVoicePopupFragment.this.listener;
            if (listener != null) {
                listener.onDeleteCancelled();
            }
        }
    }

    private class DeleteConfirmListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            DeleteVoiceListener listener = DeleteVoicePopupFragment.this.listener;
            if (listener != null) {
                listener.onDeleteConfirmed();
            }
        }
    }
}
