/*
 * Holds one record of step and sleep figures. It is tied to a device by macAddress and to a moment
 * by timeInMillis and measureTime, and it also carries a data_type code. It is a plain mutable
 * bean: the full constructor fills every field in declaration order, and getters and setters
 * expose each field unchanged. toString lists every field for logging.
 */
package com.belnono.model;

public class StepAndSleepModel {
    /**
     * Nullable identifier; it stays null after the no-argument constructor until set_id or the
     * full constructor supplies one.
     */
    private Long _id;
    /**
     * 蓝牙地址
     */
    private String macAddress;
    /**
     * 毫秒
     */
    private long timeInMillis;
    /**
     * Kept as a separate string next to timeInMillis. Nothing in this class derives one from the
     * other, so callers must keep the two consistent.
     */
    private String measureTime;
    /**
     * Plain int code with no range check; whatever a caller stores is returned as is.
     */
    private int data_type;

    /**
     * 步数
     */
    private int step;
    /**
     * 距离
     */
    private int distance;
    /**
     * 卡路里
     */
    private int cal;
    /**
     * 跑步
     */
    private int run_step;
    /**
     * 睡眠总时间
     */
    private long total_sleep_time;
    /**
     * 深睡总时间
     */
    private long deep_sleep_time;
    /**
     * 浅睡总时间
     */
    private long light_sleep_time;
    /**
     * 睡眠质量
     */
    private int sleep_quality;
    /**
     * 清醒总次数
     */
    private int sober_count;

    /**
     * Assigns all fourteen arguments in the order given, without validation. Many of them are
     * adjacent ints or longs, so swapping two compiles and stores the values in the wrong fields.
     */
    public StepAndSleepModel(Long _id, String macAddress, long timeInMillis, String measureTime, int data_type, int step, int distance, int cal, int run_step, long total_sleep_time, long deep_sleep_time, long light_sleep_time, int sleep_quality, int sober_count) {
        this._id = _id;
        this.macAddress = macAddress;
        this.timeInMillis = timeInMillis;
        this.measureTime = measureTime;
        this.data_type = data_type;
        this.step = step;
        this.distance = distance;
        this.cal = cal;
        this.run_step = run_step;
        this.total_sleep_time = total_sleep_time;
        this.deep_sleep_time = deep_sleep_time;
        this.light_sleep_time = light_sleep_time;
        this.sleep_quality = sleep_quality;
        this.sober_count = sober_count;
    }

    /**
     * Leaves every number at 0 and _id, macAddress and measureTime at null, so fields that are
     * never set read back as those defaults.
     */
    public StepAndSleepModel(){}

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCal() {
        return cal;
    }

    public void setCal(int cal) {
        this.cal = cal;
    }

    public int getRun_step() {
        return run_step;
    }

    public void setRun_step(int run_step) {
        this.run_step = run_step;
    }

    /**
     * Stored independently of deep_sleep_time and light_sleep_time; no sum of the two is computed
     * or checked here.
     */
    public long getTotal_sleep_time() {
        return total_sleep_time;
    }

    public void setTotal_sleep_time(long total_sleep_time) {
        this.total_sleep_time = total_sleep_time;
    }

    public long getDeep_sleep_time() {
        return deep_sleep_time;
    }

    public void setDeep_sleep_time(long deep_sleep_time) {
        this.deep_sleep_time = deep_sleep_time;
    }

    public long getLight_sleep_time() {
        return light_sleep_time;
    }

    public void setLight_sleep_time(long light_sleep_time) {
        this.light_sleep_time = light_sleep_time;
    }

    public int getSleep_quality() {
        return sleep_quality;
    }

    public void setSleep_quality(int sleep_quality) {
        this.sleep_quality = sleep_quality;
    }

    public int getSober_count() {
        return sober_count;
    }

    public void setSober_count(int sober_count) {
        this.sober_count = sober_count;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Wraps the two String fields in single quotes, so a null one prints as 'null' while the
        // numbers print bare.
        return "StepAndSleepModel{" +
                "_id=" + _id +
                ", macAddress='" + macAddress + '\'' +
                ", timeInMillis=" + timeInMillis +
                ", measureTime='" + measureTime + '\'' +
                ", data_type=" + data_type +
                ", step=" + step +
                ", distance=" + distance +
                ", cal=" + cal +
                ", run_step=" + run_step +
                ", total_sleep_time=" + total_sleep_time +
                ", deep_sleep_time=" + deep_sleep_time +
                ", light_sleep_time=" + light_sleep_time +
                ", sleep_quality=" + sleep_quality +
                ", sober_count=" + sober_count +
                '}';
    }
}
