/*
 * Property delegate that holds its value through a WeakReference, so reads return null once the
 * value is collected; assigning null clears the reference.
 */
package unnamed

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class WeakReferenceDelegate(value: Any? = null) : ReadWriteProperty<Any?, Any?> {
    private var ref: WeakReference<Any>? = value?.let { WeakReference(it) }

    override operator fun getValue(thisRef: Any?, property: KProperty<*>) = ref?.get()

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        ref = value?.let { WeakReference(it) }
    }
}
