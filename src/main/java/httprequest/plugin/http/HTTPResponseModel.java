/*
 * Wraps one synchronous Retrofit call. The constructor runs it at once and copies a successful
 * body into a byte array or keeps the error body. If the call throws, it records an HTTPError
 * instead of passing the exception on. The getters then read that stored response and treat a
 * missing response as unsuccessful. create builds the Retrofit client for an interface annotated
 * with HTTPRequest, taking its timeouts and base URL from that annotation.
 */
package httprequest.plugin.http;

import static java.util.concurrent.TimeUnit.SECONDS;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import httprequest.plugin.http.conversion.HttpConversion;
import httprequest.plugin.http.log.HttpLogger;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.ByteString;
import org.springframework.core.env.PropertyResolver;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One call's outcome; create makes an HTTPRequest client.
 */
public class HTTPResponseModel<T> implements HTTPResponse<T> {

    private HttpConversion conversion;

    private Type mType;

    private HTTPError error = HTTPError.OK;

    private Response<byte[]> response;

    public HTTPResponseModel(Call<ResponseBody> call, HttpConversion conversion, Type mType) {
        this.conversion = conversion;
        this.mType = mType;
        try {
            Response<ResponseBody> answer = call.execute();
            // bytes() drains the body stream, so the content is held as bytes for later reads. A
            // null body becomes an empty array, so success never gives a null body.
            response = answer.isSuccessful()
                    ? Response.success(answer.body() == null ? new byte[0] : answer.body().bytes(), answer.raw())
                    : Response.error(answer.errorBody(), answer.raw());
        } catch (IOException e) {
            // SocketTimeoutException is itself an IOException, so it is tested first to pick the
            // narrower code. In every failure case response stays null.
            error = e instanceof SocketTimeoutException ? HTTPError.SocketTimeout : HTTPError.IOException;
        } catch (RuntimeException e) {
            error = HTTPError.Runtime;
        }
    }

    /**
     * The service must carry HTTPRequest, since request is dereferenced without a check. Timeouts
     * are in seconds, and placeholders such as ${name:default} in the base URL are resolved
     * through the resolver.
     */
    public static <S> S create(Class<S> service, PropertyResolver resolver) {
        HTTPRequest request = service.getAnnotation(HTTPRequest.class);
        return new Retrofit.Builder().client(new OkHttpClient.Builder().addInterceptor(
                new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BODY))
                .writeTimeout(request.writeTimeout(), SECONDS).readTimeout(request.readTimeout(), SECONDS)
                .connectTimeout(request.connectTimeout(), SECONDS).build())
                .baseUrl(resolver.resolvePlaceholders(request.value().value())).build().create(service);
    }

    @Override
    public HTTPError getError() {
        return error;
    }

    @Override
    public byte[] getBodyBytes() {
        return isSuccessful() ? response.body() : null;
    }

    @Override
    public String getBodyString() {
        // Decodes the stored bytes as UTF-8; the result is null unless the call succeeded.
        return isSuccessful() ? ByteString.of(response.body()).utf8() : null;
    }

    @Override
    public String getHeadersKey(String key) {
        return response == null ? null : response.headers().get(key);
    }

    @Override
    public boolean isSuccessful() {
        return response != null && response.isSuccessful();
    }

    @Override
    public <E> E isChainModeCall(HttpResult<E, T> callback, E defaultValue) {
        return isSuccessful() ? callback.run(getModel()) : defaultValue;
    }

    @Override
    public T getModel() {
        return (T) conversion.getModel(response, mType);
    }
}
