/*
 * LayoutInflater that gives a font to every TextView inflated from a bare tag name. onCreateView
 * first resolves the class in three platform packages, then falls back to the system inflater.
 * applyFont takes the font path from the view's attribute, or else from FontSettings.
 * cloneInContext keeps the wrapper, so inflaters derived for other contexts still apply the font.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Inflates platform views as the system inflater does and gives each TextView it creates the
 * configured font.
 */
final class FontLayoutInflater extends LayoutInflater {
    private static final String[] prefixes = {"android.widget.", "android.webkit.", "android.app."};
    private final int fontAttr;

    FontLayoutInflater(LayoutInflater original, Context newContext, int fontAttr) {
        super(original, newContext);
        this.fontAttr = fontAttr;
    }

    @Override
    public final LayoutInflater cloneInContext(Context newContext) {
        return new FontLayoutInflater(this, newContext, fontAttr);
    }

    @Override
    protected final View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        View view = null;
        // The first package that holds the class wins; for example, TextView resolves in
        // android.widget, while WebView fails there and resolves in android.webkit.
        for (String prefix : prefixes) {
            try {
                view = createView(name, prefix, attrs);
                break;
            } catch (ClassNotFoundException e) {
                // not in this package; the next one is tried
            }
        }
        // Names such as View and SurfaceView live in android.view, which the system inflater tries.
        if (view == null)
            view = super.onCreateView(name, attrs);
        if (view instanceof TextView)
            applyFont((TextView) view, attrs);
        return view;
    }

    /**
     * The view's own fontPath attribute comes first, then the process-wide path; with neither the
     * view keeps its typeface.
     */
    private void applyFont(TextView view, AttributeSet attrs) {
        String path = null;
        // -1 means no font attribute is configured, so only the process-wide path can apply.
        if (fontAttr != -1) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{fontAttr});
            path = a.getString(0);
            a.recycle();
        }
        FontSettings settings = FontSettings.getInstance();
        if (path == null && settings.hasFontPath())
            path = settings.getFontPath();
        if (path != null)
            view.setTypeface(Typeface.createFromAsset(getContext().getAssets(), path));
    }
}
