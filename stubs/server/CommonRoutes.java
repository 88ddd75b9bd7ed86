/*
 * Part of the backend stand-in (see Backend.java): the endpoints of this area (login, codes and captcha for Common).
 * A slider captcha is drawn here, checked against the AES-encrypted point the app sends, and its token
 * then buys one SMS code; the code is kept per phone (state "login"), printed to the console, and
 * is good for one login or reset within five minutes.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class CommonRoutes {
    static final int W = 310, H = 155, PIECE = 47, CODE_TTL_MS = 5 * 60 * 1000;
    static final Random RANDOM = new Random();

    static void register(Backend b) {
        // The check comes first: the fetch's path variable would match "check" too.
        b.open("gateway/code/check", req -> {
            JSONObject c = login(b).getJSONObject("captchas").getJSONObject(req.param("token"));
            if (c == null) {
                return rep("6110", "验证码已失效，请重新获取", null);
            }
            boolean ok;
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(c.getString("secretKey").getBytes(), "AES"));
                String point = new String(cipher.doFinal(Base64.getMimeDecoder().decode(req.param("pointJson"))), StandardCharsets.UTF_8);
                ok = Math.abs(JSON.parseObject(point).getDoubleValue("x") - c.getIntValue("x")) <= 5;
            } catch (Exception e) {
                ok = false;
            }
            if (!ok) {
                login(b).getJSONObject("captchas").remove(req.param("token"));
                return rep("6111", "验证失败", null);
            }
            c.put("passed", true);
            JSONObject check = new JSONObject();
            check.put("captchaType", req.param("captchaType"));
            check.put("token", req.param("token"));
            check.put("result", true);
            return rep("0000", null, check);
        });
        b.open("gateway/code/{captchaType}", req -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            String key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            int x = 60 + RANDOM.nextInt(W - PIECE - 70);
            JSONObject c = new JSONObject();
            c.put("x", x);
            c.put("secretKey", key);
            c.put("passed", false);
            login(b).getJSONObject("captchas").put(token, c);
            JSONObject info = new JSONObject();
            info.put("token", token);
            info.put("secretKey", key);
            info.put("originalImageBase64", png(x, false));
            info.put("jigsawImageBase64", png(x, true));
            return rep("0000", null, info);
        });
        b.open("ordheroUserAppLz/appVerificationCode/getMobileCaptcha", req -> {
            JSONObject c = login(b).getJSONObject("captchas").getJSONObject(req.param("code"));
            if (c == null || !c.getBooleanValue("passed")) {
                throw new Backend.Fail("请先完成安全验证");
            }
            login(b).getJSONObject("captchas").remove(req.param("code"));
            String phone = req.param("mobile");
            // logged in, the code is for a new number (change of mobile)
            if (req.session == null && user(b, phone) == null) {
                throw new Backend.Fail("该手机号未注册");
            }
            String code = String.format("%04d", RANDOM.nextInt(10000));
            JSONObject sms = new JSONObject();
            sms.put("code", code);
            sms.put("sentAt", System.currentTimeMillis());
            login(b).getJSONObject("smsCodes").put(phone, sms);
            Backend.log("SMS code for " + phone + ": " + code);
            return "验证码已发送";
        });
        b.open("ordheroComAppLz/app/v2/login", req -> {
            JSONObject user = user(b, req.param("mobilePhone"));
            if (user == null) {
                throw new Backend.Fail("该手机号未注册");
            }
            if (req.intParam("type", 0) == 1) {
                if (!user.getString("password").equalsIgnoreCase(String.valueOf(req.param("password")))) {
                    throw new Backend.Fail("账号或密码错误");
                }
            } else {
                useCode(b, req);
            }
            JSONObject company = b.find("companies", "id", user.getString("companyId"));
            JSONObject data = new JSONObject();
            data.put("accessToken", b.login(user));
            data.put("isAuth", company != null && company.getBooleanValue("certified"));
            return data.toJSONString();
        });
        b.open("ordheroComAppLz/app/v2/reset", req -> {
            JSONObject user = user(b, req.param("mobilePhone"));
            if (user == null) {
                throw new Backend.Fail("该手机号未注册");
            }
            useCode(b, req);
            user.put("password", req.param("password"));
            return "重置成功";
        });
    }

    /** The account of a phone. */
    static JSONObject user(Backend b, String phone) {
        return b.find("users", "mobilePhone", phone);
    }

    /** This area's state: captchas by token and SMS codes by phone. */
    static JSONObject login(Backend b) {
        JSONObject s = b.state.getJSONObject("login");
        if (s == null) {
            s = new JSONObject();
            b.state.put("login", s);
        }
        if (!s.containsKey("captchas")) {
            s.put("captchas", new JSONObject());
            s.put("smsCodes", new JSONObject());
        }
        return s;
    }

    /** Checks the request's code against the one sent to its phone and spends it. */
    static void useCode(Backend b, Backend.Req req) {
        JSONObject sms = login(b).getJSONObject("smsCodes").getJSONObject(req.param("mobilePhone"));
        if (sms == null || sms.getBooleanValue("used")
                || System.currentTimeMillis() - sms.getLongValue("sentAt") > CODE_TTL_MS) {
            throw new Backend.Fail("验证码已失效，请重新获取");
        }
        if (!sms.getString("code").equals(req.param("captcha"))) {
            throw new Backend.Fail("验证码错误");
        }
        sms.put("used", true);
    }

    static JSONObject rep(String repCode, String repMsg, Object repData) {
        JSONObject r = new JSONObject();
        r.put("repCode", repCode);
        r.put("repMsg", repMsg);
        r.put("success", "0000".equals(repCode));
        r.put("error", !"0000".equals(repCode));
        r.put("repData", repData);
        return r;
    }

    /** The background with a dark hole at x, or the piece alone (a strip as high as the background). */
    static String png(int x, boolean piece) throws Exception {
        int y = 54;
        BufferedImage img = new BufferedImage(piece ? PIECE : W, H, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < img.getWidth(); i++) {
            for (int j = 0; j < H; j++) {
                int gx = piece ? x + i : i;
                boolean inHole = gx >= x && gx < x + PIECE && j >= y && j < y + PIECE;
                Color bg = new Color(90 + gx * 120 / W, 140, 200 - j * 80 / H);
                if (piece) {
                    img.setRGB(i, j, inHole ? bg.getRGB() : 0);
                } else {
                    img.setRGB(i, j, inHole ? bg.darker().darker().getRGB() : bg.getRGB());
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
