/*
 * Part of the backend stand-in (see Backend.java): the endpoints of this area (knowledge tab:
 * industry news, insurance classroom questions).
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeRoutes {
    static void register(Backend b) {
        // News whose title holds the keyword, newest first.
        b.on("ordheroComAppLz/insuredKnowledgeBase/queryHfInsuredIndustryNewsPage", req -> {
            String kw = req.param("keysword");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : knowledge(b, "news")) {
                JSONObject n = (JSONObject) o;
                if (kw == null || n.getString("title").contains(kw)) {
                    rows.add(n);
                }
            }
            rows.sort((x, y) -> y.getString("updateDate").compareTo(x.getString("updateDate")));
            return Backend.listBean(req, rows);
        });
        // The questions of one classroom type (1 declaration, 2 business).
        b.on("ordheroComAppLz/insuredKnowledgeBase/queryHfInsuredClassRoomPage", req -> {
            int type = req.intParam("classRoomType", 0);
            if (type != 1 && type != 2) {
                throw new Backend.Fail("classRoomType must be 1 or 2");
            }
            List<Object> rows = new ArrayList<>();
            for (Object o : knowledge(b, "classRooms")) {
                if (((JSONObject) o).getIntValue("classRoomType") == type) {
                    rows.add(o);
                }
            }
            return Backend.listBean(req, rows);
        });
    }

    static List<Object> knowledge(Backend b, String key) {
        return b.state.getJSONObject("knowledge").getJSONArray(key);
    }
}
