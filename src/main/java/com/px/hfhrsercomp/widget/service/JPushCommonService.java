/*
 * Subclasses the JPush common service with no overrides, inheriting all its behavior.
 */
package com.px.hfhrsercomp.widget.service;

import cn.jpush.android.service.JCommonService;

public class JPushCommonService extends JCommonService {
}
