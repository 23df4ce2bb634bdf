/*
 * RecyclerView adapter that draws each registered device as a row and reports taps on a row's info
 * area to a DeviceSelectListener. All rows use one layout. The icon marks the current device, the
 * mobile group or any other group. The row background depends on its position within the list
 * size. The adapter keeps the list reference it was given, so the caller's edits to that list are
 * what it displays.
 */
package solmevan.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.databinding2.ManageDevicesItemBinding;
import app.navigation.SpanUtils;

import com.evnenix.R;
import com.evnenix.data.fibi_guard.SolmeVanRegDevicesData;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SolmeVanRegDevicesData.Device> devices;
    public final DeviceSelectListener listener;

    public DeviceListAdapter(List<SolmeVanRegDevicesData.Device> devices,
                             DeviceSelectListener listener) {
        this.devices = devices;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(ViewUtils.inflateLayout(parent,
                R.layout.fibi_guard_manage_devices_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // The device list must be non-null, or this throws.
        return devices.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DeviceViewHolder h = ((DeviceViewHolder) holder);
        Context context = h.itemView.getContext();
        SolmeVanRegDevicesData.Device device = devices.get(position);

        String aidGroup = device.customData.aidGroup;
        // The current-device check wins over the group. A current device with aidGroup "mobile"
        // gets ic_current_device, and aidGroup is read only for non-current devices, so only those
        // need it non-null.
        h.binding.detailText.setImageResource(device.isCurrentDevice ? R.drawable.ic_current_device : aidGroup.equals("mobile") ? R.drawable.ic_mobile : R.drawable.ic_global);

        h.binding.statusImage.setVisibility(device.isCurrentDevice ? View.VISIBLE : View.GONE);
        h.binding.actionText.setText(device.getHwDeviceModel());
        // set background of view
        h.itemView.setBackground(SpanUtils.createBackground(position, devices.size(), context, false));

        h.binding.iconImage.setImageResource(R.drawable.ic_delete);

        h.binding.nameText.setText(R.string.fibi_guard_remove_from_list);

    }

    public interface DeviceSelectListener {
        void onDeviceSelected(SolmeVanRegDevicesData.Device selectedDevice);
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        public ManageDevicesItemBinding binding;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            binding = ManageDevicesItemBinding.bind(itemView);

            // The position is read at tap time, not bind time, so the device reported is the one
            // currently at that row.
            binding.infoLayout.setOnClickListener(v -> listener.onDeviceSelected(devices.get(getAdapterPosition())));
        }
    }
}
