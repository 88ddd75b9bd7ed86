/*
 * Part of the backend stand-in (see Backend.java): the outsourcing endpoints (OutsourcingApi) over
 * state.outsourcing {tasks, applies, settlements}.
 * A task walks AlviNixStatus (in "status"; an unreleased task has none and editStatus 0): EDIT ->
 * release -> QY_CONFIRM 1 (the stand-in plays the business side, which rates the task at once) ->
 * company confirm: the platform passes it: QY_BY_CONFIRM 9 (the teams' applications are seed data),
 * or QY_NO_PASS 2 -> a team chosen (its application 4 -> 7, the others -> 5): the team works the task and submits
 * its settlement at once: SETTLE_AUDIT 12, settlement AUDIT_WAIT 0 -> audit pass: PAID 13 (to pay),
 * settlement PAID 1, or refuse (an opinion is required): back to PROGRESS 11, settlement NO_PASS 2
 * -> pay: FINISH 14, settlement PAYED 3.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OutsourcingRoutes {
    static final String P = "ordheroComAppLz/app/v2/serviceOutsourcing/";

    static void register(Backend b) {
        b.on(P + "list", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : all(b, "tasks")) {
                JSONObject t = (JSONObject) o;
                if (mine(req, t) && FlexibleRoutes.matches(req, t, "taskName", "taskCode")) {
                    rows.add(t);
                }
            }
            return Backend.listBean(req, rows);
        });
        b.on(P + "applyList", req -> {
            JSONObject t = task(b, req, req.param("id"));
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : all(b, "applies")) {
                if (((JSONObject) o).getString("taskId").equals(t.getString("id"))) {
                    rows.add((JSONObject) o);
                }
            }
            return new JSONObject().fluentPut("applylList", rows);
        });
        b.on(P + "confirm", req -> choose(b, req));
        b.on(P + "settlement/audit", req -> audit(b, req));
        b.on(P + "settlement", req -> settlement(b, req, task(b, req, req.param("taskId"))));
        b.on(P + "pay", req -> {
            JSONObject s = settlementById(b, req);
            Backend.expect(s, 1, "该结算不在待支付状态");
            s.put("status", 3);
            task(b, req, s.getString("taskId")).put("status", 14);
            return "success";
        });
        b.on(P + "apply/{id}", req -> apply(b, req, req.path.get("id")));
        b.on(P + "{id}", req -> task(b, req, req.path.get("id")));
        b.taskTypes.put(4, new Backend.TaskType() {
            @Override
            public void release(Backend.Req req, String taskId) {
                JSONObject t = task(b, req, taskId);
                if (t.getInteger("status") != null) {
                    throw new Backend.Fail("任务不在待发布状态");
                }
                t.put("editStatus", 1);
                t.put("status", 1);
            }

            @Override
            public void confirm(Backend.Req req, String taskId, int status, String opinion) {
                JSONObject t = task(b, req, taskId);
                Backend.expect(t, 1, "任务不在待确认状态");
                t.put("companyOpinion", opinion);
                t.put("status", status == 1 ? 9 : 2);
            }
        });
    }

    static JSONArray all(Backend b, String key) {
        return b.list("outsourcing", key);
    }

    static boolean mine(Backend.Req req, JSONObject j) {
        return j.getString("companyId").equals(req.session.getString("companyId"));
    }

    static JSONObject task(Backend b, Backend.Req req, String id) {
        for (Object o : all(b, "tasks")) {
            JSONObject t = (JSONObject) o;
            if ((t.getString("id").equals(id) || t.getString("taskCode").equals(id)) && mine(req, t)) {
                return t;
            }
        }
        throw new Backend.Fail("任务不存在");
    }

    /** An application of a team to one of the company's tasks. */
    static JSONObject apply(Backend b, Backend.Req req, String id) {
        for (Object o : all(b, "applies")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("id").equals(id)) {
                task(b, req, a.getString("taskId"));
                return a;
            }
        }
        throw new Backend.Fail("申请不存在");
    }

    static Object choose(Backend b, Backend.Req req) {
        JSONObject chosen = apply(b, req, req.param("id"));
        JSONObject t = task(b, req, chosen.getString("taskId"));
        Backend.expect(t, 9, "任务不在选择团队状态");
        Backend.expect(chosen, 4, "该团队不可选择");
        for (Object o : all(b, "applies")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("taskId").equals(t.getString("id"))) {
                a.put("status", a == chosen ? 7 : 5);
            }
        }
        t.put("teamName", chosen.getString("name"));
        JSONArray pay = new JSONArray();
        for (Object m : chosen.getJSONArray("memberList")) {
            JSONObject p = new JSONObject();
            for (String k : new String[]{"id", "headImg", "sex", "remuneration"}) {
                p.put(k, ((JSONObject) m).get(k));
            }
            p.put("userName", ((JSONObject) m).get("name"));
            p.put("identificationNumber", ((JSONObject) m).get("idNumber"));
            pay.add(p);
        }
        JSONObject s = new JSONObject();
        s.put("id", b.nextId("ws"));
        s.put("taskId", t.getString("id"));
        s.put("taskCode", t.getString("taskCode"));
        s.put("taskName", t.getString("taskName"));
        s.put("business", chosen.getString("name"));
        s.put("businessRateUnit", t.getIntValue("businessRateUnit"));
        s.put("businessRate", String.valueOf(t.get("businessRate")));
        s.put("taskAmount", t.getString("allCost"));
        s.put("totalAmount", chosen.getString("warbandRemuneration"));
        s.put("settlementList", pay);
        s.put("status", 0);
        all(b, "settlements").add(s);
        t.put("status", 12);
        return "success";
    }

    /** The latest settlement of a task. */
    static JSONObject settlement(Backend b, Backend.Req req, JSONObject t) {
        JSONObject found = null;
        for (Object o : all(b, "settlements")) {
            if (((JSONObject) o).getString("taskId").equals(t.getString("id"))) {
                found = (JSONObject) o;
            }
        }
        if (found == null) {
            throw new Backend.Fail("结算信息不存在");
        }
        return found;
    }

    static JSONObject settlementById(Backend b, Backend.Req req) {
        for (Object o : all(b, "settlements")) {
            JSONObject s = (JSONObject) o;
            if (s.getString("id").equals(req.param("id"))) {
                task(b, req, s.getString("taskId"));
                return s;
            }
        }
        throw new Backend.Fail("结算信息不存在");
    }

    static Object audit(Backend b, Backend.Req req) {
        JSONObject s = settlementById(b, req);
        Backend.expect(s, 0, "该结算已审核");
        boolean pass = Backend.auditPassed(req, "请输入审核意见");
        s.put("auditOpinion", req.param("auditOpinion"));
        s.put("status", pass ? 1 : 2);
        task(b, req, s.getString("taskId")).put("status", pass ? 13 : 11);
        return "success";
    }
}
