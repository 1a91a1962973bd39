package com.belnono.model;

/**
 * Event carrier with a type and up to two payload objects. The payloads are typed Object, so
 * receivers must cast them to whatever the sender put in.
 */
public class BaseEvent {
    private EventType mEventType;
    private Object mObject;
    private Object mObject2;

    /**
     * Leaves both payloads null.
     */
    public BaseEvent(EventType eventType) {
        this.mEventType = eventType;
    }

    /**
     * Leaves the event type null. getEventType() returns null until setEventType is called, and a
     * switch on that null throws NullPointerException.
     */
    public BaseEvent(Object o, Object o2) {
        this.mObject = o;
        this.mObject2 = o2;
    }


    public void setEventType(EventType eventType) {
        this.mEventType = eventType;
    }

    public EventType getEventType() {
        return this.mEventType;
    }

    public Object getmObject() {
        return mObject;
    }

    public void setmObject(Object mObject) {
        this.mObject = mObject;
    }

    public Object getmObject2() {
        return mObject2;
    }

    public void setmObject2(Object mObject2) {
        this.mObject2 = mObject2;
    }

    /**
     * Constants are distinct by name. UPDATE_DEVICE_NAME2 and LANGUAGE_TYPE2 are separate values
     * from their unsuffixed twins and do not match them.
     */
    public static enum EventType {
        SYNC_INIT, // 同步初始化
        DEVICE_CONNECTED, // 设备连接成功
        DEVICE_DISCONNECTED, // 设备断开连接
        TIME_SYNC_COMPLETED, // 时间同步完毕
        APP_ALERT, // app弹出消息
        CLOCK_ALERT,//闹钟提示
        SEDENTARINESS_ALERT, //久坐提醒
        DISTURBANCE_MODE, //勿扰模式
        UPDATE_WOMAN_HEALTH, //更新女性生理周期显示
        UPDATE_HR_EXCEPTION_ALERT, //心率危险提示
        TAKE_PHOTO, //拍照
        FINISH_SHAKE,
        DATA_DISTRIBUTES, //设备数据分发
        SYNC_DATA, //同步数据
        SYNC_REAL_TIME_DATA, //同步实时数据
        SYNC_CUR_DAY_DATA_FINISH, //当天数据同步完成
        SYNC_HR_MEASURE_DATA,//同步心率
        SYNC_BP_MEASURE_DATA,//同步血压
        SYNC_BO_MEASURE_DATA,//同步血氧
        UPDATE_MEASURE_DATA,//更新测量数据
        UPDATE_MAIN_HR_MEASURE_DATA,  //更新心率数据  (主界面)
        UPDATE_MAIN_BO_MEASURE_DATA,  //更新血氧数据  (主界面)
        UPDATE_MAIN_BP_MEASURE_DATA,  //更新血压数据  (主界面)
        SELECT_DEVICE_CHANGE, //切换手表
        SEND_OTA_DATA, //开始升级手环
        BATTERY_CHANGE,//电池变化
        BAND_INFO, //设备信息返回
        UPDATE_USER_INFO, //更新用户信息
        CLEAR_PHONE_DATA, //清除手机数据
        UPDATE_TARGET_STEP, //更新目标计步
        UPDATE_SPORT_PATH, //更新运动路径
        START_TRANSMIT_DRAWABLE, //开始传表盘
        TRANSMIT_DRAWABLE_FAILED, //传表盘失败
        BAND_TEXT_SETTING_SUCCESSED, //文本信息设置成功
        BAND_SOS_CONTACT_SETTING_SUCCESSED, //紧急联系设置成功
        CHANGE_DIAL_SUCCESSED, //更换表盘成功
        UPDATE_LENGTH_UNIT, //更新公英制
        UPDATE_ECG_DATA, //更新心电图
        UPDATE_ADDED_DEVICE, //更新已添加设备
        UPDATE_SPORT_DATA, //更新运动数据
        CHECK_APP_UPDATE, //检查APP更新
        UPDATE_DEVICE_NAME, //更新设备名称
        UPDATE_DEVICE_NAME2, //更新设备名称
        ADD_WATER_DATA, //添加喝水数据
        UPDATE_WATER_ALERT_AND_TARGET, //更新饮水提醒、饮水目标
        DELETE_WATER_DATA, //删除喝水数据
        UPDATE_MINDFUL_ALERT, //更新正念提醒
        ADD_WEIGHT_DATA, //添加体重数据
        UPDATE_WEIGHT_TARGET, //更新体重目标
        DELETE_WEIGHT_DATA, //删除体重数据
        UPDATE_SPORT_COUNT_TARGET, //更新运动计数目标
        UPDATE_HOME_CARD, //更新主页卡片
        WATER_DATA_SYNC_COMPLETED, //饮水数据同步完成
        MINDFUL_DATA_SYNC_COMPLETED, //正念数据同步完成
        UPDATE_THEME, //更新主题
        SCREEN_LIGHT_ALWAYS, //设置常亮
        UPHAND_SCREEN_LIGHT, //抬腕亮屏
        WAKE_ON_TOUCH, //触屏亮屏
        CUSTOM_DIAL_COMPLETED,//自定义表盘完成
        UPDATE_WEIGHT_UNIT,//更新体重单位
        SHARE_MAP,//分享地图
        LANGUAGE_TYPE,//设置语言
        LANGUAGE_TYPE2,//设置语言
    }
}
