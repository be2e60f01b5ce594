/*
 * Maps an integer index to one of thirty DivKit template constructors, exposing each as a
 * two-argument function that turns a parsing environment and a JSON object into a template. The
 * companion holds one preallocated instance per index, and invoke switches on that stored index on
 * every call, so the field names and the branch numbers must stay in step. Callers pass a factory
 * wherever a function from environment and JSON is expected and receive an untyped result.
 */
package unnamed

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div2.DivContainerTemplate
import com.yandex.div2.DivCornersRadiusTemplate
import com.yandex.div2.DivCurrencyInputMaskTemplate
import com.yandex.div2.DivCustomTemplate
import com.yandex.div2.DivDataTemplate
import com.yandex.div2.DivDefaultIndicatorItemPlacementTemplate
import com.yandex.div2.DivDimensionTemplate
import com.yandex.div2.DivDisappearActionTemplate
import com.yandex.div2.DivDownloadCallbacksTemplate
import com.yandex.div2.DivEdgeInsetsTemplate
import com.yandex.div2.DivExtensionTemplate
import com.yandex.div2.DivFadeTransitionTemplate
import com.yandex.div2.DivFilterRtlMirrorTemplate
import com.yandex.div2.DivFixedCountTemplate
import com.yandex.div2.DivFixedLengthInputMaskTemplate
import com.yandex.div2.DivFixedSizeTemplate
import com.yandex.div2.DivFocusTemplate
import com.yandex.div2.DivGalleryTemplate
import com.yandex.div2.DivGifImageTemplate
import com.yandex.div2.DivGridTemplate
import com.yandex.div2.DivImageBackgroundTemplate
import com.yandex.div2.DivImageTemplate
import com.yandex.div2.DivIndicatorTemplate
import com.yandex.div2.DivInfinityCountTemplate
import com.yandex.div2.DivInputTemplate
import com.yandex.div2.DivInputValidatorBaseTemplate
import com.yandex.div2.DivInputValidatorExpressionTemplate
import com.yandex.div2.DivInputValidatorRegexTemplate
import com.yandex.div2.DivLinearGradientTemplate
import com.yandex.div2.DivMatchParentSizeTemplate
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * A factory function that builds the template kind selected by [index]
 * from a JSON object.
 */
class DivTemplateFactory(val index: Int) : Lambda<Any>(2), Function2<ParsingEnvironment, JSONObject, Any> {
    /**
     * One shared instance per index; an instance holds nothing but its index, so it can be reused
     * across any number of parses.
     */
    companion object {
        @JvmField
        val containerFactory = DivTemplateFactory(0)

        @JvmField
        val cornersRadiusFactory = DivTemplateFactory(1)

        @JvmField
        val currencyInputMaskFactory = DivTemplateFactory(2)

        @JvmField
        val customFactory = DivTemplateFactory(3)

        @JvmField
        val dataFactory = DivTemplateFactory(4)

        @JvmField
        val defaultIndicatorItemPlacementFactory = DivTemplateFactory(5)

        /**
         * Indices are contiguous from 0 and follow the alphabetical order of the template names,
         * which keeps each field aligned with its branch in invoke; inserting a new kind in the
         * middle shifts every later index in both places.
         */
        @JvmField
        val dimensionFactory = DivTemplateFactory(6)

        @JvmField
        val disappearActionFactory = DivTemplateFactory(7)

        @JvmField
        val downloadCallbacksFactory = DivTemplateFactory(8)

        @JvmField
        val edgeInsetsFactory = DivTemplateFactory(9)

        @JvmField
        val extensionFactory = DivTemplateFactory(10)

        @JvmField
        val fadeTransitionFactory = DivTemplateFactory(11)

        @JvmField
        val filterRtlMirrorFactory = DivTemplateFactory(12)

        @JvmField
        val fixedCountFactory = DivTemplateFactory(13)

        @JvmField
        val fixedLengthInputMaskFactory = DivTemplateFactory(14)

        @JvmField
        val fixedSizeFactory = DivTemplateFactory(15)

        @JvmField
        val focusFactory = DivTemplateFactory(16)

        @JvmField
        val galleryFactory = DivTemplateFactory(17)

        @JvmField
        val gifImageFactory = DivTemplateFactory(18)

        @JvmField
        val gridFactory = DivTemplateFactory(19)

        @JvmField
        val imageBackgroundFactory = DivTemplateFactory(20)

        @JvmField
        val imageFactory = DivTemplateFactory(21)

        @JvmField
        val indicatorFactory = DivTemplateFactory(22)

        @JvmField
        val infinityCountFactory = DivTemplateFactory(23)

        @JvmField
        val inputFactory = DivTemplateFactory(24)

        @JvmField
        val inputValidatorBaseFactory = DivTemplateFactory(25)

        /**
         * The validator kinds 25 to 27 are separate factories: the template type is picked by the
         * index alone, never by the JSON content, so regex validator JSON given to
         * inputValidatorBaseFactory is still parsed as a base validator template.
         */
        @JvmField
        val inputValidatorExpressionFactory = DivTemplateFactory(26)

        @JvmField
        val inputValidatorRegexFactory = DivTemplateFactory(27)

        @JvmField
        val linearGradientFactory = DivTemplateFactory(28)

        /**
         * Index 29 is the only valid index that reaches the else branch in invoke rather than an
         * explicit one.
         */
        @JvmField
        val matchParentSizeFactory = DivTemplateFactory(29)
    }

