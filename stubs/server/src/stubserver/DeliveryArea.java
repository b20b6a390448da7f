// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The signed-in member's delivery orders (DeliveryOrders, made when an order is paid; one by code
 * is answered by OrderArea): the filtered list, the one change of address allowed before the
 * order is audited, and the tracking of a waybill. Tracking rows are the Logistics table, keyed by
 * ExpressCompany and ExpressSerialCode; a waybill of a delivery order that has not left yet has
 * none.
 */
class DeliveryArea {

    static void register(StubServer s) {
        // The list sends its end date as endTime.
        s.on("DeliveryOrder/Query", c -> {
            String code = c.param("deliveryOrderCode").trim();
            String orderCode = c.param("orderCode").trim();
            JSONArray rows = StubServer.byDate(s.mine("DeliveryOrders", c), "CreationTime", c.param("startDate"), c.param("endTime"));
            JSONArray out = new JSONArray();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject d = rows.getJSONObject(i);
                if (d.optString("DeliveryOrderCode").contains(code) && d.optString("OrderCodes").contains(orderCode)) {
                    out.put(d);
                }
            }
            return c.paged("DeliveryOrders", StubServer.sortDesc(out, "CreationTime"));
        });

        s.on("DeliveryOrder/UpdateDeliveryOrderAddress", c -> {
            JSONObject d = s.find("DeliveryOrders", "DeliveryOrderCode", c.param("deliveryOrderCode"));
            if (d == null || !d.optString("MemberCode").equalsIgnoreCase(c.memberCode())) {
                throw new Fail("发货单不存在");
            }
            if (!Boolean.parseBoolean(d.optString("IsValid"))) {
                throw new Fail("发货单已作废，不能修改收货地址");
            }
            if (Boolean.parseBoolean(d.optString("IsAudited"))) {
                throw new Fail("发货单已审核，不能修改收货地址");
            }
            if (Boolean.parseBoolean(d.optString("IsModified"))) {
                throw new Fail("收货地址只允许修改一次，该发货单已修改过");
            }
            if (c.param("consignee").trim().isEmpty() || c.param("phone").trim().isEmpty() || c.param("address").trim().isEmpty()) {
                throw new Fail("收货人、电话和地址不能为空");
            }
            d.put("Consignee", c.param("consignee"));
            d.put("Phone", c.param("phone"));
            d.put("Province", c.param("province"));
            d.put("City", c.param("city"));
            d.put("County", c.param("county"));
            d.put("Address", c.param("address"));
            d.put("ConsigneeAddress", c.param("province") + c.param("city") + c.param("county") + c.param("address"));
            d.put("IsModified", "true");
            d.put("LastModificationTime", StubServer.now());
            return c.ok("收货地址修改成功");
        });

        s.on("DeliveryOrder/GetLogisticInformation", c -> {
            String company = c.param("logisticName");
            String number = c.param("logisticNo").trim();
            if (number.isEmpty()) {
                throw new Fail("物流单号不能为空");
            }
            JSONArray out = new JSONArray();
            JSONArray rows = s.where("Logistics", "ExpressSerialCode", number);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                if (r.optString("ExpressCompany").equals(company)) {
                    out.put(StubServer.pick(r, "AcceptTime", "AcceptStation"));
                }
            }
            if (out.length() == 0 && !waybill(s, company, number)) {
                throw new Fail("没有查询到" + company + "运单" + number + "的物流信息");
            }
            return c.ok("查询成功").content("Logistics", StubServer.sortDesc(out, "AcceptTime"));
        });
    }

    /** Whether a delivery order ships with this carrier and waybill number. */
    private static boolean waybill(StubServer s, String company, String number) {
        JSONArray rows = s.where("DeliveryOrders", "ExpressSerialCode", number);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.optJSONObject(i).optString("ExpressCompany").equals(company)) {
                return true;
            }
        }
        return false;
    }
}
