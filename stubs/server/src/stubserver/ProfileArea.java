// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The signed-in member's profile and wallet balances.
 */
class ProfileArea {

    static void register(StubServer s) {
        s.on("MemberProfile/GetMemberProfile", c ->
                c.ok("查询成功").content("MemberProfiles", new JSONArray().put(c.member())));

        s.on("ApplyCash/GetMemberBalance", c -> {
            JSONObject balance = s.find("Balances", "MemberCode", c.memberCode());
            if (balance == null) {
                throw new Fail("没有查询到会员的钱包");
            }
            return c.ok("查询成功").content("Balances", new JSONArray().put(StubServer.pick(balance,
                    "MemberCode", "ShoppingBalance", "LimitedBalance", "MemberName", "Status", "PersonalBonusBalance",
                    "PVBalance", "TotalIncomeAmount", "ECBalance", "RemittingBalance", "WaitingBalance",
                    "StaticBonusBalance", "StockBalance")));
        });
    }
}
