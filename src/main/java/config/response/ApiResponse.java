/*
 * Generic read-only envelope pairing a payload of type T with an integer error code and an error
 * message.
 */
package config.response;

public class ApiResponse<T> {
    private T data;
    private int errCode;
    private String errMsg;

    public T getData() {
        return data;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
