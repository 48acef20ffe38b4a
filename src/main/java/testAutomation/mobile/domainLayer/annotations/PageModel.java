/*
 * Runtime-retained marker on a type; ModelBuilder looks for it on a field's declared type.
 */
package testAutomation.mobile.domainLayer.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PageModel { }
