package app.openaccount.ui.screens.moreinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.openaccount.slideup.SlideUpCloseable;

import com.evnenix.R;

/**
 * Builds the "more info" panel that RalviLixMoreInfoActivity slides up: a title and its text; the
 * cancel button slides the panel out.
 */
public class MoreInfoFragmentFactory {

    public static Fragment create(String title, String info) {
        MoreInfoFragment fragment = new MoreInfoFragment();
        Bundle args = new Bundle();
        args.putString("TITLE_DATA_BUNDLE_KEY", title);
        args.putString("INFO_DATA_BUNDLE_KEY", info);
        fragment.setArguments(args);
        return fragment;
    }

    public static class MoreInfoFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.open_account_fragment_file_more_info, container, false);
            Bundle args = getArguments();
            if (args != null) {
                ((TextView) view.findViewById(R.id.mainTitle)).setText(args.getString("TITLE_DATA_BUNDLE_KEY"));
                ((TextView) view.findViewById(R.id.info)).setText(args.getString("INFO_DATA_BUNDLE_KEY"));
            }
            view.findViewById(R.id.popupCancelButton).setOnClickListener(v -> {
                if (getActivity() instanceof SlideUpCloseable) {
                    ((SlideUpCloseable) getActivity()).close(true);
                }
            });
            return view;
        }
    }
}
