/*
 * Part of the backend stand-in (see Backend.java): the endpoints of this area (home tab: to-do
 * list, launch log, exception log).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HomeRoutes {
    static void register(Backend b) {
        // The company's to-dos of one status (0 to do, 1 done) whose title holds the keyword.
        b.on("ordheroComAppLz/app/v2/agent/list", req -> {
            int status = req.intParam("status", 0);
            String kw = req.param("keysword");
            List<Object> rows = new ArrayList<>();
            for (Object o : home(b, "dealt")) {
                JSONObject d = (JSONObject) o;
                if (d.getString("companyId").equals(req.session.getString("companyId"))
                        && d.getIntValue("status") == status
                        && (kw == null || d.getString("title").contains(kw))) {
                    rows.add(d);
                }
            }
            return Backend.listBean(req, rows);
        });
        // Device logs are taken with or without a login.
        b.open("ordheroOpsLz/comAppStartLog/save", req -> save(b, "launchLogs", req, "phoneModel"));
        b.open("ordheroOpsLz/hfCompanyUserExceptionlog/save", req -> save(b, "exceptionLogs", req, "errorMsg"));
    }

    static JSONArray home(Backend b, String key) {
        JSONObject home = b.state.getJSONObject("home");
        JSONArray a = home.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            home.put(key, a);
        }
        return a;
    }

    static Object save(Backend b, String key, Backend.Req req, String required) {
        String value = req.param(required);
        if (value == null || value.isEmpty()) {
            throw new Backend.Fail(required + " is empty");
        }
        JSONObject log = (JSONObject) req.body.clone();
        log.put("id", b.nextId("log"));
        home(b, key).add(log);
        Backend.log(key + " stored: " + log.getString("id"));
        return log.getString("id");
    }
}
