// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * The member's own orders: renewal (复消) orders (Renewals + RenewalDetails) and plain orders
 * (Orders + OrderDetails), priced from Products. Saving leaves an order unpaid (待付款); paying
 * takes the total from the Remitting wallet (the EC balance) and what it lacks from PersonalBonus,
 * and creates the order's delivery order (DeliveryOrders + DeliveryOrderDetails) with the carrier
 * of system parameter DefaultExpressCompany and a waybill number (待发货). Shipping and receipt
 * (待收货, 已完成) are back-office steps with no operation. Also the default shipping address and
 * a delivery order by code, which the order screens read.
 */
class OrderArea {

    /** The renewal order list's orderStatus: the index of these (0 = every order). */
    static final String[] STATUS = {"", "待付款", "待发货", "待收货", "已完成"};
    static final String INVALID = "已作废";
    static final String ROLLED_BACK = "已退单";

    /** Field names of one kind of order and its lines. */
    static class Kind {
        final String table, id, code, prefix, address, details, detailId, bill, orderType, orderTypeName;

        Kind(String table, String id, String code, String prefix, String address, String details,
             String detailId, String bill, String orderType, String orderTypeName) {
            this.table = table;
            this.id = id;
            this.code = code;
            this.prefix = prefix;
            this.address = address;
            this.details = details;
            this.detailId = detailId;
            this.bill = bill;
            this.orderType = orderType;
            this.orderTypeName = orderTypeName;
        }
    }

    static final Kind RENEWAL = new Kind("Renewals", "RenewalId", "RenewalCode", "RN", "ConsigneeAddress",
            "RenewalDetails", "RenewalDetailId", "Renewal", "4", "复消单");
    static final Kind ORDER = new Kind("Orders", "OrderId", "OrderCode", "OD", "Address",
            "OrderDetails", "OrderDetailId", "Order", "2", "零售单");

    static void register(StubServer s) {
        s.on("Renewal/SaveRenewalOrder", c -> {
            JSONObject row = save(s, c, RENEWAL);
            JSONObject request = c.json("requestJson");
            row.put("ConsigneeType", request.optString("ConsigneeType"));
            row.put("PostalCode", request.optString("PostalCode"));
            return c.ok("订单保存成功，订单编号：" + row.optString("RenewalCode")).put("orderid", row.optString("RenewalId"));
        });
        s.on("Renewal/PayOrder", c -> pay(s, c, RENEWAL));
        s.on("Renewal/InvalidOrder", c -> invalid(s, c, RENEWAL));
        s.on("Renewal/RollBackOrder", c -> rollBack(s, c, RENEWAL));

        s.on("Renewal/GetRenewalById", c -> {
            JSONObject row = mine(s, c, RENEWAL, c.param("renewalId"));
            return c.ok("查询成功").content("Renewals", new JSONArray().put(row))
                    .content("RenewalDetails", s.where("RenewalDetails", "RenewalId", row.optString("RenewalId")));
        });

        // A bare content array of OrderList rows: OrderId is the RenewalId.
        s.on("Renewal/QueryRenewalOrderList", c -> {
            int status = Answer.toInt(c.param("orderStatus"), 0);
            JSONArray rows = StubServer.byDate(s.mine("Renewals", c), "CreationTime", c.param("startDate"), c.param("endDate"));
            JSONArray out = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                if (r.optString("RenewalCode").contains(c.param("renewalCode").trim())
                        && (status <= 0 || status >= STATUS.length || STATUS[status].equals(r.optString("Status")))) {
                    JSONObject line = StubServer.pick(r, "MemberCode", "MemberName", "Consignee", "Phone", "Province",
                            "City", "County", "ProductAmount", "ProductPV", "DeliveryFee", "TotalAmount", "IsPayed",
                            "PayDate", "IsValid", "IsRollBack", "RollBackDate", "IsDelivery", "DeliveryOrderCode",
                            "DeliveryDate", "Remark", "Status", "ShopCode", "OrderType", "OrderTypeName", "CreationTime");
                    line.put("OrderId", r.optString("RenewalId"));
                    line.put("OrderCode", r.optString("RenewalCode"));
                    line.put("Address", r.optString("ConsigneeAddress"));
                    out.put(line);
                }
            }
            return c.paged(null, StubServer.sortDesc(out, "CreationTime"));
        });

