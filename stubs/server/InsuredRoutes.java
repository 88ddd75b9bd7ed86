/*
 * Part of the backend stand-in (see Backend.java): the unemployment-insurance endpoints (InsuredApi)
 * over state.insured {tasks, settlements}.
 * A task walks SybxTaskStatus (in "status"): QY_EDIT 20 -> release -> QY_CONFIRM 31 (the stand-in
 * plays the business side and the insurer, who audit and quote at once) -> company confirm: the
 * insurer insures and submits its settlement at once: SETTLE_AUDIT 10 with a settlement
 * AUDIT_WAIT 0, or YW_BACK 22 -> audit pass: PAID 11, settlement PAID 1 (the insurer paid out), or
 * refuse (an opinion is required): SETTLE_NO_PASS 12, settlement NO_PASS 2 -> the company confirms
 * the payout: QY_PAID 13, settlement PAYED 3.
 * The insured-list file of a task is an OSS object (AccountRoutes) under its uploadId.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class InsuredRoutes {
    static final String P = "ordheroComAppLz/app/v2/insured/";

    static void register(Backend b) {
        b.on(P + "list", req -> Backend.listBean(req, tasks(b, req)));
        b.on(P + "detail", req -> {
            JSONObject t = task(b, req, req.param("id"));
            return ((JSONObject) t.clone()).fluentPut("taskStatus", t.get("status"));
        });
        b.on(P + "settlement", req -> settlement(b, req, req.param("taskId")));
        b.on(P + "settlementAudit", req -> audit(b, req));
        b.on(P + "pay", req -> pay(b, req));
        b.taskTypes.put(10, new Backend.TaskType() {
            @Override
            public void release(Backend.Req req, String taskId) {
                JSONObject t = task(b, req, taskId);
                Backend.expect(t, 20, "任务不在待发布状态");
                t.put("status", 31);
            }

            @Override
            public void confirm(Backend.Req req, String taskId, int status, String opinion) {
                JSONObject t = task(b, req, taskId);
                Backend.expect(t, 31, "任务不在待确认状态");
                t.put("taskCheckComment", opinion);
                if (status != 1) {
                    t.put("status", 22);
                    return;
                }
                t.put("status", 10);
                JSONObject s = new JSONObject();
                s.put("id", b.nextId("is"));
                s.put("taskId", t.getString("taskId"));
                s.put("taskName", t.getString("taskName"));
                s.put("personCount", t.getString("personCount"));
                s.put("totalPremium", t.getString("totalPremium"));
                s.put("balance", t.getString("totalPremium"));
                s.put("uploadId", t.getString("uploadId"));
                s.put("uploadName", t.getString("uploadName"));
                s.put("settlementStatus", 0);
                all(b, "settlements").add(s);
            }
        });
    }

    static JSONObject state(Backend b) {
        return b.state.getJSONObject("insured");
    }

    static JSONArray all(Backend b, String key) {
        return b.list("insured", key);
    }

    /** The company's tasks whose name or code holds the keyword. */
    static List<JSONObject> tasks(Backend b, Backend.Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : all(b, "tasks")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("companyId").equals(req.session.getString("companyId"))
                    && FlexibleRoutes.matches(req, t, "taskName", "taskCode")) {
                rows.add(t);
            }
        }
        return rows;
    }

    static JSONObject task(Backend b, Backend.Req req, String id) {
        for (Object o : all(b, "tasks")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("id").equals(id) && t.getString("companyId").equals(req.session.getString("companyId"))) {
                return t;
            }
        }
        throw new Backend.Fail("任务不存在");
    }

    /** The latest settlement of a task (by its code, taskId). */
    static JSONObject settlement(Backend b, Backend.Req req, String taskCode) {
        JSONObject found = null;
        for (Object o : all(b, "settlements")) {
            if (((JSONObject) o).getString("taskId").equals(taskCode)) {
                found = (JSONObject) o;
            }
        }
        if (found == null) {
            throw new Backend.Fail("结算信息不存在");
        }
        taskOf(b, req, found);
        return found;
    }

    static JSONObject taskOf(Backend b, Backend.Req req, JSONObject s) {
        for (Object o : all(b, "tasks")) {
            if (((JSONObject) o).getString("taskId").equals(s.getString("taskId"))) {
                return task(b, req, ((JSONObject) o).getString("id"));
            }
        }
        throw new Backend.Fail("任务不存在");
    }

    static JSONObject byId(Backend b, Backend.Req req) {
        for (Object o : all(b, "settlements")) {
            if (((JSONObject) o).getString("id").equals(req.param("id"))) {
                return settlement(b, req, ((JSONObject) o).getString("taskId"));
            }
        }
        throw new Backend.Fail("结算信息不存在");
    }

    static Object audit(Backend b, Backend.Req req) {
        JSONObject s = byId(b, req);
        JSONObject t = taskOf(b, req, s);
        if (s.getIntValue("settlementStatus") != 0) {
            throw new Backend.Fail("该结算已审核");
        }
        boolean pass = Backend.auditPassed(req, "请输入审核意见");
        s.put("auditOpinion", req.param("auditOpinion"));
        s.put("settlementStatus", pass ? 1 : 2);
        t.put("status", pass ? 11 : 12);
        return "success";
    }

    static Object pay(Backend b, Backend.Req req) {
        JSONObject s = byId(b, req);
        if (s.getIntValue("settlementStatus") != 1) {
            throw new Backend.Fail("该结算不在待兑付状态");
        }
        s.put("settlementStatus", 3);
        taskOf(b, req, s).put("status", 13);
        return "success";
    }
}
