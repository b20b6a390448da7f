// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

/**
 * Thrown by a handler or helper: the answer becomes result 1 with this message.
 */
public class Fail extends RuntimeException {
    public Fail(String message) {
        super(message);
    }
}
