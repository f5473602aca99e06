/*
 * Strategy for testing whether a dex file's optimized output already exists.
 */
package app.compat;

import java.io.File;

public interface PathChecker {
    boolean optimizedPathExists(Object obj, File file, File file2);
}
