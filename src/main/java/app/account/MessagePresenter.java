/*
 * Fetches the message list for a query from CommonApi and hands either the result or the error to
 * a MessageListView.
 */
package app.account;

import app.net.api.CommonApi;

import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.MessageBean;
import com.obvizo.common.http.BaseObserver;
import com.obvizo.common.http.BasePresenter;

public class MessagePresenter extends BasePresenter<CommonApi, MessageListView> {

    public MessagePresenter(MessageListView baseView) {
        super(CommonApi.class, baseView);
    }

    //信息列表
    public void loadMessages(QueryRequest query) {
        // The QueryRequest is sent unchanged, so the caller sets any paging or filters it holds.
        // The whole ListBean, not only its items, reaches showMessages.
        addDisposable(apiServer.listMessages(query), new BaseObserver<ListBean<MessageBean>>(baseView) {
            @Override
            public void onSuccess(ListBean<MessageBean> listBean) {
                baseView.showMessages(listBean);
            }

            @Override
            public void onError(int code, String msg) {
                baseView.showError(code, msg);
            }
        });
    }
}
