// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The signed-in member's commissions, read-only: one DualCommissions row per settlement period
 * (PeriodId, StartDate to EndDate) with its detail tables LeaderBonuss, DualDotBonuss (the renewal
 * bonus) and ShopSubsidys (ShopSubsidyType ShopSubsidy or OrderSubsidy; both answer under
 * content.ShopSubsidys), and the PV passed on by the member's children (DepartmentPVs). Date
 * filters keep the rows whose StartDate..EndDate overlaps the days asked for.
 */
class CommissionArea {

    static void register(StubServer s) {
        s.on("Commission/Query", c -> {
            JSONArray rows = overlapping(s.mine("DualCommissions", c), c.param("startDate"), c.param("endDate"));
            return c.paged("DualCommissions", StubServer.sortDesc(rows, "StartDate"));
        });

        s.on("Commission/QueryLeaderBonusDetail", c -> c.ok("查询成功").content("LeaderBonuss", detail(s, c, "LeaderBonuss", null)));

        s.on("Commission/QueryDualDotBonusDetail", c -> c.ok("查询成功").content("DualDotBonuss", detail(s, c, "DualDotBonuss", null)));

        s.on("Commission/QueryShopSubsidyDetail", c -> c.ok("查询成功").content("ShopSubsidys", detail(s, c, "ShopSubsidys", "ShopSubsidy")));

        s.on("Commission/QueryOrderSubsidyDetail", c -> c.ok("查询成功").content("ShopSubsidys", detail(s, c, "ShopSubsidys", "OrderSubsidy")));

        s.on("PVRecord/QueryPVRecord", c -> {
            JSONArray rows = overlapping(s.mine("DepartmentPVs", c), c.param("startDate"), c.param("endDate"));
            return c.ok("查询成功").content("DepartmentPVs", StubServer.sortDesc(rows, "StartDate"));
        });
    }

    /** The member's rows of a detail table for the period asked for (of one ShopSubsidyType when given). */
    private static JSONArray detail(StubServer s, Call c, String table, String subsidyType) {
        String periodId = c.param("periodId").trim();
        if (period(s, c, periodId) == null) {
            throw new Fail("没有查询到第" + periodId + "期的奖金");
        }
        JSONArray out = new JSONArray();
        JSONArray rows = s.mine(table, c);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row.optString("PeriodId").equals(periodId)
                    && (subsidyType == null || row.optString("ShopSubsidyType").equals(subsidyType))) {
                out.put(row);
            }
        }
        return out;
    }

    /** The member's DualCommissions row of a period, or null. */
    private static JSONObject period(StubServer s, Call c, String periodId) {
        JSONArray rows = s.mine("DualCommissions", c);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.optJSONObject(i).optString("PeriodId").equals(periodId)) {
                return rows.optJSONObject(i);
            }
        }
        return null;
    }

    /** Rows whose StartDate..EndDate shares a day with [start, end]; "" = no bound. */
    private static JSONArray overlapping(JSONArray rows, String start, String end) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (StubServer.inDates(row.optString("StartDate"), "", end) && StubServer.inDates(row.optString("EndDate"), start, "")) {
                out.put(row);
            }
        }
        return out;
    }
}
