// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activation history (ActivateHistorys), written by the operations that activate a member
 * (Member/Activate, RenewalMember/PayOrder): the signed-in member's rows are those about the member
 * (MemberCode) and those the member made (Creator), newest first.
 */
class ActivateHistoryArea {

    static void register(StubServer s) {
        s.on("ActivateHistory/QueryActivateHistoryRecord", c -> {
            String me = c.memberCode();
            JSONArray out = new JSONArray();
            JSONArray rows = s.rows("ActivateHistorys");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (row.optString("MemberCode").equalsIgnoreCase(me) || row.optString("Creator").equalsIgnoreCase(me)) {
                    out.put(row);
                }
            }
            return c.paged("ActivateHistorys", StubServer.sortDesc(out, "CreationTime"));
        });
    }
}
