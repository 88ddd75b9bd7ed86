/*
 * Fragment counterpart of UserBaseActivity. Certification checks, error reports, token errors and
 * user-info saves are forwarded to the host activity, so the fragment must be attached to a
 * UserBaseActivity or the casts fail. Confirm dialogs are built here, with an optional custom
 * confirm label.
 */
package app.base;

import com.lxj.xpopup.XPopup;
import com.px.hfhrsercomp.R;
import com.px.hfhrsercomp.bean.response.UserBean;
import com.px.hfhrsercomp.feature.user.view.CertifiedActivity;
import com.obvizo.common.http.BasePresenter;

import common.base.BaseFragment;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public abstract class UserBaseFragment<P extends BasePresenter> extends BaseFragment<P> {

    private void gotoCertified() {
        openActivity(CertifiedActivity.class);
    }

    public void showConfirmDialog(String content, OnConfirmListener listener) {
        // Uses the standard confirm string as the button label.
        showConfirmDialogWithText(content, getString(R.string.text_confirm), listener);
    }

    /**
     * Has the same notice title and cancel label as the activity's dialog; only the confirm text
     * varies.
     */
    public void showConfirmDialogWithText(String content, String confirmText, OnConfirmListener listener) {
        new XPopup.Builder(context).isDestroyOnDismiss(true)
                .asConfirm(getString(R.string.title_notice),
                        content,
                        getString(R.string.cancel),
                        confirmText,
                        listener,
                        null,
                        false)
                .show();
    }

    public boolean isCertified() {
        return ((UserBaseActivity) getActivity()).isCertified();
    }

    @Override
    public void showError(int code, String message) {
        ((UserBaseActivity) getActivity()).showError(code, message);
    }

    /**
     * Through the host, a token error in any fragment clears the login and closes that activity.
     */
    @Override
    public void tokenError(int code, String message) {
        ((UserBaseActivity) getActivity()).tokenError(code, message);
    }

    // asks an uncertified user to go to the certification page
    public boolean checkCertified() {
        boolean isCertified = isCertified();
        // Returns false at once when uncertified; the dialog's confirm button later opens
        // CertifiedActivity.
        if (!isCertified) showConfirmDialog(getString(R.string.msg_auth), () -> gotoCertified());
        return isCertified;
    }

    public void saveUserInfo(UserBean userInfo) {
        ((UserBaseActivity) getActivity()).saveUserInfo(userInfo);
    }
}
