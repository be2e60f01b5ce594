package unnamed

import androidx.compose.ui.graphics.vector.PathComponent

/** Factory lambda that creates a new [PathComponent]. */
object PathComponentFactory : () -> PathComponent {
    /**
     * Each call returns a new instance; nothing is shared between callers.
     */
    override fun invoke(): PathComponent = PathComponent()
}
