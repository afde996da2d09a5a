/*
 * Holds the app-wide font path and the attribute id used to look it up, as a singleton that
 * setFontPath replaces. Until setFontPath is called, the instance has no path and an attribute id
 * of -1.
 */
package unnamed;

import android.text.TextUtils;

import ir.oxin.gooshy_yab.R;

public final class FontSettings {
    private final String fontPath;
    private final boolean hasPath;
    private final int fontAttr;
    private static FontSettings instance;
    private FontSettings() {
        this(null, -1);
    }

    private FontSettings(String fontPath, int fontAttr) {
        this.fontPath = fontPath;
        // Worked out once here; TextUtils.isEmpty treats both null and "" as no path.
        this.hasPath = !TextUtils.isEmpty(this.fontPath);
        this.fontAttr = fontAttr;
    }

    static FontSettings getInstance(){
        if(instance==null){
            instance=new FontSettings();
        }
        return instance;
    }

    public static void setFontPath(String fontPath){
        instance=new FontSettings(fontPath,R.attr.fontPath);
    }

    final String getFontPath() {
        return fontPath;
    }

    final boolean hasFontPath() {
        return hasPath;
    }

    public final int getFontAttr() {
        return fontAttr;
    }
}
