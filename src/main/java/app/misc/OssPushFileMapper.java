package app.misc;

import com.px.hfhrsercomp.bean.request.OssPushFileBean;

public class OssPushFileMapper implements g.a.r.e_2<OssPushFileBean, OssPushFileBean> {
}
