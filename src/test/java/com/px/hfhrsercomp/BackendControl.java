package com.px.hfhrsercomp;

import com.alibaba.fastjson.JSON;

import server.Backend;

/**
 * The commands the tests give the backend stand-in: reset, login USER, expire, state.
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
                default:
                    throw new IllegalArgumentException(cmd);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
