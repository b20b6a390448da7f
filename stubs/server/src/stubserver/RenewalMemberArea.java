// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Renewal (复投, re-investment) members: the signed-in member (the payer) registers an activated
 * member for another round at a band (RenewalMembers, 未激活). Activating it (PayOrder) charges the
 * payer's Remitting wallet the band's Amount, adds the band's PV to the member's PurchasePV and
 * extends the member's activation by three periods (months) in ActivateHistorys.
 */
class RenewalMemberArea {

    static final String PAY_BILL = "RenewalMember";
    /** Periods (months) one renewal keeps a member activated. */
    static final int PERIODS = 3;

    static void register(StubServer s) {
        s.on("RenewalMember/GetMemberBand", c -> c.ok("查询成功").content("MemberBands", s.rows("MemberBands")));

        // status: 0 全部 / 1 未激活 / 2 已激活 / 3 无效
        s.on("RenewalMember/QueryRenewalMemberList", c -> {
            JSONArray rows = StubServer.byDate(s.where("RenewalMembers", "PayerMemberCode", c.memberCode()),
                    "CreationTime", c.param("beginDate"), c.param("endDate"));
            JSONArray out = new JSONArray();
            // newest first: rows saved in the same second keep their reverse saving order
            for (int i = rows.length() - 1; i >= 0; i--) {
                JSONObject row = rows.getJSONObject(i);
                if (row.optString("MemberCode").toUpperCase().contains(c.param("memberCode").trim().toUpperCase())
                        && row.optString("FullName").contains(c.param("memberName").trim())
                        && statusIs(row, c.param("status"))) {
                    out.put(row);
                }
            }
            return c.paged("RenewalMembers", StubServer.sortDesc(out, "CreationTime"));
        });

        // renewalMemberId "" registers a new record; otherwise it changes one not yet activated.
        s.on("RenewalMember/SaveRenewalMember", c -> {
            JSONObject payer = c.member();
            JSONObject row = c.param("renewalMemberId").isEmpty() ? null : pending(s, c, c.param("renewalMemberId"));
            JSONObject member = s.find("MemberProfiles", "MemberCode", c.param("memberCode").trim());
            if (member == null || !MemberArea.canActivate(member)) {
                throw new Fail("会员不存在或未激活：" + c.param("memberCode"));
            }
            JSONObject band = s.find("MemberBands", "MemberBand", c.param("memberBand"));
            if (band == null || band.optString("MemberBand").equals("0")) {
                throw new Fail("请选择复投会员等级!");
            }
            String now = StubServer.now();
            boolean created = row == null;
            if (created) {
                row = new JSONObject();
                row.put("RenewalMemberId", s.nextNumber("RenewalMembers", "RenewalMemberId"));
                row.put("RenewalMemberCode", s.nextId("RM"));
                row.put("IsValid", "true");
                row.put("IsActivated", "false");
                row.put("ActivatedTime", "");
                row.put("ActivatePV", "0.00");
                row.put("IsRollBack", "false");
                row.put("RollBackDate", "");
                row.put("RollBackByUserId", "");
                row.put("Status", MemberArea.PENDING);
                row.put("PayerMemberCode", payer.optString("MemberCode"));
                row.put("CreationTime", now);
                row.put("CreatedByUserId", payer.optString("UserId"));
            }
            row.put("MemberCode", member.optString("MemberCode"));
            row.put("FullName", member.optString("FullName"));
            row.put("MemberBand", band.optString("MemberBand"));
            row.put("MemberBandName", band.optString("MemberBandName"));
            row.put("Remark", c.param("remark"));
            row.put("LastModificationTime", now);
            row.put("LastModificationByUserId", payer.optString("UserId"));
            if (created) {
                s.rows("RenewalMembers").put(row);
            }
            return c.ok(created ? "复投会员已保存，请激活" : "复投会员已修改");
        });

        s.on("RenewalMember/PayOrder", c -> {
            JSONObject row = pending(s, c, c.param("renewalMemberId"));
            JSONObject member = s.find("MemberProfiles", "MemberCode", row.optString("MemberCode"));
            if (member == null || !MemberArea.canActivate(member)) {
                throw new Fail("会员不存在或未激活：" + row.optString("MemberCode"));
            }
            JSONObject band = s.find("MemberBands", "MemberBand", row.optString("MemberBand"));
            BigDecimal amount = StubServer.decimal(band.optString("Amount"));
            BigDecimal pv = StubServer.decimal(band.optString("PV"));
            JSONObject bill = s.credit(row.optString("PayerMemberCode"), MemberArea.PAY_WALLET, amount.negate(), PAY_BILL,
                    "复投会员" + row.optString("MemberCode") + "，" + band.optString("MemberBandName"));
            bill.put("OtherBillCode", row.optString("RenewalMemberCode"));
            String now = StubServer.now();
            row.put("IsActivated", "true");
            row.put("ActivatedTime", now);
            row.put("ActivatePV", StubServer.money(pv));
            row.put("Status", MemberArea.ACTIVATED);
            row.put("LastModificationTime", now);
            member.put("PurchasePV", StubServer.money(StubServer.decimal(member.optString("PurchasePV")).add(pv)));

            JSONObject me = c.member();
            Calendar start = nextPeriod(s, member.optString("MemberCode"));
            SimpleDateFormat f = new SimpleDateFormat("yyyyMM");
            String startPeriod = f.format(start.getTime());
            start.add(Calendar.MONTH, PERIODS - 1);
            String endPeriod = f.format(start.getTime());
            JSONObject history = new JSONObject();
            history.put("ActivateHistoryId", s.nextNumber("ActivateHistorys", "ActivateHistoryId"));
            history.put("MemberProfileId", member.optString("MemberProfileId"));
            history.put("MemberCode", member.optString("MemberCode"));
            history.put("MemberName", member.optString("FullName"));
            history.put("StartPeriodId", startPeriod);
            history.put("EndPeriodId", endPeriod);
            history.put("AboutOrderCode", row.optString("RenewalMemberCode"));
            history.put("Remark", "复投激活，由" + row.optString("PayerMemberCode") + "支付" + StubServer.money(amount));
            history.put("CreationTime", now);
            history.put("IsValid", "true");
            history.put("Status", MemberArea.ACTIVATED);
            history.put("CreatedByUserId", me.optString("UserId"));
            history.put("Creator", me.optString("MemberCode"));
            s.rows("ActivateHistorys").put(history);
            return c.ok("激活成功，有效期至" + endPeriod + "期");
        });

        s.on("RenewalMember/InvalidOrder", c -> {
            JSONObject row = pending(s, c, c.param("renewalMemberId"));
            row.put("IsValid", "false");
            row.put("Status", MemberArea.INVALID);
            row.put("LastModificationTime", StubServer.now());
            return c.ok("已设为无效");
        });
    }

