/*
 * Exposes one integer attribute of a Sprite as an animatable property, with kind choosing the
 * attribute. get and setValue cast the target to Sprite and delegate to readValue and writeValue.
 * Those two hold the switch that actually picks the getter or setter. The outer switches send
 * every case to the same call, so only the inner switch affects behaviour.
 */
package unnamed;

import com.github.ybq.android.spinkit.animation.IntProperty;
import com.github.ybq.android.spinkit.sprite.Sprite;

public final class SpriteProperty extends IntProperty {
    // Selects the attribute: 0 alpha, 1 rotateX, 2 rotate, 3 rotateY, 4 translateX, otherwise translateY.
    public final int kind;

    public SpriteProperty(String name, int kind) {
        super(name);
        this.kind = kind;
    }

    /**
     * Boxes the getter's int result so it can be returned through the Object-typed get.
     */
    public final Integer readValue(Sprite object) {
        switch (kind) {
            case 0:
                return object.getAlpha();
            case 1:
                return object.getRotateX();
            case 2:
                return object.getRotate();
            case 3:
                return object.getRotateY();
            case 4:
                return object.getTranslateX();
            default:
                // Any kind outside 0 to 4, negative values included, reads translateY.
                return object.getTranslateY();
        }
    }

    /**
     * The value is passed through unchanged. For example, kind 0 with 128 sets alpha to 128, and
     * kind 9 with 128 sets translateY to 128.
     */
    public final void writeValue(Sprite object, int value) {
        switch (kind) {
            case 0:
                object.setAlpha(value);
                return;
            case 1:
                object.setRotateX(value);
                return;
            case 2:
                object.setRotate(value);
                return;
            case 3:
                object.setRotateY(value);
                return;
            case 4:
                object.setTranslateX(value);
                return;
            default:
                object.setTranslateY(value);
                return;
        }
    }

    @Override
    public final Object get(Object object) {
        // All six branches are identical, so this switch does not change which attribute is read.
        switch (kind) {
            case 0:
                return readValue((Sprite) object);
            case 1:
                return readValue((Sprite) object);
            case 2:
                return readValue((Sprite) object);
            case 3:
                return readValue((Sprite) object);
            case 4:
                return readValue((Sprite) object);
            default:
                return readValue((Sprite) object);
        }
    }

    @Override
    public final void setValue(Object object, int value) {
        // An object that is not a Sprite fails the cast with ClassCastException before any setter
        // runs.
        switch (kind) {
            case 0:
                writeValue((Sprite) object, value);
                return;
            case 1:
                writeValue((Sprite) object, value);
                return;
            case 2:
                writeValue((Sprite) object, value);
                return;
            case 3:
                writeValue((Sprite) object, value);
                return;
            case 4:
                writeValue((Sprite) object, value);
                return;
            default:
                writeValue((Sprite) object, value);
                return;
        }
    }
}
