/*
 * Holds four int constants assigned in a static initializer, plus placeholder, which refers to the
 * captcha placeholder drawable through the generated R class.
 */
package app.ids;

public final class ResIds {

    public static final int firstId;

    public static final int secondId;

    public static final int thirdId;

    static {
        firstId = 2131230811;
        secondId = 2131230853;
        thirdId = 2131230856;
        fourthId = 2131231108;
    }

    public static final int fourthId;

    public static final int placeholder = com.welvarex.card.R.drawable.captcha_placeholder;
}
