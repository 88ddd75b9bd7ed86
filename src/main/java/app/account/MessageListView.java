/*
 * Receives the ListBean of messages that MessagePresenter loads for a query.
 */
package app.account;

import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.MessageBean;
import com.obvizo.common.http.IBaseView;

public interface MessageListView extends IBaseView {

    void showMessages(ListBean<MessageBean> res);
}
