// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * System parameters and the app's versions.
 */
class SystemArea {

    static void register(StubServer s) {
        s.on("SystemParameter/QuerySystemParameter", c -> {
            String value = s.parameter(c.param("key"));
            if (value == null) {
                throw new Fail("系统参数不存在：" + c.param("key"));
            }
            return c.ok("查询成功").put("parametervalue", value);
        });

        s.on("Version/GetLastVersion", c -> {
            JSONObject last = null;
            JSONArray rows = s.rows("Versions");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (last == null || row.optInt("VersionCode") > last.optInt("VersionCode")) {
                    last = row;
                }
            }
            if (last == null) {
                throw new Fail("没有查询到版本信息");
            }
            JSONObject version = StubServer.pick(last, "VersionId", "VersionNo", "Description", "IsForce", "CreationTime", "FilePath");
            version.put("VersionCode", last.optInt("VersionCode"));
            return c.ok("查询成功").content("Versions", new JSONArray().put(version));
        });
    }
}
