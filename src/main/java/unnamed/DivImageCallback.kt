/*
 * Wraps an image binder, its view, binding context, image and error collector into a one-argument
 * callback whose behaviour is fixed at construction by mode. The two public constructors differ
 * only in the order of their first two parameters, and that order is what selects the mode. invoke
 * then either calls the binder directly or filters preview changes before rebinding.
 */
package unnamed

import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivImageBinder
import com.yandex.div.core.view2.divs.widgets.DivImageView
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div2.DivImage
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 rebinds the image when its URI changes; mode 1 rebinds it when a new
 * preview arrives before the image has been loaded.
 */
class DivImageCallback private constructor(
    val mode: Int,
    val binder: DivImageBinder,
    val view: DivImageView,
    val context: BindingContext,
    val image: DivImage,
    val collector: ErrorCollector
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    /**
     * Binder-first parameter order selects mode 0.
     */
    constructor(
        binder: DivImageBinder,
        view: DivImageView,
        context: BindingContext,
        image: DivImage,
        collector: ErrorCollector
    ) : this(
        0,
        binder,
        view,
        context,
        image,
        collector
    )

    /**
     * View-first parameter order selects mode 1; swapping the arguments at a call site silently
     * changes behaviour.
     */
    constructor(
        view: DivImageView,
        binder: DivImageBinder,
        context: BindingContext,
        image: DivImage,
        collector: ErrorCollector
    ) : this(
        1,
        binder,
        view,
        context,
        image,
        collector)

    override fun invoke(value: Any?) {
        when (mode) {
            // Mode 0 ignores the value passed in.
            0 -> binder.a(
                view,
                context,
                image,
                collector)

            else -> {
                // Mode 1 requires a String value; any other type throws ClassCastException.
                val previewUrl = value as String

                // Does nothing once the real image is shown, or when the incoming preview equals
                // the view's current one, so a repeated identical preview triggers no rebind.
                if (view.isImageLoaded || previewUrl == view.preview) return

                // The loaded flag is reset before the binder call so that the rebind starts from a
                // not-loaded state.
                view.resetImageLoaded()

                binder.b(
                    view,
                    context,
                    image,
                    binder.isHighPriorityShow(context.expressionResolver, view, image),
                    collector
                )
            }
        }
    }
}
