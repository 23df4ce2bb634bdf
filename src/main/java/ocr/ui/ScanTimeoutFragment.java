/*
 * Shows the scan-timeout screen, whose single button asks the host activity to retry the scan. The
 * host must implement ScanTimeoutListener. onAttach stores the host as the listener and onDetach
 * clears it. The button's click listener reads it through getListener on each tap, so a tap
 * reaches the host only while the fragment is attached.
 */
package ocr.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.evnenix.R;

public class ScanTimeoutFragment extends Fragment {

    public ScanTimeoutListener listener;

    /**
     * 2. Button
     */
    public Button bottomButton;

    /**
     * 4. onAttach
     * 5. onDetach
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching fails at once with a RuntimeException if the host cannot receive the retry
        // callback.
        if (context instanceof ScanTimeoutListener) {
            listener = (ScanTimeoutListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement RalviLixStepFragmentOCRListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once the reference is cleared, a tap that arrives after detach finds no listener and is
        // ignored.
        listener = null;
    }

    /**
     * 6. onCreate
     * 7. onCreateView
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_account_scan_timeout, container, false);
        bottomButton = view.findViewById(R.id.bottombutton);
        // The click listener keeps a reference to this fragment, not to the listener, so it always
        // sees the current value.
        bottomButton.setOnClickListener(new ScanTimeoutClickListener(this));
        bottomButton.setEnabled(true);
        return view;
    }

    public interface ScanTimeoutListener {
        void onRetryScan();
    }

    public ScanTimeoutListener getListener() {
        return listener;
    }
}
