/*
 * Reuses the confirmation screen with a push-notification title: once the view exists, the header
 * TextView gets the push notifications register title string, overriding the text the layout gave
 * it.
 */
package app.push.register;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnenix.R;

import app.bridavan.register.BridaVanConfirmationFragment;

public class PushNotificationsHeaderFragment extends BridaVanConfirmationFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        TextView textView = view.findViewById(R.id.bridaVanRegisterHeaderTitle);
        textView.setText(getActivity().getString(R.string.push_notifications_register_title));
    }
}
