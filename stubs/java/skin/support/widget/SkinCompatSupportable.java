// Stand-in for skin-support (not served by any registry here): only the members this app calls.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
