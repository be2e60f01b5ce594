/*
 * Abstract base whose constructor accepts a nullable DefaultConstructorMarker and does nothing
 * with it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

abstract class DefaultConstructorHolder(marker: DefaultConstructorMarker?)
