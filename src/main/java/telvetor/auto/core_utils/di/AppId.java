/*
 * Runtime-retained JSR-330 qualifier that tells apart injected bindings sharing one type.
 */
package telvetor.auto.core_utils.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AppId {
}