    /**
     * The result is typed Any, so callers must cast it to the template class that matches the
     * index; a mismatched cast fails only at runtime.
     */
    override fun invoke(environment: ParsingEnvironment, json: JSONObject): Any = when (index) {
        // For example, containerFactory(env, json) takes this branch and returns a
        // DivContainerTemplate. Every branch passes the same fixed null and false between
        // environment and json, so this factory never varies those two arguments.
        0 -> DivContainerTemplate(environment, null, false, json)

        1 -> DivCornersRadiusTemplate(environment, null, false, json)

        2 -> DivCurrencyInputMaskTemplate(environment, null, false, json)

        3 -> DivCustomTemplate(environment, null, false, json)

        4 -> DivDataTemplate(environment, null, false, json)

        5 -> DivDefaultIndicatorItemPlacementTemplate(environment, null, false, json)

        6 -> DivDimensionTemplate(environment, null, false, json)

        7 -> DivDisappearActionTemplate(environment, null, false, json)

        8 -> DivDownloadCallbacksTemplate(environment, null, false, json)

        9 -> DivEdgeInsetsTemplate(environment, null, false, json)

        10 -> DivExtensionTemplate(environment, null, false, json)

        11 -> DivFadeTransitionTemplate(environment, null, false, json)

        12 -> DivFilterRtlMirrorTemplate(environment, null, false, json)

        13 -> DivFixedCountTemplate(environment, null, false, json)

        14 -> DivFixedLengthInputMaskTemplate(environment, null, false, json)

        15 -> DivFixedSizeTemplate(environment, null, false, json)

        16 -> DivFocusTemplate(environment, null, false, json)

        17 -> DivGalleryTemplate(environment, null, false, json)

        18 -> DivGifImageTemplate(environment, null, false, json)

        19 -> DivGridTemplate(environment, null, false, json)

        20 -> DivImageBackgroundTemplate(environment, null, false, json)

        21 -> DivImageTemplate(environment, null, false, json)

        22 -> DivIndicatorTemplate(environment, null, false, json)

        23 -> DivInfinityCountTemplate(environment, null, false, json)

        24 -> DivInputTemplate(environment, null, false, json)

        // The base validator template has its own index, separate from the expression and regex
        // validators that follow.
        25 -> DivInputValidatorBaseTemplate(environment, null, false, json)

        26 -> DivInputValidatorExpressionTemplate(environment, null, false, json)

        27 -> DivInputValidatorRegexTemplate(environment, null, false, json)

        28 -> DivLinearGradientTemplate(environment, null, false, json)

        else -> DivMatchParentSizeTemplate(environment, null, false, json)
    }
}
