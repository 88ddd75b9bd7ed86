/*
 * Exposes the app's loading layout resource id as a constant.
 */
package lib.ui.base;

import com.welvarex.card.R;

public final class LayoutIds {
    public static final int loadingLayout = R.layout.layout_loading;
}
