// Stand-in for a service call's result: the status code the call ended with.
package results;

public final class ResultHolder {
    public final int statusCode;

    public ResultHolder(int statusCode) {
        this.statusCode = statusCode;
    }
}
