/*
 * Builds the intent that opens the ID card scan screen, and turns the scan output kept in
 * LFIntentTransportData into an IdCardScanBean for the front or back of a card. Each build method
 * reads the result and image keys, saves the image to a file and copies that side's fields.
 * Reading removes the stored data, so one stored scan can be turned into a bean only once.
 */
package app.misc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import cn.welvarex.idcard.LFIDCard;

import com.welvarex.idcard.activity.MyIDCardActivity;
import com.welvarex.utils.LFIntentTransportData;
import com.welvarex.utils.LFSDCardUtils;
import com.welvarex.card.R;
import com.px.hfhrsercomp.bean.response.IdCardScanBean;

/**
 * 身份证识别工具类
 */
public class IdCardScanUtils {

    /**
     * Back side: only the issuing authority and validity period are copied. A missing result
     * leaves them unset, and a missing image leaves the path unset.
     */
    public static IdCardScanBean buildBackSideBean(Context context) {
        IdCardScanBean req = new IdCardScanBean();

        LFIDCard idCard = (LFIDCard) getTransportData("com.welvarex.card.scanResult");


        byte[] cardImage = (byte[]) getTransportData("com.welvarex.card.image");
        if (cardImage != null) {
            Bitmap cardBitmap = BitmapFactory.decodeByteArray(cardImage, 0, cardImage.length);
            boolean saved = LFSDCardUtils.saveBitmapToSDCardPrivateCacheDir(cardBitmap, "back.png", context);
            // The path is set only when the save reports success, so a failed write yields a bean
            // without a file path.
            if (saved) {
                req.setPath(context.getExternalCacheDir().getPath() + "/back.png");
            }
        }

        if (idCard != null) {
            req.setAuthority(idCard.getAuthority());
            req.setTimelimit(idCard.getTimelimit());
        }

        return req;
    }

    /**
     * Front side: copies name, number, address, birth year, month and day, nation and sex, each
     * left unset when no result is stored.
     */
    public static IdCardScanBean buildFrontSideBean(Context context) {
        IdCardScanBean req = new IdCardScanBean();
        LFIDCard idCard = (LFIDCard) getTransportData("com.welvarex.card.scanResult");


        byte[] cardImage = (byte[]) getTransportData("com.welvarex.card.image");
        if (cardImage != null) {
            Bitmap cardBitmap = BitmapFactory.decodeByteArray(cardImage, 0, cardImage.length);
            boolean saved = LFSDCardUtils.saveBitmapToSDCardPrivateCacheDir(cardBitmap, "front.png", context);
            if (saved) {
                req.setPath(context.getExternalCacheDir().getPath() + "/front.png");
            }

        }

        if (idCard != null) {
            req.setName(idCard.getName());
            req.setNumber(idCard.getNumber());
            req.setAddress(idCard.getAddress());
            req.setYear(idCard.getYear());
            req.setMonth(idCard.getMonth());
            req.setDay(idCard.getDay());
            req.setNation(idCard.getNation());
            req.setSex(idCard.getSex());
        }

        return req;
    }

    /**
     * Reads and then removes the value, so a second read of the same key needs new data stored in
     * between.
     */
    public static Object getTransportData(String key) {
        Object data = LFIntentTransportData.getInstance().getData(key);
        LFIntentTransportData.getInstance().removeData(key);
        return data;
    }

    /**
     * Only the authorization token, recognize mode and tip text vary per call. The other extras
     * are fixed: orientation 1, a timeout of 60, no autofocus, blur threshold 5.0, no automatic
     * side detection, scan line shown, card image returned and face image not returned. The caller
     * starts the returned intent.
     */
    public static Intent buildScanIntent(Context context, String authorization, int recognizeMode,
                                         String scanTips) {


        Intent intent = new Intent(context, MyIDCardActivity.class);
        //设置扫描背景
        intent.putExtra("com.welvarex.card.backDrawable", R.mipmap.ic_idcard_back);
        // 设置识别模式
        intent.putExtra("com.welvarex.idcard.recognizeMode", recognizeMode);
        intent.putExtra("com.welvarex.card.title", "请拍摄身份证");
        intent.putExtra("com.welvarex.card.scanTips", scanTips);
        // 设置横竖屏模式
        intent.putExtra("com.welvarex.card.orientation", 1);
        // 是否返回身份证图片
        intent.putExtra("com.welvarex.card.image", true);
        //是否开启返回标准大小身份证图片
        intent.putExtra("key_standard_card_bitmap", true);
        // 是否开启返回扫描结果的头像图片
        intent.putExtra("key_face_card_bitmap", false);
        //设置扫描框颜色
        intent.putExtra("com.welvarex.card.guideColor", Color.parseColor("#78FFFFFF"));
        //设置扫描超时时长
        intent.putExtra("com.welvarex.card.scan.time.out", 60);
        // 设置是否需要自动对焦
        intent.putExtra("com.welvarex.card.scan.auto.focus", false);
        //设置虚化阈值
        intent.putExtra("com.welvarex.card.blur.threshold", 5.0f);
        //设置是否自动识别身份证国徽面和人像面
        intent.putExtra("com.welvarex.card.scan.auto.recognize", false);
        //设置扫描线状态
        intent.putExtra("com.welvarex.card.scan.line.status", true);
        // 用户授权
        intent.putExtra("com.welvarex.card.token", authorization);
        return intent;
    }
}
