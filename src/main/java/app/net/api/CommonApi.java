/*
 * Declares the Retrofit service for account, company, messaging, task, feedback, version and
 * logging requests; Retrofit builds the implementation, and each method maps to one HTTP call
 * whose verb and relative path come from its annotation. Every method returns an RxJava Observable
 * that emits the server's ReturnVo envelope with the typed payload. Because the paths have no
 * leading slash, each is resolved against the base URL's path. Most paths sit under one service
 * prefix, while the captcha and the two log-saving calls use other prefixes.
 */
package app.net.api;

import com.alibaba.fastjson.JSONObject;
import com.px.hfhrsercomp.bean.request.CaptchaReqBean;
import com.px.hfhrsercomp.bean.request.CertifiedRequest;
import com.px.hfhrsercomp.bean.request.DealtRequest;
import com.px.hfhrsercomp.bean.request.LaunchLogReqBean;
import com.px.hfhrsercomp.bean.request.LoginRequest;
import com.px.hfhrsercomp.bean.request.QueryRequest;
import com.px.hfhrsercomp.bean.request.ReportCrashBean;
import com.px.hfhrsercomp.bean.response.CompanyInfoBean;
import com.px.hfhrsercomp.bean.response.CompanyUserBean;
import com.px.hfhrsercomp.bean.response.DealtBean;
import com.px.hfhrsercomp.bean.response.ListBean;
import com.px.hfhrsercomp.bean.response.MessageBean;
import com.px.hfhrsercomp.bean.response.OssKeyBean;
import com.px.hfhrsercomp.bean.response.UserBean;
import com.px.hfhrsercomp.bean.response.VersionBean;
import com.obvizo.common.http.ReturnVo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommonApi {

    /**
     * 获取登录当前账号的用户列表
     */
    @GET("ordheroComAppLz/app/v2/loginCompanyAccountList")
    Observable<ReturnVo<List<CompanyUserBean>>> listLoginCompanyAccounts();

    /**
     * 获取系统参数
     */
    @GET("ordheroComAppLz/app/v2/getsystemParams")
    Observable<ReturnVo<OssKeyBean>> getSystemParams(@Query("type") int type);

    /**
     * 换绑手机号
     */
    @GET("ordheroComAppLz/app/v2/change/phone")
    Observable<ReturnVo<String>> changePhone(@Query("phone") String phone, @Query("captcha") String captcha);

    /**
     * 获取 个人信息
     */
    @GET("ordheroComAppLz/app/v2/person/information")
    Observable<ReturnVo<UserBean>> getPersonInfo();

    /**
     * 获取 公司信息
     */
    @GET("ordheroComAppLz/app/v2/company/information")
    Observable<ReturnVo<CompanyInfoBean>> getCompanyInfo();

    /**
     * 获取验证码
     *
     * @param reqBean 获取验证码的请求
     */
    @POST("ordheroUserAppLz/appVerificationCode/getMobileCaptcha")
    Observable<ReturnVo<String>> getMobileCaptcha(@Body CaptchaReqBean reqBean);

    /**
     * 获取认证信息
     */
    @GET("ordheroComAppLz/app/v2/authentic/get")
    Observable<ReturnVo<Boolean>> getAuthenticStatus();

    /**
     * 保存 启动日志
     */
    @POST("ordheroOpsLz/comAppStartLog/save")
    Observable<ReturnVo<String>> saveLaunchLog(@Body LaunchLogReqBean reqBean);

    /**
     * 消息通知
     */
    @POST("ordheroComAppLz/app/v2/message/list")
    Observable<ReturnVo<ListBean<MessageBean>>> listMessages(@Body QueryRequest requestBean);

    /**
     * 更换头像
     */
    @GET("ordheroComAppLz/app/v2/change/picture")
    Observable<ReturnVo<String>> changePicture(@Query("picture") String picture);

    /**
     * 任务列表
     */
    @POST("ordheroComAppLz/app/v2/agent/list")
    Observable<ReturnVo<ListBean<DealtBean>>> listDealts(@Body DealtRequest requestBean);

    /**
     * 帮助-投诉建议
     */
    @POST("ordheroComAppLz/app/v2/helpFeedback")
    Observable<ReturnVo<String>> submitFeedback(@Body JSONObject params);

    /**
     * 去认证
     */
    @POST("ordheroComAppLz/app/v2/authentication")
    Observable<ReturnVo<String>> submitAuthentication(@Body CertifiedRequest requestBean);

    /**
     * 查询版本
     */
    @POST("ordheroComAppLz/app/v2/getVersion")
    Observable<ReturnVo<VersionBean>> getVersion();

    /**
     * 保存 崩溃日志
     */
    @POST("ordheroOpsLz/hfCompanyUserExceptionlog/save")
    Observable<ReturnVo<String>> saveCrashReport(@Body ReportCrashBean reportCrashBean);

    /**
     * 登陆
     */
    @POST("ordheroComAppLz/app/v2/login")
    Observable<ReturnVo<String>> login(@Body LoginRequest loginRequest);

    /**
     * 重置密码
     */
    @POST("ordheroComAppLz/app/v2/reset")
    Observable<ReturnVo<String>> resetPassword(@Body LoginRequest requestBean);

    /**
     * 切换公司
     *
     * @param accountId ：内部账号ID
     */
    @GET("ordheroComAppLz/app/v2/loginChangeCompany/{accountId}")
    Observable<ReturnVo<String>> changeCompany(@Path("accountId") String accountId);

}
