/*
 * Constant alias for the block-puzzle dialog's layout resource id.
 */
package app.verify.captcha;

import com.welvarex.card.R;

public final class LayoutIds {

    public static final int dialogBlockPuzzle = R.layout.dialog_block_puzzle;
}
