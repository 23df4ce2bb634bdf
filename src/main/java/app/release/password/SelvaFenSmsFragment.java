/*
 * Lets the user continue the release flow with or without an SMS code. Both buttons copy the
 * hidden fields of the SelvaFenData passed in the "selvaFenData" argument into new
 * SelvaFenParameters, set the indicator through setMaslulInd and hand the result to the host
 * through SelvaFenSmsCallback. releaseData has to be set in onCreate, before onCreateView runs.
 * SelvaFenErrorRunnable reaches detailsErrorText through the static accessor to show failures.
 */
package app.release.password;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.SelvaFenData;
import com.evnenix.data.SelvaFenParameters;
import com.evnenix.ui.release_password.SelvaFenActivity;

/**
 * Fragment that let you choose your phone number for sms code
 **/
public class SelvaFenSmsFragment extends PermissionFragment{
    /**
     * Set in onAttach by casting the host; any host other than SelvaFenActivity throws
     * ClassCastException.
     */
    public SelvaFenSmsFragment.SelvaFenSmsCallback callback;
    public Button continueButton;
    public Button continueWithoutCodeButton;
    public SelvaFenData releaseData;
    public TextView detailsErrorText;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null)
        {
            // releaseData stays null without arguments, and onCreateView then throws a
            // NullPointerException. Callers must supply "selvaFenData".
            this.releaseData = (SelvaFenData)args.getParcelable("selvaFenData");
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.callback = (SelvaFenActivity)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Null parent, so the root's layout params from the XML are not applied against a
        // container.
        final View view = inflater.inflate(R.layout.release_password_choose_phone_for_sms_code_fragment, null);

        //view
        this.continueButton = (Button)view.findViewById(R.id.continueButton);
        this.continueWithoutCodeButton = (Button)view.findViewById(R.id.ContinueWithoutCodeButton);
        Spinner phoneNumberSpinner = (Spinner)view.findViewById(R.id.phoneNumberSpinner);
        detailsErrorText = (TextView)view.findViewById(R.id.DetailsErrorMessageText);
        // Hidden until SelvaFenErrorRunnable fills and shows it.
        detailsErrorText.setVisibility(View.GONE);
        //listener
        this.continueButton.setOnClickListener(new SelvaFenSmsFragment.ContinueListener());
        this.continueWithoutCodeButton.setOnClickListener(new SelvaFenSmsFragment.ContinueWithoutCodeListener());

        releaseData.getIdwZihuy();

        return view;
    }

    /**
     * Continuing with SMS sets the indicator to "1" and the no-code path sets "0"; apart from that
     * and the callback method they call, the two listeners are the same.
     */
    private class ContinueListener implements View.OnClickListener{
        @Override
        public void onClick(View v){
            if(callback != null){
                // A new SelvaFenParameters is built from releaseData's hidden fields on every
                // click, so repeated clicks hand separate objects to the host.
                SelvaFenParameters parameters = new SelvaFenParameters(releaseData.getHiddenFields());
                parameters.setMaslulInd("1");
                callback.onContinueWithSms(parameters);
            }
        }
    }

    private class ContinueWithoutCodeListener implements View.OnClickListener{
        @Override
        public void onClick(View v){
            if(callback != null){
                SelvaFenParameters parameters = new SelvaFenParameters(releaseData.getHiddenFields());
                parameters.setMaslulInd("0");
                callback.onContinueWithoutCode(parameters);
            }
        }
    }

    /**
     * Implemented by SelvaFenActivity; each method receives the hidden fields plus the indicator.
     */
    public interface SelvaFenSmsCallback{
        void onContinueWithSms(SelvaFenParameters parameters);
        void onContinueWithoutCode(SelvaFenParameters parameters);
    }

    /**
     * getDetailsErrorText is the accessor SelvaFenErrorRunnable uses.
     */
    public static SelvaFenSmsFragment.SelvaFenSmsCallback getCallback(SelvaFenSmsFragment fragment){return fragment.callback;}
    public static SelvaFenData getReleaseData(SelvaFenSmsFragment fragment){return fragment.releaseData;}
    public static TextView getDetailsErrorText(SelvaFenSmsFragment fragment){return fragment.detailsErrorText;}
}
