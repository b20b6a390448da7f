// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * New members registered by a member together with their first (registration) order, their
 * activation, the member's direct recommendations and the node map.
 * A new member is a real member: a MemberProfiles row (MemberId = MemberProfileId, MemberStatus
 * 未激活/已激活/无效, PayerMemberCode, ActivatedTime, ActivatePV), a Users row to sign in with and a
 * Balances row. Its order is an Orders row of OrderType 1 with OrderDetails rows. Activation
 * charges the payer's Remitting wallet, links the member under its node member (UserNodeType 1 =
 * left, 2 = right) and writes an ActivateHistorys row.
 */
class MemberArea {

    static final String ACTIVATED = "已激活";
    static final String PENDING = "未激活";
    static final String INVALID = "无效";
    /** The wallet that pays for an activation, and the bill type written for it. */
    static final String PAY_WALLET = "Remitting";
    static final String PAY_BILL = "ActivateMember";

    static void register(StubServer s) {
        s.on("Member/GetMemberBand", c -> c.ok("查询成功").content("MemberBands", s.rows("MemberBands")));

        s.on("Member/GetUserNodeType", c -> c.ok("查询成功").content("UserNodeTypes", s.rows("UserNodeTypes")));

        s.on("Member/GetBanks", c -> c.ok("查询成功").content("Dictionarys", s.rows("Banks")));

        s.on("Member/IsCanActivate", c -> c.ok("查询成功").put("iscanactivate", String.valueOf(canActivate(c.member()))));

        s.on("Member/Query", c -> {
            String me = c.memberCode();
            String status = c.param("status");
            JSONArray found = new JSONArray();
            JSONArray rows = s.rows("MemberProfiles");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject p = rows.getJSONObject(i);
                if (!mineToManage(p, me)
                        || !p.optString("FullName").contains(c.param("fullName").trim())
                        || !p.optString("MemberCode").toUpperCase().contains(c.param("memberCode").trim().toUpperCase())
                        || (!c.param("memberBand").isEmpty() && !p.optString("MemberBand").equals(c.param("memberBand")))
                        || (!status.isEmpty() && !status.equals("0") && !p.optString("MemberStatus").equals(statusName(status)))
                        || !StubServer.inDates(p.optString("CreationTime"), c.param("startDate"), c.param("endDate"))) {
                    continue;
                }
                found.put(member(s, p));
            }
            return c.paged("Members", StubServer.sortDesc(found, "CreationTime"));
        });

        s.on("Member/GetMemberByMemberId", c ->
                c.ok("查询成功").content("Members", new JSONArray().put(member(s, managed(s, c, c.param("memberId"))))));

        s.on("Order/GetOrderByMemberId", c -> {
            JSONObject p = managed(s, c, c.param("memberId"));
            JSONArray orders = s.where("Orders", "MemberId", p.optString("MemberProfileId"));
            if (orders.length() == 0) {
                throw new Fail("没有查询到该会员的订单");
            }
            JSONArray details = new JSONArray();
            for (int i = 0; i < orders.length(); i++) {
                JSONArray d = s.where("OrderDetails", "OrderId", orders.getJSONObject(i).optString("OrderId"));
                for (int j = 0; j < d.length(); j++) {
                    details.put(d.get(j));
                }
            }
            return c.ok("查询成功").content("Orders", orders).content("OrderDetails", details);
        });

