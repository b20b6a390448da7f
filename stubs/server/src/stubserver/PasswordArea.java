// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONObject;

/**
 * Security questions (question list, setting them, checking the answers, resetting the login
 * password by them) and the signed-in member's password changes. The QAs rows keep MemberCode,
 * Q1..Q3 and A1..A3; the question texts come from the Questions table.
 */
class PasswordArea {

    static void register(StubServer s) {
        s.on("QA/QueryQuestion", c ->
                c.ok("查询成功").content("Dictionarys", s.rows("Questions")));

        s.on("QA/SetQuestionAndAnswer", c -> {
            String memberCode = c.memberCode();
            String[] q = {c.param("q1"), c.param("q2"), c.param("q3")};
            String[] a = {c.param("a1").trim(), c.param("a2").trim(), c.param("a3").trim()};
            for (int i = 0; i < 3; i++) {
                if (s.find("Questions", "Text", q[i]) == null) {
                    throw new Fail("密保问题不存在");
                }
                if (a[i].isEmpty()) {
                    throw new Fail("答案不能为空");
                }
            }
            if (q[0].equals(q[1]) || q[0].equals(q[2]) || q[1].equals(q[2])) {
                throw new Fail("密保问题不能重复");
            }
            JSONObject qa = s.find("QAs", "MemberCode", memberCode);
            if (qa == null) {
                qa = new JSONObject().put("MemberCode", memberCode);
                s.rows("QAs").put(qa);
            }
            for (int i = 0; i < 3; i++) {
                qa.put("Q" + (i + 1), q[i]);
                qa.put("A" + (i + 1), a[i]);
            }
            return c.ok("密保设置成功");
        });

        s.on("QA/ValidateAnswer", c -> {
            checkAnswers(s, c);
            return c.ok("答案正确");
        });

        s.on("QA/FindPasswordByQA", c -> {
            JSONObject user = checkAnswers(s, c);
            String password = c.param("password");
            if (password.length() < 6 || password.length() > 16) {
                throw new Fail("密码长度为6-16位");
            }
            user.put("Password", password);
            return c.ok("密码重置成功，请用新密码登录");
        });

        s.on("Authentication/ChangePassword", c -> {
            change(s, c, "Password", "原密码错误");
            return c.ok("登录密码修改成功");
        });

        s.on("Authentication/ChangeSecondPassword", c -> {
            change(s, c, "SecondPassword", "原二级密码错误");
            return c.ok("二级密码修改成功");
        });
    }

    /** The member's Users row when a1..a3 match the stored answers; otherwise a failure. */
    private static JSONObject checkAnswers(StubServer s, Call c) {
        String memberCode = c.param("memberCode").trim();
        JSONObject user = s.find("Users", "MemberCode", memberCode);
        if (user == null) {
            throw new Fail("会员编号不存在");
        }
        JSONObject qa = s.find("QAs", "MemberCode", memberCode);
        if (qa == null) {
            throw new Fail("该会员还没有设置密保问题");
        }
        for (int i = 1; i <= 3; i++) {
            if (!qa.optString("A" + i).equals(c.param("a" + i).trim())) {
                throw new Fail("密保问题的答案不正确");
            }
        }
        return user;
    }

    /** Replaces the signed-in user's field with newPassword when oldPassword matches it. */
    private static void change(StubServer s, Call c, String field, String wrongOld) throws Exception {
        JSONObject user = s.find("Users", "MemberCode", c.memberCode());
        if (user == null || !user.optString(field).equals(c.param("oldPassword"))) {
            throw new Fail(wrongOld);
        }
        String password = c.param("newPassword");
        if (password.length() < 6 || password.length() > 16) {
            throw new Fail("密码长度为6-16位");
        }
        user.put(field, password);
    }
}
