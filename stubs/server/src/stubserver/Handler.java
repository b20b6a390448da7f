// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONObject;

/**
 * One server operation. Returns the JSON answer, or null after Call.reply has set a raw body.
 */
public interface Handler {
    JSONObject handle(Call c) throws Exception;
}
