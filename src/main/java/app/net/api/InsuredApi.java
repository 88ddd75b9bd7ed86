package app.net.api;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.ConfirmResumeRequest;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.request.ReleaseTaskRequest;
import com.px.hfhrsercomp.bean.response.InsuredSettleInfoBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.SybxTaskDetailsBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.obvizo.common.http.ReturnVo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @ClassName InsuredApi.java
 * @Description 保险api
 */
public interface InsuredApi {

    /**
     * 保险列表
     */
    @POST("ordheroComAppLz/app/v2/insured/list")
    Observable<ReturnVo<ListBean<TaskBean>>> queryInsuredList(@Body QueryRequest requestBean);

    /**
     * 发布保险
     */
    @POST("ordheroComAppLz/app/v2/task/issueTask")
    Observable<ReturnVo<String>> issueTask(@Body ReleaseTaskRequest requestBean);

    /**
     * 支付保险
     */
    @POST("ordheroComAppLz/app/v2/insured/pay")
    Observable<ReturnVo<String>> payInsured(@Body JSONObject params);

    /**
     * 获取任务详情
     */
    @POST("ordheroComAppLz/app/v2/insured/detail")
    Observable<ReturnVo<SybxTaskDetailsBean>> getInsuredDetail(@Body JSONObject params);

    /**
     * 审核结算信息
     */
    @POST("ordheroComAppLz/app/v2/insured/settlementAudit")
    Observable<ReturnVo<String>> auditSettlement(@Body ConfirmResumeRequest requestBean);

    /**
     * 获取结算详情
     */
    @POST("ordheroComAppLz/app/v2/insured/settlement")
    Observable<ReturnVo<InsuredSettleInfoBean>> getSettlementInfo(@Body JSONObject params);
}
