/*
 * Turns Retrofit byte-array responses into models of a Type, and serialises objects to a Writer.
 */
package httprequest.plugin.http.conversion;

import java.io.Writer;
import java.lang.reflect.Type;

import retrofit2.Response;

public interface HttpConversion {
    Object getModel(Response<byte[]> response, Type mType);

    void bodyWriter(Writer writer, Object object, Type mType);
}
