package org.norvevik.g.maps;

/**
 * The map wrapper; only its listener types are named by the bridges.
 */
public class ExtensionMap {
    public interface OnCameraChangeListener {
    }

    public interface OnMyLocationChangeListener {
    }
}
