/*
 * Callback mapping a response model T to a result E, used by isChainModeCall.
 */
package httprequest.plugin.http;

public interface HttpResult<E, T> {
    E run(T model);
}
