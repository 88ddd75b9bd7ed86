package com.welvarex.card;

import android.content.Context;
import android.graphics.Bitmap;

import app.detector.CardResultListener;

import java.util.Map;

/**
 * Subclasses own the SDK resources and must free them in releaseRecognizer(). The context is kept
 * as given.
 */
public abstract class CardRecognizer {

    private static final String TAG = "CardRecognizer";

    public Context mContext;
    
    public CardRecognizer(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 证件识别
     * @param cardType 证件类型
     * @param cardBitmap 需要识别的证件图像
     * @param cardVertical 是否为竖卡
     * @param needStandardCardBitmap 是否需要返回标准化切边图
     * @param params 识别参数，键值对形式
     * @param listener 结果返回监听器
     */
    public abstract void recognizeCard(int cardType, Bitmap cardBitmap, boolean cardVertical, boolean needStandardCardBitmap,
                                       Map<String, Object> params, CardResultListener listener);

    /**
     * 释放SDK相关资源
     */
    public abstract void releaseRecognizer();
}
