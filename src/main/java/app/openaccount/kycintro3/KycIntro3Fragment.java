/*
 * Shows a third static introduction screen before a questionnaire in the account-opening flow. It
 * is flagged optional and carries no data in either direction. The host activity serves as the
 * step listener between onAttach and onDetach. The bottom button's click handler asks the host to
 * change step, reading the listener through getListener at click time so that a detached fragment
 * does nothing.
 */
package app.openaccount.kycintro3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.account2.OpenAccountViewModel;
import app.intent.ViewUtils;
import app.openaccount.base.OpenAccountStepFragment;

import com.evnenix.R;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

public class KycIntro3Fragment extends OpenAccountStepFragment
{
    public interface KycIntro3Listener extends StepListener
    {
    }

    /**
     * Non-null only while attached. onAttach sets it from the host context and onDetach clears it.
     */
    public KycIntro3Listener listener;

    public Button bottomButton;

    public KycIntro3Fragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host context must implement KycIntro3Listener. Any other host makes onAttach throw a
        // RuntimeException.
        if (context instanceof KycIntro3Listener)
        {
            listener = (KycIntro3Listener) context;
        }
        else
        {
            throw new RuntimeException(context + " must implement RalviLixStepFragmentKYCIntro1istener");
        }
    }

    @Override
    public boolean needsTemplateData()
    {
        // Returns false, and both params methods return null, so the step declares no template
        // data and no request or save fields.
        return false;
    }

    @Override
    public OpenAccountGetDataParams getDataParams()
    {
        return null;
    }

    @Override
    public OpenAccountSetDataParams setDataParams()
    {
        return null;
    }

    @Override
    public void onDataLoaded(OpenAccountResponseData data)
    {
    }

    @Override
    public boolean isOptional()
    {
        // Declares the step optional to the base step fragment, as the second intro screen also
        // does.
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Obtains the OpenAccountViewModel through ViewUtils at creation time, before any view
        // exists.
        OpenAccountViewModel viewModel = (OpenAccountViewModel) ViewUtils.getViewModel(this, OpenAccountViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_open_account_intro_kyc_3, container, false);

        bottomButton = rootView.findViewById(R.id.bottombutton);
        // The handler is given this fragment so that it can check the listener at the moment of
        // the click rather than when the view was built.
        bottomButton.setOnClickListener(new KycIntro3NextClickListener(this));
        bottomButton.setEnabled(true);

        return rootView;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    @Override
    public String getTrackScreenName()
    {
        return getString(R.string.open_account_track_step_15_before_questionnaire);
    }


    public static KycIntro3Listener getListener(KycIntro3Fragment fragment)
    {
        return fragment.listener;
    }
}
