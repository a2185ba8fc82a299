// Stands in for the app's backend: a refused call, answered with its status and message.
package id.ixdanex.backend;

/** Thrown by a handler to answer {"statusCode": status, "message": message} with that HTTP status. */
public final class ApiException extends RuntimeException {
    public final int status;

    public ApiException(int status, String message) {
        super(message);
        this.status = status;
    }
}
