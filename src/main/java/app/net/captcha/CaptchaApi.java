package app.net.captcha;

import com.alibaba.fastjson.JSONObject;
import com.px.verificationcode.model.CaptchaBaseResponse;
import com.px.verificationcode.model.CaptchaCheckBean;
import com.px.verificationcode.model.CaptchaInfoBean;
import com.obvizo.common.http.ReturnVo;

import net.http.HttpGet;
import net.http.HttpPost;
import net.http.PathParam;
import net.http.RequestPayload;

import reactive.AsyncStream;

public interface CaptchaApi {

    /**
     * 获取验证码信息
     * @param codeType
     */
    @HttpGet("gateway/code/{captchaType}")
    AsyncStream<ReturnVo<CaptchaBaseResponse<CaptchaInfoBean>>> getCaptcha(@PathParam("captchaType") String codeType);

    /**
     * 校验验证码
     * @param checkInfoBean
     */
    @HttpPost("gateway/code/check")
    AsyncStream<ReturnVo<CaptchaBaseResponse<CaptchaCheckBean>>> checkCaptcha(@RequestPayload JSONObject checkInfoBean);

}
