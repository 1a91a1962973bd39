/*
 * Shows nearby Bluetooth devices found by a scan as a list of rows, keeping one entry per device
 * address ordered by signal strength. addDevices and clearDevices change the list and refresh the
 * whole view. Each row gets an icon picked from the first three octets of its address, plus the
 * name, address and either the signal reading or a progress bar. Clicks on any row go through one
 * shared view listener, which reads the row position stored as the view's tag and passes it to an
 * optional OnItemClickListener.
 */
package com.belnono.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnono.R;
import com.belnono.model.ScanDeviceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScanDeviceAdapter extends RecyclerView.Adapter<ScanDeviceAdapter.ScanDeviceViewHolder> {

    /**
     * Holds at most one entry per address and stays sorted by descending RSSI after every add.
     */
    private List<ScanDeviceModel> deviceModels = new ArrayList<>();
    /**
     * -1 means no row is selected; the row whose position matches shows the progress bar instead
     * of its signal reading.
     */
    private int selectedPosition = -1;

    /**
     * A full refresh rebinds every row, so a previously selected row goes back to showing its
     * signal reading.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so callers that change it must notify the adapter
     * themselves.
     */
    public List<ScanDeviceModel> getDevices() {
        return deviceModels;
    }

    /**
     * Duplicates are found with a linear scan by address; when the address is already listed, the
     * new model is dropped and the stored entry keeps its earlier RSSI.
     */
    public void addDevices(ScanDeviceModel model) {
        boolean isRepeat = false;
        for (ScanDeviceModel deviceModel : deviceModels) {
            if (deviceModel.getBluetoothDevice().getAddress().equals(model.getBluetoothDevice().getAddress())) {
                isRepeat = true;
                break;
            }
        }
        if (!isRepeat) {
            deviceModels.add(model);
            /*
             * 排序规则：信号强度大的在前面
             * */
            Collections.sort(deviceModels, new Comparator<ScanDeviceModel>() {
                @Override
                public int compare(ScanDeviceModel o1, ScanDeviceModel o2) {
                    // Negative result puts o1 first: with o1 at -40 and o2 at -70, -70 - (-40) =
                    // -30, so the stronger -40 device comes first.
                    return o2.getRssi() - o1.getRssi();
                }
            });
            notifyDataSetChanged();
        }
    }

    public void clearDevices() {
        deviceModels.clear();
        notifyDataSetChanged();
    }

    /**
     * No bounds check; an index outside the list throws IndexOutOfBoundsException.
     */
    public ScanDeviceModel getItemAtPosition(int index) {
        return deviceModels.get(index);
    }

    @Override
    public ScanDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_list, parent, false);
        // All rows share one listener; it tells rows apart only by the position tag set during
        // binding.
        view.setOnClickListener(onClickListener);
        return new ScanDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScanDeviceViewHolder holder, int position) {
        // The tag is written again on every bind because holders are reused for different
        // positions, and the click handler depends on it matching the current one.
        holder.itemView.setTag(position);
        ScanDeviceModel model = deviceModels.get(position);
        BluetoothDevice device = model.getBluetoothDevice();
        String address = device.getAddress();
        holder.tv_name.setText(device.getName());
        holder.tv_address.setText(address);
        // Takes the first three colon-separated octets of the address, for example the first eight
        // characters of "AA:BB:CC:DD:EE:FF"; an address shorter than eight characters would throw
        // here.
        String prefix = address.substring(0, 8);
        // Prefixes are compared ignoring case and the first matching branch wins; several prefixes
        // share one drawable, and a new prefix needs its own branch before the final else.
        if("04:8A:41".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_mi4);
        }else if("A5:08:E0".equalsIgnoreCase(prefix) || "A5:03:40".equalsIgnoreCase(prefix)
                || "C3:1A:43".equalsIgnoreCase(prefix) || "A5:08:E3".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_a5);
        }else if("A1:0A:A2".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_i1s);
        }else if("11:72:28".equalsIgnoreCase(prefix) || "11:78:C8".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_q1);
        }else if("A0:76:A0".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_q7);
        }else if("13:0A:EA".equalsIgnoreCase(prefix) || "13:0A:29".equalsIgnoreCase(prefix) || "13:0A:2A".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_z80);
        }else if("13:0A:86".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_z80);
        }else if("B3:12:E0".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_by1s);
        }else if("11:58:4E".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_hr30);
        }else if("C3:A3:0D".equalsIgnoreCase(prefix) || "C3:A3:0E".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_h30);
        }else if("43:1A:23".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_h30);
        }else if("13:0D:CA".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_longfenv5);
        }else if("19:0A:EA".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_longfenv5);
        }else if("13:0D:C3".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_longfenv5t);
        }else if("13:0D:C4".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_longfenv5plus);
        }else if("1A:98:6C".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zm09p);
        }else if("04:8A:43".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_mi4);
        }else if("04:8A:4E".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zhimi_d20);
        }else if("14:8A:4E".equalsIgnoreCase(prefix) || "E3:E2:E2".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zhimi_d20);
        }else if("43:3C:E1".equalsIgnoreCase(prefix) || "43:3C:1E".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_mtb033);
        }else if("43:3C:E9".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_mtb033t);
        }else if("43:9C:E2".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_mtb025t);
        }else if("43:9C:E1".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_mtb033_3t);
        }else if("13:8F:81".equalsIgnoreCase(prefix) || "13:8F:83".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_mtb036);
        }else if("13:8F:89".equalsIgnoreCase(prefix) || "B3:9A:48".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_m6);
        }else if("13:8F:84".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_mtb036);
        }else if("13:3C:C9".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_mtb_043);
        }else if("E1:CB:03".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_mtb_048);
        }else if("14:0A:EA".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_mtb030);
        }else if("1C:A2:63".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_s5);
        }else if("C4:A2:2C".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zm08);
        }else if("C4:A2:2D".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zm08);
        }else if("C5:AA:CB".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zm12);
        }else if("C5:AA:CE".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zm12);
        }else if("13:1A:A6".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_t10);
        }else if("13:1A:A9".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_t10);
        }else if("81:CE:A3".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zm06);
        }else if("43:1A:04".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zm06);
        }else if("E1:39:41".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_t20_c);
        }else if("E1:39:43".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_mtb_t31);
        }else if("43:1A:05".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zm06);
        }else if("43:1A:03".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zm06p);
        }else if("14:3A:68".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zm07);
        }else if("A3:19:E4".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zm06l);
        }else if("C4:A2:2E".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_zm08l);
        }else if("13:0D:C9".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_l17);
        }else if("C3:1A:49".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_wsp);
        }else if("C3:1A:39".equalsIgnoreCase(prefix) || "A5:48:E3".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_kw18);
        }else if("E4:39:41".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_l18);
        }else if("14:3A:01".equalsIgnoreCase(prefix) || "A0:7A:00".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_q7s);
        }else if("C3:1A:44".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_a5);
        }else if("14:9F:B6".equalsIgnoreCase(prefix)) {
            holder.iv_band.setImageResource(R.drawable.icon_device_m1);
        }else {
            holder.iv_band.setImageResource(R.drawable.icon_device_other);
        }
        if (selectedPosition == position) {
            // INVISIBLE rather than GONE keeps the hidden views' space, so the row keeps its size
            // while the progress bar shows.
            holder.iv_rssi.setVisibility(View.INVISIBLE);
            holder.tv_rssi.setVisibility(View.INVISIBLE);
            holder.progressbar.setVisibility(View.VISIBLE);
        } else {
            holder.iv_rssi.setVisibility(View.VISIBLE);
            holder.tv_rssi.setVisibility(View.VISIBLE);
            holder.progressbar.setVisibility(View.INVISIBLE);
            int rssi = model.getRssi();
            // Maps RSSI linearly so -127 becomes level 0 and 20 becomes 100; for -60, (67 × 100 /
            // 147) = 45.58, truncated to 45. Values below -127 give a negative level.
            holder.iv_rssi.setImageLevel((int) ((rssi + 127.0f) * 100.0f / 147.0f));
            holder.tv_rssi.setText(String.valueOf(rssi));
        }
    }

    @Override
    public int getItemCount() {
        return deviceModels == null ? 0 : deviceModels.size();
    }

    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Unboxes the Integer tag stored in onBindViewHolder and reports the position from
                // the row's most recent bind.
                onItemClickListener.onItemClick((int) v.getTag());
            }
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Non-static so it can only be created through an adapter instance; its fields are filled by
     * the matching view binding.
     */
    class ScanDeviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_band)
        ImageView iv_band;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.iv_rssi)
        ImageView iv_rssi;
        @BindView(R.id.tv_rssi)
        TextView tv_rssi;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;

        public ScanDeviceViewHolder(View itemView) {
            super(itemView);
            // Binding must happen here so the view fields are set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
