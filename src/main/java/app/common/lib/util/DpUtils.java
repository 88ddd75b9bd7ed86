/*
 * Multiplies by the display density and does not round, e.g. 16 dp at density 2.0 gives 32.0 px.
 */
package app.common.lib.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels on the given context's screen.
 */
public class DpUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
