// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Member upgrades (UpgradeMembers): the signed-in member (the payer) raises an activated member to
 * a higher band. The order costs the difference between the two bands' Amount and PV; paying it
 * debits the payer's Remitting wallet, marks it audited (已支付) and sets the member's band.
 */
class UpgradeArea {

    static final String UNPAID = "未支付";
    static final String PAID = "已支付";
    static final String INVALID = "无效";
    static final String PAY_BILL = "UpgradeMember";

    static void register(StubServer s) {
        // status: 0 全部 / 1 未支付 / 2 已支付 / 3 无效
        s.on("UpgradeMember/QueryUpgradeMemberList", c -> {
            JSONArray rows = StubServer.byDate(s.where("UpgradeMembers", "PayerMemberCode", c.memberCode()),
                    "CreationTime", c.param("beginDate"), c.param("endDate"));
            JSONArray out = new JSONArray();
            // newest first: rows saved in the same second keep their reverse saving order
            for (int i = rows.length() - 1; i >= 0; i--) {
                JSONObject row = rows.getJSONObject(i);
                if (row.optString("MemberCode").toUpperCase().contains(c.param("memberCode").trim().toUpperCase())
                        && row.optString("MemberName").contains(c.param("memberName").trim())
                        && (c.param("upgradeMemberCode").isEmpty() || row.optString("UpgradeMemberCode").equals(c.param("upgradeMemberCode")))
                        && statusIs(row, c.param("status"))) {
                    out.put(row);
                }
            }
            return c.paged("UpgradeMembers", StubServer.sortDesc(out, "CreationTime"));
        });

        // upgradeMemberId "" creates an order; otherwise it changes an unpaid one.
        s.on("UpgradeMember/SaveUpgradeMember", c -> {
            JSONObject payer = c.member();
            JSONObject row = c.param("upgradeMemberId").isEmpty() ? null : pending(s, c, c.param("upgradeMemberId"));
            JSONObject member = s.find("MemberProfiles", "MemberCode", c.param("memberCode").trim());
            if (member == null || !MemberArea.canActivate(member)) {
                throw new Fail("会员不存在或未激活：" + c.param("memberCode"));
            }
            JSONObject band = s.find("MemberBands", "MemberBand", c.param("memberBand"));
            JSONObject old = s.find("MemberBands", "MemberBand", member.optString("MemberBand"));
            if (band == null || band.optString("MemberBand").equals("0")) {
                throw new Fail("请选择升级的会员等级且不能为无！");
            }
            if (old != null && Answer.toInt(band.optString("MemberBand"), 0) <= Answer.toInt(old.optString("MemberBand"), 0)) {
                throw new Fail("会员" + member.optString("MemberCode") + "已是" + old.optString("MemberBandName") + "，只能升级到更高等级");
            }
            BigDecimal amount = StubServer.decimal(band.optString("Amount"));
            BigDecimal pv = StubServer.decimal(band.optString("PV"));
            if (old != null) {
                amount = amount.subtract(StubServer.decimal(old.optString("Amount")));
                pv = pv.subtract(StubServer.decimal(old.optString("PV")));
            }
            String userId = payer.optString("UserId");
            String now = StubServer.now();
            boolean created = row == null;
            if (created) {
                row = new JSONObject();
                row.put("UpgradeMemberId", s.nextNumber("UpgradeMembers", "UpgradeMemberId"));
                row.put("UpgradeMemberCode", s.nextId("SJ"));
                row.put("OrderCode", row.getString("UpgradeMemberCode"));
                row.put("UpgradeType", "1");
                row.put("OrderTypeName", "升级单");
                row.put("MemberBandType", "1");
                row.put("MemberBandTypeName", "会员等级");
                row.put("IsAudited", "false");
                row.put("AuditedDate", "");
                row.put("IsValid", "true");
                row.put("IsRollBack", "false");
                row.put("Status", UNPAID);
                row.put("Remark", "");
                row.put("PayerMemberCode", payer.optString("MemberCode"));
                row.put("PayerMemberName", payer.optString("FullName"));
                row.put("CreationTime", now);
                row.put("CreatedByUserId", userId);
            }
            row.put("MemberCode", member.optString("MemberCode"));
            row.put("MemberName", member.optString("FullName"));
            row.put("OldMemberBand", member.optString("MemberBand"));
            row.put("OldMemberBandName", member.optString("MemberBandName"));
            row.put("NewMemberBand", band.optString("MemberBand"));
            row.put("NewMemberBandName", band.optString("MemberBandName"));
            row.put("Amount", StubServer.money(amount));
            row.put("PV", StubServer.money(pv));
            row.put("LastModificationTime", now);
            row.put("LastModifiedByUserId", userId);
            if (created) {
                s.rows("UpgradeMembers").put(row);
            }
            return c.ok(created ? "升级单已保存，单号：" + row.getString("UpgradeMemberCode") : "升级单已修改")
                    .put("orderid", row.getString("UpgradeMemberId"));
        });

        s.on("UpgradeMember/PayOrder", c -> {
            JSONObject row = pending(s, c, c.param("upgradeMemberId"));
            JSONObject member = s.find("MemberProfiles", "MemberCode", row.optString("MemberCode"));
            if (!member.optString("MemberBand").equals(row.optString("OldMemberBand"))) {
                throw new Fail("会员等级已变更，请作废后重新申请");
            }
            JSONObject bill = s.credit(row.optString("PayerMemberCode"), MemberArea.PAY_WALLET,
                    StubServer.decimal(row.optString("Amount")).negate(), PAY_BILL,
                    "会员" + row.optString("MemberCode") + "升级为" + row.optString("NewMemberBandName"));
            bill.put("OtherBillCode", row.optString("UpgradeMemberCode"));
            JSONObject band = s.find("MemberBands", "MemberBand", row.optString("NewMemberBand"));
            String now = StubServer.now();
            member.put("MemberBand", band.optString("MemberBand"));
            member.put("MemberBandName", band.optString("MemberBandName"));
            member.put("RenewalDiscount", band.optString("RenewalDiscount"));
            member.put("LastModificationTime", now);
            row.put("IsAudited", "true");
            row.put("AuditedDate", now);
            row.put("Status", PAID);
            row.put("LastModificationTime", now);
            return c.ok("支付成功，会员" + row.optString("MemberCode") + "已升级为" + band.optString("MemberBandName"));
        });

        s.on("UpgradeMember/InvalidOrder", c -> {
            JSONObject row = pending(s, c, c.param("upgradeMemberId"));
            row.put("IsValid", "false");
            row.put("Status", INVALID);
            row.put("LastModificationTime", StubServer.now());
            return c.ok("升级单已作废");
        });
    }

    /** The signed-in member's upgrade order with this id, still valid and unpaid, or a failure. */
    private static JSONObject pending(StubServer s, Call c, String id) {
        JSONObject row = s.find("UpgradeMembers", "UpgradeMemberId", id);
        if (row == null || !row.optString("PayerMemberCode").equalsIgnoreCase(c.memberCode())) {
            throw new Fail("没有查询到升级单");
        }
        if (!"true".equals(row.optString("IsValid")) || "true".equals(row.optString("IsAudited"))) {
            throw new Fail("该升级单已支付或已作废");
        }
        return row;
    }

    private static boolean statusIs(JSONObject row, String status) {
        switch (status) {
            case "":
            case "0":
                return true;
            case "1":
                return UNPAID.equals(row.optString("Status"));
            case "2":
                return PAID.equals(row.optString("Status"));
            case "3":
                return INVALID.equals(row.optString("Status"));
            default:
                throw new Fail("升级单状态错误：" + status);
        }
    }
}
