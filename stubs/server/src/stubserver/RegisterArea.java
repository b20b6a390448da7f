// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Self-registration (MemberProfile/Save): a new member with its profile, login and wallets.
 * Open without a session.
 */
class RegisterArea {

    static void register(StubServer s) {
        s.on("MemberProfile/Save", c -> {
            JSONObject request = c.json("request");
            String password = request.optString("Password");
            if (password.length() < 6 || password.length() > 16) {
                throw new Fail("密码长度为6-16位");
            }
            JSONObject member = addMember(s, request);
            return c.ok("注册成功").put("membercode", member.optString("MemberCode"));
        });
    }

    /**
     * Creates a member from a request {MobilePhone, Password, FullName, IDCard, RecommenderMemberCode,
     * Province, City, County, Address}: a MemberProfiles row (code A + the next number), its Users row
     * (the second password starts as the login password) and empty Balances. The recommender must exist.
     */
    static JSONObject addMember(StubServer s, JSONObject request) throws JSONException {
        JSONObject recommender = s.find("MemberProfiles", "MemberCode", request.optString("RecommenderMemberCode").trim());
        if (recommender == null) {
            throw new Fail("推荐人不存在");
        }
        String code = nextMemberCode(s);
        String userId = s.nextNumber("Users", "UserId");
        String idCard = request.optString("IDCard");

        JSONObject member = new JSONObject();
        JSONObject sample = s.rows("MemberProfiles").optJSONObject(0);
        if (sample != null) {
            for (Iterator<String> keys = sample.keys(); keys.hasNext(); ) {
                member.put(keys.next(), "");
            }
        }
        member.put("MemberProfileId", s.nextNumber("MemberProfiles", "MemberProfileId"));
        member.put("MemberCode", code);
        member.put("UserId", userId);
        member.put("FullName", request.optString("FullName"));
        member.put("IDCardName", request.optString("FullName"));
        member.put("IDCard", idCard);
        member.put("BirthDate", idCard.length() == 18
                ? idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14) : "");
        member.put("Gender", idCard.length() == 18 ? ((idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女") : "");
        member.put("MobilePhone", request.optString("MobilePhone"));
        member.put("Province", request.optString("Province"));
        member.put("City", request.optString("City"));
        member.put("County", request.optString("County"));
        member.put("Address", request.optString("Address"));
        member.put("RecommenderMemberCode", recommender.optString("MemberCode"));
        member.put("ShopCode", recommender.optString("ShopCode"));
        member.put("PurchasePV", "0.00");
        member.put("IsLocked", "false");
        member.put("IsValid", "true");
        member.put("IsFrozen", "false");
        member.put("IsProhibited", "false");
        member.put("UserStatus", "正常");
        member.put("MemberStatus", "未激活");
        member.put("CreationTime", StubServer.now());
        member.put("LastModificationTime", StubServer.now());
        member.put("LastModifiedByUserId", userId);
        s.rows("MemberProfiles").put(member);

        JSONObject user = new JSONObject();
        user.put("UserId", userId);
        user.put("UserName", code);
        user.put("MemberCode", code);
        user.put("ShopCode", recommender.optString("ShopCode"));
        user.put("Password", request.optString("Password"));
        user.put("SecondPassword", request.optString("Password"));
        s.rows("Users").put(user);

        JSONObject balance = new JSONObject();
        balance.put("MemberCode", code);
        balance.put("MemberName", request.optString("FullName"));
        balance.put("Status", "正常");
        for (String[] wallet : StubServer.WALLETS) {
            balance.put(wallet[1], "0.00");
        }
        balance.put("ECBalance", "0.00");
        balance.put("WaitingBalance", "0.00");
        balance.put("TotalIncomeAmount", "0.00");
        s.rows("Balances").put(balance);
        return member;
    }

    /** "A" followed by one more than the largest number among the A-codes, four digits at least. */
    static String nextMemberCode(StubServer s) {
        long max = 0;
        JSONArray rows = s.rows("MemberProfiles");
        for (int i = 0; i < rows.length(); i++) {
            String code = rows.optJSONObject(i).optString("MemberCode");
            if (code.matches("[Aa]\\d+")) {
                max = Math.max(max, Long.parseLong(code.substring(1)));
            }
        }
        return String.format("A%04d", max + 1);
    }
}
