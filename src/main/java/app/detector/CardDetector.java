/*
 * Abstract base for on-device card detection built on a TensorFlow Lite model read from the app's
 * assets. The constructor checks the static credentials in SdkConfig, maps the model, creates the
 * interpreter and allocates one reusable input buffer and four output arrays. runModel resizes a
 * bitmap to 128×128, packs it through fillInputBuffer, runs the interpreter and hands the four
 * outputs to a native post-processing call. Subclasses implement detect and can use the sharpness,
 * card-type, corner and crop helpers; cropping leaves its results in cropBitmap and
 * expandedBitmap. The two thresholds are static, so every detector instance shares them.
 */
package app.detector;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.welvarex.transformation.AffineJNI;

import util.DebugLog;
import util.ImageUtils;
import util.Logger;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.Interpreter;

/**
 * 证件检测基类
 */
public abstract class CardDetector {

    public Bitmap cropBitmap = null;
    public Bitmap expandedBitmap = null;
    /**
     * Static, so a value set here or through SdkConfig applies to every detector at once; the same
     * holds for blurThreshold below.
     */
    public static float confidenceThreshold = 0.98f;
    public static double blurThreshold = 5.f;
    public Interpreter interpreter;
    public Context context;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public String modelName;
    public ByteBuffer inputBuffer = null;
    /**
     * Keys are output tensor indices 0 to 3; the interpreter writes into the arrays below in
     * place, and each run overwrites the previous results.
     */
    public HashMap<Integer, Object> outputs = new HashMap<>();
    public float[] boxOutput = null;
    public float[] scoreOutput = null;
    public float[] pointOutput = null;
    public float[] angleOutput = null;

    public static double getBlurThreshold() {
        return blurThreshold;
    }

    public static float getConfidenceThreshold() {
        return confidenceThreshold;
    }

    /**
     * On a missing appId, appSecret or model, it reports code 21 and returns early, leaving
     * interpreter and the buffers null; runModel then returns null and fillInputBuffer does
     * nothing.
     */
    public CardDetector(Context context, InitListener listener) {
        if (TextUtils.isEmpty(SdkConfig.appId)) {
            Log.e("LFCardDetector", "未设置appId");
            if (listener != null) {
                listener.error("21", "未设置appId");
            }
            return;
        }
        if (TextUtils.isEmpty(SdkConfig.appSecret)) {
            Log.e("LFCardDetector", "未设置appSecret");
            if (listener != null) {
                listener.error("21", "未设置appSecret");
            }
            return;
        }

        modelName = "ocr.model.wma";
        MappedByteBuffer modelFile = loadModel(context);
        if (modelFile == null) {
            Log.e("LFCardDetector", "sdk初始化失败");
            if (listener != null) {
                listener.error("21", "sdk初始化失败");
            }
            return;
        }
        this.context = context;
        try {
            // Runs with one thread; an UnsatisfiedLinkError from the native runtime is reported as
            // an unsupported CPU.
            interpreter = new Interpreter(modelFile, 1);
            if (listener != null) {
                listener.success();
            }
        } catch (UnsatisfiedLinkError e) {
            Logger.error(e.getMessage());
            if (listener != null) {
                listener.error("21", "cpu is not support");
            }
        }
        // 196,608 bytes, one 4-byte float for each of the 3 channels of a 128×128 image, in native
        // byte order so the interpreter reads the floats as written.
        inputBuffer = ByteBuffer.allocateDirect(3 * 128 * 128 * 4);  //128*128*3*4, batchSize=1
        inputBuffer.order(ByteOrder.nativeOrder());
        // Each array holds 4×330 floats and the score array twice that; these sizes must match the
        // model's output tensors and the 4 and 330 passed in runModel.
        boxOutput = new float[1 * 4 * 330];
        scoreOutput = new float[1 * 2 * 4 * 330];
        pointOutput = new float[1 * 4 * 330];
        angleOutput = new float[1 * 4 * 330];
        outputs.put(0, boxOutput);
        outputs.put(1, scoreOutput);
        outputs.put(2, pointOutput);
        outputs.put(3, angleOutput);
    }

    /**
     * 证件检测
     *
     * @param orientation   图像的旋转角度
     * @param isPhoto      是否是拍照录入证件，false是图片录入
     * @param needCrop      是否需要裁剪
     * @param bitmap           待检测图片
     * @param cardType     证件类型
     * @param events     附加参数
     * @param resultListener 结果回调
     */
    public abstract void detect(int orientation, boolean isPhoto, boolean needCrop, Bitmap bitmap, int cardType, Map<String, Object> events, CardResultListener resultListener);

