/*
 * Wraps a Context so that anything inflating layouts through it gets a FontLayoutInflater, built
 * lazily once and reused, with the font attribute id current when the wrapper was made. Every
 * other system service passes straight through to the base context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

public final class FontContextWrapper extends ContextWrapper {
    private final int fontAttr;
    private LayoutInflater inflater;

    public FontContextWrapper(Context base) {
        super(base);
        FontSettings settings = FontSettings.getInstance();
        // Read once here, so a later FontSettings.setFontPath does not change wrappers that
        // already exist.
        this.fontAttr = settings.getFontAttr();
    }

    @Override
    public final Object getSystemService(String name) {
        Object service;
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (this.inflater == null) {
                inflater = new FontLayoutInflater(LayoutInflater.from(this.getBaseContext()), this, fontAttr);
            }

            service = inflater;
        } else {
            service = super.getSystemService(name);
        }

        return service;
    }
}
