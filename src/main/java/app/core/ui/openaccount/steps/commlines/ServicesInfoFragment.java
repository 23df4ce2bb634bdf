package app.core.ui.openaccount.steps.commlines;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding2.OpenAccountServicesInfoBinding;
import app.databinding2.OpenAccountServicesInfoItemBinding;
import app.databinding2.OpenAccountServicesLevelsBinding;
import app.intent.ViewUtils;

import com.ralvilix.data.open_account.cms_data.OACMSServicesData;

/**
 * Slide-up info for one service: its title, note and the titles and comments of its data items.
 */
public class ServicesInfoFragment extends Fragment {

    public OACMSServicesData.ServiceItem serviceItem;

    public OpenAccountServicesLevelsBinding binding;
    public ServicesInfoListener listener;

    public static ServicesInfoFragment newInstance(OACMSServicesData.ServiceItem serviceItem) {
        Bundle args = ViewUtils.bundleParcelable("SERVICES_DATA_PARAMS_BUNDLE_KEY", serviceItem);
        ServicesInfoFragment fragment = new ServicesInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ServicesInfoListener, or attaching fails.
        if (!(context instanceof ServicesInfoListener)) {
            throw new RuntimeException(context + " must implement ServicesInfoListener");
        } else {
            listener = (ServicesInfoListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OpenAccountServicesLevelsBinding.inflate(inflater, container, false);

        serviceItem = requireArguments().getParcelable("SERVICES_DATA_PARAMS_BUNDLE_KEY");
        if (serviceItem != null) {
            binding.titleText.setText(serviceItem.getTitle());
            if (serviceItem.note != null) {
                binding.descriptionText.setText(serviceItem.note);
            } else {
                binding.descriptionText.setVisibility(View.GONE);
            }

            OpenAccountServicesInfoBinding content = OpenAccountServicesInfoBinding.inflate(inflater, binding.levelsFrame, true);
            if (serviceItem.getData() != null) {
                for (OACMSServicesData.ServiceItem.DataItem dataItem : serviceItem.getData()) {
                    addRow(inflater, content, dataItem.getTitle());
                    if (dataItem.getComments() != null) {
                        for (OACMSServicesData.ServiceItem.DataItem.CommentItem comment : dataItem.getComments()) {
                            addRow(inflater, content, comment.getText());
                        }
                    }
                }
            }
        }

        binding.closeButton.setOnClickListener(new CloseClickListener());
        return binding.getRoot();
    }

    public final void addRow(LayoutInflater inflater, OpenAccountServicesInfoBinding content, String text) {
        OpenAccountServicesInfoItemBinding item = OpenAccountServicesInfoItemBinding.inflate(inflater, content.servicesList, true);
        item.titleText.setText(text);
    }

    public class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onClose();
        }
    }

    public interface ServicesInfoListener {
        void onClose();
    }
}
