package com.welvarex.card;

import android.graphics.Bitmap;

import cn.welvarex.ocr.LFCard;

/**
 * LFCardScanListener回调接口，获取结果、超时和异常均在此回调
 *
 */

public interface LFCardScanListener {

    /**
     * 成功获取LFCard识别结果
     *
     * @param card 识别结果LFCard
     * @param fullBitmap 识别整图
     * @param croppedBitmap 识别结果裁切图
     * @param cardBitmap 经过算法处理后图片
     */
    void onCardDetected(LFCard card, Bitmap fullBitmap, Bitmap croppedBitmap, Bitmap cardBitmap);

    /**
     * 识别过程中出错
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    void onCardDetectedError(String errorCode, String errorMsg);

    /**
     * 识别超时
     */
    void scanTimeOut();

}
