/*
 * Builds and hands out the greenDAO data-access objects for thirty-two entity classes, all bound
 * to one Database and one identity-scope setting. The constructor works in three passes. First it
 * copies each DAO's DaoConfig from the supplied map and gives the copy a cache of the requested
 * IdentityScopeType. Then it builds each DAO from its copy with this session as owner. Last, it
 * registers each DAO under its entity class so the inherited generic methods of AbstractDaoSession
 * can find it. The per-session configs carry the entity caches that clear() empties, and the
 * getters return the same DAO instances for the session's whole life.
 */
package com.belnono.db;

import com.belnono.model.AddedDeviceModel;
import com.belnono.model.BTModel;
import com.belnono.model.ClockModel;
import com.belnono.model.CyclingModel;
import com.belnono.model.CyclingModelGoogle;
import com.belnono.model.DBModel;
import com.belnono.model.DedalModel;
import com.belnono.model.DisturbanceModel;
import com.belnono.model.GradeModel;
import com.belnono.model.HomeOrderModel;
import com.belnono.model.MindfulClockModel;
import com.belnono.model.MindfulModel;
import com.belnono.model.RunModel;
import com.belnono.model.RunModel2;
import com.belnono.model.RunModelGoogle;
import com.belnono.model.SedentarinessModel;
import com.belnono.model.SleepModel;
import com.belnono.model.SleepOriginalModel;
import com.belnono.model.SportDataModel;
import com.belnono.model.SportModeModel;
import com.belnono.model.SportRunTimeModel;
import com.belnono.model.StepAndSleepModel;
import com.belnono.model.UserInfo;
import com.belnono.model.WalkModel;
import com.belnono.model.WalkModel2;
import com.belnono.model.WalkModelGoogle;
import com.belnono.model.WaterClockModel;
import com.belnono.model.WaterIntakeModel;
import com.belnono.model.WaterModel;
import com.belnono.model.WeatherModel;
import com.belnono.model.WeightModel;
import com.belnono.model.WomanHealthModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Each instance owns one fixed set of DAOs and configs; two sessions built from the same map get
 * separate config copies and therefore separate entity caches, even when given the same Database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies, one per DAO field below and in the same order; they are kept as
     * fields because clear() reaches each DAO's identity scope through them rather than through
     * the DAOs.
     */
    private final DaoConfig addedDeviceModelDaoConfig;
    private final DaoConfig bTModelDaoConfig;
    private final DaoConfig clockModelDaoConfig;
    private final DaoConfig cyclingModelDaoConfig;
    private final DaoConfig cyclingModelGoogleDaoConfig;
    private final DaoConfig dBModelDaoConfig;
    private final DaoConfig dedalModelDaoConfig;
    private final DaoConfig disturbanceModelDaoConfig;
    private final DaoConfig gradeModelDaoConfig;
    private final DaoConfig homeOrderModelDaoConfig;
    private final DaoConfig mindfulClockModelDaoConfig;
    private final DaoConfig mindfulModelDaoConfig;
    private final DaoConfig runModelDaoConfig;
    private final DaoConfig runModel2DaoConfig;
    private final DaoConfig runModelGoogleDaoConfig;
    private final DaoConfig sedentarinessModelDaoConfig;
    private final DaoConfig sleepModelDaoConfig;
    private final DaoConfig sleepOriginalModelDaoConfig;
    private final DaoConfig sportDataModelDaoConfig;
    private final DaoConfig sportModeModelDaoConfig;
    private final DaoConfig sportRunTimeModelDaoConfig;
    private final DaoConfig stepAndSleepModelDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig walkModelDaoConfig;
    private final DaoConfig walkModel2DaoConfig;
    private final DaoConfig walkModelGoogleDaoConfig;
    private final DaoConfig waterClockModelDaoConfig;
    private final DaoConfig waterIntakeModelDaoConfig;
    private final DaoConfig waterModelDaoConfig;
    private final DaoConfig weatherModelDaoConfig;
    private final DaoConfig weightModelDaoConfig;
    private final DaoConfig womanHealthModelDaoConfig;

    /**
     * One DAO per entity class, assigned once in the constructor and never replaced, so every
     * getter returns the same instance on each call and none of them is ever null after
     * construction succeeds.
     */
    private final AddedDeviceModelDao addedDeviceModelDao;
    private final BTModelDao bTModelDao;
    private final ClockModelDao clockModelDao;
    private final CyclingModelDao cyclingModelDao;
    private final CyclingModelGoogleDao cyclingModelGoogleDao;
    private final DBModelDao dBModelDao;
    private final DedalModelDao dedalModelDao;
    private final DisturbanceModelDao disturbanceModelDao;
    private final GradeModelDao gradeModelDao;
    private final HomeOrderModelDao homeOrderModelDao;
    private final MindfulClockModelDao mindfulClockModelDao;
    private final MindfulModelDao mindfulModelDao;
    private final RunModelDao runModelDao;
    private final RunModel2Dao runModel2Dao;
    private final RunModelGoogleDao runModelGoogleDao;
    private final SedentarinessModelDao sedentarinessModelDao;
    private final SleepModelDao sleepModelDao;
    private final SleepOriginalModelDao sleepOriginalModelDao;
    private final SportDataModelDao sportDataModelDao;
    private final SportModeModelDao sportModeModelDao;
    private final SportRunTimeModelDao sportRunTimeModelDao;
    private final StepAndSleepModelDao stepAndSleepModelDao;
    private final UserInfoDao userInfoDao;
    private final WalkModelDao walkModelDao;
    private final WalkModel2Dao walkModel2Dao;
    private final WalkModelGoogleDao walkModelGoogleDao;
    private final WaterClockModelDao waterClockModelDao;
    private final WaterIntakeModelDao waterIntakeModelDao;
    private final WaterModelDao waterModelDao;
    private final WeatherModelDao weatherModelDao;
    private final WeightModelDao weightModelDao;
    private final WomanHealthModelDao womanHealthModelDao;

    /**
     * Expects daoConfigMap to hold an entry for every DAO class named below. Map.get returns null
     * for an absent key, so the chained clone() would throw NullPointerException and no session
     * would be made. The type argument is applied to all thirty-two configs alike: for example
     * IdentityScopeType.Session gives each DAO a cache, so two loads of the same key through one
     * DAO return one object, while IdentityScopeType.None turns caching off for all of them.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // AbstractDaoSession keeps this database for its session-level operations such as running
        // transactions; Java requires this call to come before any field assignment.
        super(db);

        // Cloning keeps the map's entry untouched, so initIdentityScope on the next line attaches
        // a cache only to this session's copy; without the clone, every session made from the same
        // map would be working on one shared config object and one shared cache.
        addedDeviceModelDaoConfig = daoConfigMap.get(AddedDeviceModelDao.class).clone();
        addedDeviceModelDaoConfig.initIdentityScope(type);

        // The same clone-then-initIdentityScope pair repeats for every entity; adding an entity
        // needs this pair, a config field, a DAO field, a construction line and a registerDao
        // line, or the new DAO will be missing from the caches, the lookups or clear().
        bTModelDaoConfig = daoConfigMap.get(BTModelDao.class).clone();
        bTModelDaoConfig.initIdentityScope(type);

        clockModelDaoConfig = daoConfigMap.get(ClockModelDao.class).clone();
        clockModelDaoConfig.initIdentityScope(type);

        cyclingModelDaoConfig = daoConfigMap.get(CyclingModelDao.class).clone();
        cyclingModelDaoConfig.initIdentityScope(type);

        cyclingModelGoogleDaoConfig = daoConfigMap.get(CyclingModelGoogleDao.class).clone();
        cyclingModelGoogleDaoConfig.initIdentityScope(type);

        dBModelDaoConfig = daoConfigMap.get(DBModelDao.class).clone();
        dBModelDaoConfig.initIdentityScope(type);

        dedalModelDaoConfig = daoConfigMap.get(DedalModelDao.class).clone();
        dedalModelDaoConfig.initIdentityScope(type);

        disturbanceModelDaoConfig = daoConfigMap.get(DisturbanceModelDao.class).clone();
        disturbanceModelDaoConfig.initIdentityScope(type);

        gradeModelDaoConfig = daoConfigMap.get(GradeModelDao.class).clone();
        gradeModelDaoConfig.initIdentityScope(type);

        homeOrderModelDaoConfig = daoConfigMap.get(HomeOrderModelDao.class).clone();
        homeOrderModelDaoConfig.initIdentityScope(type);

        mindfulClockModelDaoConfig = daoConfigMap.get(MindfulClockModelDao.class).clone();
        mindfulClockModelDaoConfig.initIdentityScope(type);

        mindfulModelDaoConfig = daoConfigMap.get(MindfulModelDao.class).clone();
        mindfulModelDaoConfig.initIdentityScope(type);

        runModelDaoConfig = daoConfigMap.get(RunModelDao.class).clone();
        runModelDaoConfig.initIdentityScope(type);

        runModel2DaoConfig = daoConfigMap.get(RunModel2Dao.class).clone();
        runModel2DaoConfig.initIdentityScope(type);

        runModelGoogleDaoConfig = daoConfigMap.get(RunModelGoogleDao.class).clone();
        runModelGoogleDaoConfig.initIdentityScope(type);

        sedentarinessModelDaoConfig = daoConfigMap.get(SedentarinessModelDao.class).clone();
        sedentarinessModelDaoConfig.initIdentityScope(type);

        sleepModelDaoConfig = daoConfigMap.get(SleepModelDao.class).clone();
        sleepModelDaoConfig.initIdentityScope(type);

        sleepOriginalModelDaoConfig = daoConfigMap.get(SleepOriginalModelDao.class).clone();
        sleepOriginalModelDaoConfig.initIdentityScope(type);

        sportDataModelDaoConfig = daoConfigMap.get(SportDataModelDao.class).clone();
        sportDataModelDaoConfig.initIdentityScope(type);

        sportModeModelDaoConfig = daoConfigMap.get(SportModeModelDao.class).clone();
        sportModeModelDaoConfig.initIdentityScope(type);

        sportRunTimeModelDaoConfig = daoConfigMap.get(SportRunTimeModelDao.class).clone();
        sportRunTimeModelDaoConfig.initIdentityScope(type);

        stepAndSleepModelDaoConfig = daoConfigMap.get(StepAndSleepModelDao.class).clone();
        stepAndSleepModelDaoConfig.initIdentityScope(type);

        // UserInfo gets exactly the same treatment as the model classes; nothing in this session
        // gives any entity a different scope type from the others.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        walkModelDaoConfig = daoConfigMap.get(WalkModelDao.class).clone();
        walkModelDaoConfig.initIdentityScope(type);

        walkModel2DaoConfig = daoConfigMap.get(WalkModel2Dao.class).clone();
        walkModel2DaoConfig.initIdentityScope(type);

        walkModelGoogleDaoConfig = daoConfigMap.get(WalkModelGoogleDao.class).clone();
        walkModelGoogleDaoConfig.initIdentityScope(type);

        waterClockModelDaoConfig = daoConfigMap.get(WaterClockModelDao.class).clone();
        waterClockModelDaoConfig.initIdentityScope(type);

        waterIntakeModelDaoConfig = daoConfigMap.get(WaterIntakeModelDao.class).clone();
        waterIntakeModelDaoConfig.initIdentityScope(type);

        waterModelDaoConfig = daoConfigMap.get(WaterModelDao.class).clone();
        waterModelDaoConfig.initIdentityScope(type);

        weatherModelDaoConfig = daoConfigMap.get(WeatherModelDao.class).clone();
        weatherModelDaoConfig.initIdentityScope(type);

        weightModelDaoConfig = daoConfigMap.get(WeightModelDao.class).clone();
        weightModelDaoConfig.initIdentityScope(type);

        womanHealthModelDaoConfig = daoConfigMap.get(WomanHealthModelDao.class).clone();
        womanHealthModelDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, so each DAO starts with
        // the cache chosen above. Each receives this session while the constructor is still
        // running and before any registerDao call, so a DAO constructor must not rely on session
        // lookups by entity class at that point.
        addedDeviceModelDao = new AddedDeviceModelDao(addedDeviceModelDaoConfig, this);
        bTModelDao = new BTModelDao(bTModelDaoConfig, this);
        clockModelDao = new ClockModelDao(clockModelDaoConfig, this);
        cyclingModelDao = new CyclingModelDao(cyclingModelDaoConfig, this);
        cyclingModelGoogleDao = new CyclingModelGoogleDao(cyclingModelGoogleDaoConfig, this);
        dBModelDao = new DBModelDao(dBModelDaoConfig, this);
        dedalModelDao = new DedalModelDao(dedalModelDaoConfig, this);
        disturbanceModelDao = new DisturbanceModelDao(disturbanceModelDaoConfig, this);
        gradeModelDao = new GradeModelDao(gradeModelDaoConfig, this);
        homeOrderModelDao = new HomeOrderModelDao(homeOrderModelDaoConfig, this);
        mindfulClockModelDao = new MindfulClockModelDao(mindfulClockModelDaoConfig, this);
        mindfulModelDao = new MindfulModelDao(mindfulModelDaoConfig, this);
        runModelDao = new RunModelDao(runModelDaoConfig, this);
        runModel2Dao = new RunModel2Dao(runModel2DaoConfig, this);
        runModelGoogleDao = new RunModelGoogleDao(runModelGoogleDaoConfig, this);
        sedentarinessModelDao = new SedentarinessModelDao(sedentarinessModelDaoConfig, this);
        sleepModelDao = new SleepModelDao(sleepModelDaoConfig, this);
        sleepOriginalModelDao = new SleepOriginalModelDao(sleepOriginalModelDaoConfig, this);
        sportDataModelDao = new SportDataModelDao(sportDataModelDaoConfig, this);
        sportModeModelDao = new SportModeModelDao(sportModeModelDaoConfig, this);
        sportRunTimeModelDao = new SportRunTimeModelDao(sportRunTimeModelDaoConfig, this);
        stepAndSleepModelDao = new StepAndSleepModelDao(stepAndSleepModelDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        walkModelDao = new WalkModelDao(walkModelDaoConfig, this);
        walkModel2Dao = new WalkModel2Dao(walkModel2DaoConfig, this);
        walkModelGoogleDao = new WalkModelGoogleDao(walkModelGoogleDaoConfig, this);
        waterClockModelDao = new WaterClockModelDao(waterClockModelDaoConfig, this);
        waterIntakeModelDao = new WaterIntakeModelDao(waterIntakeModelDaoConfig, this);
        waterModelDao = new WaterModelDao(waterModelDaoConfig, this);
        weatherModelDao = new WeatherModelDao(weatherModelDaoConfig, this);
        weightModelDao = new WeightModelDao(weightModelDaoConfig, this);
        womanHealthModelDao = new WomanHealthModelDao(womanHealthModelDaoConfig, this);

        // registerDao records entity-class-to-DAO pairs in AbstractDaoSession, which its generic
        // methods such as insert(entity) or load(Class, key) use to pick a DAO; for example insert
        // on a SleepModel instance is routed to sleepModelDao. An entity class left out here could
        // still be reached through its getter, but not through those generic calls.
        registerDao(AddedDeviceModel.class, addedDeviceModelDao);
        registerDao(BTModel.class, bTModelDao);
        registerDao(ClockModel.class, clockModelDao);
        registerDao(CyclingModel.class, cyclingModelDao);
        registerDao(CyclingModelGoogle.class, cyclingModelGoogleDao);
        registerDao(DBModel.class, dBModelDao);
        registerDao(DedalModel.class, dedalModelDao);
        registerDao(DisturbanceModel.class, disturbanceModelDao);
        registerDao(GradeModel.class, gradeModelDao);
        registerDao(HomeOrderModel.class, homeOrderModelDao);
        registerDao(MindfulClockModel.class, mindfulClockModelDao);
        registerDao(MindfulModel.class, mindfulModelDao);
        registerDao(RunModel.class, runModelDao);
        registerDao(RunModel2.class, runModel2Dao);
        registerDao(RunModelGoogle.class, runModelGoogleDao);
        registerDao(SedentarinessModel.class, sedentarinessModelDao);
        registerDao(SleepModel.class, sleepModelDao);
        registerDao(SleepOriginalModel.class, sleepOriginalModelDao);
        registerDao(SportDataModel.class, sportDataModelDao);
        registerDao(SportModeModel.class, sportModeModelDao);
        registerDao(SportRunTimeModel.class, sportRunTimeModelDao);
        registerDao(StepAndSleepModel.class, stepAndSleepModelDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(WalkModel.class, walkModelDao);
        registerDao(WalkModel2.class, walkModel2Dao);
        registerDao(WalkModelGoogle.class, walkModelGoogleDao);
        registerDao(WaterClockModel.class, waterClockModelDao);
        registerDao(WaterIntakeModel.class, waterIntakeModelDao);
        registerDao(WaterModel.class, waterModelDao);
        registerDao(WeatherModel.class, weatherModelDao);
        registerDao(WeightModel.class, weightModelDao);
        registerDao(WomanHealthModel.class, womanHealthModelDao);
    }

    /**
     * Empties the identity scope of each of the thirty-two configs, so later loads build fresh
     * objects from the database instead of returning cached ones. It deletes no rows and does not
     * change objects already handed out. It is the way to drop cached entities after the database
     * was changed by means other than these DAOs, where the cache could otherwise keep returning
     * old objects.
     */
    public void clear() {
        addedDeviceModelDaoConfig.clearIdentityScope();
        bTModelDaoConfig.clearIdentityScope();
        clockModelDaoConfig.clearIdentityScope();
        cyclingModelDaoConfig.clearIdentityScope();
        cyclingModelGoogleDaoConfig.clearIdentityScope();
        dBModelDaoConfig.clearIdentityScope();
        dedalModelDaoConfig.clearIdentityScope();
        disturbanceModelDaoConfig.clearIdentityScope();
        gradeModelDaoConfig.clearIdentityScope();
        homeOrderModelDaoConfig.clearIdentityScope();
        mindfulClockModelDaoConfig.clearIdentityScope();
        mindfulModelDaoConfig.clearIdentityScope();
        runModelDaoConfig.clearIdentityScope();
        runModel2DaoConfig.clearIdentityScope();
        runModelGoogleDaoConfig.clearIdentityScope();
        sedentarinessModelDaoConfig.clearIdentityScope();
        sleepModelDaoConfig.clearIdentityScope();
        sleepOriginalModelDaoConfig.clearIdentityScope();
        sportDataModelDaoConfig.clearIdentityScope();
        sportModeModelDaoConfig.clearIdentityScope();
        sportRunTimeModelDaoConfig.clearIdentityScope();
        stepAndSleepModelDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        walkModelDaoConfig.clearIdentityScope();
        walkModel2DaoConfig.clearIdentityScope();
        walkModelGoogleDaoConfig.clearIdentityScope();
        waterClockModelDaoConfig.clearIdentityScope();
        waterIntakeModelDaoConfig.clearIdentityScope();
        waterModelDaoConfig.clearIdentityScope();
        weatherModelDaoConfig.clearIdentityScope();
        weightModelDaoConfig.clearIdentityScope();
        womanHealthModelDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor; a caller may keep it for the session's life,
     * and a later clear() still empties its cache because the DAO and this session share the same
     * config object.
     */
    public AddedDeviceModelDao getAddedDeviceModelDao() {
        return addedDeviceModelDao;
    }

    public BTModelDao getBTModelDao() {
        return bTModelDao;
    }

    public ClockModelDao getClockModelDao() {
        return clockModelDao;
    }

    /**
     * getCyclingModelDao and getCyclingModelGoogleDao return two separate DAOs built from two
     * separate configs, so an object cached through one is never returned through the other.
     */
    public CyclingModelDao getCyclingModelDao() {
        return cyclingModelDao;
    }

    public CyclingModelGoogleDao getCyclingModelGoogleDao() {
        return cyclingModelGoogleDao;
    }

    public DBModelDao getDBModelDao() {
        return dBModelDao;
    }

    public DedalModelDao getDedalModelDao() {
        return dedalModelDao;
    }

    public DisturbanceModelDao getDisturbanceModelDao() {
        return disturbanceModelDao;
    }

    public GradeModelDao getGradeModelDao() {
        return gradeModelDao;
    }

    public HomeOrderModelDao getHomeOrderModelDao() {
        return homeOrderModelDao;
    }

    public MindfulClockModelDao getMindfulClockModelDao() {
        return mindfulClockModelDao;
    }

    public MindfulModelDao getMindfulModelDao() {
        return mindfulModelDao;
    }

    /**
     * getRunModelDao, getRunModel2Dao and getRunModelGoogleDao each return a distinct DAO with its
     * own config and cache; entities loaded through one of them are not shared with the other two.
     */
    public RunModelDao getRunModelDao() {
        return runModelDao;
    }

    public RunModel2Dao getRunModel2Dao() {
        return runModel2Dao;
    }

    public RunModelGoogleDao getRunModelGoogleDao() {
        return runModelGoogleDao;
    }

    public SedentarinessModelDao getSedentarinessModelDao() {
        return sedentarinessModelDao;
    }

    /**
     * sleepModelDao and sleepOriginalModelDao are registered under different entity classes, so
     * generic session calls pick between them by the runtime class of the entity passed in.
     */
    public SleepModelDao getSleepModelDao() {
        return sleepModelDao;
    }

    public SleepOriginalModelDao getSleepOriginalModelDao() {
        return sleepOriginalModelDao;
    }

    public SportDataModelDao getSportDataModelDao() {
        return sportDataModelDao;
    }

    public SportModeModelDao getSportModeModelDao() {
        return sportModeModelDao;
    }

    public SportRunTimeModelDao getSportRunTimeModelDao() {
        return sportRunTimeModelDao;
    }

    public StepAndSleepModelDao getStepAndSleepModelDao() {
        return stepAndSleepModelDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    /**
     * getWalkModelDao, getWalkModel2Dao and getWalkModelGoogleDao follow the same pattern as the
     * run getters: three DAOs, three configs, three separate caches.
     */
    public WalkModelDao getWalkModelDao() {
        return walkModelDao;
    }

    public WalkModel2Dao getWalkModel2Dao() {
        return walkModel2Dao;
    }

    public WalkModelGoogleDao getWalkModelGoogleDao() {
        return walkModelGoogleDao;
    }

    public WaterClockModelDao getWaterClockModelDao() {
        return waterClockModelDao;
    }

    public WaterIntakeModelDao getWaterIntakeModelDao() {
        return waterIntakeModelDao;
    }

    public WaterModelDao getWaterModelDao() {
        return waterModelDao;
    }

    public WeatherModelDao getWeatherModelDao() {
        return weatherModelDao;
    }

    public WeightModelDao getWeightModelDao() {
        return weightModelDao;
    }

    /**
     * Like every getter here, this is a plain read of a final field with no lazy creation, so it
     * is cheap to call repeatedly and always yields the instance made during construction.
     */
    public WomanHealthModelDao getWomanHealthModelDao() {
        return womanHealthModelDao;
    }

}
