package app.net.api;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.BatchPaymentRequest;
import com.px.hfhrsercomp.bean.request.ConfirmEmployeesRequest;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.request.ReleaseTaskRequest;
import com.px.hfhrsercomp.bean.request.SubmitSettleRequest;
import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.EmployeesInfoBean;
import com.px.hfhrsercomp.bean.response.LHTaskDetailBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.PaidBean;
import com.px.hfhrsercomp.bean.response.PayOrderBean;
import com.px.hfhrsercomp.bean.response.SettleOrderInfoBean;
import com.px.hfhrsercomp.bean.response.TaskBean;
import com.px.hfhrsercomp.bean.response.UnPaidBean;
import com.obvizo.common.http.ReturnVo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * @ClassName FlexibleApi.java
 * @Description 灵活用工
 */
public interface FlexibleApi {

    /**
     * 灵活用工列表
     */
    @POST("ordheroComAppLz/app/v2/flexible/list")
    Observable<ReturnVo<ListBean<TaskBean>>> queryFlexibleList(@Body QueryRequest requestBean);

    /**
     * 发布灵活用工
     */
    @POST("ordheroComAppLz/app/v2/task/issueTask")
    Observable<ReturnVo<String>> issueTask(@Body ReleaseTaskRequest requestBean);

    /**
     * 获取任务详情
     */
    @GET("ordheroComAppLz/app/v2/flexible/flexible/{id}")
    Observable<ReturnVo<LHTaskDetailBean>> getFlexibleDetail(@Path("id") String id);

    /**
     * 获取公司信息
     */
    @GET("ordheroComAppLz/app/v2/company/information")
    Observable<ReturnVo<CompanyInfoBean>> getCompanyInfo();

    /**
     * 简历列表
     */
    @POST("ordheroComAppLz/app/v2/flexible/resumeList")
    Observable<ReturnVo<List<EmployeesInfoBean>>> listResumes(@Body JSONObject params);

    /**
     * 支付订单列表
     */
    @POST("ordheroComAppLz/app/v2/flexible/payOrderList")
    Observable<ReturnVo<ListBean<PaidBean>>> listPayOrders(@Body QueryRequest requestBean);

    /**
     * 获取支付订单详情
     */
    @POST("ordheroComAppLz/app/v2/flexible/payInfo")
    Observable<ReturnVo<PayOrderBean>> getPayInfo(@Body JSONObject params);

    /**
     * 确认人员提交
     */
    @POST("ordheroPcSaasLz/pc/v1/company/flexible/confirm")
    Observable<ReturnVo<String>> confirmEmployees(@Body ConfirmEmployeesRequest requestBean);

    /**
     * 获取结算详情
     */
    @POST("ordheroComAppLz/app/v2/flexible/settlementDetail")
    Observable<ReturnVo<SettleOrderInfoBean>> getSettlementDetail(@Body JSONObject params);

    /**
     * 支付订单
     */
    @POST("ordheroComAppLz/app/v2/flexible/company/paymentOrderPay")
    Observable<ReturnVo<String>> payOrder(@Body JSONObject params);

    /**
     * 确认人员列表
     */
    @POST("ordheroComAppLz/app/v2/flexible/surePerson")
    Observable<ReturnVo<List<EmployeesInfoBean>>> listConfirmedPersons(@Body JSONObject params);

    /**
     * 添加结算
     */
    @POST("ordheroComAppLz/app/v2/flexible/settlement/add")
    Observable<ReturnVo<String>> addSettlement(@Body SubmitSettleRequest requestBean);

    /**
     * 未支付订单
     */
    @POST("ordheroComAppLz/app/v2/flexible/payList")
    Observable<ReturnVo<ListBean<UnPaidBean>>> listUnpaidOrders(@Body QueryRequest requestBean);

    /**
     * 批量支付
     */
    @POST("ordheroComAppLz/app/v2/flexible/company/flexible/createPaymentOrder")
    Observable<ReturnVo<String>> createPaymentOrder(@Body BatchPaymentRequest requestBean);

    /**
     * 已支付订单
     */
    @POST("ordheroComAppLz/app/v2/flexible/payedList")
    Observable<ReturnVo<ListBean<PaidBean>>> listPaidRecords(@Body QueryRequest requestBean);

    /**
     * 完结订单
     */
    @POST("ordheroPcSaasLz/pc/v1/company/flexible/finish")
    Observable<ReturnVo<String>> finishFlexible(@Body JSONObject params);
}
