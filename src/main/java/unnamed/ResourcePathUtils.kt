/*
 * Path helpers for resource scanning: one filters out .class files, and the other maps a file path
 * under a base path onto the resource file system root.
 */
package unnamed

import okio.Path
import okio.internal.ResourceFileSystem

internal object ResourcePathUtils {
    /**
     * The check is case-insensitive, so A.CLASS is excluded too.
     */
    fun isNotClassFile(path: Path) = !path.name.endsWith(".class", ignoreCase = true)

    /**
     * Example: base /r and path /r/img/a.png give /img/a.png, which is resolved against ROOT.
     * Backslashes become slashes, and a path outside the base keeps its full text.
     */
    fun toRelativeResourcePath(path: Path, basePath: Path) = ResourceFileSystem.ROOT.resolve(
        path.toString().removePrefix(basePath.toString()).replace('\\', '/')
    )
}
