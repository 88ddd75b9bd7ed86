/*
 * View type that adds nothing beyond the base view callbacks.
 */
package app.account;

import com.obvizo.common.http.IBaseView;

public interface SimpleView extends IBaseView {
}
