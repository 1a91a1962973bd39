package com.belnono.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnono.ble.BleService;
import com.belnono.model.ClockModel;
import com.belnono.model.DisturbanceModel;
import com.belnono.model.MindfulClockModel;
import com.belnono.model.SedentarinessModel;
import com.belnono.model.UserInfo;
import com.belnono.model.WaterClockModel;
import com.belnono.model.WomanHealthModel;
import com.belnono.util.SPUtils;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Builds the command frames for the band and hands them to BleService through local broadcasts.
 * byte0 is the command id, and the band answers with the same id (id | 0x80 when it has no data).
 * Multi-byte numbers are little-endian. Frames longer than 20 bytes are cut by BleService:
 * text and list frames have the form [cmd, sub, seq 0, payload..., 0] so that every 20-byte packet
 * is [cmd, sub, seq, 16 payload bytes, 0].
 */
public class CommandManager {
    private static CommandManager mInstance;
    public static boolean isDrawableSending;
    public static boolean isOtaUpdating;
    private Context mContext;

    private CommandManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized CommandManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CommandManager(context);
        }
        return mInstance;
    }

    private void sendData(byte[] data) {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(BleService.ACTION_SEND_DATA_TO_BLE).putExtra("send_data", data));
    }

    private void sendOtaData(byte[] data) {
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(BleService.ACTION_SEND_OTA_DATA_TO_BLE).putExtra("send_data", data));
    }

    private void sendCommand(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        sendData(data);
    }

    /**
     * [cmd, sub, 0, content..., 0]: the trailing 0 ends the text and keeps byte 19 of a full packet
     * free, as CommPacketParser clears it.
     */
    private void sendContent(int cmd, int sub, byte[] content) {
        int length = content == null ? 0 : content.length;
        byte[] data = new byte[length + 4];
        data[0] = (byte) cmd;
        data[1] = (byte) sub;
        if (length > 0) {
            System.arraycopy(content, 0, data, 3, length);
        }
        sendData(data);
    }

    //时间同步: local wall-clock seconds, LSB first, then the sum of the 4 bytes
    public void sendSyncTimeCommand() {
        long now = Calendar.getInstance().getTimeInMillis();
        long seconds = (now + TimeZone.getDefault().getOffset(now)) / 1000;
        int sum = 0;
        byte[] data = new byte[6];
        data[0] = 0x01;
        for (int i = 0; i < 4; i++) {
            data[i + 1] = (byte) (seconds >> (8 * i));
            sum += data[i + 1] & 0xFF;
        }
        data[5] = (byte) sum;
        sendData(data);
    }

    //个人信息
    public void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        int sex = "0".equals(userInfo.getSex()) ? 0 : 1;
        int step = userInfo.getTarget_step();
        int lengthUnit = SPUtils.getBoolean(mContext, SPUtils.LENGTH_UNIT, true) ? 0 : 1;
        int weightUnit = SPUtils.getBoolean(mContext, SPUtils.WEIGHT_UNIT, true) ? 0 : 1;
        int tempUnit = SPUtils.getBoolean(mContext, SPUtils.TEMP_UNIT, true) ? 0 : 1;
        sendCommand(0x02, sex, userInfo.getAge(), (int) userInfo.getHeight(), (int) userInfo.getWeight(),
                step, step >> 8, step >> 16, lengthUnit, weightUnit, tempUnit);
    }

    //实时数据
    public void sendSyncCurrentDataCommand() {
        sendCommand(0x03);
    }

    //闹钟: slot 0..4, a null model switches the slot off
    public void setClockAlert(ClockModel clockModel, int position) {
        if (clockModel == null) {
            sendCommand(0x04, position, 0, 0, 0, 0, 0);
        } else {
            sendCommand(0x04, position, clockModel.getIsOpen() ? 1 : 0, clockModel.getType(), clockModel.getHour(),
                    clockModel.getMinute(), clockModel.getRepeat());
        }
    }

    //闹钟事件内容
    public void setClockAlertContent(ClockModel clockModel, int position) {
        String content = clockModel.getEvent_content();
        sendContent(0x05, position, content == null ? null : content.getBytes());
    }

    //查找手环
    public void sendFindBandCommand(int value) {
        sendCommand(0x06, value);
    }

    //消息提醒: total packets and app type
    public void setMsgAlert(int packets, int type) {
        sendCommand(0x07, packets, type);
    }

    //消息内容
    public void setMsgAlertContent(int packets, byte[] data) {
        sendContent(0x08, packets, data);
    }

    //久坐提醒
    public void setSedentarinessAlert(SedentarinessModel model) {
        if (model == null) {
            sendCommand(0x09, 0, 0, 0, 0, 0, 0);
        } else {
            sendCommand(0x09, model.getSwitchStatus() ? 1 : 0, model.getStartHour(), model.getStartMinute(),
                    model.getEndHour(), model.getEndMinute(), model.getRepeat());
        }
    }

    //免打扰
    public void setDisturbanceModeCommand(DisturbanceModel model) {
        if (model == null) {
            sendCommand(0x0A, 0, 0, 0, 0, 0);
        } else {
            sendCommand(0x0A, model.getIsOpenDisturbanceModel() ? 1 : 0, model.getStartHour(), model.getStartMinute(),
                    model.getEndHour(), model.getEndMinute());
        }
    }

    //电量
    public void getBatteryLeavel() {
        sendCommand(0x0B);
    }

    //设备信息
    public void sendSyncDeviceInfoCommand() {
        sendCommand(0x0C);
    }

    //语言
    public void sendLanuageCommand(int language) {
        sendCommand(0x0D, language);
    }

    //12/24小时制: 1 = 12 hours
    public void send12Or24HourSystemCommand(int value) {
        sendCommand(0x0E, value);
    }

    //数据分布
    public void sendFindDataDistribute() {
        sendCommand(0x0F);
    }

    //心率异常提醒
    public void sendHrExceptionCommand(int state, int value) {
        sendCommand(0x11, state, value);
    }

    //自动同步
    public void sendAutoSyncDataCommand(int state) {
        sendCommand(0x12, state);
    }

    //自动测量: interval in minutes
    public void sendAutoMeasureCommand(int state, int minutes) {
        sendCommand(0x13, state, minutes);
    }

    //单次或实时测量: 0 stop, 1 heart rate, 2 blood pressure, 4 blood oxygen
    public void sendOnceOrRealTimeMeasureCommand(int type) {
        sendCommand(0x14, type);
    }

    //睡眠时间段 22:00 - 08:00
    public void setSleepTimeRange() {
        sendCommand(0x15, 22, 0, 8, 0);
    }

    //保存历史消息
    public void sendSaveHistoryMessageCommand(int state) {
        sendCommand(0x16, state);
    }

    //运动历史
    public void sendSyncSportHistoryDataCommand() {
        sendCommand(0x17);
    }

    //切换表盘
    public void sendChangeDialCommand(int position) {
        sendCommand(0x18, position);
    }

    //运动模式: one bit per sport id (bit sportId - 1)
    public void sendSelectSportModeCommand(int sportMode) {
        sendCommand(0x19, sportMode, sportMode >> 8, sportMode >> 16, sportMode >> 24);
    }

    //蓝牙开关
    public void sendBluetoothSwitchCommand(int type, int state) {
        sendCommand(0x1A, type, state);
    }

    //设备名称
    public void sendDeviceNameCommand(int type, String name) {
        sendContent(0x1B, type, name.getBytes());
    }

    //重启
    public void sendRebootCommand() {
        sendCommand(0x1C);
    }

    //恢复出厂
    public void setClearData() {
        sendCommand(0x1D);
    }

    //删除消息
    public void sendDeleteMessageCommand() {
        sendCommand(0x1E);
    }

    //常亮屏: times are hour * 256 + minute, duration in seconds
    public void sendLightScreenCommand(int state, int start, int end, int time) {
        sendCommand(0x20, state, start >> 8, start, end >> 8, end, time);
    }

    //抬手亮屏
    public void setUpHandLightScreen(int state, int start, int end) {
        sendCommand(0x21, state, start >> 8, start, end >> 8, end);
    }

    //城市
    public void sendCityInfoCommand(String city) {
        if (city == null || city.isEmpty()) {
            return;
        }
        sendContent(0x22, 0, city.getBytes());
    }

    //按天同步详细数据: 0 today, 1 yesterday ...
    public void sendSyncDetailDataByDay(int day) {
        sendCommand(0x24, day);
    }

    //读取表盘信息
    public void sendReadDialInfoCommand() {
        sendCommand(0x25, 0x03);
    }

    //开始发送表盘: laid out as the band's 0x25 0x03 answer
    public void sendStartDrawableCommand(int timePosition, int color, int type, int bandType, int number, int pointerType, int position) {
        sendCommand(0x25, 0x01, timePosition, Color.red(color), Color.green(color), Color.blue(color), type,
                bandType, number, pointerType, position);
    }

    //表盘图片: [0x25, 0x02, index high, index low, RGB565...], cut by DrawablePacketParser
    public void sendDrawableCommand(byte[] datas) {
        byte[] data = new byte[datas.length + 4];
        data[0] = 0x25;
        data[1] = 0x02;
        System.arraycopy(datas, 0, data, 4, datas.length);
        sendData(data);
    }

    //结束发送表盘: also stops BleService from sending further image packets
    public void sendEndDrawableCommand() {
        isDrawableSending = false;
        sendCommand(0x25, 0x04);
    }

    //实时天气: temperatures below 0 are already |t| + 128; low and high from the first forecast day
    public void sendLiveWeatherCommand(int temp, int weatherCode, int airQuality, int humidity, byte[] weathers) {
        int low = weathers == null ? 0 : weathers[3];
        int high = weathers == null ? 0 : weathers[4];
        sendCommand(0x26, temp, weatherCode, airQuality, humidity, low, high);
    }

    //喝水: type 1 reads the history, type 0 sets the reminders (null switches them off)
    public void sendWaterIntakeCommand(int type, List<WaterClockModel> waterClockModels) {
        if (type == 1) {
            sendCommand(0x27, 0x01);
            return;
        }
        int count = waterClockModels == null ? 0 : waterClockModels.size();
        byte[] content = new byte[2 + count * 2];
        content[0] = (byte) (waterClockModels == null ? 0 : 1);
        content[1] = (byte) count;
        for (int i = 0; i < count; i++) {
            content[2 + i * 2] = (byte) waterClockModels.get(i).getHour();
            content[3 + i * 2] = (byte) waterClockModels.get(i).getMinute();
        }
        sendContent(0x27, 0x00, content);
    }

    //预报天气: 4 days x [month, day, code, low, high]
    public void sendForecastWeatherCommand(byte[] weathers) {
        if (weathers == null) {
            return;
        }
        sendContent(0x29, 0, weathers);
    }

    //亮屏时长: rw 0 reads, 1 writes
    public void sendLightScreenDurationCommand(int rw, int value) {
        sendCommand(0x2A, rw, value);
    }

    //温度
    public void sendTempCommand(int temp) {
        sendCommand(0x2B, temp);
    }

    //女性健康
    public void sendWomanHealthAlert(WomanHealthModel model) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(model.getStartTimeInMillis());
        sendCommand(0x2E, model.getWomanHealthAlert() ? 1 : 0, calendar.get(Calendar.YEAR) - 2000,
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), model.getPeriodTime(), model.getCycleTime());
    }

    //亮度等级: rw 0 reads, 1 writes
    public void sendLightScreenGradeCommand(int rw, int value) {
        sendCommand(0x30, rw, value);
    }

    //呼吸训练: type 0 reads the history, type 1 sets the reminders
    public void sendMindfulCommand(int type, int state, List<MindfulClockModel> mindfulClockModels) {
        if (type == 0) {
            sendCommand(0x31, 0x00);
            return;
        }
        int count = mindfulClockModels == null ? 0 : mindfulClockModels.size();
        byte[] content = new byte[2 + count * 2];
        content[0] = (byte) state;
        content[1] = (byte) count;
        for (int i = 0; i < count; i++) {
            content[2 + i * 2] = (byte) mindfulClockModels.get(i).getHour();
            content[3 + i * 2] = (byte) mindfulClockModels.get(i).getMinute();
        }
        sendContent(0x31, 0x01, content);
    }

    //体温
    public void sendBodyTemperature() {
        sendCommand(0x35);
    }

    //触摸唤醒
    public void setWakeOnTouchScreen(int state, int start, int end) {
        sendCommand(0x37, state, start >> 8, start, end >> 8, end);
    }

    //运动实时心率: interval in seconds
    public void realTimeHeartRate(int state, int seconds) {
        sendCommand(0x38, state, seconds);
    }

    //OTA 开始: BleService posts SEND_OTA_DATA once this 2-byte write is done
    public void setStartOtaCommand() {
        sendOtaData(new byte[]{0x01, (byte) 0xFF});
    }

    //OTA 固件: cut by OtaPacketParser into [index LE, 16 bytes, CRC16]
    public void sendOtaDataCommand(byte[] firmware) {
        sendOtaData(firmware);
    }

    //OTA 最后一包: [0x02, 0xFF, index LE, ~index LE]; BleService then calls setEndOtaCommand
    public void sendOtaLastCommand(int index) {
        sendOtaData(new byte[]{0x02, (byte) 0xFF, (byte) index, (byte) (index >> 8), (byte) ~index, (byte) (~index >> 8)});
    }

    //OTA 结束
    public void setEndOtaCommand() {
        sendOtaData(new byte[]{0x03, (byte) 0xFF});
    }
}
