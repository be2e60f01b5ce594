/*
 * Packs several unrelated two-argument callbacks into one class, chosen by an integer kind fixed
 * at construction, with two captured values cast to whatever that kind expects. invoke is the
 * single entry point. Kinds 1, 3 and 8 and the fallback branch are handled there directly, while
 * kinds 0, 2, 4, 5, 6 and 7 are composable bodies forwarded to composeContent with the composer
 * and change flags. The composable kinds share one shape: skip when nothing changed, otherwise
 * wrap the real work in optional trace events. Captured values of the wrong type for a kind fail
 * at the first cast.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalMapOf
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.unit.Constraints
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.parser.optSafe
import com.yandex.div.json.invalidValue
import com.yandex.div.json.missingValue
import kotlin.jvm.internal.Lambda
import org.json.JSONArray

/**
 * Two-argument callback whose behaviour is selected by [kind]; [first] and [second] are its captured values.
 */
@Suppress("PrivatePropertyName", "RedundantVisibilityModifier", "unused", "UNCHECKED_CAST")
public class ComposeLambda(public val kind: Int, public val first: Any?, public val second: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
  /**
   * Runs a composable kind. Every branch first skips its whole body when the change flags masked
   * with 0xb equal 2 and the composer is skipping. For example, changed 2 or 6 gives 2 and may
   * skip, while changed 3 gives 3 and always recomposes. Kinds other than 0, 2, 4, 5 and 6 fall to
   * the last branch, so only kind 7 reaches it through invoke.
   */
  public fun composeContent(composer: Composer, changed: Int) {
    when (this.kind) {
      0 -> {
        if (changed and 0xb == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Trace events are optional, and each start is paired with traceEventEnd at the end of
          // the same branch, so the two checks must change together.
          if (isTraceInProgress()) {
            traceEventStart(1403994769, changed, -1,
                "androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory.CachedItemContent.createContentLambda.<anonymous> (LazyLayoutItemContentFactory.kt:89)")
          }
          val factory = this.first as LazyLayoutItemContentFactory
          val itemProvider = factory.itemProvider.invoke()
          val cachedContent = this.second as CachedItemContent
          // The item's current position is looked up by its key so the content follows the item
          // when the list reorders. A found index is written back to indexState, and an unknown
          // key falls back to the last stored index. For example, key k moved from 3 to 1 stores
          // and uses 1, while a removed k keeps index 3.
          val knownIndex = itemProvider.keyToIndexMap[cachedContent.key]
          val indexState = cachedContent.indexState
          val index: Int
          if (knownIndex != null) {
            indexState.value = knownIndex
            index = knownIndex
          } else {
            index = indexState.value
          }
          // The group is opened and closed unconditionally so the slot structure stays balanced
          // whether or not item content is emitted inside it.
          composer.startReplaceableGroup(-715770513)
          val itemCount = itemProvider.itemCount
          val key = cachedContent.key
          // Content is composed only when the resolved index is in range and still holds this key.
          // With the removed key above and itemCount now 3, the check 3 < 3 fails and the group
          // stays empty.
          if (index < itemCount) {
            val itemKey = itemProvider.getKey(index)
            if (itemKey == key) {
              factory.saveableStateHolder.SaveableStateProvider(itemKey,
                  composableLambda(composer, -1238863364, true, ItemContentLambda(itemProvider, index, 1)), composer, 568)
            }
          }
          composer.endReplaceableGroup()
          // Because the effect is keyed on the item key, it is disposed and restarted whenever
          // this content is bound to a different key.
          DisposableEffect(key, DisposableEffectLambda(cachedContent, 8), composer, 8)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      // Composes the movable content's body with second as its parameter.
      2 -> {
        if (changed and 0xb == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(694380496, changed, -1,
                "androidx.compose.runtime.ComposerImpl.invokeMovableContentLambda.<anonymous> (Composer.kt:2946)")
          }
          (this.first as MovableContent<Any?>).content.invoke(this.second, composer, 8)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      4 -> {
        if (changed and 0xb == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-1916507005, changed, -1,
                "androidx.compose.ui.graphics.vector.VectorPainter.composeVector.<anonymous> (VectorPainter.kt:212)")
          }
          // The captured content receives the painter vector's viewport width and height, read at
          // composition time.
          val content = this.first as Function4<Float, Float, Composer, Int, Unit>
          val painter = this.second as VectorPainter
          content.invoke(painter.vector.viewportWidth, painter.vector.viewportHeight, composer, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      5 -> {
        if (changed and 0xb == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(1450046638, changed, -1,
                "androidx.compose.ui.graphics.vector.RenderVectorGroup.<anonymous> (VectorPainter.kt:413)")
          }
          // Renders the captured vector group using the config map captured as second.
          RenderVectorGroup(this.first as VectorGroup, this.second as Map<String, VectorConfig>, composer, 64, 0)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      6 -> {
        if (changed and 0xb == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-34810602, changed, -1,
                "androidx.compose.ui.layout.LayoutNodeSubcompositionsState.subcompose.<anonymous>.<anonymous>.<anonymous> (SubcomposeLayout.kt:445)")
          }
          // Visibility is read from state during composition, so a later change to it makes this
          // block run again.
          val isVisible = (this.first as SubcomposeVisibilityState).visibleState.value
          val content = this.second as Function2<Composer, Int, Unit>
          // isVisible is the reusable group's data key. composer.changed records it before the
          // branch so that deactivateToEndGroup learns whether visibility has just flipped. A
          // hidden subtree is deactivated instead of composed.
          composer.startReusableGroup(207, isVisible)
          val visibilityChanged = composer.changed(isVisible)
          if (isVisible) {
            content.invoke(composer, 0)
          } else {
            composer.deactivateToEndGroup(visibilityChanged)
          }
          // The reusable group is closed on both the visible and the hidden path.
          composer.endReusableGroup()
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      else -> {
        if (changed and 0xb == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-1193460702, changed, -1,
                "androidx.compose.ui.platform.WrappedComposition.setContent.<anonymous>.<anonymous>.<anonymous> (Wrapper.android.kt:154)")
          }
          // Wraps the captured content in the Android composition locals of the captured owner.
          ProvideAndroidCompositionLocals((this.first as WrappedCompositionOwner).owner,
              this.second as Function2<Composer, Int, Unit>, composer, 8)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
    }
  }

  /**
   * Dispatches on kind. Each branch casts both arguments to what that kind expects, so callers
   * must pass matching types.
   */
  override fun invoke(value1: Any?, value2: Any?): Any? {
    when (this.kind) {
      1 -> {
        val scope = value1 as SubcomposeMeasureScope
        val constraints = value2 as Constraints
        // Measure kind: the subcompose scope is wrapped together with the captured item content
        // factory. The wrapped scope and the constraints go to the captured measure function,
        // whose result is returned unchanged.
        val scopeImpl = LazyLayoutMeasureScopeImpl(this.first as LazyLayoutItemContentFactory, scope)
        return (this.second as Function2<LazyLayoutMeasureScopeImpl, Constraints, MeasureResult>).invoke(scopeImpl, constraints)
      }
      3 -> {
        val composer = value1 as Composer
        val changed = (value2 as Number).toInt()
        // Builds the composition local map from the provided values and the parent map inside its
        // own replaceable group, and returns the map rather than Unit. The trace is opened and
        // closed inside that group.
        composer.startReplaceableGroup(935231726)
        if (isTraceInProgress()) {
          traceEventStart(935231726, changed, -1,
              "androidx.compose.runtime.ComposerImpl.startProviders.<anonymous> (Composer.kt:1981)")
        }
        val map = compositionLocalMapOf(this.first as Array<ProvidedValue<*>>,
            this.second as PersistentMap<CompositionLocal<Any?>, State<Any?>>, composer, 8)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
        composer.endReplaceableGroup()
        return map
      }
      0, 2, 4, 5, 6, 7 -> {
        // Composable kinds return Unit after composing. The change flags arrive boxed and are read
        // through Number.
        composeContent(value1 as Composer, (value2 as Number).toInt())
        return Unit
      }
      8 -> {
        val view = value1 as View
        val event = value2 as MotionEvent
        // Touch feedback runs only for a view that is enabled, clickable and has click listeners;
        // otherwise nothing starts.
        if (view.isEnabled && view.isClickable && view.hasOnClickListeners()) {
          val action = event.action
          // ACTION_DOWN starts the first animation, and ACTION_UP or ACTION_CANCEL starts the
          // second. Moves and other actions start nothing, and a null animation is skipped.
          if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
              val animation = this.second as Animation?
              if (animation != null) {
                view.startAnimation(animation)
              }
            }
          } else {
            val animation = this.first as Animation?
            if (animation != null) {
              view.startAnimation(animation)
            }
          }
        }
        // Unit is returned for every event, whether or not an animation started.
        return Unit
      }
      else -> {
        // The fallback kind reads one element of a JSON array. first is the key used in error
        // reports, and second validates the element.
        val array = value1 as JSONArray
        val index = (value2 as Number).toInt()
        // Example with a validator that accepts positives and the array [5, -1]: index 0 returns
        // 5, and index 1 throws the invalid-value error. Index 2 has no element and throws the
        // missing-value error.
        val value = array.optSafe(index) ?: throw missingValue(array, this.first as String, index)
        val validValue = if ((this.second as ValueValidator<Any>).isValid(value)) value else null
        return validValue ?: throw invalidValue(array, this.first as String, index, value)
      }
    }
  }
}
