// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Wallet bills (WalletBills, written by StubServer.credit), their wallet and bill types, and
 * transfers between members' wallets (WalletExchanges, by WalletExchangeTypes: FromWallet to
 * ToWallet).
 */
class WalletArea {

    static void register(StubServer s) {
        // walletType is a wallet name as the Mine and wallet screens send it, or a WalletTypes code
        // as the filter sends it.
        s.on("WalletBill/Query", c -> {
            JSONArray rows = StubServer.byDate(s.mine("WalletBills", c), "CreationTime", c.param("startDate"), c.param("endDate"));
            JSONObject type = s.find("WalletTypes", "WalletType", c.param("walletType"));
            JSONArray out = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if ((c.param("walletBillCode").isEmpty() || row.optString("WalletBillCode").equals(c.param("walletBillCode")))
                        && (c.param("walletType").isEmpty() || row.optString("WalletType").equals(c.param("walletType"))
                        || type != null && row.optString("WalletTypeName").equals(type.optString("WalletTypeName")))
                        && (c.param("billType").isEmpty() || row.optString("BillType").equals(c.param("billType")))) {
                    out.put(row);
                }
            }
            return c.paged("WalletBills", StubServer.sortDesc(out, "CreationTime"));
        });

        s.on("WalletBill/GetWalletType", c -> {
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

        s.on("WalletBill/GetBillType", c -> {
            JSONArray out = new JSONArray();
            JSONArray rows = s.rows("BillTypes");
            for (int i = 0; i < rows.length(); i++) {
                out.put(StubServer.pick(rows.getJSONObject(i), "BillType", "BillTypeName"));
            }
            return c.ok("查询成功").content("BillTypes", out);
        });

        s.on("WalletExchange/GetWalletExchangeType", c -> {
            JSONArray out = new JSONArray();
            JSONArray rows = s.rows("WalletExchangeTypes");
            for (int i = 0; i < rows.length(); i++) {
                out.put(StubServer.pick(rows.getJSONObject(i), "WalletExchangeType", "WalletExchangeTypeName"));
            }
            return c.ok("查询成功").content("WalletExchangeTypes", out);
        });

        // Debits the type's FromWallet of the signed-in member and credits its ToWallet of the
        // receiver, with a bill for each; a debit beyond the balance fails in credit.
        s.on("WalletExchange/SaveWalletExchangeOrder", c -> {
            JSONObject from = c.member();
            JSONObject type = s.find("WalletExchangeTypes", "WalletExchangeType", c.param("exchangeType"));
            if (type == null) {
                throw new Fail("请选择转账的账户类型");
            }
            JSONObject to = s.find("MemberProfiles", "MemberCode", c.param("toMemberCode").trim());
            if (to == null) {
                throw new Fail("转入方会员不存在");
            }
            BigDecimal amount = CashArea.amount(c.param("amount"), "转账金额");
            String code = s.nextId("WE");
            JSONObject out = s.credit(from.optString("MemberCode"), type.optString("FromWallet"), amount.negate(),
                    "WalletExchangeOut", "转账给" + to.optString("MemberCode") + "，单号" + code);
            JSONObject in = s.credit(to.optString("MemberCode"), type.optString("ToWallet"), amount,
                    "WalletExchangeIn", "来自" + from.optString("MemberCode") + "的转账，单号" + code);
            out.put("OtherBillCode", in.optString("WalletBillCode"));
            in.put("OtherBillCode", out.optString("WalletBillCode"));

            JSONObject row = new JSONObject();
            row.put("WalletExchangeId", s.nextNumber("WalletExchanges", "WalletExchangeId"));
            row.put("WalletExchangeCode", code);
            row.put("FromId", out.optString("WalletBillId"));
            row.put("ToId", in.optString("WalletBillId"));
            row.put("Amount", StubServer.money(amount));
            row.put("Remark", c.param("remark"));
            row.put("WalletExchangeType", type.optString("WalletExchangeType"));
            row.put("WalletExchangeTypeName", type.optString("WalletExchangeTypeName"));
            row.put("CreationTime", StubServer.now());
            row.put("CreatedByUserId", CashArea.userId(s, c));
            row.put("FromMemberCode", from.optString("MemberCode"));
            row.put("FromMemberName", from.optString("FullName"));
            row.put("ToMemberCode", to.optString("MemberCode"));
            row.put("ToMemberName", to.optString("FullName"));
            s.rows("WalletExchanges").put(row);
            return c.ok("转账成功，单号：" + code);
        });

        // The member's transfers out and in; walletType is a WalletExchangeType code, ToMemberName
        // matches part of the name.
        s.on("WalletExchange/QueryWalletExchangeOrderList", c -> {
            String me = c.memberCode();
            JSONArray rows = StubServer.byDate(s.rows("WalletExchanges"), "CreationTime", c.param("startDate"), c.param("endDate"));
            JSONArray out = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if ((row.optString("FromMemberCode").equalsIgnoreCase(me) || row.optString("ToMemberCode").equalsIgnoreCase(me))
                        && (c.param("walletExchangeCode").isEmpty() || row.optString("WalletExchangeCode").equals(c.param("walletExchangeCode")))
                        && (c.param("walletType").isEmpty() || row.optString("WalletExchangeType").equals(c.param("walletType")))
                        && (c.param("toMemberCode").isEmpty() || row.optString("ToMemberCode").equalsIgnoreCase(c.param("toMemberCode")))
                        && row.optString("ToMemberName").contains(c.param("ToMemberName"))) {
                    out.put(row);
                }
            }
            return c.paged("WalletExchanges", StubServer.sortDesc(out, "CreationTime"));
        });
    }
}
