/*
 * Outcome codes that HTTPResponse.getError returns to classify how a request ended.
 */
package httprequest.plugin.http;

public enum HTTPError {
    OK,
    SocketTimeout,
    Runtime,
    IOException
}
