/*
 * Collects font names and shared-preference keys, and loads a font from the assets.
 */
package com.telmedex.ttsilang;

import android.content.Context;
import android.graphics.Typeface;

public class Utils {
    public static final String COMIC_NEUE_BOLD = "ComicNeue-Bold";
    public static final String DIMBO = "dimbo";

    public static final String RATE="rate";

    //mengukur line pada kotak rcyclerview
    public static final String SCREEN_HEIGHT="screen_height",SCREEN_WIDHT = "screen_widht";

    //shared preference
    public static final String BANTUAN="bantuan", POINT="point",LEVEL="level",SKORS="skors";
    /**
     * SIZE and SIZE_FONT_KOTAK feed cell height and font size in TtsAdapter; TtsPreferences resets
     * SIZE_FONT_KOTAK to 20.
     */
    protected static final String SIZE="size",SIZE_FONT_KOTAK = "size_font_kotak",BONUS="bonus";
    protected static final String SIZE_FONT_PETUNJUK = "size_font_petunjuk";

    public static Typeface customFont(Context c, String customFont){
        // The path is fonts/<name>.ttf, so DIMBO loads fonts/dimbo.ttf.
        return Typeface.createFromAsset(c.getAssets(), "fonts/"+customFont+".ttf");
    }
}