    /**
     * @param scoreThreshold 置信度阈值，0-1
     */
    public static void setConfidenceThreshold(float scoreThreshold) {
        confidenceThreshold = scoreThreshold;
    }

    public static void setBlurThreshold(double threshold) {
        blurThreshold = threshold;
    }

    /**
     * 模糊检测
     *
     * @return 清晰度分数是否高于模糊阈值
     */
    public boolean isSharp(Bitmap img) {
        // Downscales before scoring, then requires the native score to be strictly above the
        // shared blurThreshold; a score equal to it counts as blurry. Reassigning img does not
        // change the caller's bitmap.
        img = ImageUtils.scale(img, 40);
        byte[] yuv = ImageUtils.getImageData(img);
        double score = AffineJNI.blurDetection(yuv, img.getWidth(), img.getHeight());
        Logger.error("blur score:" + score + ", vs blur threshold:" + blurThreshold);
        return score > blurThreshold;
    }

    /**
     * 裁剪
     *
     * @param keyPoints 关键点
     * @param isPhoto   是否是拍照录入，false是图片录入
     * @param img       待裁剪的图片
     * @return 证件超出图片边界时返回false
     */
    public boolean cropCard(float[] keyPoints, boolean isPhoto, Bitmap img) {
        // Non-photo input or absent key points return true without touching cropBitmap or
        // expandedBitmap, which keep whatever an earlier call left.
        if (!isPhoto || keyPoints == null) {
            return true;
        }
        // Key points are fractions of the image size, and the box spans their extreme coordinates.
        // Example: on a 1000×800 image with xmin 0.1, xmax 0.6, ymin 0.2 and ymax 0.7, the box is
        // x 100, y 160, w 500, h 400.
        float xmin = Math.min(keyPoints[0], keyPoints[2]);
        float ymin = Math.min(keyPoints[1], keyPoints[7]);
        float xmax = Math.max(keyPoints[4], keyPoints[6]);
        float ymax = Math.max(keyPoints[3], keyPoints[5]);
        int x = (int) (xmin * img.getWidth());
        int y = (int) (ymin * img.getHeight());
        int w = (int) ((xmax - xmin) * img.getWidth());
        int h = (int) ((ymax - ymin) * img.getHeight());

        // Rejects a card whose right or bottom edge lies within 50 px of the image edge; in the
        // example 600 ≤ 950 and 560 ≤ 750, so it passes.
        if (x + w > img.getWidth() - 50 || y + h > img.getHeight() - 50) {
            return false;
        }

        // Shrinks the margin in steps of 10 until the padded box fits; in the example 60 fits at
        // once, giving a 620×520 crop at (40, 100).
        int margin = 60;
        while ((x - margin < 0) || (y - margin < 0) || (x - margin + w + margin * 2 > img.getWidth()) || (y - margin + h + margin * 2 > img.getHeight())) {
            margin -= 10;
        }

        //剪切得到的身份证
        cropBitmap = Bitmap.createBitmap(img, x - margin, y - margin, w + margin * 2, h + margin * 2);

        // Adds a wider second crop only when the first is more than 400 px narrower than the
        // image; in the example 1000 − 620 = 380, so expandedBitmap is the full image.
        if (img.getWidth() - cropBitmap.getWidth() > 400) {
            // 在裁剪区域基础上再向外扩展
            int cropX = x - margin;
            int cropY = y - margin;
            int cropW = w + margin * 2;
            int cropH = h + margin * 2;
            int expandMargin = 30;
            while ((cropX - expandMargin < 0) || (cropY - expandMargin < 0) || (cropX - expandMargin + cropW + expandMargin * 2 > img.getWidth()) || (cropY - expandMargin + cropH + expandMargin * 2 > img.getHeight())) {
                expandMargin -= 10;
            }
            expandedBitmap = Bitmap.createBitmap(img, cropX - expandMargin, cropY - expandMargin, cropW + expandMargin * 2, cropH + expandMargin * 2);
        } else {
            expandedBitmap = img;
        }
        return true;
    }