        s.on("Order/SaveOrder", c -> {
            JSONObject row = save(s, c, ORDER);
            row.put("BuyerMemberCode", row.optString("MemberCode"));
            row.put("BuyerName", row.optString("MemberName"));
            return c.ok("订单保存成功，订单编号：" + row.optString("OrderCode")).put("orderid", row.optString("OrderId"));
        });
        s.on("Order/PayOrder", c -> pay(s, c, ORDER));
        s.on("Order/InvalidOrder", c -> invalid(s, c, ORDER));
        s.on("Order/RollBackOrder", c -> rollBack(s, c, ORDER));

        s.on("Order/GetOrderById", c -> {
            JSONObject row = mine(s, c, ORDER, c.param("orderId"));
            return c.ok("查询成功").content("Orders", new JSONArray().put(row))
                    .content("OrderDetails", s.where("OrderDetails", "OrderId", row.optString("OrderId")));
        });

        s.on("Address/GetDefault", c -> {
            JSONArray rows = s.mine("Addresss", c);
            JSONObject found = null;
            for (int i = 0; i < rows.length(); i++) {
                JSONObject a = rows.getJSONObject(i);
                if (!"false".equals(a.optString("IsValid")) && (found == null || Boolean.parseBoolean(a.optString("IsDefault")))) {
                    found = a;
                    if (Boolean.parseBoolean(a.optString("IsDefault"))) {
                        break;
                    }
                }
            }
            if (found == null) {
                throw new Fail("您还没有收货地址，请先添加收货地址");
            }
            return c.ok("查询成功").content("Addresss", new JSONArray().put(found));
        });

