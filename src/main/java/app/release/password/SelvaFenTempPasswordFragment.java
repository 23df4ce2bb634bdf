package app.release.password;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.SelvaFenData;
import com.evnenix.data.SelvaFenParameters;
import com.evnenix.ui.release_password.SelvaFenActivity;

/**
 * The screen where the user receives the temporary password and can choose to view more info or
 * finish the process
 */
public class SelvaFenTempPasswordFragment extends PermissionFragment {

    /**
     * Holds the data received by the fragment so we can generate the view according to its content
     */
    public SelvaFenData releaseData;

    /** Button that finishes the process */
    public Button finishButton;

    /** Button that shows more information */
    public Button moreInfoButton;

    /** TextView that shows the temporary password */
    public TextView tempPasswordText;

    /** Notified when the user finishes or asks for more information */
    public TempPasswordListener listener;

    /**
     * The arguments must carry "selvaFenData", because onCreateView reads releaseData
     * without a null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            releaseData = arguments.getParcelable("selvaFenData");
        }
    }

    /**
     * The host must be a SelvaFenActivity, or this cast throws. That activity implements
     * TempPasswordListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (SelvaFenActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.release_password_temp_password_fragment, null);
        finishButton = (Button) view.findViewById(R.id.finishButton);
        moreInfoButton = (Button) view.findViewById(R.id.moreInfoButton);
        tempPasswordText = (TextView) view.findViewById(R.id.inTempPassword);

        finishButton.setOnClickListener(new FinishClickListener());
        moreInfoButton.setOnClickListener(new MoreInfoClickListener());
        // The temporary password is taken from the received data as it stands. It is set once and
        // never refreshed.
        tempPasswordText.setText(releaseData.getZihuyHadash());

        return view;
    }

    /**
     * Listener for the actions taken on this screen
     */
    public interface TempPasswordListener {
        /**
         * This should be called when a click on the more information button occurs
         * @param selvaFenData the data that was received from the service
         */
        void onReleaseDataReady(SelvaFenData selvaFenData);

        /**
         * This is called when a click on the finish button occurs
         * @param parameters parameters of the release password information
         */
        void onReleaseParametersReady(SelvaFenParameters parameters);
    }

    /**
     * A click listener for the more information button
     */
    private class MoreInfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The listener is null until onAttach has run, so a click before that does nothing.
            if (getListener() != null) {
                getListener().onReleaseDataReady(getReleaseData());
            }
        }
    }

    /**
     * A click listener for the finish button
     */
    private class FinishClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if(getListener() != null) {
                // Finishing sends null parameters, so the listener's onReleaseParametersReady has
                // to accept null.
                getListener().onReleaseParametersReady(null);
            }
        }
    }

    private TempPasswordListener getListener() {
        return listener;
    }

    private SelvaFenData getReleaseData() {
        return releaseData;
    }
}