    /** The first day of the period after the member's last activated one, or of this month when that has passed. */
    private static Calendar nextPeriod(StubServer s, String memberCode) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMM");
        String last = "";
        JSONArray rows = s.where("ActivateHistorys", "MemberCode", memberCode);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject h = rows.optJSONObject(i);
            if ("true".equals(h.optString("IsValid")) && h.optString("EndPeriodId").compareTo(last) > 0) {
                last = h.optString("EndPeriodId");
            }
        }
        Calendar next = Calendar.getInstance();
        next.set(Calendar.DAY_OF_MONTH, 1);
        if (last.compareTo(f.format(next.getTime())) >= 0) {
            next.set(Answer.toInt(last.substring(0, 4), 0), Answer.toInt(last.substring(4), 1) - 1, 1);
            next.add(Calendar.MONTH, 1);
        }
        return next;
    }

    /** The signed-in member's renewal record with this id, still valid and not activated, or a failure. */
    private static JSONObject pending(StubServer s, Call c, String id) {
        JSONObject row = s.find("RenewalMembers", "RenewalMemberId", id);
        if (row == null || !row.optString("PayerMemberCode").equalsIgnoreCase(c.memberCode())) {
            throw new Fail("没有查询到复投会员");
        }
        if (!"true".equals(row.optString("IsValid")) || "true".equals(row.optString("IsActivated"))) {
            throw new Fail("该复投会员已激活或已无效");
        }
        return row;
    }

    private static boolean statusIs(JSONObject row, String status) {
        switch (status) {
            case "":
            case "0":
                return true;
            case "1":
                return MemberArea.PENDING.equals(row.optString("Status"));
            case "2":
                return MemberArea.ACTIVATED.equals(row.optString("Status"));
            case "3":
                return MemberArea.INVALID.equals(row.optString("Status"));
            default:
                throw new Fail("复投会员状态错误：" + status);
        }
    }
}
