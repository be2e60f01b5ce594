package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Holds no state; only built through its marker constructor.
class EmptyMarker(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
