/*
 * Drives bank-card recognition on top of CardActivity, offering two still-image paths beside the
 * live camera scan. For the live scan it supplies a BankCardScanner, and it answers detection
 * errors with an exit-or-retry dialog. processManualRecognize passes the bitmap held in
 * LFGlobalVar.sCardBitmap to the scanner's local CardRecognizer. localBitmapRecognize instead
 * uploads an image file to a cloud OCR endpoint on an IO thread and parses the reply. Both
 * still-image paths re-enable the capture button when they finish. They then open the result
 * screen through goToResultActivity on the UI thread, or show a failure toast.
 */
package com.welvarex.bankcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.welvarex.bankcard.LFBankCard;
import cn.welvarex.ocr.LFCard;

import com.welvarex.base.LFGlobalVar;
import com.welvarex.card.CardActivity;
import com.welvarex.card.CardRecognizer;
import com.welvarex.card.CardScanner;
import com.welvarex.utils.LFAlertUtil;

import app.detector.CardResultListener;
import app.detector.SdkConfig;

import app.sdk.parser.ParseResult;
import app.sdk.parser.ResultParser;

import util.DebugLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 银行卡识别相关的activity
 * 内有识别过程的控制，识别过程状态的提示，外部调用的方法以及错误处理
 */
public class BankCardActivity extends CardActivity {


    /**
     * Blocking upload that sends the file as multipart form data, together with the app id and
     * secret from SdkConfig, to the configured cloud URL plus ocr/bankcard, and returns the raw
     * response. execute() does synchronous network I/O and throws IOException on transport
     * failure, so callers must run it off the Android main thread.
     */
    private Response uploadImgHttp(String path) throws IOException {
        File file = new File(path);
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("api_id", SdkConfig.appId)
                .addFormDataPart("api_secret", SdkConfig.appSecret)
                .addFormDataPart("file", file.getName(), body).build();
        Request request = new Request.Builder().url(getString(com.welvarex.card.R.string.vendor_cloud_url) + "ocr/bankcard").post(requestBody).build();
        Call call = client.newCall(request);
        return call.execute();
    }


    @Override
    public String getDetectionType() {
        return "bankcard_ocr";
    }

    @Override
    public CardScanner initCardScanner(Context context, int deviceRotation, boolean isVertical) {
        return new BankCardScanner(context, deviceRotation, isVertical);
    }

    @Override
    public void onCardDetectedError(String error, final String message) {
        // Exit returns result code 7 with the error message under the "data" extra and finishes
        // the activity; retry only calls restartCardScan.
        LFAlertUtil.showTwoButtonAlert(this, message, "退出", "再试一次", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Intent data = new Intent();
                data.putExtra("data", message);
                setResultAndFinish(7, data);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                restartCardScan();
            }
        });
    }

    @Override
    public void onClickRotateCardBtn(View view) {
        // After flipping the orientation, the overlay is torn down and rebuilt so its frame
        // matches the new orientation. The scanner's start-detect time is also reset whenever a
        // scanner exists.
        setCardOrientationVertical(!getCardOrientationVertical());
        clearOverlayView();
        initOverlayView();
        refreshRightTitleBtnView();

        CardScanner scanner = getCardScanner();
        if(scanner != null) {
            scanner.resetStartDetectTime();
        }

        showFlashLightButton();
    }

    @Override
    public void refreshRightTitleBtnView() {

        // For bank cards the right title area always shows the text view and never the icon.
        mIvTitleRight.setVisibility(View.GONE);
        mTvTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void processManualRecognize() {
        Bitmap cardBitmap = LFGlobalVar.sCardBitmap;
        // A missing or recycled global bitmap cannot be recognized, so the capture button is
        // re-enabled and the method returns before the recognizer is touched.
        if (cardBitmap == null || cardBitmap.isRecycled()) {
            setCaptureButtonClickable(true);
            Toast.makeText(this, "手动确认图片不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = getIntent();
        // A null intent or an absent extra yields false, so by default no standardized cropped
        // image is requested.
        boolean needStandardCardBitmap = intent != null && intent.getBooleanExtra("key_standard_card_bitmap", false);
        CardScanner cardScanner = getCardScanner();
        CardRecognizer cardRecognizer = cardScanner.getCardRecognizer();
        // Card type 0 and null params are passed along; BankCardRecognizer forwards both to the
        // detector unchanged.
        cardRecognizer.recognizeCard(0, cardBitmap, getCardOrientationVertical(), needStandardCardBitmap, null,
                new CardResultListener() {

                    @Override
                    public void onRecognizeSuccess(final Bitmap originBitmap, final Bitmap standardBitmap, final Bitmap smallBitmap, final LFCard recognizeResult) {
                        // The result is posted to the UI thread before it touches views or starts
                        // the result activity.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setCaptureButtonClickable(true);
                                goToResultActivity(recognizeResult, originBitmap, standardBitmap, smallBitmap);
                            }
                        });
                    }

                    @Override
                    public void onRecognizeFail(final String errorCode, final String failMsg) {
                        runOnUiThread(() -> {
                            DebugLog.debug(failMsg);
                            setCaptureButtonClickable(true);
                            Toast.makeText(BankCardActivity.this, "识别失败，请重试", Toast.LENGTH_SHORT).show();
                        });
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void localBitmapRecognize(String path) {
        // The create block runs on the IO scheduler and emits an LFBankCard only when the HTTP
        // status is successful and the parser reports status OK. Every other outcome reaches the
        // error consumer, including an IOException thrown by the upload, which RxJava's create
        // routes to onError.
        Observable
                .<LFBankCard>create(e -> {
                    setCaptureButtonClickable(false);
                    Response response = uploadImgHttp(path);
                    if (response.isSuccessful()) {
                        String returnData = response.body().string();
                        Log.d("info", "========" + returnData);
                        ParseResult parseResult = ResultParser.parse(returnData);
                        // A null parse result or any status other than "OK" counts as failure,
                        // with the response's description as the exception message.
                        if (parseResult != null && "OK".equals(parseResult.getStatus())) {
                            LFBankCard bankcard = parseResult.getCard();
                            e.onNext(bankcard);
                            return;
                        } else {
                            e.onError(new Exception(response.toString()));
                        }
                    } else {
                        response.close();
                        e.onError(new Exception(response.toString()));
                    }

                })
                .subscribeOn(Schedulers.io())//上游运行在该线程
                .observeOn(AndroidSchedulers.mainThread())//指定下游线程为主线程
                .subscribe(new Consumer<LFBankCard>() {
                    @Override
                    public void accept(LFBankCard bankCard) throws Exception {
                        setCaptureButtonClickable(true);
                        // The original image is decoded again from the uploaded path to serve as
                        // the origin bitmap. This path has no standard or small bitmap, so both
                        // are passed as null.
                        Bitmap cardBitmap = BitmapFactory.decodeFile(path);
                        if (bankCard == null) {
                            Toast.makeText(BankCardActivity.this, "识别失败，请重试", Toast.LENGTH_SHORT).show();
                        } else {
                            goToResultActivity(bankCard, cardBitmap, null, null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The error path also re-enables the capture button, so a failed upload
                        // never leaves it disabled.
                        setCaptureButtonClickable(true);
                        Toast.makeText(BankCardActivity.this, "识别失败或无法识别，请重试", Toast.LENGTH_SHORT).show();
                    }
                });



    }
}
