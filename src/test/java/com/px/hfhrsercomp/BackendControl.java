package com.px.hfhrsercomp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import server.Backend;

/**
 * The commands the tests give the backend stand-in: reset, login USER, expire, state, copy, down, up PORT.
 */
final class BackendControl {
    private BackendControl() {
    }

    static String run(Backend b, String cmd) {
        try {
            String[] p = cmd.split(" ", 2);
            switch (p[0]) {
                case "reset":
                    b.reset();
                    return "";
                case "login":
                    return b.login(b.find("users", "id", p[1]));
                case "expire":
                    b.expireTokens();
                    return "";
                case "state":
                    return JSON.toJSONString(b.state);
                case "copy": { // copy AREA KEY ID N: N more rows like row ID, each under a new id
                    String[] a = p[1].split(" ");
                    JSONArray rows = b.list(a[0], a[1]);
                    JSONObject row = rows.stream().map(o -> (JSONObject) o).filter(o -> a[2].equals(o.getString("id"))).findFirst().get();
                    for (int i = 0; i < Integer.parseInt(a[3]); i++) {
                        rows.add(((JSONObject) row.clone()).fluentPut("id", b.nextId(a[2] + "-")));
                    }
                    return "";
                }
                case "down": // the network is down: requests fail to connect
                    b.stop();
                    return "";
                case "up":
                    b.start(Integer.parseInt(p[1]));
                    return "";
                default:
                    throw new IllegalArgumentException(cmd);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
