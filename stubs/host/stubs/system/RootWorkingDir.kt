// Stand-in for Android's process working directory, which is / on a phone: the Nordic DFU library's ZIP
// reader names each entry by its canonical path against the working directory ("." in validateFilename)
// less the leading "/", which gives the bare entry name only when that directory is /. Robolectric runs
// in the project folder, so this resolves the names against / as Android does. Used with
// @Config(shadows = [RootWorkingDir::class]). Not app code.
package stubs.system

import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "no.nordicsemi.android.dfu.internal.ArchiveInputStream", isInAndroidSdk = false)
class RootWorkingDir {

    @Implementation
    protected fun validateFilename(filename: String, intendedDir: String): String {
        val path = File(File("/", intendedDir), filename).canonicalPath
        check(path.startsWith(File("/", intendedDir).canonicalPath)) { "File is outside extraction target directory." }
        return path.substring(1)
    }
}
