// Stand-in for skin-support (not served by any registry here): only the members this app calls.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.widget.SkinCompatFrameLayout;
import skin.support.widget.SkinCompatTextView;

/** Basic widgets: TextView and FrameLayout tags become their skinnable versions. */
public class SkinAppCompatViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "TextView":
                return new SkinCompatTextView(context, attrs);
            case "FrameLayout":
                return new SkinCompatFrameLayout(context, attrs);
            default:
                return null;
        }
    }
}
