/*
 * Implements the reflection ParameterizedType interface from a raw class, an optional owner and a
 * list of type arguments. The list is copied to an array once at construction, and equality and
 * hashing both use the raw type, the owner and the arguments.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.typeToString

 internal class ParameterizedTypeImpl(
        private val rawType: Class<*>,
        private val ownerType: Type?,
        typeArguments: List<Type>
) : ParameterizedType {
    private val typeArguments: Array<Type>

    init {
        this.typeArguments = typeArguments.toTypedArray()
    }

    override fun getActualTypeArguments() = typeArguments as Array<Type>

    override fun getRawType() = rawType

    override fun getOwnerType() = ownerType

    /**
     * With an owner, the owner's name is joined to the raw class's simple name by '$'. Without
     * one, the raw type's name is used. Any arguments follow in angle brackets, separated by ", ".
     */
    override fun getTypeName() = buildString {
        if (ownerType != null) {
            append(typeToString(ownerType))
            append("$")
            append(rawType.simpleName)
        } else {
            append(typeToString(rawType))
        }
        if (typeArguments.isNotEmpty()) {
            typeArguments.joinTo(this, prefix = "<", postfix = ">",
                    transform = TypeNameTransform.INSTANCE)
        }
    }

    /**
     * Any ParameterizedType implementation can be equal if its raw type, owner and argument array
     * all match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ParameterizedType) {
            return false
        }
        if (rawType != other.rawType) {
            return false
        }
        if (ownerType != other.ownerType) {
            return false
        }
        if (typeArguments contentEquals other.actualTypeArguments) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        return rawType.hashCode() xor (ownerType?.hashCode() ?: 0) xor typeArguments.contentHashCode()
    }

    override fun toString() = typeName
}
