/*
 * Singleton registry: add records a popup and returns it for chaining, and dismissAll dismisses
 * every recorded popup and empties the list.
 */
package app.common.lib.manager;

import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the popups that a screen opened at start, so that one of them can close them all.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();
    private final List<BasePopupView> dialogs = new ArrayList<>();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public BasePopupView add(BasePopupView dialog) {
        dialogs.add(dialog);
        return dialog;
    }

    public void dismissAll() {
        // Iterates over a copy, so a dismiss callback that calls add does not break the loop.
        for (BasePopupView dialog : new ArrayList<>(dialogs)) {
            dialog.dismiss();
        }
        // Popups added during the loop are also cleared here without being dismissed.
        dialogs.clear();
    }
}
