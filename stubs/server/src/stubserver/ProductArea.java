// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The product catalogue: one product by code (the cart), and paged lists filtered by name, code
 * and category (the category tab and the product picker).
 */
class ProductArea {

    static void register(StubServer s) {
        s.on("Product/GetProduct", c -> {
            JSONObject p = s.find("Products", "ProductCode", c.param("productCode").trim());
            if (p == null) {
                throw new Fail("商品不存在");
            }
            return c.ok("查询成功").content("Products", new JSONArray().put(p));
        });

        s.on("Product/QueryProducts", c -> c.paged("Products", query(s, c, false)));

        // orderType "4" (repurchase) leaves out the packages (IsPresented) that only a new
        // member's registration order takes; "1" and the rest list every product.
        s.on("Product/QueryProducts2", c -> c.paged("Products", query(s, c, "4".equals(c.param("orderType")))));
    }

    private static JSONArray query(StubServer s, Call c, boolean noPackages) {
        String name = c.param("productName").trim();
        String code = c.param("productCode").trim().toLowerCase();
        String category = c.param("productCategoryId").trim();
        JSONArray out = new JSONArray();
        JSONArray rows = s.rows("Products");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject p = rows.optJSONObject(i);
            if (p.optString("ProductName").contains(name)
                    && p.optString("ProductCode").toLowerCase().contains(code)
                    && (category.isEmpty() || category.equals(p.optString("ProductCategoryId")))
                    && !(noPackages && Boolean.parseBoolean(p.optString("IsPresented")))) {
                out.put(p);
            }
        }
        return out;
    }
}
