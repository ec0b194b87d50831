/*
 * A text view whose constructors all load one shared Font Awesome typeface from the app assets and
 * apply it, so glyph codes set as text render as icons. The typeface is created once per process
 * under a lock and reused by every instance. The layout editor's preview skips the load.
 */
package com.pelmelor.business.CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws its text (icon glyph codes) in the Font Awesome font from
 * assets/fonts/fontawesome-webfont.ttf. Without that asset it keeps the default typeface.
 */
public class FontAwesome extends AppCompatTextView {

    private static final String FONT_ASSET = "fonts/fontawesome-webfont.ttf";
    private static Typeface typeface;

    public FontAwesome(Context context) {
        super(context);
        init(context);
    }

    public FontAwesome(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FontAwesome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Skipped in the layout editor's preview, where the typeface is not loaded.
        if (isInEditMode()) return;
        Typeface font = font(context);
        if (font != null) setTypeface(font);
    }

    /**
     * A failed load returns null without caching anything, so the next view tries again.
     */
    private static synchronized Typeface font(Context context) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_ASSET);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return typeface;
    }
}
