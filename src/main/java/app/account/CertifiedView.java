/*
 * View callbacks for certification, adding a success hook to the OSS upload callbacks.
 */
package app.account;

public interface CertifiedView extends OssPushView {
    void onCertifiedSuccess(String msg);
}
