/*
 * Part of the backend stand-in (see Backend.java): the recruitment endpoints (RecruitApi) over
 * state.recruit {tasks, resumes, settlements}.
 * A task walks ZPTaskStatus: EDIT -1 -> release -> QY_CONFIRM 1 (the stand-in plays the service
 * side, which rates the task at once) -> company confirm -> PROGRESS 5 (the platform audit passes at
 * once), or QY_NO_PASS 2 -> when the hired reach recruitNum the service side applies for settlement:
 * APPLY_SETTLE 8, settlement AUDIT_WAIT 0 -> audit pass: PAID 6, settlement PAID 1 (to pay), or
 * reject: back to PROGRESS 5, settlement NO_PASS 2 -> pay: FINISH 7, settlement PAYED 3.
 * A candidate: AUDIT_BUSINESS_PASS 2 -> company: AUDIT_COMPANY_PASS 4 (employed) or AUDIT_COMPANY_NO_PASS 3.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static server.Backend.expect;

public class RecruitRoutes {
    static final String P = "ordheroComAppLz/app/v2/recruit/";

    static void register(Backend b) {
        b.on(P + "list", req -> list(b, req));
        b.on(P + "resumeList", req -> resumes(b, task(b, req, req.param("taskID")), false));
        b.on(P + "surePerson", req -> resumes(b, task(b, req, req.param("taskID")), true));
        b.on(P + "resume", req -> resume(b, req, req.param("id")));
        b.on(P + "confirm", req -> confirmResume(b, req));
        b.on(P + "settlement/audit", req -> audit(b, req));
        b.on(P + "settlement", req -> settlement(b, task(b, req, req.param("taskID"))));
        b.on(P + "pay", req -> pay(b, req));
        b.on(P + "{id}", req -> detail(b, task(b, req, req.path.get("id"))));
        b.taskTypes.put(1, new Backend.TaskType() {
            @Override
            public void release(Backend.Req req, String taskId) {
                JSONObject t = task(b, req, taskId);
                expect(t, -1, "任务不在编辑状态");
                t.put("editStatus", 1);
                t.put("status", 1);
            }

            @Override
            public void confirm(Backend.Req req, String taskId, int status, String opinion) {
                JSONObject t = task(b, req, taskId);
                expect(t, 1, "任务不在待确认状态");
                t.put("companyOpinion", opinion);
                t.put("status", status == 1 ? 5 : 2);
            }
        });
    }

    static JSONArray all(Backend b, String key) {
        return b.list("recruit", key);
    }

    static JSONObject find(Backend b, String key, String field, String value) {
        for (Object o : all(b, key)) {
            if (value != null && value.equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A task of the caller's company, or the error the app shows. */
    static JSONObject task(Backend b, Backend.Req req, String id) {
        JSONObject t = find(b, "tasks", "id", id);
        if (t == null || !t.getString("companyId").equals(req.session.getString("companyId"))) {
            throw new Backend.Fail("任务不存在");
        }
        return t;
    }

    /** One page of the company's tasks whose name or code holds the keyword (ListBean). */
    static Object list(Backend b, Backend.Req req) {
        String kw = req.param("keysword");
        List<Object> rows = new ArrayList<>();
        for (Object o : all(b, "tasks")) {
            JSONObject t = (JSONObject) o;
            if (t.getString("companyId").equals(req.session.getString("companyId")) && (kw == null
                    || t.getString("taskName").contains(kw) || t.getString("taskCode").contains(kw))) {
                rows.add(t);
            }
        }
        return Backend.listBean(req, rows);
    }

    static List<Object> resumes(Backend b, JSONObject t, boolean employedOnly) {
        List<Object> rows = new ArrayList<>();
        for (Object o : all(b, "resumes")) {
            JSONObject r = (JSONObject) o;
            if (r.getString("taskId").equals(t.getString("id")) && (!employedOnly || r.getIntValue("status") == 4)) {
                rows.add(r);
            }
        }
        return rows;
    }

    static BigDecimal num(Object v) {
        return v == null || String.valueOf(v).isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v));
    }

    static Object detail(Backend b, JSONObject t) {
        JSONObject d = new JSONObject(new java.util.LinkedHashMap<>(t));
        BigDecimal people = num(t.get("recruitNum"));
        BigDecimal rate = num(t.get("businessRate"));
        int unit = t.getIntValue("businessRateUnit");
        // The service fee: a share of the total pay (unit 1), a sum per person (unit 3), none (2).
        BigDecimal fee = unit == 1 ? people.multiply(num(t.get("cost"))).multiply(rate).movePointLeft(2)
                : unit == 3 ? people.multiply(rate) : BigDecimal.ZERO;
        JSONObject s = find(b, "settlements", "taskId", t.getString("id"));
        d.put("recruitNumber", t.getString("recruitNum"));
        d.put("entryNum", resumes(b, t, true).size());
        d.put("rateAmount", fee.stripTrailingZeros().toPlainString());
        d.put("settlementAmount", s == null ? "0" : s.getString("settlementCost"));
        return d;
    }

    static JSONObject resume(Backend b, Backend.Req req, String id) {
        JSONObject r = find(b, "resumes", "id", id);
        if (r == null) {
            throw new Backend.Fail("简历不存在");
        }
        task(b, req, r.getString("taskId"));
        return r;
    }

    static Object confirmResume(Backend b, Backend.Req req) {
        JSONObject r = resume(b, req, req.param("id"));
        JSONObject t = task(b, req, r.getString("taskId"));
        expect(t, 5, "任务不在招聘中");
        expect(r, 2, "该候选人已处理");
        boolean hire = req.intParam("status", 0) == 1;
        int hired = resumes(b, t, true).size();
        if (hire && hired >= t.getIntValue("recruitNum")) {
            throw new Backend.Fail("招聘人数已满");
        }
        r.put("status", hire ? 4 : 3);
        if (hire && hired + 1 == t.getIntValue("recruitNum")) {
            applySettle(b, t);
        }
        return "success";
    }

    /** The service side's settlement request once everyone is hired, by the task's rate unit. */
    static void applySettle(Backend b, JSONObject t) {
        List<Object> hired = resumes(b, t, true);
        JSONObject s = find(b, "settlements", "taskId", t.getString("id"));
        if (s == null) {
            s = new JSONObject();
            s.put("id", b.nextId("zs"));
            s.put("taskId", t.getString("id"));
            all(b, "settlements").add(s);
        }
        JSONArray pay = new JSONArray();
        for (Object o : hired) {
            JSONObject r = (JSONObject) o;
            JSONObject p = new JSONObject();
            for (String k : new String[]{"id", "userName", "headImg", "sex", "identificationNumber"}) {
                p.put(k, r.get(k));
            }
            p.put("remuneration", t.getString("cost"));
            pay.add(p);
        }
        BigDecimal cost = num(t.get("cost")).multiply(BigDecimal.valueOf(hired.size()));
        BigDecimal rate = num(t.get("businessRate"));
        int type = t.getIntValue("businessRateUnit") == 1 ? 1 : t.getIntValue("businessRateUnit") == 2 ? 2 : 3;
        BigDecimal due = type == 1 ? cost.multiply(rate).movePointLeft(2)
                : type == 2 ? rate : rate.multiply(BigDecimal.valueOf(hired.size()));
        s.put("taskCode", t.getString("taskCode"));
        s.put("taskName", t.getString("taskName"));
        s.put("companyName", t.getString("serviceCompany"));
        s.put("rateType", type);
        s.put("rate", rate.toPlainString());
        s.put("cost", cost.toPlainString());
        s.put("settlementCost", due.stripTrailingZeros().toPlainString());
        s.put("remunerationList", pay);
        s.put("status", 0);
        s.put("auditOpinion", null);
        t.put("status", 8);
    }

    static Object settlement(Backend b, JSONObject t) {
        JSONObject s = find(b, "settlements", "taskId", t.getString("id"));
        if (s == null) {
            throw new Backend.Fail("暂无结算单");
        }
        return s;
    }

    static JSONObject settlementOf(Backend b, Backend.Req req) {
        JSONObject s = find(b, "settlements", "id", req.param("id"));
        if (s == null) {
            throw new Backend.Fail("结算单不存在");
        }
        task(b, req, s.getString("taskId"));
        return s;
    }

    static Object audit(Backend b, Backend.Req req) {
        JSONObject s = settlementOf(b, req);
        JSONObject t = task(b, req, s.getString("taskId"));
        if (s.getIntValue("status") != 0 || t.getIntValue("status") != 8) {
            throw new Backend.Fail("该结算单已审核");
        }
        boolean pass = Backend.auditPassed(req, "请填写驳回原因");
        s.put("status", pass ? 1 : 2);
        s.put("auditOpinion", pass ? null : req.param("auditOpinion"));
        t.put("status", pass ? 6 : 5);
        return "success";
    }

    static Object pay(Backend b, Backend.Req req) {
        JSONObject s = settlementOf(b, req);
        expect(s, 1, "该结算单不在待支付状态");
        s.put("status", 3);
        task(b, req, s.getString("taskId")).put("status", 7);
        return "success";
    }
}
