package app.net.api;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.ConfirmResumeRequest;
import com.px.hfhrsercomp.bean.request.ConfirmTaskRequest;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.request.ReleaseTaskRequest;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.ResumeBean;
import com.px.hfhrsercomp.bean.response.ResumeInfoBean;
import com.px.hfhrsercomp.bean.response.SettleInfoBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.px.hfhrsercomp.bean.response.ZPTaskDetailBean;
import com.obvizo.common.http.ReturnVo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * @ClassName RecruitApi.java
 * @Description 招聘api
 */
public interface RecruitApi {

    /**
     * 招聘列表
     */
    @POST("ordheroComAppLz/app/v2/recruit/list")
    Observable<ReturnVo<ListBean<TaskBean>>> queryRecruitList(@Body QueryRequest requestBean);

    /**
     * 发布招聘
     */
    @POST("ordheroComAppLz/app/v2/task/issueTask")
    Observable<ReturnVo<String>> issueTask(@Body ReleaseTaskRequest requestBean);

    /**
     * 支付招聘费用
     */
    @POST("ordheroComAppLz/app/v2/recruit/pay")
    Observable<ReturnVo<String>> payRecruit(@Body JSONObject params);

    /**
     * 获取任务详情
     */
    @GET("ordheroComAppLz/app/v2/recruit/{id}")
    Observable<ReturnVo<ZPTaskDetailBean>> getRecruitDetail(@Path("id") String id);

    /**
     * 审核结算信息
     */
    @POST("ordheroComAppLz/app/v2/recruit/settlement/audit")
    Observable<ReturnVo<String>> auditSettlement(@Body ConfirmResumeRequest requestBean);

    /**
     * 获取结算信息
     */
    @POST("ordheroComAppLz/app/v2/recruit/settlement")
    Observable<ReturnVo<SettleInfoBean>> getSettlementInfo(@Body JSONObject params);

    /**
     * 查看简历
     */
    @POST("ordheroComAppLz/app/v2/recruit/resume")
    Observable<ReturnVo<ResumeInfoBean>> getResumeInfo(@Body JSONObject params);

    /**
     * 确认任务
     */
    @POST("ordheroComAppLz/app/v2/task/sureTask")
    Observable<ReturnVo<String>> confirmTask(@Body ConfirmTaskRequest requestBean);

    /**
     * 简历列表
     */
    @POST("ordheroComAppLz/app/v2/recruit/resumeList")
    Observable<ReturnVo<List<ResumeBean>>> listResumes(@Body JSONObject params);

    /**
     * 确认简历列表
     */
    @POST("ordheroComAppLz/app/v2/recruit/surePerson")
    Observable<ReturnVo<List<ResumeBean>>> listConfirmedResumes(@Body JSONObject params);

    /**
     * 确认简历
     */
    @POST("ordheroComAppLz/app/v2/recruit/confirm")
    Observable<ReturnVo<String>> confirmResumes(@Body ConfirmResumeRequest requestBean);
}
