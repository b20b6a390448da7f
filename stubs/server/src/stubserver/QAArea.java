// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Security questions (密保). The QAs table keeps MemberCode, Q1..Q3 and the answers A1..A3.
 */
class QAArea {

    static void register(StubServer s) {
        s.on("QA/GetQuestion", c -> {
            String memberCode = c.param("memberCode").trim();
            if (s.find("Users", "MemberCode", memberCode) == null) {
                throw new Fail("会员编号不存在");
            }
            JSONObject qa = s.find("QAs", "MemberCode", memberCode);
            if (qa == null) {
                throw new Fail("该会员还没有设置密保问题");
            }
            return c.ok("查询成功").content("QAs", new JSONArray().put(StubServer.pick(qa, "MemberCode", "Q1", "Q2", "Q3")));
        });
    }
}
