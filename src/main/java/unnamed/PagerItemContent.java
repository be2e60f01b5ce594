/*
 * Emits one layout node per page through the Composer, and skips the work when the changed bits
 * allow it. The captured fields fix the axis, the size, the scroll connection, the page content
 * and the caller bits forwarded to that content. Groups and the node open and close in strict
 * nesting, so each start call needs its matching end.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

// Lays out one page in a centered Box sized along the scroll axis and wired to the nested scroll connection.
public final class PagerItemContent extends Lambda implements Function4 {
    public final boolean $vertical;
    public final float $size;
    public final NestedScrollConnection $nestedScrollConnection;
    public final Function3 $content;
    /**
     * Bits of this mask above position 12 are shifted into the content's changed argument in
     * invoke.
     */
    public final int $contentFactoryState;

    public PagerItemContent(boolean z, float f, NestedScrollConnection nestedScrollConnection, Function3 function3, int i) {
        super(4);
        this.$vertical = z;
        this.$size = f;
        this.$nestedScrollConnection = nestedScrollConnection;
        this.$content = function3;
        this.$contentFactoryState = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int page = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i;
        int iIntValue = ((Number) obj4).intValue();
        // Bits 0x70 carry the page argument's state. When the caller leaves them at 0, the
        // composer compares page with its stored value and sets 32 if it changed, otherwise 16.
        // For example, obj4 = 0 with an unchanged page gives i = 16.
        if ((iIntValue & 112) == 0) {
            i = iIntValue | (composer.changed(page) ? 32 : 16);
        } else {
            i = iIntValue;
        }
        // The body is skipped only when the masked bits equal exactly 144 and the composer allows
        // skipping. With i = 16, 16 & 721 = 16, so the body still runs.
        if ((i & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-901676327, i, -1, "androidx.compose.foundation.pager.Pager.<anonymous>.<anonymous>.<anonymous> (Pager.kt:350)");
        }
        // A vertical pager fixes the height to $size, and a horizontal one fixes the width.
        Modifier modifierSize = this.$vertical ? SizeKt.height_3ABfNKs(Modifier.Companion_2, this.$size)
                : SizeKt.width_3ABfNKs(Modifier.Companion_2, this.$size);
        Modifier modifierNestedScroll = NestedScrollModifierKt.nestedScroll$default(
                Modifier.Companion_2.then(modifierSize), this.$nestedScrollConnection, null, 2, null);
        Alignment center = Alignment.Companion_2.getCenter();
        composer.startReplaceableGroup(733328855);
        MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 6);
        Density density = (Density) ComposerHelpers.startGroupAndGetDensity(composer, -1323940314);
        LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion companion = ComposeUiNode.Companion_2;
        Function0<ComposeUiNode> constructor = companion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> function3MaterializerOf = LayoutKt.materializerOf(modifierNestedScroll);
        // The node can only be emitted into an Applier, so any other applier makes this call
        // invalidApplier before any node work.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // While inserting, a new node is built from the constructor; otherwise the node already at
        // this position is used.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        // Reusing stays off while the measure policy, density, layout direction and view
        // configuration are written to the node, and comes back on afterward.
        composer.disableReusing();
        Composer composerUpdater = Updater.constructor_impl(composer);
        Updater.set_impl_2(composerUpdater, measurePolicyRememberBoxMeasurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(composerUpdater, density, companion.getSetDensity());
        Updater.set_impl_2(composerUpdater, layoutDirection, companion.getSetLayoutDirection());
        Updater.set_impl_2(composerUpdater, viewConfiguration, companion.getSetViewConfiguration());
        composer.enableReusing();
        // Applies the size and nested-scroll modifier chain to the node before its content is
        // composed.
        function3MaterializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        Integer pageArg = page;
        // Moves the page bits from 0x70 down to 0xe, the content's first-argument slot, and adds
        // bits taken from $contentFactoryState. For example, i = 32 with a zero state gives 4.
        Integer changedArg = i >> 3 & 0xe | this.$contentFactoryState >> 12 & 0x70;
        this.$content.invoke(pageArg, composer, changedArg);
        composer.endReplaceableGroup();
        composer.endNode();
        // These two calls close the groups opened before the node, innermost first.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
