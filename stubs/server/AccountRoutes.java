/*
 * Part of the backend stand-in (see Backend.java): the endpoints of this area (person and company
 * accounts, messages, feedback, OSS keys and objects, the app version and its files). Its state is
 * seed.json's "account": messages, feedbacks, ossKey, version, files (name -> text) and the OSS
 * objects, seeded (the insured lists) or put here (objects: key -> Base64). Each picture key that
 * the seed names elsewhere (avatars, logos, to-do icons, news and task pictures) is an object too:
 * a placeholder from stubs/server/pictures, person.png under head/ and picture.png for the rest.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class AccountRoutes {
    static final String P = "ordheroComAppLz/app/v2/";

    static void register(Backend b) {
        b.on(P + "person/information", req -> person(b, req));
        b.on(P + "loginCompanyAccountList", req -> accounts(b, req));
        b.on(P + "loginChangeCompany/{accountId}", req -> {
            JSONObject user = b.user(req);
            String companyId = req.path.get("accountId");
            if (!user.getJSONArray("companyIds").contains(companyId) || b.find("companies", "id", companyId) == null) {
                throw new Backend.Fail("无此企业账号");
            }
            req.session.put("companyId", companyId);
            return "切换成功";
        });
        b.on(P + "change/phone", req -> {
            String phone = req.queryParam("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Backend.Fail("请输入正确的手机号");
            }
            if (b.find("users", "mobilePhone", phone) != null) {
                throw new Backend.Fail("该手机号已被使用");
            }
            Backend.Req check = new Backend.Req();
            check.query.put("mobilePhone", phone);
            check.query.put("captcha", req.queryParam("captcha"));
            CommonRoutes.useCode(b, check);
            b.user(req).put("mobilePhone", phone);
            return "修改成功";
        });
        b.on(P + "change/picture", req -> {
            String key = req.queryParam("picture");
            if (key == null || !state(b).getJSONObject("objects").containsKey(key)) {
                throw new Backend.Fail("图片不存在");
            }
            b.user(req).put("headImg", key);
            return "修改成功";
        });
        b.on(P + "message/list", req -> {
            List<Object> mine = new ArrayList<>();
            for (Object o : state(b).getJSONArray("messages")) {
                if (req.session.getString("companyId").equals(((JSONObject) o).getString("companyId"))) {
                    mine.add(o);
                }
            }
            return Backend.listBean(req, mine);
        });
        b.on(P + "helpFeedback", req -> {
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Backend.Fail("请输入反馈内容");
            }
            JSONObject f = new JSONObject();
            f.put("id", b.nextId("fb"));
            f.put("userId", req.session.getString("userId"));
            f.put("linkPhone", req.param("linkPhone"));
            f.put("content", content);
            state(b).getJSONArray("feedbacks").add(f);
            return "提交成功";
        });
        b.on(P + "getsystemParams", req -> state(b).getJSONObject("ossKey"));
        b.on(P + "getVersion", req -> {
            JSONObject v = (JSONObject) state(b).getJSONObject("version").clone();
            v.put("downloadUrl", "http://" + header(req, "Host") + "/" + v.getString("downloadUrl"));
            return v;
        });
        // the app's own files (the guide, the new version's package)
        b.raw("files/**", (ex, req) -> {
            String text = state(b).getJSONObject("files").getString(req.path.get("**"));
            Backend.send(ex, text == null ? 404 : 200, "application/octet-stream",
                    text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
        });
        // OSS: PUT stores an object (only with the key pair of getsystemParams), GET reads it
        b.raw("oss/**", (ex, req) -> {
            String key = req.path.get("**").replaceFirst("^[^/]+/", "");
            JSONObject objects = state(b).getJSONObject("objects");
            if ("PUT".equals(req.method)) {
                String auth = String.valueOf(header(req, "Authorization"));
                // Only the access key id before the colon is compared, and whatever signature
                // follows it is accepted. Real OSS also recomputes the request's signature with
                // the secret key and refuses a mismatch.
                if (!auth.startsWith("OSS " + state(b).getJSONObject("ossKey").getString("accessKey") + ":")) {
                    Backend.send(ex, 403, "application/xml", "<Error><Code>AccessDenied</Code></Error>".getBytes());
                    return;
                }
                objects.put(key, Base64.getEncoder().encodeToString(req.raw));
                Backend.log("OSS put " + key + " (" + req.raw.length + " bytes)");
                // The ETag here is the hex hash code of the stored Base64 text. OSS gives the
                // upload's MD5 digest in hex instead, so a client that checks the ETag against its
                // own MD5 of the body will find they differ.
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(objects.getString(key).hashCode()) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", b.nextId("oss"));
                Backend.send(ex, 200, "application/xml", new byte[0]);
            } else {
                String data = objects.getString(key);
                // A missing key gives 404 with an empty body here, whereas OSS answers 404 with an
                // XML error whose code is NoSuchKey.
                Backend.send(ex, data == null ? 404 : 200, "application/octet-stream",
                        data == null ? new byte[0] : Base64.getDecoder().decode(data));
            }
        });
    }

    /** Stores a placeholder object under each picture key that the seeded state names. */
    static void seedPictures(Backend b, Path dir) throws IOException {
        String person = Base64.getEncoder().encodeToString(Files.readAllBytes(dir.resolve("person.png")));
        String picture = Base64.getEncoder().encodeToString(Files.readAllBytes(dir.resolve("picture.png")));
        List<String> keys = new ArrayList<>();
        pictureKeys(b.state, keys);
        JSONObject objects = state(b).getJSONObject("objects");
        for (String key : keys) {
            objects.putIfAbsent(key, key.startsWith("head/") ? person : picture);
        }
    }

    private static void pictureKeys(Object value, List<String> keys) {
        if (value instanceof JSONObject) {
            ((JSONObject) value).values().forEach(v -> pictureKeys(v, keys));
        } else if (value instanceof JSONArray) {
            ((JSONArray) value).forEach(v -> pictureKeys(v, keys));
        } else if (value instanceof String && ((String) value).matches("[\\w/-]+\\.(png|jpg)")) {
            keys.add((String) value);
        }
    }

    static JSONObject state(Backend b) {
        JSONObject s = b.state.getJSONObject("account");
        if (!s.containsKey("objects")) {
            s.put("objects", new JSONObject());
        }
        return s;
    }

    static String header(Backend.Req req, String name) {
        return ((Headers) req.headers).getFirst(name);
    }

    static JSONObject person(Backend b, Backend.Req req) {
        JSONObject user = (JSONObject) b.user(req).clone();
        user.remove("password");
        user.remove("companyIds");
        return user;
    }

    /** The user's accounts, one a company, the one the session acts for flagged. */
    static JSONArray accounts(Backend b, Backend.Req req) {
        JSONObject user = b.user(req);
        JSONArray list = new JSONArray();
        for (Object id : user.getJSONArray("companyIds")) {
            JSONObject c = b.find("companies", "id", id);
            JSONObject a = new JSONObject();
            a.put("id", id);
            a.put("belongId", user.getString("id"));
            a.put("companyName", c.getString("companyName"));
            a.put("companyAccount", user.getString("account"));
            a.put("mobilePhone", user.getString("mobilePhone"));
            a.put("currentLoginFlag", id.equals(req.session.getString("companyId")));
            list.add(a);
        }
        return list;
    }
}
