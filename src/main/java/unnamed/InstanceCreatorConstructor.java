/*
 * Adapts a Gson InstanceCreator to ObjectConstructor. Each object is produced by asking the
 * creator for an instance of the stored type.
 */
package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class InstanceCreatorConstructor<T> implements ObjectConstructor<T> {
    /**
     * Called again on every construct, so whether results are new or shared depends only on this
     * creator.
     */
    public final InstanceCreator<T> creator;
    public final Type type;
    public final int kind;

    public InstanceCreatorConstructor(InstanceCreator<T> instanceCreator, Type type, int kind) {
        this.kind = kind;
        this.creator = instanceCreator;
        // The same Type is passed on each call, so one adapter serves a single type.
        this.type = type;
    }

    @Override
    public final T construct() {
        // Both branches call createInstance with the stored type, so kind does not change the
        // result.
        switch (this.kind) {
            case 0:
                return this.creator.createInstance(this.type);
            default:
                return this.creator.createInstance(this.type);
        }
    }
}
