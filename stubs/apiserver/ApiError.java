/*
 * Part of the stand-in for the app's REST server (see ApiServer): a refused request, answered
 * as {"code": code, "msg": msg}.
 */
package apiserver;

public class ApiError extends RuntimeException {
    final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