        s.on("DeliveryOrder/GetDeliveryOrder", c -> {
            JSONObject row = s.find("DeliveryOrders", "DeliveryOrderCode", c.param("deliveryOrderCode"));
            if (row == null || !row.optString("MemberCode").equalsIgnoreCase(c.memberCode())) {
                throw new Fail("出货单不存在");
            }
            return c.ok("查询成功").content("DeliveryOrders", new JSONArray().put(row))
                    .content("DeliveryOrderDetails", s.where("DeliveryOrderDetails", "DeliveryOrderCode", row.optString("DeliveryOrderCode")));
        });
    }

    /** The signed-in member's order of this kind, or a failure. */
    private static JSONObject mine(StubServer s, Call c, Kind k, String id) {
        JSONObject row = s.find(k.table, k.id, id);
        if (row == null || !row.optString("MemberCode").equalsIgnoreCase(c.memberCode())) {
            throw new Fail("订单不存在");
        }
        return row;
    }

    /** Stores an unpaid order and its lines from requestJson; freight as the order form shows it. */
    private static JSONObject save(StubServer s, Call c, Kind k) throws JSONException {
        JSONObject member = c.member();
        JSONObject request = c.json("requestJson");
        JSONArray infos = request.optJSONArray("ProductInfos");
        if (infos == null || infos.length() == 0) {
            throw new Fail("请选择产品！");
        }
        if (request.optString("Consignee").trim().isEmpty() || request.optString("Phone").trim().isEmpty()
                || request.optString("ConsigneeAddress").trim().isEmpty()) {
            throw new Fail("收货地址不能为空！");
        }
        String id = s.nextNumber(k.table, k.id);
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal pv = BigDecimal.ZERO;
        JSONArray lines = new JSONArray();
        for (int i = 0; i < infos.length(); i++) {
            JSONObject info = infos.getJSONObject(i);
            JSONObject p = s.find("Products", "ProductCode", info.optString("ProductCode"));
            if (p == null) {
                throw new Fail("商品不存在：" + info.optString("ProductCode"));
            }
            int qty = Answer.toInt(info.optString("Qty"), 0);
            if (qty <= 0) {
                throw new Fail("商品数量必须大于0：" + p.optString("ProductName"));
            }
            amount = amount.add(StubServer.decimal(p.optString("DiscountPrice")).multiply(BigDecimal.valueOf(qty)));
            pv = pv.add(StubServer.decimal(p.optString("PV")).multiply(BigDecimal.valueOf(qty)));
            JSONObject line = StubServer.pick(p, "ProductCode", "ProductName", "Specification", "Color", "Brand",
                    "Unit", "Price", "PV", "DiscountPrice", "Image", "ThumbImage");
            line.put(k.id, id);
            line.put("UnitPrice", p.optString("DiscountPrice"));
            line.put("UnitPV", p.optString("PV"));
            line.put("Qty", String.valueOf(qty));
            lines.put(line);
        }
        BigDecimal fee = BigDecimal.valueOf(amount.compareTo(BigDecimal.valueOf(290)) <= 0 ? 10
                : amount.compareTo(BigDecimal.valueOf(500)) < 0 ? 15 : 0);
        for (int i = 0; i < lines.length(); i++) {
            lines.getJSONObject(i).put(k.detailId, s.nextNumber(k.details, k.detailId));
            s.rows(k.details).put(lines.getJSONObject(i));
        }
        String now = StubServer.now();
        JSONObject row = new JSONObject();
        row.put(k.id, id);
        row.put(k.code, s.nextId(k.prefix));
        row.put("MemberCode", member.optString("MemberCode"));
        row.put("MemberName", member.optString("FullName"));
        row.put("ShopCode", member.optString("ShopCode"));
        row.put("Consignee", request.optString("Consignee"));
        row.put("Phone", request.optString("Phone"));
        row.put("Province", request.optString("Province"));
        row.put("City", request.optString("City"));
        row.put("County", request.optString("County"));
        row.put(k.address, request.optString("ConsigneeAddress"));
        row.put("ProductAmount", StubServer.money(amount));
        row.put("ProductPV", StubServer.money(pv));
        row.put("DeliveryFee", StubServer.money(fee));
        row.put("TotalAmount", StubServer.money(amount.add(fee)));
        row.put("OrderType", k.orderType);
        row.put("OrderTypeName", k.orderTypeName);
        row.put("Status", STATUS[1]);
        row.put("IsPayed", "false");
        row.put("PayDate", "");
        row.put("IsValid", "true");
        row.put("IsRollBack", "false");
        row.put("RollBackDate", "");
        row.put("IsDelivery", "false");
        row.put("DeliveryOrderCode", "");
        row.put("DeliveryDate", "");
        row.put("IsExchange", "false");
        row.put("Remark", "");
        row.put("PayedAmountByEC", "0.00");
        row.put("PayedAmountByPersonalBonus", "0.00");
        row.put("CreationTime", now);
        row.put("LastModificationTime", now);
        s.rows(k.table).put(row);
        return row;
    }

    private static JSONObject pay(StubServer s, Call c, Kind k) throws JSONException {
        JSONObject row = mine(s, c, k, c.param("orderId"));
        if (!Boolean.parseBoolean(row.optString("IsValid"))) {
            throw new Fail("订单已作废，不能支付");
        }
        if (Boolean.parseBoolean(row.optString("IsRollBack"))) {
            throw new Fail("订单已退单，不能支付");
        }
        if (Boolean.parseBoolean(row.optString("IsPayed"))) {
            throw new Fail("订单已支付，请勿重复支付");
        }
        String member = row.optString("MemberCode");
        JSONObject balance = s.find("Balances", "MemberCode", member);
        if (balance == null) {
            throw new Fail("没有查询到会员的钱包");
        }
        BigDecimal total = StubServer.decimal(row.optString("TotalAmount"));
        BigDecimal ec = StubServer.decimal(balance.optString("RemittingBalance")).max(BigDecimal.ZERO).min(total);
        BigDecimal bonus = total.subtract(ec);
        if (bonus.compareTo(StubServer.decimal(balance.optString("PersonalBonusBalance"))) > 0) {
            throw new Fail("余额不足，请先充值");
        }
        String code = row.optString(k.code);
        if (ec.signum() > 0) {
            s.credit(member, "Remitting", ec.negate(), k.bill, "支付订单" + code);
        }
        if (bonus.signum() > 0) {
            s.credit(member, "PersonalBonus", bonus.negate(), k.bill, "支付订单" + code);
        }
        String now = StubServer.now();
        row.put("IsPayed", "true");
        row.put("PayDate", now);
        row.put("PayerMemberCode", member);
        row.put("PayerMemberName", row.optString("MemberName"));
        row.put("PayedAmountByEC", StubServer.money(ec));
        row.put("PayedAmountByPersonalBonus", StubServer.money(bonus));
        row.put("Status", STATUS[2]);
        row.put("DeliveryOrderCode", deliver(s, row, k));
        row.put("LastModificationTime", now);
        return c.ok("支付成功，订单" + code + "已支付" + StubServer.money(total) + "元");
    }

    /** Creates the delivery order of a paid order and returns its code. */
    private static String deliver(StubServer s, JSONObject row, Kind k) throws JSONException {
        String code = s.nextId("DO");
        JSONArray lines = s.where(k.details, k.id, row.optString(k.id));
        int qty = 0;
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            qty += Answer.toInt(line.optString("Qty"), 0);
            JSONObject d = StubServer.pick(line, "ProductCode", "ProductName", "Image", "Qty");
            d.put("DeliveryOrderCode", code);
            s.rows("DeliveryOrderDetails").put(d);
        }
        String now = StubServer.now();
        JSONObject d = new JSONObject();
        d.put("DeliveryOrderId", s.nextNumber("DeliveryOrders", "DeliveryOrderId"));
        d.put("DeliveryOrderCode", code);
        d.put("MemberCode", row.optString("MemberCode"));
        d.put("MemberName", row.optString("MemberName"));
        d.put("ShopCode", row.optString("ShopCode"));
        d.put("Consignee", row.optString("Consignee"));
        d.put("Phone", row.optString("Phone"));
        d.put("Province", row.optString("Province"));
        d.put("City", row.optString("City"));
        d.put("County", row.optString("County"));
        d.put("Address", row.optString(k.address));
        d.put("ConsigneeAddress", row.optString("Province") + row.optString("City") + row.optString("County") + row.optString(k.address));
        d.put("PostalCode", row.optString("PostalCode"));
        d.put("OrderCodes", row.optString(k.code));
        d.put("OrderType", row.optString("OrderType"));
        d.put("OrderTypeName", row.optString("OrderTypeName"));
        d.put("ProductAmount", row.optString("ProductAmount"));
        d.put("ProductPV", row.optString("ProductPV"));
        d.put("TotalQty", String.valueOf(qty));
        String company = s.parameter("DefaultExpressCompany");
        d.put("ExpressCompany", company == null ? "" : company);
        d.put("ExpressSerialCode", s.code(12, "0123456789"));
        d.put("ExpressFee", row.optString("DeliveryFee"));
        d.put("DeliveryDate", "");
        d.put("Remark", "");
        d.put("IsAudited", "false");
        d.put("IsValid", "true");
        d.put("IsModified", "false");
        d.put("IsPrint", "false");
        d.put("Status", STATUS[2]);
        d.put("CreationTime", now);
        d.put("LastModificationTime", now);
        s.rows("DeliveryOrders").put(d);
        return code;
    }

    /** inValid "true" voids an unpaid order; "false" makes a voided unpaid order valid again. */
    private static JSONObject invalid(StubServer s, Call c, Kind k) throws JSONException {
        JSONObject row = mine(s, c, k, c.param("orderId"));
        boolean invalid = Boolean.parseBoolean(c.param("inValid"));
        if (Boolean.parseBoolean(row.optString("IsPayed"))) {
            throw new Fail("订单已支付，不能作废");
        }
        if (invalid != Boolean.parseBoolean(row.optString("IsValid"))) {
            throw new Fail(invalid ? "订单已作废" : "订单有效，无需恢复");
        }
        row.put("IsValid", String.valueOf(!invalid));
        row.put("Status", invalid ? INVALID : STATUS[1]);
        row.put("LastModificationTime", StubServer.now());
        return c.ok(invalid ? "订单已作废" : "订单已恢复");
    }

    /** Takes back a paid order whose goods have not left: refunds both wallets, voids its delivery order. */
    private static JSONObject rollBack(StubServer s, Call c, Kind k) throws JSONException {
        JSONObject row = mine(s, c, k, c.param("orderId"));
        if (!Boolean.parseBoolean(row.optString("IsPayed"))) {
            throw new Fail("订单未支付，不能退单");
        }
        if (Boolean.parseBoolean(row.optString("IsRollBack"))) {
            throw new Fail("订单已退单");
        }
        JSONObject delivery = s.find("DeliveryOrders", "DeliveryOrderCode", row.optString("DeliveryOrderCode"));
        if (Boolean.parseBoolean(row.optString("IsDelivery"))
                || (delivery != null && Boolean.parseBoolean(delivery.optString("IsAudited")))) {
            throw new Fail("订单已发货，不能退单");
        }
        String code = row.optString(k.code);
        BigDecimal ec = StubServer.decimal(row.optString("PayedAmountByEC"));
        BigDecimal bonus = StubServer.decimal(row.optString("PayedAmountByPersonalBonus"));
        if (ec.signum() > 0) {
            s.credit(row.optString("MemberCode"), "Remitting", ec, k.bill + "RollBack", "订单退单退回" + code);
        }
        if (bonus.signum() > 0) {
            s.credit(row.optString("MemberCode"), "PersonalBonus", bonus, k.bill + "RollBack", "订单退单退回" + code);
        }
        if (delivery != null) {
            delivery.put("IsValid", "false");
            delivery.put("Status", ROLLED_BACK);
        }
        String now = StubServer.now();
        row.put("IsRollBack", "true");
        row.put("RollBackDate", now);
        row.put("Status", ROLLED_BACK);
        row.put("LastModificationTime", now);
        return c.ok("退单成功，已退回" + StubServer.money(ec.add(bonus)) + "元");
    }
}
