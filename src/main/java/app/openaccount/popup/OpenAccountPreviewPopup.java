/*
 * Shows a popup inflated from open_account_preview_popup, with header and button text taken from
 * the fragment arguments, and forwards taps on the bottom button, the link and the cancel button
 * to the hosting context. onAttach stores that context as the listener. onCreate reads the
 * arguments. onViewCreated wires the three click handlers, sets the texts and then calls
 * onPreviewShown. onDetach clears the listener, so the null checks in each click handler drop any
 * tap that arrives afterwards.
 */
package app.openaccount.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * Popup fragment that reports its button clicks to the hosting activity.
 */
public class OpenAccountPreviewPopup extends Fragment {
    public String title;
    public String buttonText;
    public ImageView image;

    /**
     * Title and button text come from the arguments only when it is non-null; otherwise both stay null and
     * onViewCreated sets null text on the header and the button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.title = getArguments().getString("titleText");
            this.buttonText = getArguments().getString("buttonText");
            getArguments().getString("link_ARG");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Every click handler checks for null before calling the listener, so clearing it here
        // turns later taps into no-ops instead of calls into a detached activity.
        this.listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OpenAccountPreviewListener; otherwise attaching the fragment
        // fails with a RuntimeException.
        if (!(context instanceof OpenAccountPreviewListener)) {
            throw new RuntimeException(context + " must implement ErrorPopupListener");
        } else {
            listener = (OpenAccountPreviewListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.open_account_preview_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FibiFontTextView header = view.findViewById(R.id.popupTitle);
        Button bottombutton = view.findViewById(R.id.bottombutton);
        bottombutton.setEnabled(true);
        bottombutton.setOnClickListener(new BottomButtonClickListener());
        ImageButton cancel = view.findViewById(R.id.popupCancelButton);
        LinkView link = view.findViewById(R.id.LinkButton);
        link.setOnClickListener(new LinkClickListener());
        cancel.setOnClickListener(new CancelClickListener());
        header.setText(title);
        image = view.findViewById(R.id.image);
        bottombutton.setText(buttonText);
        // The callback runs each time the view is created, so it repeats if the fragment's view is
        // rebuilt.
        if (listener != null) listener.onPreviewShown();
    }

    public OpenAccountPreviewListener listener;

    /**
     * Each of the three inner listeners maps one view to exactly one callback of the interface.
     */
    private class BottomButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onBottomButtonClick();
            }
        }
    }
    private class LinkClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onLinkClick();
            }
        }
    }
    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onCancelClick();
            }
        }
    }


    /**
     * The host implements this to receive the three taps plus the notice that the popup view was
     * shown.
     */
    public interface OpenAccountPreviewListener {
        void onBottomButtonClick();
        void onLinkClick();
        void onCancelClick();

        void onPreviewShown();
    }

}
