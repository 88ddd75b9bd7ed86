/*
 * Part of the backend stand-in (see Backend.java): the certification endpoints and the card/ID/
 * liveness vendor's cloud (under vendor/, the vendor_cloud_url setting). The vendor's calls are
 * multipart forms signed with md5(api_id + api_secret + timestamp) (the ID card scan may carry a
 * token instead); they answer {code "0000", msg, user_msg, data} (bank card: {status "OK",
 * message, result}). A token is issued per type (idcard_ocr, liveness) to a signed request.
 * OCR reads what the card in the picture carries: a QR code printed on it holds its fields as a
 * JSON object (ID card: side "front"/"back", name, number...; bank card: number, bank_name,
 * card_type), read by ZXing from the JPEG or PNG sent; a picture without such a code holds no
 * card. Liveness compares the face's "number" PNG text with the ID number sent and reports its
 * "hack_score" text.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class VendorRoutes {
    static final Map<String, String> tokens = new HashMap<>();

    static void register(Backend b) {
        b.on("ordheroComAppLz/app/v2/authentication", req -> {
            JSONObject company = b.company(req);
            if (req.body.getString("userName") == null || req.body.getString("idCard") == null
                    || req.body.getString("idCardheadImg") == null || req.body.getString("idCardblackImg") == null) {
                throw new Backend.Fail("认证信息不完整");
            }
            company.put("certified", true);
            company.put("certification", req.body);
            return "认证成功";
        });
        b.on("ordheroComAppLz/app/v2/authentic/get", req -> b.company(req).getBooleanValue("certified"));

        b.raw("vendor/v2/sdk/token", (ex, req) -> {
            Map<String, Object> f = form(ex, req);
            JSONObject v = b.state.getJSONObject("vendor");
            if (!signed(v, f)) {
                vendor(ex, "1001", "签名错误", "授权失败", null);
                return;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, String.valueOf(f.get("type")));
            vendor(ex, "0000", "success", "", token);
        });
        b.raw("vendor/v2/sdk/liveness_auth", (ex, req) -> {
            boolean ok = "liveness".equals(tokens.get(String.valueOf(form(ex, req).get("token"))));
            vendor(ex, ok ? "0000" : "1001", ok ? "success" : "token无效", ok ? "" : "授权失败", null);
        });
        b.raw("vendor/v2/sdk/ocr/idcard", (ex, req) -> {
            Map<String, Object> f = form(ex, req);
            JSONObject v = b.state.getJSONObject("vendor");
            if (!signed(v, f) && !"idcard_ocr".equals(tokens.get(String.valueOf(f.get("token"))))) {
                vendor(ex, "1001", "授权失败", "授权失败，请重试", null);
                return;
            }
            if (!(f.get("file") instanceof byte[]) || ((byte[]) f.get("file")).length == 0) {
                vendor(ex, "1003", "图片为空", "请重新拍摄", null);
                return;
            }
            JSONObject info = card((byte[]) f.get("file"));
            Object side = info == null ? null : info.remove("side");
            if (!"front".equals(side) && !"back".equals(side)) {
                vendor(ex, "1004", "未识别到身份证", "请将身份证放入扫描框内", null);
                return;
            }
            JSONObject validity = new JSONObject();
            for (String k : new String[]{"name", "sex", "birthday", "address", "number", "authority", "timelimit", "nation"}) {
                validity.put(k, true);
            }
            JSONObject data = new JSONObject();
            data.put("side", side);
            data.put("info", info);
            data.put("validity", validity);
            vendor(ex, "0000", "success", "", data);
        });
        b.raw("vendor/v2/sdk/identity/liveness_idnumber_verification", (ex, req) -> {
            Map<String, Object> f = form(ex, req);
            JSONObject v = b.state.getJSONObject("vendor");
            String id = String.valueOf(f.get("id_number"));
            if (!signed(v, f)) {
                vendor(ex, "1001", "签名错误", "授权失败", null);
            } else if (!id.matches("\\d{17}[\\dXx]") || String.valueOf(f.get("name")).trim().isEmpty()) {
                vendor(ex, "1002", "姓名或身份证号有误", "", null);
            } else {
                Map<String, String> face = f.get("liveness_encrypt_data") instanceof byte[]
                        ? pngText((byte[]) f.get("liveness_encrypt_data")) : new HashMap<>();
                boolean same = id.equalsIgnoreCase(face.getOrDefault("number", id));
                JSONObject data = new JSONObject();
                data.put("check_result", 1);
                data.put("id_name_result", 1);
                data.put("photo_result", same ? 1 : 0);
                data.put("certificate_score", same ? 88 : 20);
                data.put("hack_score", Double.parseDouble(face.getOrDefault("hack_score", "0.1")));
                vendor(ex, "0000", "success", "", data);
            }
        });
        b.raw("vendor/ocr/bankcard", (ex, req) -> {
            Map<String, Object> f = form(ex, req);
            JSONObject v = b.state.getJSONObject("vendor");
            JSONObject answer = new JSONObject();
            JSONObject card;
            if (!v.getString("apiId").equals(f.get("api_id")) || !v.getString("apiSecret").equals(f.get("api_secret"))) {
                answer.put("status", "UNAUTHORIZED");
                answer.put("message", "api_id或api_secret错误");
            } else if (!(f.get("file") instanceof byte[]) || ((byte[]) f.get("file")).length == 0) {
                answer.put("status", "INVALID_ARGUMENT");
                answer.put("message", "图片为空");
            } else if ((card = card((byte[]) f.get("file"))) == null || card.getString("bank_name") == null) {
                answer.put("status", "NO_CARD");
                answer.put("message", "未识别到银行卡");
            } else {
                answer.put("status", "OK");
                answer.put("result", card);
            }
            Backend.log("POST vendor/ocr/bankcard -> " + answer.get("status"));
            Backend.send(ex, 200, "application/json;charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
        });
    }

    static void vendor(HttpExchange ex, String code, String msg, String userMsg, Object data) throws java.io.IOException {
        JSONObject a = new JSONObject();
        a.put("code", code);
        a.put("msg", msg);
        a.put("user_msg", userMsg);
        a.put("request_id", UUID.randomUUID().toString());
        a.put("data", data);
        Backend.log("POST " + ex.getRequestURI().getPath() + " -> " + code);
        Backend.send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(a).getBytes(StandardCharsets.UTF_8));
    }

    static boolean signed(JSONObject v, Map<String, Object> f) throws Exception {
        String text = v.getString("apiId") + v.getString("apiSecret") + f.get("timestamp");
        StringBuilder md5 = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            md5.append(String.format("%02x", x));
        }
        return v.getString("apiId").equals(f.get("api_id")) && md5.toString().equals(f.get("sign"));
    }

    /** The fields of a multipart or url-encoded form: text as String, files as byte[]. */
    static Map<String, Object> form(HttpExchange ex, Backend.Req req) throws Exception {
        Map<String, Object> f = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String all = new String(req.raw, StandardCharsets.ISO_8859_1);
        if (!type.contains("boundary=")) {
            for (String kv : all.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    f.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            return f;
        }
        for (String part : all.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
            int end = part.indexOf("\r\n\r\n");
            int n = part.indexOf("name=\"");
            if (end < 0 || n < 0) {
                continue;
            }
            String name = part.substring(n + 6, part.indexOf('"', n + 6));
            byte[] value = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            f.put(name, part.substring(0, end).contains("filename=") ? value : new String(value, StandardCharsets.UTF_8));
        }
        return f;
    }

    /** The fields of the card in the picture: the JSON object of its QR code; null without one. */
    public static JSONObject card(byte[] picture) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
            int w = image.getWidth(), h = image.getHeight();
            LuminanceSource pixels = new RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w));
            Map<DecodeHintType, Object> hints = new HashMap<>();
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(DecodeHintType.TRY_HARDER, true);
            return JSON.parseObject(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(pixels)), hints).getText());
        } catch (Exception e) {
            return null;
        }
    }

    /** The tEXt chunks of a PNG picture (keyword -> UTF-8 text); empty for anything else. */
    static Map<String, String> pngText(byte[] png) {
        Map<String, String> text = new HashMap<>();
        for (int i = 8; png.length > 8 && png[1] == 'P' && i + 8 <= png.length; ) {
            int len = ByteBuffer.wrap(png, i, 4).getInt();
            if (len < 0 || i + 12 + len > png.length) {
                break;
            }
            if ("tEXt".equals(new String(png, i + 4, 4, StandardCharsets.ISO_8859_1))) {
                String chunk = new String(png, i + 8, len, StandardCharsets.UTF_8);
                int z = chunk.indexOf('\0');
                text.put(chunk.substring(0, z), chunk.substring(z + 1));
            }
            i += 12 + len;
        }
        return text;
    }
}
