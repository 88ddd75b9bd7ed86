/*
 * Two integer constants for question categories. @IntDef lets lint reject other int values
 * wherever the annotation is applied, and SOURCE retention discards it after compilation.
 */
package com.px.hfhrsercomp.bean.enumerate;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({QuestionType.SB, QuestionType.GS})
@Retention(RetentionPolicy.SOURCE)
public @interface QuestionType {
    int SB = 1; // 申报咨询
    int GS = 2; // 工商咨询
}
