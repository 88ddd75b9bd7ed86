/*
 * Part of the backend stand-in (see Backend.java): the flexible-employment endpoints (FlexibleApi)
 * and the shared task/issueTask and task/sureTask, over state.flexible {balances, receiver, tasks,
 * people, workers, settlements, orders}.
 * A task walks LHTaskStatus: EDIT -1 -> release -> QY_CONFIRM 1 (the stand-in plays the service
 * side, which rates the task at once) -> company confirm -> QY_BY_CONFIRM 9 (the service side
 * proposes people of its pool at once), or QY_NO_PASS 2 -> workers chosen: PROGRESS 11 -> a settlement:
 * PAID 12 (back to PROGRESS 11 once all its settlements are paid) -> finish: FINISH 13.
 * A worker: candidate (status 4, not confirmed) -> confirmed -> settled (5) -> paid (6).
 * A settlement row: waiting 1 -> in a payment order 2 -> paid 3. A payment order: unpaid 0 -> paid 1,
 * which lowers the company balance.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static server.Backend.expect;

public class FlexibleRoutes {
    static final String P = "ordheroComAppLz/app/v2/";
    static final String F = P + "flexible/";
    static final String PC = "ordheroPcSaasLz/pc/v1/company/flexible/";

    static void register(Backend b) {
        b.on(F + "list", req -> Backend.listBean(req, rows(b, "tasks", req, t -> matches(req, t, "taskName", "taskCode"))));
        b.on(F + "flexible/{id}", req -> detail(b, task(b, req, req.path.get("id"))));
        b.on(P + "company/information", req -> ((JSONObject) b.company(req).clone()).fluentPut("balance", balance(b, req).toPlainString()));
        b.on(F + "resumeList", req -> workers(b, task(b, req, req.param("taskID")), false));
        b.on(F + "surePerson", req -> workers(b, task(b, req, req.param("taskID")), true));
        b.on(PC + "confirm", req -> confirmWorkers(b, req));
        b.on(F + "settlement/add", req -> addSettlement(b, req));
        b.on(PC + "finish", req -> finish(b, req));
        b.on(F + "payList", req -> Backend.listBean(req, rows(b, "settlements", req, s -> s.getIntValue("status") == 1
                && matches(req, s, "taskName", "taskCode", "settlementCode") && inDates(req, s.getString("createDate")))));
        b.on(F + "settlementDetail", req -> settlementDetail(b, req));
        b.on(F + "company/flexible/createPaymentOrder", req -> createOrder(b, req));
        b.on(F + "payOrderList", req -> Backend.listBean(req, rows(b, "orders", req, o -> o.getIntValue("status") == 0
                && inDates(req, o.getString("createDate")))));
        b.on(F + "payedList", req -> Backend.listBean(req, rows(b, "orders", req, o -> o.getIntValue("status") == 1
                && inDates(req, o.getString("payDate")))));
        b.on(F + "payInfo", req -> payInfo(b, order(b, req)));
        b.on(F + "company/paymentOrderPay", req -> pay(b, req));
        b.on(P + "task/issueTask", req -> {
            taskType(b, req).release(req, req.param("taskID"));
            return "";
        });
        b.on(P + "task/sureTask", req -> {
            taskType(b, req).confirm(req, req.param("taskID"), req.intParam("status", 0), req.param("companyAuditOpinion"));
            return "";
        });
        b.taskTypes.put(3, new Backend.TaskType() {
            @Override
            public void release(Backend.Req req, String taskId) {
                JSONObject t = task(b, req, taskId);
                expect(t, -1, "任务不在待发布状态");
                t.put("editStatus", 1);
                t.put("status", 1);
            }

            @Override
            public void confirm(Backend.Req req, String taskId, int status, String opinion) {
                JSONObject t = task(b, req, taskId);
                expect(t, 1, "任务不在待确认状态");
                t.put("companyOpinion", opinion);
                t.put("status", status == 1 ? 9 : 2);
                if (status == 1) {
                    propose(b, t);
                }
            }
        });
    }

    /** The service side proposes people of its pool as candidates, up to the number the task recruits. */
    static void propose(Backend b, JSONObject t) {
        JSONArray people = all(b, "people");
        for (int i = 0; i < Math.min(people.size(), t.getIntValue("recruitNum")); i++) {
            JSONObject w = (JSONObject) people.getJSONObject(i).clone();
            w.put("id", b.nextId("w"));
            w.put("taskId", t.getString("id"));
            w.put("status", 4);
            w.put("confirmed", false);
            all(b, "workers").add(w);
        }
    }

    static Backend.TaskType taskType(Backend b, Backend.Req req) {
        Backend.TaskType type = b.taskTypes.get(req.intParam("taskType", 0));
        if (type == null) {
            throw new Backend.Fail("不支持的任务类型");
        }
        return type;
    }

    static JSONArray all(Backend b, String key) {
        return b.list("flexible", key);
    }

    /** The caller company's rows of one list that pass the filter. */
    static List<JSONObject> rows(Backend b, String key, Backend.Req req, Predicate<JSONObject> filter) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : all(b, key)) {
            JSONObject j = (JSONObject) o;
            if (j.getString("companyId").equals(req.session.getString("companyId")) && filter.test(j)) {
                rows.add(j);
            }
        }
        return rows;
    }

    static JSONObject one(Backend b, String key, Backend.Req req, String id, String msg) {
        for (JSONObject j : rows(b, key, req, j -> j.getString("id").equals(id))) {
            return j;
        }
        throw new Backend.Fail(msg);
    }

    static JSONObject task(Backend b, Backend.Req req, String id) {
        return one(b, "tasks", req, id, "任务不存在");
    }

    static JSONObject order(Backend b, Backend.Req req) {
        return one(b, "orders", req, req.param("id"), "支付订单不存在");
    }

    /** True without a keyword, or when one of the fields holds it. */
    static boolean matches(Backend.Req req, JSONObject j, String... fields) {
        String kw = req.param("keysword");
        if (kw == null || kw.isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (j.getString(f) != null && j.getString(f).contains(kw)) {
                return true;
            }
        }
        return false;
    }

    /** startDate/endDate are yyyyMMddHHmmss; an empty bound is open. */
    static boolean inDates(Backend.Req req, String date) {
        String d = date == null ? "" : date.replaceAll("\\D", "");
        String start = req.param("startDate");
        String end = req.param("endDate");
        return (start == null || start.isEmpty() || d.compareTo(start) >= 0)
                && (end == null || end.isEmpty() || d.compareTo(end) <= 0);
    }

    static List<JSONObject> taskWorkers(Backend b, JSONObject t) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : all(b, "workers")) {
            if (((JSONObject) o).getString("taskId").equals(t.getString("id"))) {
                rows.add((JSONObject) o);
            }
        }
        return rows;
    }

    static List<JSONObject> workers(Backend b, JSONObject t, boolean confirmed) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : taskWorkers(b, t)) {
            if (w.getBooleanValue("confirmed") == confirmed) {
                rows.add(w);
            }
        }
        return rows;
    }

    static JSONObject detail(Backend b, JSONObject t) {
        return ((JSONObject) t.clone()).fluentPut("surePersonNum", workers(b, t, true).size());
    }

    static Object confirmWorkers(Backend b, Backend.Req req) {
        JSONObject t = task(b, req, req.param("id"));
        expect(t, 9, "任务不在选择人员状态");
        JSONArray ids = req.body.getJSONArray("peopleInfoIDs");
        if (ids == null || ids.isEmpty()) {
            throw new Backend.Fail("请选择人员");
        }
        List<JSONObject> chosen = new ArrayList<>();
        for (Object id : ids) {
            JSONObject w = null;
            for (JSONObject c : workers(b, t, false)) {
                if (c.getString("id").equals(id) && c.getIntValue("status") == 4) {
                    w = c;
                }
            }
            if (w == null) {
                throw new Backend.Fail("人员不可选择");
            }
            chosen.add(w);
        }
        for (JSONObject w : chosen) {
            w.put("confirmed", true);
        }
        t.put("status", 11);
        return "";
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            throw new Backend.Fail("报酬金额不正确：" + s);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One waiting row per paid worker: the pay, the business fee (percent or per person) and the settlement code. */
    static Object addSettlement(Backend b, Backend.Req req) {
        JSONObject t = task(b, req, req.param("id"));
        if (t.getIntValue("status") != 11 && t.getIntValue("status") != 12) {
            throw new Backend.Fail("任务不在可结算状态");
        }
        JSONArray list = req.body.getJSONArray("remunerationList");
        if (list == null || list.isEmpty()) {
            throw new Backend.Fail("请填写人员报酬");
        }
        List<JSONObject> rows = new ArrayList<>();
        String code = "JS" + b.nextId("");
        String date = now();
        BigDecimal rate = new BigDecimal(t.getString("businessRate"));
        for (Object o : list) {
            JSONObject item = (JSONObject) o;
            JSONObject w = null;
            for (JSONObject c : workers(b, t, true)) {
                if (c.getString("id").equals(item.getString("id"))) {
                    w = c;
                }
            }
            if (w == null) {
                throw new Backend.Fail("人员未确认：" + item.getString("userName"));
            }
            BigDecimal pay = money(item.getString("remuneration"));
            if (pay.signum() <= 0) {
                throw new Backend.Fail("报酬金额不正确：" + item.getString("remuneration"));
            }
            int unit = t.getIntValue("businessRateUnit");
            BigDecimal fee = unit == 1 ? pay.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP)
                    : unit == 3 ? rate.setScale(2, RoundingMode.HALF_UP) : BigDecimal.ZERO.setScale(2);
            JSONObject s = new JSONObject();
            s.put("id", b.nextId("st"));
            s.put("companyId", t.getString("companyId"));
            s.put("taskId", t.getString("id"));
            s.put("workerId", w.getString("id"));
            s.put("settlementCode", code);
            s.put("taskName", t.getString("taskName"));
            s.put("taskCode", t.getString("taskCode"));
            s.put("business", t.getString("business"));
            s.put("businessRate", t.getString("businessRate"));
            s.put("businessRateUnit", unit);
            s.put("userName", w.getString("userName"));
            s.put("sex", w.getIntValue("sex"));
            s.put("identificationNumber", w.getString("identificationNumber"));
            s.put("settlementAmount", pay.toPlainString());
            s.put("totalAmount", pay.toPlainString());
            s.put("businessAmount", fee.toPlainString());
            s.put("createDate", date);
            s.put("status", 1);
            rows.add(s);
        }
        for (JSONObject s : rows) {
            all(b, "settlements").add(s);
            JSONObject w = (JSONObject) all(b, "workers").stream()
                    .filter(o -> ((JSONObject) o).getString("id").equals(s.getString("workerId"))).findFirst().get();
            w.put("status", 5);
            w.put("remuneration", s.getString("settlementAmount"));
        }
        t.put("status", 12);
        return code;
    }

    static Object finish(Backend b, Backend.Req req) {
        JSONObject t = task(b, req, req.param("id"));
        expect(t, 11, t.getIntValue("status") == 12 ? "任务有未支付的结算，不能完成" : "任务不在进行中");
        t.put("status", 13);
        t.put("finishDate", now());
        return "";
    }

    static BigDecimal sum(List<JSONObject> rows, String field) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JSONObject r : rows) {
            total = total.add(new BigDecimal(r.getString(field)));
        }
        return total;
    }

    static Object settlementDetail(Backend b, Backend.Req req) {
        String code = req.param("code");
        List<JSONObject> rows = rows(b, "settlements", req, s -> s.getString("settlementCode").equals(code));
        if (rows.isEmpty()) {
            throw new Backend.Fail("结算单不存在");
        }
        JSONObject first = rows.get(0);
        JSONObject info = new JSONObject();
        info.put("settlementCode", code);
        info.put("settlementDate", first.getString("createDate"));
        info.put("taskName", first.getString("taskName"));
        info.put("taskCode", first.getString("taskCode"));
        info.put("businessRate", first.getString("businessRate"));
        info.put("businessRateUnit", first.getIntValue("businessRateUnit"));
        info.put("allRemuneration", sum(rows, "settlementAmount").toPlainString());
        info.put("businessAmount", sum(rows, "businessAmount").toPlainString());
        info.put("totalAmount", sum(rows, "settlementAmount").add(sum(rows, "businessAmount")).toPlainString());
        info.put("settlementList", rows);
        return info;
    }

    /** The chosen waiting rows leave the waiting list and make one unpaid payment order. */
    static Object createOrder(Backend b, Backend.Req req) {
        JSONArray ids = req.body.getJSONArray("ids");
        if (ids == null || ids.isEmpty()) {
            throw new Backend.Fail("请选择结算单");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object id : ids) {
            rows.add(one(b, "settlements", req, String.valueOf(id), "结算单不存在"));
        }
        for (JSONObject s : rows) {
            expect(s, 1, "结算单已在支付订单中");
        }
        JSONObject order = new JSONObject();
        order.put("id", b.nextId("po"));
        order.put("companyId", req.session.getString("companyId"));
        order.put("payCode", "ZF" + order.getString("id").substring(2));
        order.put("createDate", now());
        order.put("business", rows.get(0).getString("business"));
        order.put("allRemuneration", sum(rows, "settlementAmount").toPlainString());
        order.put("businessAmount", sum(rows, "businessAmount").toPlainString());
        order.put("totalAmount", sum(rows, "settlementAmount").add(sum(rows, "businessAmount")).toPlainString());
        order.put("status", 0);
        JSONArray settlementIds = new JSONArray();
        for (JSONObject s : rows) {
            s.put("status", 2);
            s.put("payCode", order.getString("payCode"));
            settlementIds.add(s.getString("id"));
        }
        order.put("settlementIds", settlementIds);
        all(b, "orders").add(order);
        return order.getString("payCode");
    }

    static List<JSONObject> orderRows(Backend b, JSONObject order) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object id : order.getJSONArray("settlementIds")) {
            for (Object o : all(b, "settlements")) {
                if (((JSONObject) o).getString("id").equals(id)) {
                    rows.add((JSONObject) o);
                }
            }
        }
        return rows;
    }

    static Object payInfo(Backend b, JSONObject order) {
        JSONObject info = (JSONObject) b.state.getJSONObject("flexible").getJSONObject("receiver").clone();
        List<JSONObject> rows = orderRows(b, order);
        info.put("allRemuneration", order.getString("allRemuneration"));
        info.put("businessAmount", order.getString("businessAmount"));
        info.put("totalAmount", order.getString("totalAmount"));
        info.put("businessRate", rows.get(0).getString("businessRate"));
        info.put("businessRateUnit", rows.get(0).getIntValue("businessRateUnit"));
        info.put("settlementList", rows);
        return info;
    }

    static BigDecimal balance(Backend b, Backend.Req req) {
        return new BigDecimal(b.state.getJSONObject("flexible").getJSONObject("balances")
                .getString(req.session.getString("companyId")));
    }

    /** Pays an unpaid order from the company balance; its rows, workers and tasks follow. */
    static Object pay(Backend b, Backend.Req req) {
        JSONObject order = order(b, req);
        expect(order, 0, "订单已支付");
        BigDecimal total = new BigDecimal(order.getString("totalAmount"));
        BigDecimal left = balance(b, req).subtract(total);
        if (left.signum() < 0) {
            throw new Backend.Fail("账户余额不足");
        }
        b.state.getJSONObject("flexible").getJSONObject("balances").put(req.session.getString("companyId"), left.toPlainString());
        order.put("status", 1);
        order.put("payDate", now());
        for (JSONObject s : orderRows(b, order)) {
            s.put("status", 3);
            s.put("payDate", order.getString("payDate"));
            for (Object o : all(b, "workers")) {
                if (((JSONObject) o).getString("id").equals(s.getString("workerId"))) {
                    ((JSONObject) o).put("status", 6);
                }
            }
            JSONObject t = task(b, req, s.getString("taskId"));
            if (t.getIntValue("status") == 12 && rows(b, "settlements", req, x -> x.getString("taskId")
                    .equals(t.getString("id")) && x.getIntValue("status") != 3).isEmpty()) {
                t.put("status", 11);
            }
        }
        return "";
    }
}
