// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Points trading (积分交易). A member buys asset points (资产积分, wallet StaticBonus) with the
 * Remitting wallet at the system parameter CurrentStockPrice, in multiples of 100, and sells asset
 * points or appreciation points (增值积分, wallet Stock) back into the Remitting wallet at that price.
 * Each order is carried out at once in full: a StockOrders row (Status 已成交, TransactionQty = Qty)
 * with its StockTransactions row, and the wallet changes through credit(), which writes the bills.
 * The quantity operations take no wallet; they speak of asset points, the wallet a buy fills.
 */
class StockArea {

    static final String BUY = "Buy";
    static final String SELL = "Sell";
    static final String ASSET_WALLET = "StaticBonus";
    static final String POINTS_WALLET = "Stock";
    static final String CASH_WALLET = "Remitting";
    static final String DONE = "已成交";

    static void register(StubServer s) {
        // transactionType ""/Buy/Sell, walletType ""/StaticBonus/Stock, status "" = any.
        s.on("StockOrder/Query", c -> {
            JSONArray rows = StubServer.byDate(s.mine("StockOrders", c), "CreationTime", c.param("startDate"), c.param("endDate"));
            JSONArray out = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (is(row, "TransactionType", c.param("transactionType")) && is(row, "WalletType", c.param("walletType"))
                        && is(row, "Status", c.param("status"))) {
                    out.put(row);
                }
            }
            return c.paged("StockOrders", StubServer.sortDesc(out, "CreationTime"));
        });

