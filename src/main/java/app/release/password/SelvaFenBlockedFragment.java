/*
 * Screen shown when the password release is blocked: it inflates a layout with one close button
 * and forwards a click to the host activity through BlockedCallback. Clicks do nothing while the
 * callback is null.
 */
package app.release.password;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.release_password.SelvaFenActivity;

/**
 * Fragment shown when the password can't be released.
 **/
public class SelvaFenBlockedFragment extends PermissionFragment{
    /**
     * Set in onAttach. The host must be SelvaFenActivity or the cast throws
     * ClassCastException.
     */
    public SelvaFenBlockedFragment.BlockedCallback callback;
    public Button closeButton;

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        this.callback = (SelvaFenActivity)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflating with a null parent means the root's layout params from the XML are not applied
        // against a container.
        final View view = inflater.inflate(R.layout.release_password_blocked_fragment, null);

        //view
        this.closeButton = (Button)view.findViewById(R.id.closeButton);

        //listener
        this.closeButton.setOnClickListener(new SelvaFenBlockedFragment.CloseClickListener());

        return view;
    }

    private class CloseClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v){
            // Guards against a click arriving while no callback is set.
            if(callback != null)
                callback.onCloseClicked();
        }
    }

    /**
     * Implemented by SelvaFenActivity, the only host the onAttach cast accepts.
     */
    public interface BlockedCallback{
        void onCloseClicked();
    }
}
