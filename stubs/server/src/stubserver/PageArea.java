// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The web pages the app shows in a WebView: the mall home and the product search, each a list
 * of the stored Products with a button that hands the product code to the app.
 */
class PageArea {

    static void register(StubServer s) {
        s.onPath("/Default.aspx", c -> html(c, "商城首页", s.rows("Products")));

        s.onPath("/Product/Search.html", c -> {
            String keyword = c.param("keyword").trim();
            JSONArray found = new JSONArray();
            JSONArray rows = s.rows("Products");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject p = rows.getJSONObject(i);
                if (p.optString("ProductName").contains(keyword)
                        || p.optString("ProductCode").toLowerCase().contains(keyword.toLowerCase())) {
                    found.put(p);
                }
            }
            return html(c, "商品搜索：" + keyword, found);
        });
    }

    private static JSONObject html(Call c, String title, JSONArray products) {
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width\"><title>")
                .append(escape(title)).append("</title></head><body><h3>").append(escape(title)).append("</h3><ul>");
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.optJSONObject(i);
            String code = p.optString("ProductCode");
            sb.append("<li id=\"").append(escape(code)).append("\"><img src=\"").append(escape(p.optString("Image")))
                    .append("\" width=\"60\" height=\"60\"> ").append(escape(p.optString("ProductName")))
                    .append(" ").append(escape(code))
                    .append(" ¥").append(escape(p.optString("DiscountPrice")))
                    .append(" PV:").append(escape(p.optString("PV")))
                    .append(" <button onclick=\"appContainer.addProductToCart('").append(escape(code))
                    .append("')\">加入购物车</button></li>");
        }
        if (products.length() == 0) {
            sb.append("<li>没有找到相关商品</li>");
        }
        sb.append("</ul></body></html>");
        c.reply("text/html; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
