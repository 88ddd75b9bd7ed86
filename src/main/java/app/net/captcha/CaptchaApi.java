/*
 * Declares Retrofit calls for the gateway captcha service: fetch a captcha of a given type, then
 * post the user's answer as a JSON body for checking. Both return RxJava Observables that wrap the
 * result in ReturnVo.
 */
package app.net.captcha;

import com.alibaba.fastjson.JSONObject;
import com.px.verificationcode.model.CaptchaBaseResponse;
import com.px.verificationcode.model.CaptchaCheckBean;
import com.px.verificationcode.model.CaptchaInfoBean;
import com.obvizo.common.http.ReturnVo;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Observable;

public interface CaptchaApi {

    /**
     * 获取验证码信息
     * @param codeType
     */
    @GET("gateway/code/{captchaType}")
    Observable<ReturnVo<CaptchaBaseResponse<CaptchaInfoBean>>> getCaptcha(@Path("captchaType") String codeType);

    /**
     * 校验验证码
     * @param checkInfoBean
     */
    @POST("gateway/code/check")
    Observable<ReturnVo<CaptchaBaseResponse<CaptchaCheckBean>>> checkCaptcha(@Body JSONObject checkInfoBean);

}
