// Stand-in for skin-support (not served by any registry here): only the members this app calls.
package skin.support.constraint.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

/** ConstraintLayout views: this stand-in has no skinnable ConstraintLayout view, so every tag is left to the other inflaters. */
public class SkinConstraintViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
