/*
 * Integer constants 1 to 4 for verification code purposes. @IntDef with SOURCE retention lets lint
 * flag other int values at build time and adds nothing at runtime.
 */
package com.px.hfhrsercomp.bean.enumerate;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({VerifyCodeType.LOGIN, VerifyCodeType.A_REGISTER, VerifyCodeType.C_REGISTER,VerifyCodeType.BANK})
@Retention(RetentionPolicy.SOURCE)
public @interface VerifyCodeType {
    int LOGIN = 1; // 登录
    int A_REGISTER = 2; // 企业注册
    int C_REGISTER = 3;
    int BANK = 4;
}
