// Stand-in for skin-support (not served by any registry here): only the members this app calls.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Map;
import java.util.HashMap;

import skin.support.SkinCompatManager;
import skin.support.app.SkinLayoutInflater;

/**
 * One AppCompat delegate per activity. Once the activity has a base context, its LayoutInflater
 * asks the skin inflaters first and AppCompat's delegate for every other tag.
 */
public class SkinAppCompatDelegateImpl {
    private static final Map<Activity, AppCompatDelegate> sDelegates = new HashMap<>();

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        AppCompatDelegate delegate = sDelegates.get(activity);
        if (delegate == null) {
            // A delegate holds its activity, so finished activities are dropped here.
            sDelegates.keySet().removeIf(Activity::isDestroyed);
            delegate = AppCompatDelegate.create(activity, callback);
            sDelegates.put(activity, delegate);
        }
        SkinCompatManager manager = SkinCompatManager.getInstance();
        if (activity.getBaseContext() != null && manager != null && manager.isSkinAllActivityEnable()) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            if (inflater.getFactory() == null) {
                final AppCompatDelegate appCompat = delegate;
                inflater.setFactory2(new LayoutInflater.Factory2() {
                    @Override
                    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                        for (SkinLayoutInflater skinInflater : manager.getInflaters()) {
                            View view = skinInflater.createView(context, name, attrs);
                            if (view != null) {
                                return view;
                            }
                        }
                        return appCompat.createView(parent, name, context, attrs);
                    }

                    @Override
                    public View onCreateView(String name, Context context, AttributeSet attrs) {
                        return onCreateView(null, name, context, attrs);
                    }
                });
            }
        }
        return delegate;
    }
}
