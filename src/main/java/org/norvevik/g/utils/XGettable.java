package org.norvevik.g.utils;

/**
 * A wrapper that hands out the Play services (G) or HMS (H) instance it stands for.
 */
public interface XGettable {
    Object getGInstance();

    Object getHInstance();
}
