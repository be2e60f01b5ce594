/*
 * Represents an array type built over any reflected component type; equality and hashing depend
 * only on the component, so it equals any other GenericArrayType with an equal component.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(val componentType: Type) : GenericArrayType, Type {
	override fun equals(other: Any?): Boolean =
		other is GenericArrayType && componentType == other.genericComponentType

	override fun getGenericComponentType(): Type = componentType

	/**
	 * A component whose typeName is "T" gives "T[]"; nested arrays add one "[]" per level.
	 */
	override fun getTypeName(): String = "${componentType.typeName}[]"

	override fun hashCode(): Int = componentType.hashCode()

	override fun toString(): String = typeName
}
