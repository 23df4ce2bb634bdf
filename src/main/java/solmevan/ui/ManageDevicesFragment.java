/*
 * Builds the manage-devices screen from the view model's device data. It shows a header row for
 * this device, a list of registered devices, and help and remove-service links. If this device's
 * model is already in the list, it is marked secured and moved to the top; otherwise it is
 * inserted at the top unsecured. viewModel must be set before onCreateView, and listener must be a
 * SolmeVanActivity.ConfirmFragmentCallback before any tap.
 */
package solmevan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.BaseFibiActivity;
import app.databinding2.CommentsBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.fibi_guard.SolmeVanRegDevicesData;
import com.evnenix.ui.fibi_guard.SolmeVanActivity;

import java.util.ArrayList;
import java.util.List;

public class ManageDevicesFragment extends PermissionFragment {

    public CommentsBinding binding;
    public ManageDevicesFragment.ManageDevicesListener listener;
    public List<SolmeVanRegDevicesData.Device> devices;
    public SolmeVanRegDevicesData.Device currentDevice;
    public RegisteredDevicesViewModel viewModel;

    public interface ManageDevicesListener {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fibi_guard_manage_devices_layout, container, false);
        // The inserts and removes below change whatever list getDeviceList returns.
        devices = viewModel.getDeviceList();
        currentDevice = viewModel.getCurrentDevice();
        currentDevice.isCurrentDevice = true;
        currentDevice = viewModel.getCurrentDevice();
        int indexOfListDevice = -1;
        // Devices are matched by hardware model string, and the first match wins; for models
        // ["A","B"] and current "B", indexOfListDevice becomes 1.
        for (SolmeVanRegDevicesData.Device device : devices) {
            if (device.getHwDeviceModel().equals(currentDevice.getHwDeviceModel())) {
                indexOfListDevice = devices.indexOf(device);
                break;
            }
        }

        binding.commentsBinding.actionText.setText(currentDevice.getHwDeviceModel());
        binding.commentsBinding.detailText.setImageResource(R.drawable.ic_current_device);


        binding.commentsBinding.statusImage.setVisibility(View.VISIBLE);
        binding.commentsBinding.nameText.setText(R.string.fibi_guard_add_to_trusted);
        binding.commentsBinding.iconImage.setImageResource(R.drawable.plus);

        // A tap on the header row shows the progress bar and then starts OTP verification on the
        // activity.
        binding.commentsBinding.infoLayout.setOnClickListener(view -> {
            SolmeVanActivity activity = ((SolmeVanActivity.ConfirmFragmentCallback) listener).activity;
            ((BaseFibiActivity) activity).fibiHeader.setProgressBarVisibility(true);
            SolmeVanActivity.startOtpVerification(activity);
        });

        // -1 means no model matched, so this device goes in front unsecured; ["A","B"] with
        // current "C" becomes ["C","A","B"].
        if (indexOfListDevice == -1) {
            currentDevice.isSecured = false;
            devices.add(0, currentDevice);
        } else {
            currentDevice.isSecured = true;
            //sets current device to top
            currentDevice.isCurrentDevice = true;
            if (indexOfListDevice >= 0) {
                // The matched entry is removed before the insert, so it is replaced by
                // currentDevice rather than duplicated; ["A","B"] with current "B" at index 1
                // becomes ["B","A"].
                devices.remove(indexOfListDevice);
                devices.add(0, currentDevice);
            }
        }

        // The add-to-trusted row shows only while this device is unsecured.
        binding.commentsBinding.rowLayout.setVisibility(currentDevice.isSecured ? View.GONE : View.VISIBLE);
        // When unsecured, the list is a subList view that skips the inserted entry at index 0. If
        // this device is the only entry, the empty list stays and the footer is shown.
        List<SolmeVanRegDevicesData.Device> list = new ArrayList<>();
        if(currentDevice.isSecured)
            list = devices;
        else if(devices.size() > 1)
            list = devices.subList(1,devices.size());

        if (list.isEmpty()) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);

        } else {
            binding.footerLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The tapped device is stored on the activity before the remove dialog opens, so the
            // dialog can act on it.
            DeviceListAdapter adapter = new DeviceListAdapter(list, device -> {
                SolmeVanActivity activity = ((SolmeVanActivity.ConfirmFragmentCallback) listener).activity;
                activity.selectedDevice = device;
                SolmeVanActivity.openRemoveDeviceDialog(activity);
            });
            binding.recyclerView.setAdapter(adapter);
        }

        binding.imageView.setOnClickListener(view -> {
            SolmeVanActivity activity = ((SolmeVanActivity.ConfirmFragmentCallback) listener).activity;
            SolmeVanActivity.openHelpPopUp(activity);

        });
        binding.commentsView.setDirectionalText(getString(R.string.fibi_guard_register_unable_to_authenticate_comment), 0);
        binding.headerLayout.setOnClickListener(view -> {
            SolmeVanActivity activity = ((SolmeVanActivity.ConfirmFragmentCallback) listener).activity;
            SolmeVanActivity.openRemoveServiceDialog(activity);
        });
        return binding.getRoot();
    }
}
