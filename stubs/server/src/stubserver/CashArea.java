// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Cash withdrawals (ApplyCashs), remittances or top-ups (Remittings, to the CompanyBankAccounts)
 * and the member's bank cards (BankCards, with the bank dictionary Banks).
 */
class CashArea {

    /** The wallet a withdrawal is drawn from when the request names none. */
    static final String CASH_WALLET = "PersonalBonus";

    static void register(StubServer s) {
        // ---- withdrawals ----

        // statusType: 0 全部 / 1 未审核 / 2 已审核 / 3 无效; walletType "" = every wallet.
        s.on("ApplyCash/Query", c -> {
            JSONArray rows = StubServer.byDate(s.mine("ApplyCashs", c), "CreationTime", c.param("startDate"), c.param("endDate"));
            JSONArray out = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if ((c.param("applyCashCode").isEmpty() || row.optString("ApplyCashCode").equals(c.param("applyCashCode")))
                        && (c.param("walletType").isEmpty() || row.optString("WalletType").equals(c.param("walletType")))
                        && cashStatusIs(row, c.param("statusType"))) {
                    out.put(row);
                }
            }
            return c.paged("ApplyCashs", StubServer.sortDesc(out, "CreationTime"));
        });

        s.on("ApplyCash/SaveApplyCashOrder", c -> {
            JSONObject member = c.member();
            JSONObject card = myCard(s, c, c.param("bankCardId"));
            if (card == null) {
                throw new Fail("请选择您的银行卡");
            }
            BigDecimal amount = amount(c.param("amount"), "提现金额");
            String wallet = c.param("walletType").isEmpty() ? CASH_WALLET : c.param("walletType");
            BigDecimal tax = amount.multiply(StubServer.decimal(s.parameter("ApplyCashFeeRate"))).setScale(2, RoundingMode.HALF_UP);
            String code = s.nextId("AC");
            JSONObject bill = s.credit(member.optString("MemberCode"), wallet, amount.negate(), "ApplyCash", "申请提现" + code);

            JSONObject row = new JSONObject();
            row.put("ApplyCashId", s.nextNumber("ApplyCashs", "ApplyCashId"));
            row.put("ApplyCashCode", code);
            row.put("MemberCode", member.optString("MemberCode"));
            row.put("FullName", member.optString("FullName"));
            row.put("MobilePhone", member.optString("MobilePhone"));
            row.put("WalletType", wallet);
            row.put("WalletTypeName", s.walletName(wallet));
            row.put("Amount", StubServer.money(amount));
            row.put("TaxType", "手续费");
            row.put("TaxAmount", StubServer.money(tax));
            row.put("IssueAmount", StubServer.money(amount.subtract(tax)));
            row.put("BankCardId", card.optString("BankCardId"));
            row.put("BankName", card.optString("BankName"));
            row.put("BankAccountName", card.optString("BankAccountName"));
            row.put("BankAccountNumber", card.optString("BankAccountNumber"));
            row.put("Remark", c.param("remark"));
            row.put("IsAudited", "false");
            row.put("AuditedDate", "");
            row.put("IsValid", "true");
            row.put("IsSuccess", "false");
            row.put("IsRollBack", "false");
            row.put("RollBackDate", "");
            row.put("RollBackByUserId", "");
            row.put("CreatedByUserId", userId(s, c));
            row.put("CreationTime", StubServer.now());
            row.put("WalletBillCode", bill.optString("WalletBillCode"));
            row.put("Status", cashStatus("未审核"));
            s.rows("ApplyCashs").put(row);
            return c.ok("提现申请已提交，单号：" + code);
        });

        // Voids a withdrawal not yet audited and gives the amount back to its wallet.
        s.on("ApplyCash/InvalidOrder", c -> {
            JSONObject row = s.find("ApplyCashs", "ApplyCashId", c.param("applyCashId"));
            if (row == null || !row.optString("MemberCode").equalsIgnoreCase(c.memberCode())) {
                throw new Fail("提现单不存在");
            }
            if (!"true".equals(c.param("inValid"))) {
                throw new Fail("操作无效");
            }
            if (!Boolean.parseBoolean(row.optString("IsValid"))) {
                throw new Fail("该提现单已作废");
            }
            if (Boolean.parseBoolean(row.optString("IsAudited"))) {
                throw new Fail("该提现单已审核，不能作废");
            }
            String wallet = row.optString("WalletType").isEmpty() ? CASH_WALLET : row.optString("WalletType");
            s.credit(row.optString("MemberCode"), wallet, StubServer.decimal(row.optString("Amount")),
                    "ApplyCashRefund", "提现单作废退回" + row.optString("ApplyCashCode"));
            row.put("IsValid", "false");
            row.put("IsRollBack", "true");
            row.put("RollBackDate", StubServer.now());
            row.put("RollBackByUserId", userId(s, c));
            row.put("Status", cashStatus("无效"));
            return c.ok("提现单已作废，金额已退回");
        });

