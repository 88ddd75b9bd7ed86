/*
 * Turns one-line text commands into calls on a Backend, so a test can reset, seed, read or take
 * down the server its app talks to. The first word picks the command and the rest stays one
 * argument string, which copy and set split further. Those two find their row by its "id" field in
 * the list Backend.list returns for an area and key, and change that list in place. Every command
 * but login and state returns an empty string, and an IOException from the backend is rethrown
 * unchecked.
 */
package com.px.hfhrsercomp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import server.Backend;

/**
 * The commands the tests give the backend stand-in: reset, login USER, expire, state, copy, set, down, up PORT.
 */
final class BackendControl {
    private BackendControl() {
    }

    static String run(Backend b, String cmd) {
        try {
            // Limit 2 keeps every space after the command word inside p[1]; a command that needs
            // an argument but is given none fails with ArrayIndexOutOfBoundsException.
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
                case "state": // read while no request is handled (the stand-in's requests hold its lock)
                    synchronized (b) {
                        return JSON.toJSONString(b.state);
                    }
                case "copy": { // copy AREA KEY ID N: N more rows like row ID, each under a new id
                    String[] a = p[1].split(" ");
                    JSONArray rows = b.list(a[0], a[1]);
                    JSONObject row = row(rows, a[2]);
                    // The new rows are added to the list the backend keeps, so later requests see
                    // them; for example "copy account messages m1 20" adds 20 rows to the account
                    // area's messages list, each with an id that nextId builds from "m1-".
                    for (int i = 0; i < Integer.parseInt(a[3]); i++) {
                        rows.add(((JSONObject) row.clone()).fluentPut("id", b.nextId(a[2] + "-")));
                    }
                    return "";
                }
                case "set": { // set AREA KEY ID FIELD JSON: a field of row ID to a JSON value (null drops the field)
                    // Limit 5 leaves the JSON value, spaces and all, in a[4]; the text "null"
                    // parses to null and so takes the branch that drops the field.
                    String[] a = p[1].split(" ", 5);
                    JSONObject row = row(b.list(a[0], a[1]), a[2]);
                    Object value = JSON.parse(a[4]);
                    if (value == null) {
                        row.remove(a[3]);
                    } else {
                        row.put(a[3], value);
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
            // Rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject row(JSONArray rows, String id) {
        // An id that no row carries makes get() throw NoSuchElementException, so copy and set stop
        // before changing anything.
        return rows.stream().map(o -> (JSONObject) o).filter(o -> id.equals(o.getString("id"))).findFirst().get();
    }
}
