/*
 * Shows a preview error popup whose only wired control is its cancel image button. onAttach
 * requires the host to implement PreviewErrorListener and keeps it. A cancel click calls
 * onPreviewDismissed, and onDetach clears the reference so later clicks do nothing.
 */
package app.openaccount.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;

import com.evnenix.R;

public class PreviewErrorPopupFragment extends Fragment {
    /**
     * Null before attach and after detach; the click handler checks it before calling.
     */
    public PreviewErrorListener listener;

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
        if (context instanceof PreviewErrorListener) {
            this.listener = (PreviewErrorListener) context;
            return;
        }
        // Attach fails with this exception when the host does not implement PreviewErrorListener.
        throw new RuntimeException(ViewUtils.appendValueWithSuffix(context, new StringBuilder(), " must implement ErrorPopupListener"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.open_account_preview_error_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ImageButton) view.findViewById(R.id.popupCancelButton)).setOnClickListener(new PreviewErrorButtonListener());
    }

    /**
     * Single callback, fired by the cancel button.
     */
    public interface PreviewErrorListener {
        void onPreviewDismissed();
    }

    private class PreviewErrorButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Read once into a local so the check and the call use the same value.
            PreviewErrorListener listener2 = PreviewErrorPopupFragment.this.listener;
            if (listener2 != null) {
                listener2.onPreviewDismissed();
            }
        }
    }
}
