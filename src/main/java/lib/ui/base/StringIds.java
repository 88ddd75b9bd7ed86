/*
 * Exposes the app's permission_loading_text string resource id as a constant.
 */
package lib.ui.base;

import com.welvarex.card.R;

public final class StringIds {
    public static final int permission_loading_text = R.string.permission_loading_text;
}
