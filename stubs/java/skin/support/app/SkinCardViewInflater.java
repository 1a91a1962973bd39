// Stand-in for skin-support (not served by any registry here): only the members this app calls.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

/** CardView views: this stand-in has no skinnable CardView view, so every tag is left to the other inflaters. */
public class SkinCardViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
