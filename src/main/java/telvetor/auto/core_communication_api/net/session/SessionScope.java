/*
 * Declares a javax.inject scope annotation that is retained at runtime so it can be read
 * reflectively.
 */
package telvetor.auto.core_communication_api.net.session;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SessionScope {}
