// Stands in for the log upload's reply: how long the server asks the client to wait before the next
// request.
package payload;

public final class LogReply {
    public final long nextRequestMillis;

    public LogReply(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }
}
