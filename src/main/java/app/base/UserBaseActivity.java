/*
 * Base screen for signed-in users. It keeps the login token, the user profile and the
 * certification flag in shared preferences through SpUtils, and it offers shared XPopup dialogs
 * and image viewers. The save methods write the keys that the getters and isCertified read back,
 * and clearLoginInfo removes them again. Presenter errors show as a centred toast. tokenError
 * wipes the stored login and sends the user to LoginActivity, and checkCertified pairs isCertified
 * with showConfirmDialog to route an uncertified user to CertifiedActivity.
 */
package app.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.KeyboardUtils;
import com.px.hfhrsercomp.R;
import com.px.hfhrsercomp.bean.response.UserBean;
import com.px.hfhrsercomp.feature.user.view.CertifiedActivity;
import com.px.hfhrsercomp.feature.user.view.login.LoginActivity;
import com.obvizo.common.http.BasePresenter;

import app.misc.ImagePreviewLoader;
import common.base.BaseActivity;
import app.util2.SpUtils;
import app.util2.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

public abstract class UserBaseActivity<P extends BasePresenter> extends BaseActivity<P> {

    private void jumpToCertified() {
        openActivity(CertifiedActivity.class);
    }

    /**
     * Removes each key the save methods write, plus "session_id". Afterwards getToken returns "",
     * getUserInfo returns null and isCertified returns false.
     */
    public void clearLoginInfo() {
        SpUtils.remove(context, "user_token");
        SpUtils.remove(context, "session_id");
        SpUtils.remove(context, "user_info");
        SpUtils.remove(context, "is_certified_user");
    }

    public void saveToken(String token) {
        SpUtils.putValue(context, "user_token", token);
    }

    public void saveCertified(boolean isCertified) {
        SpUtils.putValue(context, "is_certified_user", isCertified);
    }

    public void saveUserInfo(UserBean userInfo) {
        // Stored as a fastjson string, which getUserInfo parses back into a UserBean.
        SpUtils.putValue(context, "user_info", JSON.toJSONString(userInfo));
    }

    public void showImagePreview(ImageView image, String url) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asImageViewer(image,
                        url,
                        new ImagePreviewLoader())
                .show();
    }

    /**
     * When the viewer pages to another image, the callback swaps its source view to the
     * R.id.image2 view of that adapter item. This keeps the viewer tied to the thumbnail now
     * shown, and position must index into images.
     */
    public void showImageGallery(ImageView image, List<Object> images, int position, BaseQuickAdapter adapter) {
        new XPopup.Builder(image.getContext())
                .isDestroyOnDismiss(true)
                .asImageViewer(
                        image,
                        position,
                        images,
                        (popupView, position1) ->
                                popupView.updateSrcView((ImageView) adapter.getViewByPosition(position1, R.id.image2)),
                        new ImagePreviewLoader()
                )
                .show();
    }

    public void showConfirmDialog(String content, OnConfirmListener listener) {
        new XPopup.Builder(context).isDestroyOnDismiss(true)
                .asConfirm(getString(R.string.title_notice),
                        content,
                        getString(R.string.cancel),
                        getString(R.string.text_confirm),
                        listener,
                        null,
                        false)
                .show();
    }

    public boolean isCertified() {
        // Falls back to false when the flag was never saved or has been cleared.
        return (boolean) SpUtils.getValue(context, "is_certified_user", false);
    }

    @Override
    public void showError(int code, String message) {
        // The code is ignored and only the message is shown.
        ToastUtils.showCenterToast(message);
    }

    @Override
    public void tokenError(int code, String message) {
        // clear the stored login and return to the login page
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // observeOn makes this run on the main thread when the empty Observable
                        // completes, so a token error may be reported from any thread. Clearing
                        // comes first so the login screen starts with no stored token.
                        clearLoginInfo();
                        closeActivity();
                        openActivity(LoginActivity.class);
                    }
                })
                .subscribe();
    }

    public String getToken() {
        // Returns "" rather than null when no token is stored.
        return (String) SpUtils.getValue(context, "user_token", "");
    }

    public UserBean getUserInfo() {
        String s = (String) SpUtils.getValue(context, "user_info", "");
        // A missing or empty entry yields null, so callers must check before use.
        if (!TextUtils.isEmpty(s))
            return JSON.parseObject(s, UserBean.class);
        return null;
    }

    // asks an uncertified user to go to the certification page
    public boolean checkCertified() {
        boolean isCertified = isCertified();
        // Example: with the flag false, the dialog opens and false is returned at once. Confirming
        // later opens CertifiedActivity, so callers should stop their action on false.
        if (!isCertified) showConfirmDialog(getString(R.string.msg_auth), () -> jumpToCertified());
        return isCertified;
    }

    public void hideKeyboard(View v) {
        KeyboardUtils.hideSoftInput(v);
    }
}
