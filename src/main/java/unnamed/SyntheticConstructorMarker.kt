/*
 * Declares a class whose constructor takes a DefaultConstructorMarker and keeps nothing from it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

internal class SyntheticConstructorMarker(marker: DefaultConstructorMarker)
