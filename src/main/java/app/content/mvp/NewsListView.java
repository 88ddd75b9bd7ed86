/*
 * Receives a loaded list of industry news items.
 */
package app.content.mvp;

import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.NewsBean;
import com.obvizo.common.http.IBaseView;

public interface NewsListView extends IBaseView {
    void onNewsLoaded(ListBean<NewsBean> data);
}
