package com.welvarex.event;

/**
 * 确认使用拍摄的图片
 */
public class ConfirmPictureEvent {
}
