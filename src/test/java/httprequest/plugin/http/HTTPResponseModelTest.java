/*
 * Checks that a call to an unreachable local port is reported through getError as
 * HTTPError.IOException rather than thrown.
 */
package httprequest.plugin.http;

import static org.junit.Assert.assertEquals;

import okhttp3.ResponseBody;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.StandardEnvironment;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * A refused call is an IOException.
 */
public class HTTPResponseModelTest {

    /**
     * With no api.url property, the placeholder falls back to loopback port 1, where a connection
     * is normally refused.
     */
    @HTTPRequest(@Value("${api.url:http://127.0.0.1:1/}"))
    interface Api {
        @GET("x")
        Call<ResponseBody> get();
    }

    @Test
    public void refusedCallIsIOException() {
        assertEquals(HTTPError.IOException, new HTTPResponseModel<>(
                HTTPResponseModel.create(Api.class, new StandardEnvironment()).get(), null, null).getError());
    }
}
