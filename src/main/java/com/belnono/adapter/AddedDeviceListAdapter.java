/*
 * Displays saved devices, one row per AddedDeviceModel, with name, MAC address, battery text,
 * connection text, a reconnect view and a model icon. Each row reads the shared state in
 * AppApplication.getInstance() when it is bound: isConnected, macAddress and batteryPercent decide
 * whether the row is the connected device. getView fills the text and button state, then updateUI
 * picks the icon by matching the row's device type string, using the colored drawable for the
 * connected device and the _gray one otherwise. Rows show the state from their last bind, so a
 * connection or battery change appears only after setDatas or notifyDataSetChanged.
 */
package com.belnono.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnono.AppApplication;
import com.belnono.R;
import com.belnono.model.AddedDeviceModel;

import java.util.List;

/**
 * Description: 设备列表适配器
 */

public class AddedDeviceListAdapter extends BaseAdapter {

    /**
     * Used to inflate row layouts and to read string resources; it must be able to resolve
     * R.layout.lv_item_added_device and the R.string values used below.
     */
    private Context context;
    /**
     * Holds the list exactly as passed to setDatas, without copying it. A null list counts as
     * empty in getCount, and it stays null until setDatas is first called.
     */
    private List<AddedDeviceModel> deviceModels;
    /**
     * Optional click callback for the reconnect view; while it is null, clicks are silently
     * ignored.
     */
    private OnConnectClickListener onConnectClickListener;

    /**
     * Only the context is set here, so the adapter reports zero rows until setDatas supplies a
     * list.
     */
    public AddedDeviceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the backing list and asks the attached list view to redraw every visible row. It is
     * also the usual way to refresh rows after the global connection state changes, since nothing
     * else here watches that state.
     */
    public void setDatas(List<AddedDeviceModel> deviceModels) {
        this.deviceModels = deviceModels;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Treats a null list as empty, so a list view can be attached before any data arrives.
        return deviceModels == null ? 0 : deviceModels.size();
    }

    @Override
    public AddedDeviceModel getItem(int position) {
        // Positions are indices into the same list that getCount measures, so they stay valid only
        // while that list is unchanged.
        return deviceModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable: removing or reordering entries gives
        // the same device a different id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard view-holder pattern: a new row is inflated only when the list view has no
        // recycled row to offer.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the item layout's own layout params
            // without adding the row to the parent here, which the list view does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_added_device, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iv_device = (ImageView) convertView.findViewById(R.id.iv_device);
            viewHolder.tv_device_name = (TextView) convertView.findViewById(R.id.tv_device_name);
            viewHolder.tv_macaddress = (TextView) convertView.findViewById(R.id.tv_macaddress);
            viewHolder.tv_battery_percent = (TextView) convertView.findViewById(R.id.tv_battery_percent);
            viewHolder.tv_connect_state = (TextView) convertView.findViewById(R.id.tv_connect_state);
            viewHolder.tv_retry_connect = (TextView) convertView.findViewById(R.id.tv_retry_connect);
            // The holder is stored as the row's tag, so a recycled row skips the findViewById
            // lookups in the else branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field below is written on every bind, including visibility and enabled state,
        // because a recycled row may still show a previous device's values.
        AddedDeviceModel deviceModel = deviceModels.get(position);
        String macAddress = deviceModel.getMacAddress();
        String deviceName = deviceModel.getDeviceName();
        viewHolder.tv_device_name.setText(deviceName);
        viewHolder.tv_macaddress.setText(macAddress);

        // Three outcomes. If connected and this row's MAC equals the global macAddress, the row
        // shows the battery and hides the reconnect view. If connected to a different MAC, the row
        // is shown as disconnected with reconnect offered. If not connected at all, every row
        // looks disconnected. For example, with macAddress "AA" connected, a list of rows "AA" and
        // "BB" shows "AA" as connected and "BB" with reconnect.
        if (AppApplication.getInstance().isConnected) {
            // The MAC comparison uses equals, so it is case-sensitive, unlike the device type
            // matching in updateUI.
            if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                // The battery_d resource is used as a format pattern, with batteryPercent from the
                // global state as its only argument.
                viewHolder.tv_battery_percent.setText(String.format(context.getString(R.string.battery_d), AppApplication.getInstance().batteryPercent));
                viewHolder.tv_connect_state.setText(context.getString(R.string.connected));
                // INVISIBLE rather than GONE keeps the reconnect view's space in the layout, so
                // the row's other views do not shift. Disabling it also blocks clicks while it is
                // hidden.
                viewHolder.tv_retry_connect.setVisibility(View.INVISIBLE);
                viewHolder.tv_retry_connect.setEnabled(false);
            } else {
                // The plain battery_ string is shown because the battery value in the global state
                // belongs to the connected device, not to this row.
                viewHolder.tv_battery_percent.setText(context.getString(R.string.battery_));
                viewHolder.tv_connect_state.setText(context.getString(R.string.unconnected));
                viewHolder.tv_retry_connect.setText(context.getString(R.string.reconnect));
                viewHolder.tv_retry_connect.setVisibility(View.VISIBLE);
                viewHolder.tv_retry_connect.setEnabled(true);
            }
        } else {
            // This branch matches the not-same-device branch above, so when nothing is connected
            // every row offers reconnect.
            viewHolder.tv_battery_percent.setText(context.getString(R.string.battery_));
            viewHolder.tv_connect_state.setText(context.getString(R.string.unconnected));
            viewHolder.tv_retry_connect.setText(context.getString(R.string.reconnect));
            viewHolder.tv_retry_connect.setVisibility(View.VISIBLE);
            viewHolder.tv_retry_connect.setEnabled(true);
        }

