// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in member's shipping addresses (the Addresss table): list, add or edit, make one the
 * default, delete. A deleted address stays in the table with IsValid false. The default address
 * (Address/GetDefault) is answered by OrderArea.
 */
class AddressArea {

    static void register(StubServer s) {
        s.on("Address/GetAddress", c -> {
            JSONArray rows = s.mine("Addresss", c);
            JSONArray out = new JSONArray();
            for (int pass = 0; pass < 2; pass++) {
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject a = rows.getJSONObject(i);
                    if (!"false".equals(a.optString("IsValid")) && Boolean.parseBoolean(a.optString("IsDefault")) == (pass == 0)) {
                        out.put(a);
                    }
                }
            }
            return c.ok("查询成功").content("Addresss", out);
        });

        // request = {AddressId (editing only), Consignee, Address, MobilePhone, Province, City, County, IsDefault}
        s.on("Address/Save", c -> {
            JSONObject request = c.json("request");
            String consignee = request.optString("Consignee").trim();
            String phone = request.optString("MobilePhone").trim();
            String address = request.optString("Address").trim();
            if (consignee.isEmpty() || phone.isEmpty() || address.isEmpty()) {
                throw new Fail("收货人、手机号码和详细地址不能为空");
            }
            String id = request.optString("AddressId");
            JSONObject row;
            if (id.isEmpty()) {
                row = new JSONObject();
                row.put("AddressId", s.nextNumber("Addresss", "AddressId"));
                row.put("MemberCode", c.memberCode());
                row.put("IsValid", "true");
                row.put("Status", "");
                row.put("CreationTime", StubServer.now());
                s.rows("Addresss").put(row);
            } else {
                row = mine(s, c, id);
            }
            row.put("Consignee", consignee);
            row.put("MobilePhone", phone);
            row.put("Province", request.optString("Province"));
            row.put("City", request.optString("City"));
            row.put("County", request.optString("County"));
            row.put("Address", address);
            row.put("IsDefault", "false");
            if (Boolean.parseBoolean(request.optString("IsDefault"))) {
                makeDefault(s, c, row);
            }
            return c.ok(id.isEmpty() ? "收货地址添加成功" : "收货地址修改成功");
        });

        s.on("Address/SetDefault", c -> {
            makeDefault(s, c, mine(s, c, c.param("addressId")));
            return c.ok("已设为默认地址");
        });

        s.on("Address/Delete", c -> {
            JSONObject row = mine(s, c, c.param("addressId"));
            row.put("IsValid", "false");
            row.put("IsDefault", "false");
            return c.ok("收货地址已删除");
        });
    }

    /** The signed-in member's valid address with this id, or a failure. */
    private static JSONObject mine(StubServer s, Call c, String id) {
        JSONObject row = s.find("Addresss", "AddressId", id);
        if (row == null || !row.optString("MemberCode").equalsIgnoreCase(c.memberCode())
                || "false".equals(row.optString("IsValid"))) {
            throw new Fail("收货地址不存在");
        }
        return row;
    }

    /** Makes row the member's only default address. */
    private static void makeDefault(StubServer s, Call c, JSONObject row) throws JSONException {
        JSONArray rows = s.mine("Addresss", c);
        for (int i = 0; i < rows.length(); i++) {
            rows.getJSONObject(i).put("IsDefault", "false");
        }
        row.put("IsDefault", "true");
    }
}
