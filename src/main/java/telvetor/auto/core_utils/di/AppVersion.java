/*
 * Qualifier annotation, kept at runtime, that marks one injected binding among others of its type.
 */
package telvetor.auto.core_utils.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AppVersion {
}
