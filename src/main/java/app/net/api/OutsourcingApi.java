package app.net.api;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.ConfirmResumeRequest;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.request.ReleaseTaskRequest;
import com.px.hfhrsercomp.bean.response.ApplyListBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.SettleListBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.px.hfhrsercomp.bean.response.TeamInfoBean;
import com.px.hfhrsercomp.bean.response.AlviNixDetailBean;
import com.px.hfhrsercomp.bean.response.WbSettleInfoBean;
import com.obvizo.common.http.ReturnVo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * @ClassName OutsourcingApi.java
 * @Description 外包服务
 */
public interface OutsourcingApi {

    /**
     * 外包服务列表
     */
    @POST("ordheroComAppLz/app/v2/serviceOutsourcing/list")
    Observable<ReturnVo<ListBean<TaskBean>>> queryOutsourcingList(@Body QueryRequest requestBean);

    /**
     * 发布外包服务
     */
    @POST("ordheroComAppLz/app/v2/task/issueTask")
    Observable<ReturnVo<String>> issueTask(@Body ReleaseTaskRequest requestBean);

    /**
     * 支付外包服务
     */
    @POST("ordheroComAppLz/app/v2/serviceOutsourcing/pay")
    Observable<ReturnVo<String>> payOutsourcing(@Body JSONObject params);

    /**
     * 获取任务详情
     */
    @GET("ordheroComAppLz/app/v2/serviceOutsourcing/{id}")
    Observable<ReturnVo<AlviNixDetailBean>> getOutsourcingDetail(@Path("id") String id);

    /**
     * 审核结算信息
     */
    @POST("ordheroComAppLz/app/v2/serviceOutsourcing/settlement/audit")
    Observable<ReturnVo<String>> auditSettlement(@Body ConfirmResumeRequest requestBean);

    /**
     * 获取结算信息
     */
    @POST("ordheroComAppLz/app/v2/serviceOutsourcing/settlement")
    Observable<ReturnVo<WbSettleInfoBean>> getSettlementInfo(@Body JSONObject params);

    /**
     * 已申请的团队
     */
    @POST("ordheroComAppLz/app/v2/serviceOutsourcing/applyList")
    Observable<ReturnVo<ApplyListBean>> listApplications(@Body JSONObject params);

    /**
     * 完结外包服务
     */
    @POST("ordheroPcSaasLz/pc/v1/company/serviceOutsourcing/finish")
    Observable<ReturnVo<String>> finishOutsourcing(@Body JSONObject params);

    /**
     * 确认外包服务
     */
    @POST("ordheroComAppLz/app/v2/serviceOutsourcing/confirm")
    Observable<ReturnVo<String>> confirmOutsourcing(@Body JSONObject params);

    /**
     * 获取申请的团队详情
     */
    @GET("ordheroComAppLz/app/v2/serviceOutsourcing/apply/{id}")
    Observable<ReturnVo<TeamInfoBean>> getApplyTeamInfo(@Path("id") String id);

    /**
     * 结算信息列表
     */
    @POST("ordheroComAppLz/app/v2/serviceOutsourcing/settlementList")
    Observable<ReturnVo<List<SettleListBean>>> listSettlements(@Body JSONObject params);

    /**
     * 结算详情
     */
    @POST("ordheroComAppLz/app/v2/serviceOutsourcing/settlementDetail")
    Observable<ReturnVo<WbSettleInfoBean>> getSettlementDetail(@Body JSONObject params);
}
