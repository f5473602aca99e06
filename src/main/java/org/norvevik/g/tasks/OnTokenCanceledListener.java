package org.norvevik.g.tasks;

/**
 * The wrapper type of a token-canceled listener; only the type is named by the bridge.
 */
public interface OnTokenCanceledListener {
}
