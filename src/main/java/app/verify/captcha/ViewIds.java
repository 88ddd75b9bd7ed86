/*
 * Constant aliases for the captcha dialog's title, refresh and drag view ids.
 */
package app.verify.captcha;

import com.welvarex.card.R;

public final class ViewIds {

    public static final int tvTitle = R.id.tv_captcha_title;

    public static final int ivRefresh = R.id.iv_captcha_refresh;

    public static final int dragView = R.id.drag_view;
}
