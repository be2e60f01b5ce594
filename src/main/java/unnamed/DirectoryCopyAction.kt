/*
 * Copy action for recursive path copies that keeps any directory already at the target instead of
 * copying over it, then always continues the walk.
 */
package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi

@OptIn(ExperimentalPathApi::class)
object DirectoryCopyAction : CopyActionContext {

    override fun Path.copyToIgnoringExistingDirectory(target: Path, followLinks: Boolean): CopyActionResult {
        val options = if (followLinks) arrayOf() else arrayOf(LinkOption.NOFOLLOW_LINKS)
        // Source links follow followLinks; the target is checked without following links.
        // Files.copy without REPLACE_EXISTING throws if a file already exists.
        if (!Files.isDirectory(this, *options)
            || !Files.isDirectory(target, *arrayOf(LinkOption.NOFOLLOW_LINKS))
        ) {
            Files.copy(this, target, *options)
        }
        return CopyActionResult.CONTINUE
    }
}
