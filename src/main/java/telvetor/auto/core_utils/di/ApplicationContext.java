/*
 * Qualifier annotation, retained at runtime, that selects a specific binding where several share
 * one type.
 */
package telvetor.auto.core_utils.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
