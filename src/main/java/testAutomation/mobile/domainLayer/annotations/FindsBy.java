/*
 * Runtime-retained field annotation carrying a locator string and a wait timeout, read by
 * reflection.
 */
package testAutomation.mobile.domainLayer.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FindsBy {
    String Locator() default "";
    int Timeout() default 20;
}
