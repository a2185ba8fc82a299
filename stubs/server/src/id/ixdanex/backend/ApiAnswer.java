// Stands in for the app's backend: the answer of one API call.
package id.ixdanex.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP status and a JSON body in the app's envelope: statusCode, message, data. */
public final class ApiAnswer {
    public final int status;
    public final Object body;

    public ApiAnswer(int status, Object body) {
        this.status = status;
        this.body = body;
    }

    public static ApiAnswer ok(Object data) {
        return ok("Berhasil", data);
    }

    public static ApiAnswer ok(String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statusCode", 200);
        body.put("message", message);
        if (data != null) {
            body.put("data", data);
        }
        return new ApiAnswer(200, body);
    }

    /** A body the handler shaped itself (e.g. the login answer, whose data is the token). */
    public static ApiAnswer raw(Object body) {
        return new ApiAnswer(200, body);
    }

    /** A 2xx answer whose body carries another statusCode (e.g. 201 "already registered"). */
    public static ApiAnswer status(int statusCode, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statusCode", statusCode);
        body.put("message", message);
        if (data != null) {
            body.put("data", data);
        }
        return new ApiAnswer(200, body);
    }

    public static ApiAnswer fail(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statusCode", status);
        body.put("message", message);
        return new ApiAnswer(status, body);
    }
}