        s.on("Member/SaveMemberAndOrder", c -> {
            JSONObject request = c.json("requestJson");
            JSONObject m = request.optJSONObject("Member");
            JSONObject o = request.optJSONObject("Order");
            if (m == null || o == null) {
                throw new Fail("请求数据格式错误");
            }
            JSONObject me = c.member();
            JSONObject p = null;
            if (!m.optString("MemberId").isEmpty()) {
                p = managed(s, c, m.optString("MemberId"));
                if (!pending(p)) {
                    throw new Fail("该会员已激活或已无效，不能修改");
                }
            }
            String code = m.optString("MemberCode").trim();
            if ("true".equals(s.parameter("CustomMemberCodeAvailable"))) {
                if (code.isEmpty()) {
                    throw new Fail("新会员编号不能为空！");
                }
                JSONObject other = s.find("Users", "MemberCode", code);
                if (other != null && (p == null || !other.optString("UserId").equals(p.optString("UserId")))) {
                    throw new Fail("会员编号已存在：" + code);
                }
            } else {
                code = p != null ? p.optString("MemberCode") : newMemberCode(s);
            }
            if (m.optString("FullName").trim().isEmpty()) {
                throw new Fail("会员昵称不能为空！");
            }
            if (m.optString("MobilePhone").trim().isEmpty()) {
                throw new Fail("手机号码不能为空！");
            }
            if (s.find("MemberProfiles", "MemberCode", m.optString("RecommenderMemberCode").trim()) == null) {
                throw new Fail("推荐人不存在：" + m.optString("RecommenderMemberCode"));
            }
            JSONObject payer = s.find("MemberProfiles", "MemberCode", m.optString("PayerMemberCode").trim());
            if (payer == null || !canActivate(payer)) {
                throw new Fail("报单中心不存在或不能激活会员：" + m.optString("PayerMemberCode"));
            }
            JSONObject band = s.find("MemberBands", "MemberBand", m.optString("MemberBand"));
            if (band == null || band.optString("MemberBand").equals("0")) {
                throw new Fail("请选择新会员的申请级别！");
            }
            JSONObject nodeType = s.find("UserNodeTypes", "UserNodeType", m.optString("UserNodeType"));
            if (nodeType == null) {
                throw new Fail("请选择安置位置！");
            }
            JSONObject node = s.find("MemberProfiles", "MemberCode", m.optString("NodeMemberCode").trim());
            if (node == null || !canActivate(node)) {
                throw new Fail("安置人不存在或未激活：" + m.optString("NodeMemberCode"));
            }
            if (!slotFree(s, node, nodeType.optString("UserNodeType"), p)) {
                throw new Fail("安置人" + node.optString("MemberCode") + "的" + nodeType.optString("UserNodeTypeName") + "已有会员");
            }
            JSONArray items = o.optJSONArray("ProductInfoModels");
            JSONArray lines = new JSONArray();
            BigDecimal amount = BigDecimal.ZERO;
            BigDecimal pv = BigDecimal.ZERO;
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject product = s.find("Products", "ProductCode", item.optString("ProductCode"));
                int qty = item.optInt("Qty");
                if (product == null || qty <= 0) {
                    throw new Fail("产品不存在或数量错误：" + item.optString("ProductCode"));
                }
                BigDecimal q = new BigDecimal(qty);
                JSONObject line = StubServer.pick(product, "ProductCode", "ProductName", "Specification", "Color", "Unit", "Image");
                line.put("UnitPrice", StubServer.money(StubServer.decimal(product.optString("DiscountPrice"))));
                line.put("UnitPV", StubServer.money(StubServer.decimal(product.optString("PV"))));
                line.put("Qty", String.valueOf(qty));
                line.put("Price", StubServer.money(StubServer.decimal(product.optString("DiscountPrice")).multiply(q)));
                line.put("PV", StubServer.money(StubServer.decimal(product.optString("PV")).multiply(q)));
                line.put("ProductDetailType", "");
                line.put("PackageId", "");
                amount = amount.add(StubServer.decimal(line.getString("Price")));
                pv = pv.add(StubServer.decimal(line.getString("PV")));
                lines.put(line);
            }
            if (lines.length() == 0) {
                throw new Fail("请选择产品！");
            }

            String userId = s.find("Users", "MemberCode", me.optString("MemberCode")).optString("UserId");
            String now = StubServer.now();
            String phone = m.optString("MobilePhone").trim();
            String password = phone.length() > 6 ? phone.substring(phone.length() - 6) : phone;
            String shopCode = m.optString("ShopCode").trim().isEmpty() ? payer.optString("ShopCode") : m.optString("ShopCode").trim();
            boolean created = p == null;
            JSONObject user;
            JSONObject balance;
            if (created) {
                p = new JSONObject();
                p.put("MemberProfileId", s.nextNumber("MemberProfiles", "MemberProfileId"));
                p.put("UserId", s.nextNumber("Users", "UserId"));
                user = new JSONObject();
                user.put("UserId", p.getString("UserId"));
                user.put("Password", password);
                user.put("SecondPassword", password);
                balance = new JSONObject();
                for (String[] w : StubServer.WALLETS) {
                    balance.put(w[1], "0.00");
                }
                balance.put("ECBalance", "0.00");
                balance.put("WaitingBalance", "0.00");
                balance.put("TotalIncomeAmount", "0.00");
                balance.put("Status", "正常");
                p.put("CreationTime", now);
                p.put("CreatedByUserId", userId);
                p.put("PurchasePV", "0.00");
                p.put("IsLocked", "false");
                p.put("LeftChildMemberCode", "");
                p.put("MiddleChildMemberCode", "");
                p.put("RightChildMemberCode", "");
                p.put("HonourBand", "0");
                p.put("HonourBandName", "无");
                p.put("UserStatus", "正常");
                p.put("IsValid", "true");
                p.put("IsFrozen", "false");
                p.put("IsProhibited", "false");
                p.put("MemberStatus", PENDING);
                p.put("ActivatedTime", "");
                p.put("ActivatePV", "0.00");
                p.put("HeadImgUrl", "/Upload/head/default.png");
                p.put("OpenId", "");
            } else {
                user = s.find("Users", "UserId", p.optString("UserId"));
                balance = s.find("Balances", "MemberCode", p.optString("MemberCode"));
            }
            for (String k : new String[]{"FullName", "Gender", "Province", "City", "County", "Address", "BirthDate",
                    "IDCard", "IDCardName", "BankName", "BankBranchName", "BankAccountNumber"}) {
                p.put(k, m.optString(k).trim());
            }
            p.put("MemberCode", code);
            p.put("NickName", m.optString("FullName").trim());
            p.put("MobilePhone", phone);
            p.put("ShopCode", shopCode);
            p.put("RecommenderMemberCode", m.optString("RecommenderMemberCode").trim().toUpperCase());
            p.put("PayerMemberCode", payer.optString("MemberCode"));
            p.put("NodeMemberCode", node.optString("MemberCode"));
            p.put("UserNodeType", nodeType.optString("UserNodeType"));
            p.put("UserNodeTypeName", nodeType.optString("UserNodeTypeName"));
            p.put("Layer", String.valueOf(Answer.toInt(node.optString("Layer"), 0) + 1));
            p.put("MemberBand", band.optString("MemberBand"));
            p.put("MemberBandName", band.optString("MemberBandName"));
            p.put("RegisterMemberBand", band.optString("MemberBand"));
            p.put("RegisterMemberBandName", band.optString("MemberBandName"));
            p.put("RenewalDiscount", band.optString("RenewalDiscount"));
            p.put("LastModificationTime", now);
            p.put("LastModifiedByUserId", userId);
            user.put("UserName", code);
            user.put("MemberCode", code);
            user.put("ShopCode", shopCode);
            balance.put("MemberCode", code);
            balance.put("MemberName", p.getString("FullName"));
            if (created) {
                s.rows("MemberProfiles").put(p);
                s.rows("Users").put(user);
                s.rows("Balances").put(balance);
            }

            JSONObject order = s.find("Orders", "MemberId", p.getString("MemberProfileId"));
            if (order == null) {
                order = new JSONObject();
                order.put("OrderId", s.nextNumber("Orders", "OrderId"));
                order.put("OrderCode", s.nextId("ZC"));
                order.put("MemberId", p.getString("MemberProfileId"));
                order.put("OrderType", "1");
                order.put("OrderTypeName", "注册单");
                order.put("IsPayed", "false");
                order.put("PayDate", "");
                order.put("IsValid", "true");
                order.put("IsRollBack", "false");
                order.put("RollBackDate", "");
                order.put("IsDelivery", "false");
                order.put("DeliveryOrderCode", "");
                order.put("DeliveryDate", "");
                order.put("IsExchange", "false");
                order.put("ExchangeOrderCode", "");
                order.put("Remark", "");
                order.put("Status", "待付款");
                order.put("CreationTime", now);
                order.put("CreatedByUserId", userId);
                s.rows("Orders").put(order);
            } else {
                JSONArray all = s.rows("OrderDetails");
                for (int i = all.length() - 1; i >= 0; i--) {
                    if (all.getJSONObject(i).optString("OrderId").equals(order.optString("OrderId"))) {
                        all.remove(i);
                    }
                }
            }
            order.put("MemberCode", code);
            order.put("MemberName", p.getString("FullName"));
            order.put("Consignee", p.getString("FullName"));
            order.put("Phone", phone);
            for (String k : new String[]{"Province", "City", "County", "Address"}) {
                order.put(k, p.getString(k));
            }
            order.put("ShopCode", shopCode);
            order.put("BuyerMemberCode", payer.optString("MemberCode"));
            order.put("BuyerName", payer.optString("FullName"));
            order.put("ProductAmount", StubServer.money(amount));
            order.put("ProductPV", StubServer.money(pv));
            order.put("DeliveryFee", "0.00");
            order.put("TotalAmount", StubServer.money(amount));
            order.put("LastModificationTime", now);
            order.put("LastModifiedByUserId", userId);
            for (int i = 0; i < lines.length(); i++) {
                JSONObject line = lines.getJSONObject(i);
                line.put("OrderDetailId", s.nextNumber("OrderDetails", "OrderDetailId"));
                line.put("OrderId", order.getString("OrderId"));
                s.rows("OrderDetails").put(line);
            }
            return c.ok(created ? "保存成功，新会员编号：" + code + "，初始登录密码为手机号码后6位" : "修改成功")
                    .put("membercode", code);
        });

        s.on("Member/Activate", c -> {
            JSONObject p = managed(s, c, c.param("id"));
            if (!pending(p)) {
                throw new Fail("该会员已激活或已无效");
            }
            JSONObject payer = s.find("MemberProfiles", "MemberCode", p.optString("PayerMemberCode"));
            if (payer == null || !canActivate(payer)) {
                throw new Fail("报单中心不能激活会员：" + p.optString("PayerMemberCode"));
            }
            JSONObject node = s.find("MemberProfiles", "MemberCode", p.optString("NodeMemberCode"));
            String side = childField(p.optString("UserNodeType"));
            if (node == null || !node.optString(side).isEmpty()) {
                throw new Fail("安置位置已有会员，请修改安置信息");
            }
            JSONObject order = s.find("Orders", "MemberId", p.optString("MemberProfileId"));
            if (order == null) {
                throw new Fail("没有查询到该会员的订单");
            }
            JSONObject bill = s.credit(payer.optString("MemberCode"), PAY_WALLET,
                    StubServer.decimal(order.optString("TotalAmount")).negate(), PAY_BILL,
                    "激活会员" + p.optString("MemberCode") + "，订单" + order.optString("OrderCode"));
            bill.put("OtherBillCode", order.optString("OrderCode"));
            String now = StubServer.now();
            node.put(side, p.optString("MemberCode"));
            p.put("MemberStatus", ACTIVATED);
            p.put("ActivatedTime", now);
            p.put("ActivatePV", order.optString("ProductPV"));
            p.put("PurchasePV", order.optString("ProductPV"));
            order.put("IsPayed", "true");
            order.put("PayDate", now);
            order.put("Status", "已付款");

            JSONObject me = c.member();
            String period = new SimpleDateFormat("yyyyMM").format(new Date());
            JSONObject history = new JSONObject();
            history.put("ActivateHistoryId", s.nextNumber("ActivateHistorys", "ActivateHistoryId"));
            history.put("MemberProfileId", p.optString("MemberProfileId"));
            history.put("MemberCode", p.optString("MemberCode"));
            history.put("MemberName", p.optString("FullName"));
            history.put("StartPeriodId", period);
            history.put("EndPeriodId", period);
            history.put("AboutOrderCode", order.optString("OrderCode"));
            history.put("Remark", "新会员激活，由" + payer.optString("MemberCode") + "支付" + order.optString("TotalAmount"));
            history.put("CreationTime", now);
            history.put("IsValid", "true");
            history.put("Status", ACTIVATED);
            history.put("CreatedByUserId", me.optString("UserId"));
            history.put("Creator", me.optString("MemberCode"));
            s.rows("ActivateHistorys").put(history);
            return c.ok("激活成功");
        });

        s.on("Member/InvalidMember", c -> {
            JSONObject p = managed(s, c, c.param("memberId"));
            if (!pending(p)) {
                throw new Fail("该会员已激活或已无效");
            }
            p.put("IsValid", "false");
            p.put("MemberStatus", INVALID);
            p.put("LastModificationTime", StubServer.now());
            JSONObject order = s.find("Orders", "MemberId", p.optString("MemberProfileId"));
            if (order != null) {
                order.put("IsValid", "false");
                order.put("Status", OrderArea.INVALID);
            }
            return c.ok("已设为无效");
        });

        s.on("MemberProfile/GetRecommendChild", c -> {
            JSONArray children = StubServer.sortDesc(s.where("MemberProfiles", "RecommenderMemberCode", c.memberCode()), "CreationTime");
            JSONArray rows = new JSONArray();
            for (int i = 0; i < children.length(); i++) {
                JSONObject p = children.getJSONObject(i);
                if ("true".equals(p.optString("IsValid"))) {
                    rows.put(StubServer.pick(p, "MemberProfileId", "MemberCode", "FullName", "MobilePhone",
                            "PurchasePV", "MemberBandName", "HeadImgUrl", "MemberStatus", "CreationTime"));
                }
            }
            return c.paged("MemberProfiles", rows);
        });

        s.on("MemberNodeMap/QueryMemberNodeMap", c -> {
            String me = c.memberCode();
            JSONObject root = s.find("MemberProfiles", "MemberCode", c.param("memberCode").trim());
            if (root == null || !"true".equals(root.optString("IsValid"))) {
                throw new Fail("会员不存在：" + c.param("memberCode"));
            }
            JSONObject up = root;
            while (up != null && !up.optString("MemberCode").equalsIgnoreCase(me)) {
                up = up.optString("NodeMemberCode").isEmpty() ? null : s.find("MemberProfiles", "MemberCode", up.optString("NodeMemberCode"));
            }
            if (up == null) {
                throw new Fail("只能查询自己安置网络下的会员");
            }
            JSONArray nodes = new JSONArray();
            addNodes(s, root, 2, nodes);
            return c.ok("查询成功").content(nodes);
        });
    }

    /** The root and its descendants down to depth more layers, each as a NodeMaps row. */
    private static void addNodes(StubServer s, JSONObject p, int depth, JSONArray into) throws JSONException {
        JSONObject left = child(s, p, "LeftChildMemberCode");
        JSONObject right = child(s, p, "RightChildMemberCode");
        BigDecimal leftPV = subtreePV(s, left, false);
        BigDecimal rightPV = subtreePV(s, right, false);
        JSONObject n = StubServer.pick(p, "MemberCode", "MemberBandName", "NodeMemberCode", "CreationTime",
                "LeftChildMemberCode", "RightChildMemberCode");
        n.put("MemberName", p.optString("FullName"));
        n.put("LeftPV", StubServer.money(leftPV));
        n.put("RightPV", StubServer.money(rightPV));
        // Exchanged (matched) PV is what the smaller side pairs with the larger.
        n.put("LeftExchangePV", StubServer.money(leftPV.min(rightPV)));
        n.put("RightExchangePV", StubServer.money(leftPV.min(rightPV)));
        n.put("LeftNewPV", StubServer.money(subtreePV(s, left, true)));
        n.put("RightNewPV", StubServer.money(subtreePV(s, right, true)));
        into.put(n);
        if (depth > 0) {
            if (left != null) {
                addNodes(s, left, depth - 1, into);
            }
            if (right != null) {
                addNodes(s, right, depth - 1, into);
            }
        }
    }

    private static JSONObject child(StubServer s, JSONObject p, String field) {
        String code = p.optString(field);
        return code.isEmpty() ? null : s.find("MemberProfiles", "MemberCode", code);
    }

    /** PurchasePV summed over a subtree; newOnly counts members activated this month only. */
    private static BigDecimal subtreePV(StubServer s, JSONObject p, boolean newOnly) {
        if (p == null) {
            return BigDecimal.ZERO;
        }
        BigDecimal sum = subtreePV(s, child(s, p, "LeftChildMemberCode"), newOnly)
                .add(subtreePV(s, child(s, p, "RightChildMemberCode"), newOnly));
        if (!newOnly || p.optString("ActivatedTime").startsWith(StubServer.today().substring(0, 7))) {
            sum = sum.add(StubServer.decimal(p.optString("PurchasePV")));
        }
        return sum;
    }

    /** The profile field that holds a node's child of this placement type. */
    static String childField(String userNodeType) {
        return "1".equals(userNodeType) ? "LeftChildMemberCode" : "RightChildMemberCode";
    }

    /** Free when the node has no child there and no other valid member waits for that place. */
    private static boolean slotFree(StubServer s, JSONObject node, String userNodeType, JSONObject self) {
        if (!node.optString(childField(userNodeType)).isEmpty()) {
            return false;
        }
        JSONArray waiting = s.where("MemberProfiles", "NodeMemberCode", node.optString("MemberCode"));
        for (int i = 0; i < waiting.length(); i++) {
            JSONObject w = waiting.optJSONObject(i);
            if (w != self && "true".equals(w.optString("IsValid")) && w.optString("UserNodeType").equals(userNodeType)) {
                return false;
            }
        }
        return true;
    }

    static boolean activated(JSONObject p) {
        return ACTIVATED.equals(p.optString("MemberStatus"));
    }

    static boolean pending(JSONObject p) {
        return "true".equals(p.optString("IsValid")) && !activated(p);
    }

    /** A valid, activated member may pay for and activate new members. */
    static boolean canActivate(JSONObject p) {
        return "true".equals(p.optString("IsValid")) && activated(p);
    }

    /** Members another member registered: as their recommender or their payer. */
    private static boolean mineToManage(JSONObject p, String me) {
        return !p.optString("MemberCode").equalsIgnoreCase(me)
                && (p.optString("RecommenderMemberCode").equalsIgnoreCase(me) || p.optString("PayerMemberCode").equalsIgnoreCase(me));
    }

    /** The profile with this MemberId that the signed-in member registered, or a failure. */
    private static JSONObject managed(StubServer s, Call c, String memberId) {
        JSONObject p = s.find("MemberProfiles", "MemberProfileId", memberId);
        if (p == null || !mineToManage(p, c.memberCode())) {
            throw new Fail("没有查询到会员信息");
        }
        return p;
    }

    /** Status filter index of the list screen: 1 未激活, 2 已激活, 3 无效. */
    private static String statusName(String index) {
        switch (index) {
            case "1":
                return PENDING;
            case "2":
                return ACTIVATED;
            case "3":
                return INVALID;
            default:
                throw new Fail("会员状态错误：" + index);
        }
    }

    /** A profile as the app's Members row. */
    private static JSONObject member(StubServer s, JSONObject p) throws JSONException {
        JSONObject m = StubServer.pick(p, "MemberCode", "NodeMemberCode", "RecommenderMemberCode", "ActivatePV", "ShopCode",
                "MemberBand", "FullName", "Gender", "IDCard", "Province", "City", "County", "Address", "MobilePhone",
                "PostalCode", "IsValid", "CreatedByUserId", "CreationTime", "LastModifiedByUserId", "LastModificationTime",
                "ActivatedTime", "BirthDate", "UserNodeType", "BankAccountName", "MemberBandName", "UserNodeTypeName",
                "PayerMemberCode", "IDCardName", "BankName", "BankBranchName", "BankAccountNumber");
        m.put("MemberId", p.optString("MemberProfileId"));
        m.put("IsActivated", String.valueOf(activated(p)));
        m.put("Status", p.optString("MemberStatus"));
        JSONObject order = s.find("Orders", "MemberId", p.optString("MemberProfileId"));
        m.put("OrderCode", order == null ? "" : order.optString("OrderCode"));
        return m;
    }

    /** A new member code: "A" and one more than the largest number among the A-codes. */
    private static String newMemberCode(StubServer s) {
        int max = 0;
        JSONArray users = s.rows("Users");
        for (int i = 0; i < users.length(); i++) {
            String code = users.optJSONObject(i).optString("MemberCode");
            if (code.matches("[Aa]\\d+")) {
                max = Math.max(max, Integer.parseInt(code.substring(1)));
            }
        }
        return String.format("A%04d", max + 1);
    }
}
