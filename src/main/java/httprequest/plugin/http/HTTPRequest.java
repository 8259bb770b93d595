/*
 * Runtime annotation for fields or types that carries a Spring Value plus three timeouts; being
 * meta-annotated with Component lets Spring scanning detect annotated types.
 */
package httprequest.plugin.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Component
public @interface HTTPRequest {
    // Has no default, so every use must supply a Value annotation.
    Value value();

    // Timeouts are in seconds.
    long writeTimeout() default 15;

    long readTimeout() default 15;

    long connectTimeout() default 15;
}
