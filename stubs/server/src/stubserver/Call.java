// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * One request as a handler sees it: its parameters, its session and the answer builders.
 */
public class Call {
    public final StubServer server;
    public final Session session;
    public final String method;
    public final String path;
    final Map<String, String> params;
    String replyType;
    byte[] replyBody;

    Call(StubServer server, Session session, String method, String path, Map<String, String> params) {
        this.server = server;
        this.session = session;
        this.method = method;
        this.path = path;
        this.params = params;
    }

    /** A query or form parameter, URL-decoded; "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** A parameter holding a JSON object (request, requestJson). */
    public JSONObject json(String name) {
        try {
            return new JSONObject(param(name));
        } catch (JSONException e) {
            throw new Fail("请求数据格式错误");
        }
    }

    /** The signed-in member's code, or a failure "请先登录". */
    public String memberCode() {
        if (session.memberCode == null) {
            throw new Fail("请先登录");
        }
        return session.memberCode;
    }

    /** The signed-in member's MemberProfiles row, or a failure "请先登录". */
    public JSONObject member() {
        JSONObject row = server.find("MemberProfiles", "MemberCode", memberCode());
        if (row == null) {
            throw new Fail("请先登录");
        }
        return row;
    }

    public Answer ok(String message) {
        return new Answer(0, message);
    }

    public Answer fail(String message) {
        return new Answer(1, message);
    }

    /** Success with one page of rows under content.name (a bare content array when name is null). */
    public Answer paged(String name, JSONArray rows) {
        Answer a = ok("查询成功");
        JSONArray page = a.page(rows, this);
        return name == null ? a.content(page) : a.content(name, page);
    }

    /** Answers raw bytes instead of JSON; the handler then returns null. */
    public void reply(String contentType, byte[] body) {
        replyType = contentType;
        replyBody = body;
    }
}
