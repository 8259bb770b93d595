/*
 * Exposes a request's result: error code, body as bytes or text, headers and typed model.
 */
package httprequest.plugin.http;

public interface HTTPResponse<T> {
    HTTPError getError();

    byte[] getBodyBytes();

    String getBodyString();

    String getHeadersKey(String key);

    boolean isSuccessful();

    <E> E isChainModeCall(HttpResult<E, T> callback, E defaultValue);

    T getModel();
}
