/*
 * Shows an empty preview popup whose image the host fills in. onCreate keeps the bitmap passed
 * under BITMAP_ARG, and onAttach requires the context to implement EmptyPreviewListener.
 * onViewCreated wires the close button, stores the image view and then tells the host through
 * onLoaded. onDetach clears the listener, after which close clicks and the onLoaded call are
 * skipped.
 */
package app.openaccount.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.intent.ViewUtils;

import com.evnenix.R;

public class EmptyPreviewPopupFragment extends Fragment {
    public Bitmap bitmap;
    /**
     * Assigned in onViewCreated and null before then.
     */
    public ImageView imageView;
    public EmptyPreviewListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Stays null when no arguments are given or the key is absent.
            this.bitmap = (Bitmap) args.getParcelable("BITMAP_ARG");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof EmptyPreviewListener) {
            this.listener = (EmptyPreviewListener) context;
            return;
        }
        // Attach fails with this exception when the host does not implement EmptyPreviewListener.
        throw new RuntimeException(ViewUtils.appendValueWithSuffix(context, new StringBuilder(), " must implement ErrorPopupListener"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.open_account_preview_empty_popup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((ImageButton) view.findViewById(R.id.popupCancelButton)).setOnClickListener(new EmptyPreviewCloseListener());
        // Stored before onLoaded is called, so a host that reacts in onLoaded can already reach
        // imageView.
        this.imageView = view.findViewById(R.id.image);
        if (this.listener != null) {
            this.listener.onLoaded();
        }
    }

    public interface EmptyPreviewListener {
        void onCloseClicked();

        void onLoaded();
    }

    private class EmptyPreviewCloseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            EmptyPreviewListener listener2 = EmptyPreviewPopupFragment.this.listener;
            if (listener2 != null) {
                listener2.onCloseClicked();
            }
        }
    }
}
