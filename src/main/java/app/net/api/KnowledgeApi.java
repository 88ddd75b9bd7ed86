package app.net.api;

import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.response.InsureQuestionBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.NewsBean;
import com.obvizo.common.http.ReturnVo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @ClassName KnowledgeApi.java
 * @Description 知识库接口
 */
public interface KnowledgeApi {

    /**
     * 保险 行业资讯
     */
    @POST("ordheroComAppLz/insuredKnowledgeBase/queryHfInsuredIndustryNewsPage")
    Observable<ReturnVo<ListBean<NewsBean>>> queryIndustryNews(@Body QueryRequest requestBean);

    /**
     * 保险 课堂
     */
    @POST("ordheroComAppLz/insuredKnowledgeBase/queryHfInsuredClassRoomPage")
    Observable<ReturnVo<ListBean<InsureQuestionBean>>> queryClassRoom(@Body QueryRequest requestBean);

}