        s.on("StockTransaction/Query", c -> {
            JSONArray rows = StubServer.byDate(s.mine("StockTransactions", c), "CreationTime", c.param("startDate"), c.param("endDate"));
            JSONArray out = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                if (is(rows.getJSONObject(i), "TransactionType", c.param("transactionType"))) {
                    out.put(rows.getJSONObject(i));
                }
            }
            return c.paged("StockTransactions", StubServer.sortDesc(out, "CreationTime"));
        });

        s.on("StockOrder/Buy", c -> {
            int qty = qty(c.param("qty"));
            if (qty % 100 != 0) {
                throw new Fail("买入的数量为100的倍数");
            }
            JSONObject order = trade(s, c, BUY, ASSET_WALLET, qty, price(s, c));
            return c.ok("买入成功，委托单号：" + order.getString("StockOrderCode"));
        });

        s.on("StockOrder/Sell", c -> {
            String wallet = c.param("walletType");
            if (!ASSET_WALLET.equals(wallet) && !POINTS_WALLET.equals(wallet)) {
                throw new Fail("钱包类型错误");
            }
            int qty = qty(c.param("qty"));
            BigDecimal price = price(s, c);
            if (qty > available(s, c.memberCode(), wallet)) {
                throw new Fail("可卖出数量不足");
            }
            JSONObject order = trade(s, c, SELL, wallet, qty, price);
            return c.ok("卖出成功，委托单号：" + order.getString("StockOrderCode"));
        });

        s.on("StockOrder/GetAvalibleStockQty", c -> quantity(c, available(s, c.memberCode(), ASSET_WALLET)));
        s.on("StockOrder/GetBuyQty", c -> quantity(c, traded(s, c, BUY, "", false)));
        s.on("StockOrder/GetSelledQty", c -> quantity(c, traded(s, c, SELL, ASSET_WALLET, false)));
        s.on("StockOrder/GetTodayBuyQty", c -> quantity(c, traded(s, c, BUY, "", true)));
        // Asset points in sell orders not yet fully traded.
        s.on("StockOrder/GetSellingQty", c -> {
            long qty = 0;
            JSONArray rows = s.mine("StockOrders", c);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (SELL.equals(row.optString("TransactionType")) && ASSET_WALLET.equals(row.optString("WalletType"))
                        && !Boolean.parseBoolean(row.optString("IsCancelled"))) {
                    qty += Answer.toInt(row.optString("Qty"), 0) - Answer.toInt(row.optString("TransactionQty"), 0);
                }
            }
            return quantity(c, qty);
        });
    }

    /** Carries out an order in full at price and records it; fails before any change when funds are short. */
    private static JSONObject trade(StubServer s, Call c, String type, String wallet, int qty, BigDecimal price) throws JSONException {
        JSONObject member = c.member();
        String memberCode = member.optString("MemberCode");
        BigDecimal points = new BigDecimal(qty);
        BigDecimal amount = price.multiply(points);
        String code = s.nextId("SO");
        String name = BUY.equals(type) ? "买入" : "卖出";
        String remark = name + s.walletName(wallet) + qty + "，委托单号" + code;
        if (BUY.equals(type)) {
            s.credit(memberCode, CASH_WALLET, amount.negate(), "StockBuy", remark);
            s.credit(memberCode, wallet, points, "StockBuy", remark);
        } else {
            s.credit(memberCode, wallet, points.negate(), "StockSell", remark);
            s.credit(memberCode, CASH_WALLET, amount, "StockSell", remark);
        }
        String now = StubServer.now();
        JSONObject order = new JSONObject();
        order.put("StockOrderId", s.nextNumber("StockOrders", "StockOrderId"));
        order.put("StockOrderCode", code);
        order.put("MemberCode", memberCode);
        order.put("MemberName", member.optString("FullName"));
        order.put("Qty", String.valueOf(qty));
        order.put("TransactionQty", String.valueOf(qty));
        order.put("TransactionType", type);
        order.put("TransactionTypeName", name);
        order.put("CreationTime", now);
        order.put("Status", DONE);
        order.put("IsCancelled", "false");
        order.put("StockPrice", StubServer.money(price));
        order.put("TransactionPrice", StubServer.money(price));
        order.put("WalletType", wallet);
        order.put("WalletTypeName", s.walletName(wallet));
        s.rows("StockOrders").put(order);

        JSONObject deal = new JSONObject();
        deal.put("StockTransactionId", s.nextNumber("StockTransactions", "StockTransactionId"));
        deal.put("StockTransactionCode", s.nextId("ST"));
        deal.put("StockOrderCode", code);
        deal.put("MemberCode", memberCode);
        deal.put("MemberName", member.optString("FullName"));
        deal.put("TransactionType", type);
        deal.put("TransactionTypeName", name);
        deal.put("StockOrderQty", String.valueOf(qty));
        deal.put("Qty", String.valueOf(qty));
        deal.put("Price", StubServer.money(price));
        deal.put("TransactionAmount", StubServer.money(amount));
        deal.put("Fee", "0.00");
        deal.put("WalletType", wallet);
        deal.put("WalletTypeName", s.walletName(wallet));
        deal.put("SaleMemberCode", "");
        deal.put("OtherStockOrderCode", "");
        deal.put("CreationTime", now);
        s.rows("StockTransactions").put(deal);
        return order;
    }

    /** The price the request names, which must be the current CurrentStockPrice. */
    private static BigDecimal price(StubServer s, Call c) {
        BigDecimal current = StubServer.decimal(s.parameter("CurrentStockPrice"));
        BigDecimal price;
        try {
            price = StubServer.decimal(c.param("currentStockPrice"));
        } catch (NumberFormatException e) {
            throw new Fail("价格格式错误");
        }
        if (current.signum() <= 0) {
            throw new Fail("当前没有交易价格");
        }
        if (price.compareTo(current) != 0) {
            throw new Fail("价格已变动，当前价格为" + current.toPlainString() + "，请重新下单");
        }
        return current;
    }

    private static int qty(String text) {
        int qty;
        try {
            qty = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的数量");
        }
        if (qty <= 0) {
            throw new Fail("数量必须大于0");
        }
        return qty;
    }

    /** Whole points the member holds in a wallet. */
    private static long available(StubServer s, String memberCode, String wallet) {
        JSONObject balance = s.find("Balances", "MemberCode", memberCode);
        if (balance == null) {
            throw new Fail("没有查询到会员的钱包");
        }
        return StubServer.decimal(balance.optString(StubServer.balanceField(wallet))).longValue();
    }

    /** The member's traded quantity of a type (and wallet, "" = any), all time or today only. */
    private static long traded(StubServer s, Call c, String type, String wallet, boolean today) {
        long qty = 0;
        JSONArray rows = s.mine("StockTransactions", c);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (type.equals(row.optString("TransactionType")) && is(row, "WalletType", wallet)
                    && (!today || row.optString("CreationTime").startsWith(StubServer.today()))) {
                qty += Answer.toInt(row.optString("Qty"), 0);
            }
        }
        return qty;
    }

    /** The quantity answers all carry their number under the app's key "avaliableqty". */
    private static Answer quantity(Call c, long qty) {
        return c.ok("查询成功").put("avaliableqty", String.valueOf(qty));
    }

    private static boolean is(JSONObject row, String key, String wanted) {
        return wanted.isEmpty() || wanted.equals(row.optString(key));
    }
}