        s.on("ApplyCash/GetWalletType", c -> {
            JSONArray out = new JSONArray();
            JSONArray rows = s.rows("WalletTypes");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (!"false".equals(row.optString("IsValid"))) {
                    out.put(StubServer.pick(row, "WalletType", "WalletTypeName", "IsValid"));
                }
            }
            return c.ok("查询成功").content("WalletTypes", out);
        });

        // ---- remittances ----

        // remittingStatus: 0 全部 / 1 未审核 / 2 已审核 / 3 已划拨 / 4 无效.
        s.on("Remitting/QueryRemittingList", c -> {
            JSONArray rows = StubServer.byDate(s.mine("Remittings", c), "CreationTime", c.param("startDate"), c.param("endDate"));
            JSONArray out = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if ((c.param("remittingCode").isEmpty() || row.optString("RemittingCode").equals(c.param("remittingCode")))
                        && (c.param("walletBillCode").isEmpty() || row.optString("WalletBillCode").equals(c.param("walletBillCode")))
                        && remittingStatusIs(row, c.param("remittingStatus"))) {
                    out.put(row);
                }
            }
            return c.paged("Remittings", StubServer.sortDesc(out, "CreationTime"));
        });

        s.on("Remitting/QueryCompanyBankAccount", c -> {
            c.memberCode();
            JSONArray out = new JSONArray();
            JSONArray rows = s.rows("CompanyBankAccounts");
            for (int i = 0; i < rows.length(); i++) {
                if (Boolean.parseBoolean(rows.getJSONObject(i).optString("IsValid"))) {
                    out.put(rows.getJSONObject(i));
                }
            }
            if (out.length() == 0) {
                throw new Fail("没有可用的公司收款账户");
            }
            return c.ok("查询成功").content("CompanyBankAccounts", out);
        });

        s.on("Remitting/SaveRemitting", c -> {
            JSONObject member = c.member();
            JSONObject account = s.find("CompanyBankAccounts", "CompanyBankAccountId", c.param("companyBankAccountId"));
            if (account == null || !Boolean.parseBoolean(account.optString("IsValid"))) {
                throw new Fail("请选择需要汇往的账户");
            }
            BigDecimal amount = amount(c.param("remittingAmount"), "汇款金额");
            JSONObject row = new JSONObject();
            row.put("RemittingId", s.nextNumber("Remittings", "RemittingId"));
            row.put("RemittingCode", s.nextId("RM"));
            row.put("MemberCode", member.optString("MemberCode"));
            row.put("MemberName", member.optString("FullName"));
            row.put("FullName", c.param("fullName"));
            row.put("MobilePhone", c.param("mobilePhone"));
            row.put("PaymentType", c.param("paymentType"));
            row.put("CompanyBankAccount", account.optString("BankAccountNumber"));
            row.put("CompanyBankAccountId", account.optString("CompanyBankAccountId"));
            row.put("CompanyBankAccountName", account.optString("BankAccountName"));
            row.put("BankName", account.optString("BankName"));
            row.put("RemittingAmount", StubServer.money(amount));
            row.put("RemittingDate", c.param("remittingDate"));
            row.put("RemittingTime", c.param("remittingTime"));
            row.put("Remark", c.param("remark"));
            row.put("WalletType", "Remitting");
            row.put("WalletTypeName", s.walletName("Remitting"));
            row.put("Amount", "");
            row.put("WalletBillCode", "");
            row.put("IsValid", "true");
            row.put("IsAudited", "false");
            row.put("IsAlloted", "false");
            row.put("AuditedDate", "");
            row.put("AuditedAmount", "");
            row.put("AuditedRemark", "");
            row.put("AllotedDate", "");
            row.put("CreatedByUserId", userId(s, c));
            row.put("CreationTime", StubServer.now());
            row.put("Status", "未审核");
            s.rows("Remittings").put(row);
            return c.ok("汇款申请已提交，请等待审核");
        });

        s.on("Remitting/GetRemittingById", c ->
                c.ok("查询成功").content("Remittings", new JSONArray().put(myRemitting(s, c))));

        // Voids a remittance not yet audited.
        s.on("Remitting/InvalidOrder", c -> {
            JSONObject row = myRemitting(s, c);
            if (!"true".equals(c.param("inValid"))) {
                throw new Fail("操作无效");
            }
            if (!Boolean.parseBoolean(row.optString("IsValid"))) {
                throw new Fail("该汇款单已作废");
            }
            if (Boolean.parseBoolean(row.optString("IsAudited"))) {
                throw new Fail("该汇款单已审核，不能作废");
            }
            row.put("IsValid", "false");
            row.put("Status", "无效");
            return c.ok("汇款单已作废");
        });

        // ---- bank cards ----

        // A member with no card gets a success without content.BankCards.
        s.on("BankCard/GetBankCard", c -> {
            JSONArray rows = s.mine("BankCards", c);
            JSONArray out = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (!"false".equals(row.optString("IsValid"))) {
                    out.put(StubServer.pick(row, "BankCardId", "BankName", "BankBranchName", "BankAccountName",
                            "BankAccountNumber", "Province", "City"));
                }
            }
            return out.length() == 0 ? c.ok("您还没有添加银行卡") : c.ok("查询成功").content("BankCards", out);
        });

        // BankCardId "" adds a card, otherwise the member's card with that id is changed.
        s.on("BankCard/Save", c -> {
            c.memberCode();
            JSONObject request = c.json("request");
            if (request.optString("BankName").trim().isEmpty()) {
                throw new Fail("开户银行不能为空");
            }
            if (request.optString("BankAccountNumber").trim().isEmpty()) {
                throw new Fail("银行卡号不能为空");
            }
            JSONObject card;
            if (request.optString("BankCardId").isEmpty()) {
                card = new JSONObject();
                card.put("BankCardId", s.nextNumber("BankCards", "BankCardId"));
                card.put("MemberCode", c.memberCode());
                card.put("IsValid", "true");
                card.put("CreationTime", StubServer.now());
                s.rows("BankCards").put(card);
            } else {
                card = myCard(s, c, request.optString("BankCardId"));
                if (card == null) {
                    throw new Fail("银行卡不存在");
                }
            }
            for (String key : new String[]{"BankName", "BankAccountName", "BankAccountNumber", "BankBranchName", "Province", "City"}) {
                card.put(key, request.optString(key).trim());
            }
            return c.ok("银行卡保存成功");
        });

        s.on("BankCard/IsValidBankCard", c -> {
            if (myCard(s, c, c.param("bankCardId")) == null) {
                throw new Fail("银行卡不存在或已失效");
            }
            return c.ok("银行卡有效");
        });

        s.on("BankCard/GetBank", c -> {
            JSONArray out = new JSONArray();
            JSONArray rows = s.rows("Banks");
            for (int i = 0; i < rows.length(); i++) {
                out.put(StubServer.pick(rows.getJSONObject(i), "Value", "Text", "PositionIndex"));
            }
            return c.ok("查询成功").content("Dictionarys", out);
        });
    }

    /** The signed-in member's valid card with that id, or null. */
    static JSONObject myCard(StubServer s, Call c, String bankCardId) {
        JSONArray rows = s.mine("BankCards", c);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row.optString("BankCardId").equals(bankCardId) && !"false".equals(row.optString("IsValid"))) {
                return row;
            }
        }
        return null;
    }

    static JSONObject myRemitting(StubServer s, Call c) {
        JSONObject row = s.find("Remittings", "RemittingId", c.param("remittingId").isEmpty() ? c.param("orderId") : c.param("remittingId"));
        if (row == null || !row.optString("MemberCode").equalsIgnoreCase(c.memberCode())) {
            throw new Fail("汇款单不存在");
        }
        return row;
    }

    static boolean cashStatusIs(JSONObject row, String status) {
        boolean valid = Boolean.parseBoolean(row.optString("IsValid"));
        boolean audited = Boolean.parseBoolean(row.optString("IsAudited"));
        switch (status) {
            case "1":
                return valid && !audited;
            case "2":
                return valid && audited;
            case "3":
                return !valid;
            default:
                return true;
        }
    }

    static boolean remittingStatusIs(JSONObject row, String status) {
        boolean valid = Boolean.parseBoolean(row.optString("IsValid"));
        boolean audited = Boolean.parseBoolean(row.optString("IsAudited"));
        boolean alloted = Boolean.parseBoolean(row.optString("IsAlloted"));
        switch (status) {
            case "1":
                return valid && !audited;
            case "2":
                return valid && audited && !alloted;
            case "3":
                return valid && alloted;
            case "4":
                return !valid;
            default:
                return true;
        }
    }

    /** ApplyCashs.Status is shown as HTML. */
    static String cashStatus(String text) {
        String color = "无效".equals(text) ? "#999999" : "未审核".equals(text) ? "#FF6600" : "#009900";
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    /** A positive amount, or a failure naming the field. */
    static BigDecimal amount(String text, String name) {
        BigDecimal v;
        try {
            v = new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new Fail(name + "格式不正确");
        }
        if (v.signum() <= 0) {
            throw new Fail(name + "必须大于0");
        }
        return v;
    }

    static String userId(StubServer s, Call c) throws JSONException {
        JSONObject user = s.find("Users", "MemberCode", c.memberCode());
        return user == null ? "" : user.optString("UserId");
    }
}
