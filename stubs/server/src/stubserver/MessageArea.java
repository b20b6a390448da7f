// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bulletins and messages. Bulletins are read-only, newest first; only activated ones are shown.
 * A Messages row goes from MemberCode (the sender) to ToMemberCode (who replies; empty for a
 * message left to the back office until it answers): type 1 lists what the signed-in member left,
 * type 2 (and QueryMessageToMe) what was sent to the member. Save leaves a new, unreplied message.
 */
class MessageArea {

    static void register(StubServer s) {
        s.on("Bulletin/QueryBulletins", c -> {
            String keyword = c.param("keyword").trim();
            JSONArray rows = new JSONArray();
            JSONArray all = StubServer.byDate(s.where("Bulletins", "IsActivated", "true"), "CreationTime",
                    c.param("beginDate"), c.param("endDate"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject row = all.optJSONObject(i);
                if (row.optString("Subject").contains(keyword) || row.optString("Content").contains(keyword)) {
                    rows.put(row);
                }
            }
            return c.paged("Bulletins", StubServer.sortDesc(rows, "CreationTime"));
        });

        s.on("Bulletin/GetBulletin", c -> {
            JSONObject row = s.find("Bulletins", "BulletinId", c.param("bulletinId").trim());
            if (row == null || !row.optString("IsActivated").equals("true")) {
                throw new Fail("没有查询到该公告");
            }
            return c.ok("查询成功").content("Bulletins", new JSONArray().put(row));
        });

        s.on("Message/Query", c -> {
            String type = c.param("type");
            if (type.equals("1")) {
                return c.paged("Messages", StubServer.sortDesc(s.mine("Messages", c), "CreationTime"));
            }
            if (type.equals("2")) {
                return c.paged("Messages", toMe(s, c));
            }
            throw new Fail("留言类型错误");
        });

        s.on("Message/QueryMessageToMe", c -> c.paged("Messages", toMe(s, c)));

        s.on("Message/GetMessage", c -> {
            String me = c.memberCode();
            JSONObject row = s.find("Messages", "MessageId", c.param("MessageId").trim());
            if (row == null || !(row.optString("MemberCode").equalsIgnoreCase(me)
                    || row.optString("ToMemberCode").equalsIgnoreCase(me))) {
                throw new Fail("没有查询到该留言");
            }
            return c.ok("查询成功").content("Messages", new JSONArray().put(row));
        });

        s.on("Message/Save", c -> {
            JSONObject member = c.member();
            String subject = c.param("subject").trim();
            String content = c.param("content").trim();
            if (subject.isEmpty()) {
                throw new Fail("留言标题不能为空");
            }
            if (content.isEmpty()) {
                throw new Fail("留言内容不能为空");
            }
            JSONObject row = new JSONObject();
            row.put("MessageId", s.nextNumber("Messages", "MessageId"));
            row.put("MessageCode", s.nextId("LY"));
            row.put("ProfileId", member.optString("MemberProfileId"));
            row.put("Subject", subject);
            row.put("Content", content);
            row.put("Category", "留言");
            row.put("ReplyDate", "");
            row.put("ReplyContent", "");
            row.put("IsReplied", "false");
            row.put("CreationTime", StubServer.now());
            row.put("MemberName", member.optString("FullName"));
            row.put("MemberCode", member.optString("MemberCode"));
            row.put("ToMemberCode", "");
            row.put("ToMemberName", "");
            s.rows("Messages").put(row);
            return c.ok("留言成功");
        });
    }

    /** The messages sent to the signed-in member, newest first. */
    private static JSONArray toMe(StubServer s, Call c) {
        return StubServer.sortDesc(s.where("Messages", "ToMemberCode", c.memberCode()), "CreationTime");
    }
}