        // Runs after the text fields and uses the same connection test, so the icon and the text
        // always agree on whether this row is connected.
        updateUI(deviceModel, viewHolder.iv_device);

        // A new listener is set on every bind, replacing the one left by a recycled row. The final
        // position is captured, so the click reports the row currently shown rather than the one
        // the view was first made for.
        viewHolder.tv_retry_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, not when the row is bound, so
                // setting it after rows are shown still takes effect.
                if (onConnectClickListener != null) {
                    onConnectClickListener.onConnectClick(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Can be called at any time; passing null turns off reconnect callbacks.
     */
    public void setOnConnectClickListener(OnConnectClickListener onConnectClickListener) {
        this.onConnectClickListener = onConnectClickListener;
    }

    /**
     * Receives the clicked reconnect view and the row position, which the receiver can use with
     * getItem to look up the device.
     */
    public interface OnConnectClickListener {
        void onConnectClick(View v, int position);
    }

    /**
     * Chooses the row icon with an if/else chain over the device type string. Each branch tests
     * one or more strings with equalsIgnoreCase, so case does not matter, and the first branch
     * that matches wins. A type string that also appears in an earlier branch has no effect in a
     * later one. Inside each branch, the colored drawable is used only when the app is connected
     * and this row's MAC equals the connected MAC; every other case gets the _gray drawable of the
     * same branch.
     */
    private void updateUI(AddedDeviceModel deviceModel, ImageView iv_device) {
        // A null device type matches no branch, since equalsIgnoreCase returns false for null, and
        // ends in the final else branch.
        String deviceType = deviceModel.getDeviceType();
        String macAddress = deviceModel.getMacAddress();

        /**
         * 小米手环 4
         */
        if ("04:8A:41".equalsIgnoreCase(deviceType)) {
            // Worked case: deviceType "04:8a:41" matches here despite the lowercase letters. With
            // isConnected true and the global macAddress equal to this row's MAC, the icon is
            // icon_device_mi4. With another MAC connected, or with nothing connected, it is
            // icon_device_mi4_gray.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_mi4);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_mi4_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_mi4_gray);
            }
        }
        /**
         * ADO1
         */
        else if ("A5:08:E0".equalsIgnoreCase(deviceType) || "A5:03:40".equalsIgnoreCase(deviceType) || "C3:1A:43".equalsIgnoreCase(deviceType)
                || "A5:08:E3".equalsIgnoreCase(deviceType)) {
            // Any one of four type strings reaches this branch. The same a5 drawables are also
            // chosen by the branch for C3:1A:44 further down.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_a5);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_a5_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_a5_gray);
            }
        }
        /**
         * I1S
         */
        else if ("A1:0A:A2".equalsIgnoreCase(deviceType)) {
            // A single type string maps to the i1s drawables, with the same connected and gray
            // rule as every branch.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_i1s);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_i1s_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_i1s_gray);
            }
        }
        /**
         * Q1
         */
        else if ("11:72:28".equalsIgnoreCase(deviceType) || "11:78:C8".equalsIgnoreCase(deviceType)) {
            // Two type strings share the q1 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_q1);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_q1_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_q1_gray);
            }
        }
        /**
         * Q7
         */
        else if ("A0:76:A0".equalsIgnoreCase(deviceType)) {
            // A single type string selects the q7 drawables. The q7s drawables belong to a
            // separate branch further down.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_q7);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_q7_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_q7_gray);
            }
        }
        else if ("13:0A:EA".equalsIgnoreCase(deviceType) || "13:0A:29".equalsIgnoreCase(deviceType) || "13:0A:2A".equalsIgnoreCase(deviceType)) {
            // Three type strings use the z80 drawables here. The branch that follows, for
            // 13:0A:86, picks the same pair, so either branch gives the same icon.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_z80);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_z80_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_z80_gray);
            }
        }
        /**
         * Z80
         */
        else if ("13:0A:86".equalsIgnoreCase(deviceType)) {
            // Same z80 drawable pair as the branch just above, reached through a different type
            // string.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_z80);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_z80_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_z80_gray);
            }
        }
        /**
         * BY1S
         */
        else if ("B3:12:E0".equalsIgnoreCase(deviceType)) {
            // A single type string maps to the by1s drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_by1s);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_by1s_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_by1s_gray);
            }
        }
        /**
         * HR30
         */
        else if ("11:58:4E".equalsIgnoreCase(deviceType)) {
            // Type 11:58:4E selects the hr30 drawables. The h30 drawables are a separate pair,
            // chosen by the C3:A3 branch below.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_hr30);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_hr30_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_hr30_gray);
            }
        }
        /**
         * S5
         */
        else if ("1C:A2:63".equalsIgnoreCase(deviceType)) {
            // A single type string maps to the s5 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_s5);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_s5_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_s5_gray);
            }
        }
        /**
         * H30
         */
        else if ("C3:A3:0D".equalsIgnoreCase(deviceType) || "C3:A3:0E".equalsIgnoreCase(deviceType)) {
            // Either of the two C3:A3 strings selects the h30 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_h30);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_h30_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_h30_gray);
            }
        }
        /**
         * H3
         */
        else if ("43:1A:23".equalsIgnoreCase(deviceType)) {
            // A single type string maps to the h3 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_h3);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_h3_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_h3_gray);
            }
        }
        /**
         * 龙饭v5
         */
        else if ("13:0D:CA".equalsIgnoreCase(deviceType)) {
            // Type 13:0D:CA selects the longfenv5 drawables. The next branch, for 19:0A:EA, picks
            // the same pair.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_longfenv5);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_longfenv5_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_longfenv5_gray);
            }
        }
        /**
         * 龙饭v5
         */
        else if ("19:0A:EA".equalsIgnoreCase(deviceType)) {
            // Same longfenv5 drawable pair as the branch above, for a different type string.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_longfenv5);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_longfenv5_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_longfenv5_gray);
            }
        }
        /**
         * 龙飞v5t
         */
        else if ("13:0D:C3".equalsIgnoreCase(deviceType)) {
            // A single type string selects the longfenv5t drawables, a pair separate from
            // longfenv5.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_longfenv5t);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_longfenv5t_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_longfenv5t_gray);
            }
        }
        /**
         * 龙飞v5+
         */
        else if ("13:0D:C4".equalsIgnoreCase(deviceType)) {
            // A single type string selects the longfenv5plus drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_longfenv5plus);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_longfenv5plus_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_longfenv5plus_gray);
            }
        }
        /**
         * ZM09P
         */
        else if ("1A:98:6C".equalsIgnoreCase(deviceType)) {
            // A single type string selects the zm09p drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_zm09p);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_zm09p_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_zm09p_gray);
            }
        }
        /**
         * Mi4
         */
        else if ("04:8A:43".equalsIgnoreCase(deviceType)) {
            // Same mi4 drawable pair as the first branch of the chain, reached through another
            // type string.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_mi4);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_mi4_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_mi4_gray);
            }
        }
        /**
         * 智米智能手环D20
         */
        else if ("04:8A:4E".equalsIgnoreCase(deviceType) || "14:8A:4E".equalsIgnoreCase(deviceType) || "E3:E2:E2".equalsIgnoreCase(deviceType)) {
            // Three type strings share the zhimi_d20 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_zhimi_d20);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_zhimi_d20_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_zhimi_d20_gray);
            }
        }
        /**
         * MTB-033
         */
        else if ("43:3C:E1".equalsIgnoreCase(deviceType) || "43:3C:1E".equalsIgnoreCase(deviceType)) {
            // Two type strings share the mtb033 drawables. The mtb033t and mtb033_3t pairs are
            // chosen by separate branches below.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_mtb033);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_mtb033_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_mtb033_gray);
            }
        }
        /**
         * MTB033 T
         */
        else if ("43:3C:E9".equalsIgnoreCase(deviceType)) {
            // A single type string selects the mtb033t drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_mtb033t);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_mtb033t_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_mtb033t_gray);
            }
        }
        /**
         * MTB025 T
         */
        else if ("43:9C:E2".equalsIgnoreCase(deviceType)) {
            // A single type string selects the mtb025t drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_mtb025t);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_mtb025t_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_mtb025t_gray);
            }
        }
        /**
         * MTB033 3T
         */
        else if ("43:9C:E1".equalsIgnoreCase(deviceType)) {
            // A single type string selects the mtb033_3t drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_mtb033_3t);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_mtb033_3t_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_mtb033_3t_gray);
            }
        }
        /**
         * MTB036
         */
        else if ("13:8F:81".equalsIgnoreCase(deviceType) || "13:8F:83".equalsIgnoreCase(deviceType)) {
            // Two type strings use the mtb036 drawables. A third string, 13:8F:84, reaches the
            // same pair two branches down.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_mtb036);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_mtb036_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_mtb036_gray);
            }
        }
        else if ("13:8F:89".equalsIgnoreCase(deviceType) || "B3:9A:48".equalsIgnoreCase(deviceType)) {
            // Two type strings share the m6 drawables. This branch sits between the two mtb036
            // branches, but the order does not affect the outcome because the strings differ.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_m6);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_m6_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_m6_gray);
            }
        }
        /**
         * MTB036
         */
        else if ("13:8F:84".equalsIgnoreCase(deviceType)) {
            // Same mtb036 drawable pair as the branch before the m6 branch.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_mtb036);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_mtb036_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_mtb036_gray);
            }
        }
        /**
         * MTB043
         */
        else if ("13:3C:C9".equalsIgnoreCase(deviceType)) {
            // A single type string selects the mtb_043 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_mtb_043);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_mtb_043_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_mtb_043_gray);
            }
        }
        /**
         * MTB048
         */
        else if ("E1:CB:03".equalsIgnoreCase(deviceType)) {
            // A single type string selects the mtb_048 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_mtb_048);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_mtb_048_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_mtb_048_gray);
            }
        }
        /**
         * MTB030
         */
        else if ("14:0A:EA".equalsIgnoreCase(deviceType)) {
            // A single type string selects the mtb030 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_mtb030);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_mtb030_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_mtb030_gray);
            }
        }
        /**
         * ZM08
         */
        else if ("C4:A2:2C".equalsIgnoreCase(deviceType) || "C4:A2:2D".equalsIgnoreCase(deviceType)) {
            // The two C4:A2 strings tested here select the zm08 drawables. C4:A2:2E has its own
            // zm08l branch further down.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_zm08);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_zm08_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_zm08_gray);
            }
        }
        /**
         * ZM12
         */
        else if ("C5:AA:CB".equalsIgnoreCase(deviceType) || "C5:AA:CE".equalsIgnoreCase(deviceType)) {
            // Two type strings share the zm12 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_zm12);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_zm12_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_zm12_gray);
            }
        }
        /**
         * T10
         */
        else if ("13:1A:A6".equalsIgnoreCase(deviceType) || "13:1A:A9".equalsIgnoreCase(deviceType)) {
            // Two type strings share the t10 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_t10);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_t10_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_t10_gray);
            }
        }
        /**
         * zm06
         */
        else if ("81:CE:A3".equalsIgnoreCase(deviceType)) {
            // Type 81:CE:A3 selects the zm06 drawables. The next two branches select this same
            // pair for other type strings.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_zm06);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_zm06_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_zm06_gray);
            }
        }
        /**
         * zm06
         */
        else if ("43:1A:04".equalsIgnoreCase(deviceType)) {
            // Same zm06 drawable pair as the branch above.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_zm06);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_zm06_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_zm06_gray);
            }
        }
        /**
         * SOS S5
         */
        else if ("43:1A:05".equalsIgnoreCase(deviceType)) {
            // Same zm06 drawable pair again, for type 43:1A:05.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_zm06);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_zm06_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_zm06_gray);
            }
        }
        /**
         * SOS S5
         */
        else if ("43:1A:03".equalsIgnoreCase(deviceType)) {
            // Unlike the neighboring 43:1A branches, this type selects the separate zm06p
            // drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_zm06p);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_zm06p_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_zm06p_gray);
            }
        }
        /**
         * C4
         */
        else if ("E1:39:41".equalsIgnoreCase(deviceType)) {
            // A single type string selects the t20_c drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_t20_c);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_t20_c_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_t20_c_gray);
            }
        }
        /**
         * T31
         */
        else if ("E1:39:43".equalsIgnoreCase(deviceType)) {
            // A single type string selects the mtb_t31 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_mtb_t31);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_mtb_t31_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_mtb_t31_gray);
            }
        }
        /**
         * ZM07
         */
        else if ("14:3A:68".equalsIgnoreCase(deviceType)) {
            // A single type string selects the zm07 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_zm07);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_zm07_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_zm07_gray);
            }
        }
        /**
         * Q7S
         */
        else if ("14:3A:01".equalsIgnoreCase(deviceType) || "A0:7A:00".equalsIgnoreCase(deviceType)) {
            // Two type strings share the q7s drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_q7s);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_q7s_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_q7s_gray);
            }
        }
        /**
         * ZM06L
         */
        else if ("A3:19:E4".equalsIgnoreCase(deviceType)) {
            // A single type string selects the zm06l drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_zm06l);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_zm06l_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_zm06l_gray);
            }
        }
        /**
         * ZM08L
         */
        else if ("C4:A2:2E".equalsIgnoreCase(deviceType)) {
            // Type C4:A2:2E selects the zm08l drawables, which are separate from the zm08 pair
            // used by the other C4:A2 strings.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_zm08l);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_zm08l_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_zm08l_gray);
            }
        }
        /**
         * L17
         */
        else if ("13:0D:C9".equalsIgnoreCase(deviceType)) {
            // A single type string selects the l17 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_l17);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_l17_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_l17_gray);
            }
        }
        /**
         * L18
         */
        else if ("E4:39:41".equalsIgnoreCase(deviceType)) {
            // A single type string selects the l18 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_l18);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_l18_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_l18_gray);
            }
        }
        /**
         * WATCH-S
         */
        else if ("C3:1A:49".equalsIgnoreCase(deviceType)) {
            // A single type string selects the wsp drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_wsp);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_wsp_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_wsp_gray);
            }
        }
        /**
         * KW18
         */
        else if ("C3:1A:39".equalsIgnoreCase(deviceType) || "A5:48:E3".equalsIgnoreCase(deviceType)) {
            // Two type strings share the kw18 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_kw18);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_kw18_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_kw18_gray);
            }
        }
        /**
         * A5
         */
        else if ("C3:1A:44".equalsIgnoreCase(deviceType)) {
            // Same a5 drawable pair as the four-string branch near the top of the chain.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_a5);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_a5_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_a5_gray);
            }
        }
        /**
         * 飞科了了麦
         */
        else if ("A9:4E:8C".equalsIgnoreCase(deviceType)) {
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_ft807hr_gray);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_a5_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_a5_gray);
            }
        }
        /**
         * 大果智能体脂称M1
         */
        else if ("14:9F:B6".equalsIgnoreCase(deviceType)) {
            // A single type string selects the m1 drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_m1);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_m1_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_m1_gray);
            }
        } else {
            // Fallback for any type string not listed above, including a null type. It still
            // follows the connected and gray rule, using the generic other drawables.
            if (AppApplication.getInstance().isConnected) {
                if (macAddress.equals(AppApplication.getInstance().macAddress)) {
                    iv_device.setImageResource(R.drawable.icon_device_other);
                } else {
                    iv_device.setImageResource(R.drawable.icon_device_other_gray);
                }
            } else {
                iv_device.setImageResource(R.drawable.icon_device_other_gray);
            }
        }
    }

    /**
     * Holds the six row views found once when a row is inflated. It is non-static, but it only
     * stores view references.
     */
    class ViewHolder {
        ImageView iv_device;
        TextView tv_device_name, tv_macaddress;
        TextView tv_battery_percent, tv_connect_state, tv_retry_connect;
    }
}
