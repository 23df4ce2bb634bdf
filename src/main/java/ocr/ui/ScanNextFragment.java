/*
 * Shows the screen shown before the back side of the document is scanned; its single button asks
 * the host activity to move on. The host must implement ScanNextListener. onAttach stores the host
 * as the listener and onDetach clears it. The button's click listener reads it through getListener
 * on each tap. onCreate logs a page view each time the fragment is created.
 */
package ocr.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.session.AnalyticsTracker;

import androidx.fragment.app.Fragment;

import com.evnenix.R;

public class ScanNextFragment extends Fragment {

    public ScanNextListener listener;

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
        // Attaching fails at once with a RuntimeException if the host cannot receive the next-step
        // callback.
        if (context instanceof ScanNextListener) {
            listener = (ScanNextListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement RalviLixScanNextFragmentListenr");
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
        // The page view is logged in onCreate, so it is sent again whenever the fragment is
        // recreated, for example after a configuration change.
        super.onCreate(savedInstanceState);
        // Track the page view before the back side is scanned.
        AnalyticsTracker.getInstance().sendPageView(
                getString(R.string.open_account_track_main_title),
                getString(R.string.open_account_track_step_4_id_before_scan_back_side));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_account_scan_next, container, false);
        bottomButton = view.findViewById(R.id.bottombutton);
        // The click listener reads the listener through the fragment on each tap, not once at
        // creation.
        bottomButton.setOnClickListener(new ScanNextClickListener(this));
        bottomButton.setEnabled(true);
        return view;
    }

    public interface ScanNextListener {
        void onNextStep();
    }

    public ScanNextListener getListener() {
        return listener;
    }
}
