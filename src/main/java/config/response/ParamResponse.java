/*
 * Generic wrapper that exposes one parameter value of type T.
 */
package config.response;

public class ParamResponse<T> {
    private T paramValue;
    private int configVersion;

    public T getParamValue() {
        return paramValue;
    }
}
