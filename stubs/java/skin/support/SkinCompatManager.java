// Stand-in for skin-support (not served by any registry here): only the members this app calls.
package skin.support;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.widget.SkinCompatSupportable;

/**
 * Keeps the current skin name. A built-in skin named "night" swaps every skinned resource
 * "foo" for "foo_night" when that resource exists; the default skin (empty name) uses "foo".
 */
public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static volatile SkinCompatManager sInstance;

    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private final List<WeakReference<SkinCompatSupportable>> mObservers = new ArrayList<>();
    private String mCurSkinName = "";
    private int mStrategy = SKIN_LOADER_STRATEGY_NONE;
    private boolean mSkinAllActivityEnable;

    public interface SkinLoaderListener {
        void onSuccess();
    }

    /** Resources are read later through each view's own context, so the app context is not kept. */
    public static SkinCompatManager init(Context context) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager();
                }
            }
        }
        return sInstance;
    }

    public static SkinCompatManager withoutActivity(Context context) {
        return init(context);
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    public List<SkinLayoutInflater> getInflaters() {
        return mInflaters;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        return this;
    }

    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        return this;
    }

    /** When on, every activity whose delegate comes from SkinAppCompatDelegateImpl inflates skinnable views. */
    public SkinCompatManager setSkinAllActivityEnable(boolean enable) {
        mSkinAllActivityEnable = enable;
        return this;
    }

    public boolean isSkinAllActivityEnable() {
        return mSkinAllActivityEnable;
    }

    /** Loads the default skin. */
    public void loadSkin() {
        loadSkin("", null, SKIN_LOADER_STRATEGY_NONE);
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        mCurSkinName = skinName == null ? "" : skinName;
        mStrategy = mCurSkinName.isEmpty() ? SKIN_LOADER_STRATEGY_NONE : strategy;
        notifyUpdateSkin();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        loadSkin();
    }

    public String getCurSkinName() {
        return mCurSkinName;
    }

    public int getSkinStrategy() {
        return mStrategy;
    }

    public void addObserver(SkinCompatSupportable view) {
        mObservers.add(new WeakReference<>(view));
    }

    private void notifyUpdateSkin() {
        Iterator<WeakReference<SkinCompatSupportable>> it = mObservers.iterator();
        while (it.hasNext()) {
            SkinCompatSupportable view = it.next().get();
            if (view == null) {
                it.remove();
            } else {
                view.applySkin();
            }
        }
    }

    /**
     * The id of "<entry>_<skin>" of the same type as resId when the current skin is built in and
     * that resource exists; otherwise resId itself.
     */
    public int getTargetResId(Context context, int resId) {
        if (resId == 0 || mStrategy != SKIN_LOADER_STRATEGY_BUILD_IN) {
            return resId;
        }
        Resources res = context.getResources();
        try {
            int target = res.getIdentifier(res.getResourceEntryName(resId) + "_" + mCurSkinName,
                    res.getResourceTypeName(resId), res.getResourcePackageName(resId));
            return target != 0 ? target : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }
}
