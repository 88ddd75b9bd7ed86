/*
 * Receives the version information once both chained requests succeed.
 */
package app.account;

import com.px.hfhrsercomp.bean.response.VersionBean;
import com.obvizo.common.http.IBaseView;

public interface VersionView extends IBaseView {
    void showVersion(VersionBean bean);
}
