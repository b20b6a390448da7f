// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import java.util.HashMap;
import java.util.Map;

/**
 * What the server keeps per ASP.NET_SessionId cookie.
 */
public class Session {
    public final String id;
    /** The code last drawn by GetValidateCode, null once used. */
    public String captcha;
    /** The signed-in member's code, null when signed out. */
    public String memberCode;
    /** Anything else an area wants to keep for this session. */
    public final Map<String, Object> data = new HashMap<String, Object>();

    Session(String id) {
        this.id = id;
    }
}
