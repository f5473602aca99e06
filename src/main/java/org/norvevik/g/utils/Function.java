package org.norvevik.g.utils;

/**
 * A one-argument conversion used by the wrappers.
 */
public interface Function<T, R> {
    R apply(T t);
}
