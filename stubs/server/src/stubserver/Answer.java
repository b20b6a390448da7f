// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The envelope every operation answers with:
 * {"result":0|1,"message":"...","pagecount":N,"content":{...}} plus an op's lowercase scalars.
 */
public class Answer extends JSONObject {

    Answer(int result, String message) {
        put("result", result);
        put("message", message);
        put("pagecount", 0);
        put("content", new JSONObject());
    }

    /** A top-level scalar such as "parametervalue" or "orderid"; chains. */
    @Override
    public Answer put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public Answer put(String name, int value) {
        return put(name, (Object) value);
    }

    @Override
    public Answer put(String name, boolean value) {
        return put(name, (Object) value);
    }

    /** A named array (or object) inside content, e.g. content("Balances", rows). */
    public Answer content(String name, Object value) {
        try {
            getJSONObject("content").put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** content as a bare array (QueryMemberNodeMap, QueryRenewalOrderList). */
    public Answer content(JSONArray rows) {
        return put("content", rows);
    }

    /**
     * The page of rows the request asks for (pageSize, currentPageIndex or pageIndex, 1-based);
     * sets pagecount to the number of pages. A page past the end is empty.
     */
    public JSONArray page(JSONArray rows, Call c) {
        int size = toInt(c.param("pageSize"), 0);
        if (size <= 0) {
            size = toInt(c.server.parameter("AppPageSize"), 10);
        }
        String index = c.param("currentPageIndex");
        if (index.isEmpty()) {
            index = c.param("pageIndex");
        }
        int page = Math.max(1, toInt(index, 1));
        put("pagecount", (rows.length() + size - 1) / size);
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < rows.length() && i < page * size; i++) {
            out.put(rows.opt(i));
        }
        return out;
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
