package stubserver;

/**
 * Thrown by a handler or helper: the answer becomes result 1 with this message.
 */
public class Fail extends RuntimeException {
    public Fail(String message) {
        super(message);
    }
}