    /**
     * 证件类型校验
     *
     * @param cardType 证件类型
     * @param key 模型输出的证件类型值
     * @return 模型输出的类型是否为所需的证件类型
     */
    public boolean checkCardType(float key, int cardType) {
        boolean ret = false;
        // Model type values match within ±0.1 of 1, 2 or 3, and type 3 accepts either 1 or 2. For
        // example, key 2.05 passes for types 1 and 3. Any other cardType returns false without
        // logging.
        switch (cardType) {
            case 0:
                if (key > 0.9 && key < 1.1) {
                    ret = true;
                } else {
                    DebugLog.debug("LFCardDetector,id card front error type");
                }
                break;
            case 1:
                if (key > 1.9 && key < 2.1) {
                    ret = true;
                } else {
                    DebugLog.debug("LFCardDetector,id card back error type");
                }
                break;
            case 2:
                if (key > 2.9 && key < 3.1) {
                    ret = true;
                } else {
                    DebugLog.debug("LFCardDetector,bank card front error type");
                }
                break;
            case 3:
                if ((key > 0.9 && key < 1.1) || (key > 1.9 && key < 2.1)) {
                    ret = true;
                } else {
                    DebugLog.debug("LFCardDetector,smart error type");
                }
                break;
        }
        return ret;
    }

    public boolean isCornersValid(float[] keyPoints) {
        // Needs at least 15 values; each index from 7 to 14 must fall strictly inside its open
        // range, either (0.06, 0.4) or (0.7, 0.99).
        if (keyPoints[7] > 0.06 && keyPoints[7] < 0.4 && keyPoints[8] > 0.06 && keyPoints[8] < 0.4
                && keyPoints[9] > 0.06 && keyPoints[9] < 0.4 && keyPoints[10] > 0.7 && keyPoints[10] < 0.99
                && keyPoints[11] > 0.7 && keyPoints[11] < 0.99 && keyPoints[12] > 0.7 && keyPoints[12] < 0.99
                && keyPoints[13] > 0.7 && keyPoints[13] < 0.99 && keyPoints[14] > 0.06 && keyPoints[14] < 0.4) {
            return true;
        }
        return false;
    }

    /**
     * 释放模型资源
     */
    public void close() {
        // Releases the interpreter's native resources; call it once the detector is no longer
        // used.
        if (interpreter != null) {
            interpreter.close();
        }
    }

    /**
     * The bitmap must be 128×128, because the pixel array holds exactly 128×128 ints.
     */
    public final void fillInputBuffer(Bitmap bitmap) {
        if (inputBuffer == null) {
            return;
        }
        // Rewinding lets every call overwrite the same shared buffer from its start.
        inputBuffer.rewind();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[128 * 128];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int p = 0;
        for (int i = 0; i < 128; i++) {
            for (int j = 0; j < 128; j++) {
                int color = pixels[p++];
                int r = (color >> 16) & 255;
                int g = (color >> 8) & 255;
                int b = color & 255;
                // Maps each 0–255 channel onto [-1, 0.992]: 0 gives -1, 128 gives 0 and 255 gives
                // 0.9921875, written as R, G, B for each pixel.
                float fr = (r - 128f) / 128f;
                float fg = (g - 128f) / 128f;
                float fb = (b - 128f) / 128f;
                inputBuffer.putFloat(fr);
                inputBuffer.putFloat(fg);
                inputBuffer.putFloat(fb);
            }
        }
    }

    public final MappedByteBuffer loadModel(Context context) {
        // The mapping stays valid after the descriptor and the stream are closed.
        try (AssetFileDescriptor fileDescriptor = context.getAssets().openFd(modelName);
             FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor())) {
            FileChannel fileChannel = inputStream.getChannel();
            // The start offset and declared length locate the model inside the packaged asset
            // file, so only that region is mapped read-only.
            long startOffset = fileDescriptor.getStartOffset();
            long declaredLength = fileDescriptor.getDeclaredLength();
            MappedByteBuffer result = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
            int size = result.remaining();
            byte[] buffer = new byte[size];
            result.get(buffer, 0, buffer.length);
            return result;
        } catch (IOException e) {
            Log.e("LFCardDetector", e.getMessage());
            Log.e("LFCardDetector", "未找到模型文件");
        }
        return null;
    }

    /**
     *
     * @param img 原始图片
     * @return 检测结果
     */
    public float[] runModel(Bitmap img) {
        Bitmap resizeImage = null;
        float[] result = null;
        // Returns null when the constructor did not build an interpreter.
        if (interpreter == null) {
            Log.e("LFCardDetector", "sdk初始化错误.");
            return null;
        }
        resizeImage = ImageUtils.resize(img, 128, 128);
        fillInputBuffer(resizeImage);
        // One input and four outputs, filled into the shared arrays keyed by tensor index.
        interpreter.runForMultipleInputsOutputs(new Object[]{inputBuffer}, outputs);
        // The native call receives the four filled arrays along with counts matching their 4×330
        // sizes.
        result = AffineJNI.precessDetections(1, 4, 330, 1, boxOutput, scoreOutput, pointOutput, angleOutput);
        return result;
    }

}
