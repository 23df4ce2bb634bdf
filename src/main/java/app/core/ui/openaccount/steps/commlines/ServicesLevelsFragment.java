package app.core.ui.openaccount.steps.commlines;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding2.OpenAccountServicesLevelsBinding;
import app.databinding2.OpenAccountServicesInfoItemBinding;
import app.intent.ViewUtils;
import app.openaccount.slideup.SlideUpCloseable;

import com.ralvilix.data.open_account.cms_data.OACMSCommlinesData;

import java.util.List;

/**
 * Slide-up list of a commline's service levels. Picking a level stores it as the commline's new
 * level and closes with the finish flag; the close button closes without it. With moreInfo the
 * commline's more-info text is shown instead and nothing can be picked.
 */
public class ServicesLevelsFragment extends Fragment {

    public OACMSCommlinesData.Commline commline;
    public boolean moreInfo;

    public OpenAccountServicesLevelsBinding binding;

    public static ServicesLevelsFragment newInstance(OACMSCommlinesData.Commline commline, boolean moreInfo) {
        Bundle args = ViewUtils.bundleParcelable("SERVICES_DATA_PARAMS_BUNDLE_KEY", commline);
        args.putBoolean("IS_MORE_INFO", moreInfo);
        ServicesLevelsFragment fragment = new ServicesLevelsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OpenAccountServicesLevelsBinding.inflate(inflater, container, false);

        Bundle arguments = requireArguments();
        commline = arguments.getParcelable("SERVICES_DATA_PARAMS_BUNDLE_KEY");
        moreInfo = arguments.getBoolean("IS_MORE_INFO", false);

        if (commline != null) {
            binding.titleText.setText(commline.getTitle());
            if (moreInfo && commline.getMoreInfo() != null) {
                OACMSCommlinesData.Commline.MoreInfo info = commline.getMoreInfo();
                binding.descriptionText.setText(info.title);
                addRow(inflater, info.note, null);
                if (info.data != null) {
                    for (OACMSCommlinesData.Commline.MoreInfo.Data item : info.data) {
                        addRow(inflater, item.text, null);
                    }
                }
            } else {
                binding.descriptionText.setText(commline.subtitle);
                if (commline.getServiceLevels() != null) {
                    for (OACMSCommlinesData.Commline.ServiceLevels level : commline.getServiceLevels()) {
                        addRow(inflater, level.getTitle(), level);
                        addRows(inflater, level.getData(), level);
                    }
                }
            }
        }

        binding.closeButton.setOnClickListener(new CloseClickListener());
        return binding.getRoot();
    }

    public final void addRows(LayoutInflater inflater, List<OACMSCommlinesData.Commline.ServiceLevels.Data> data,
                              OACMSCommlinesData.Commline.ServiceLevels level) {
        if (data != null) {
            for (OACMSCommlinesData.Commline.ServiceLevels.Data item : data) {
                addRow(inflater, item.getText(), level);
            }
        }
    }

    public final void addRow(LayoutInflater inflater, String text, OACMSCommlinesData.Commline.ServiceLevels level) {
        if (text == null)
            return;
        OpenAccountServicesInfoItemBinding item = OpenAccountServicesInfoItemBinding.inflate(inflater, binding.contentLayout, true);
        item.titleText.setText(text);
        if (level != null)
            item.getRoot().setOnClickListener(new LevelClickListener(level));
    }

    public final void close(boolean finishFlag) {
        if (getActivity() instanceof SlideUpCloseable)
            ((SlideUpCloseable) getActivity()).close(finishFlag);
    }

    public class LevelClickListener implements View.OnClickListener {
        public final OACMSCommlinesData.Commline.ServiceLevels level;

        public LevelClickListener(OACMSCommlinesData.Commline.ServiceLevels level) {
            this.level = level;
        }

        @Override
        public void onClick(View v) {
            commline.setServiceLevelNew(level.getServiceLevel());
            close(true);
        }
    }

    public class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            close(false);
        }
    }
}
