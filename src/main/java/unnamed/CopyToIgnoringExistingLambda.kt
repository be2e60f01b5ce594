/*
 * Wraps a single copy step as a function object, copying each source path to its target with the
 * overwrite flag fixed at construction and returning that copy's result.
 */
package unnamed

import java.nio.file.Path
import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi

@OptIn(ExperimentalPathApi::class)
internal class CopyToIgnoringExistingLambda(private val overwrite: Boolean) :
    (CopyActionContext, Path, Path) -> CopyActionResult {
    override fun invoke(ctx: CopyActionContext, source: Path, target: Path): CopyActionResult {
        // The copy extension is only available with a CopyActionContext receiver, so it is called
        // inside with(ctx).
        return with(ctx) {
            source.copyToIgnoringExistingDirectory(
                target,
                overwrite
            )
        }
    }
}
