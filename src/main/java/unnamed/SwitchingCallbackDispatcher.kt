/*
 * Each override casts the two constructor values to the types that callback needs and forwards
 * them, together with the callback's own arguments, to navigation, billing, consent, tab,
 * download, storage, expression and ad calls. The three fields are fixed at construction, so one
 * instance serves one use. The caller must pair tag, first and second with the callback it
 * registers the instance for, or the casts throw ClassCastException when the callback fires. Tags
 * 0, 1, 2 and 3 select branches for the navigation, list, critical-section and string callbacks,
 * and tags 5 to 13 select branches of invoke.
 */
package unnamed

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.ump.ConsentInformation
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.monetization.ads.exo.metadata.Metadata
import com.dalsario.allmelo.databinding.ItemTabBinding
import com.dalsario.allmelo.model.ads.AdMobUserMessagingPlatform
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.db.Category
import com.dalsario.allmelo.ui.activities.main.MainActivity
import com.dalsario.allmelo.ui.fragments.tabs.TabMediator
import com.dalsario.allmelo.ui.fragments.tabs.TabsFragment
import com.dalsario.allmelo.utils.Utils
import com.yandex.div.core.expression.ExpressionsRuntimeProvider
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.evaluable.StoredValueProvider
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView
import com.yandex.mobile.ads.impl.dr
import com.yandex.mobile.ads.impl.fc0
import com.yandex.mobile.ads.impl.gk1
import com.yandex.mobile.ads.impl.hc0
import com.yandex.mobile.ads.impl.hw
import com.yandex.mobile.ads.impl.lt1
import com.yandex.mobile.ads.impl.lu0
import com.yandex.mobile.ads.impl.lu1
import com.yandex.mobile.ads.impl.m22
import com.yandex.mobile.ads.impl.ng
import com.yandex.mobile.ads.impl.oh
import com.yandex.mobile.ads.impl.ra
import com.yandex.mobile.ads.impl.s81
import com.yandex.mobile.ads.impl.sk0
import com.yandex.mobile.ads.impl.su0
import com.yandex.mobile.ads.impl.t50
import com.yandex.mobile.ads.impl.w81
import com.yandex.mobile.ads.impl.ww
import com.yandex.mobile.ads.impl.xo0
import com.yandex.mobile.ads.impl.xu
import com.yandex.mobile.ads.impl.yo0
import com.yandex.mobile.ads.impl.yv1

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

import java.io.File

import kotlin.io.NoSuchFileException

// One callback object for many listener types; where a method serves several uses, tag picks the behaviour.
class SwitchingCallbackDispatcher(
    private val tag:Int,
    private  val first:Any,
    private  val second:Any,
) : NavigationView.OnNavigationItemSelectedListener ,
    CallbackToFutureAdapter.Resolver<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    Deferred.DeferredHandler<Any?>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ProductDetailsResponseListener, AcknowledgePurchaseResponseListener, NavigationBarView.OnItemSelectedListener ,ObservableOnSubscribe<Any>,
    TabMediator.TabConfigurationStrategy, StoredValueProvider, TabTitlesLayoutView.OnScrollChangedListener,
    hc0.a_2, hw.g.a_2, su0.a_2, oh, sk0.a_2, sk0.b {
    /**
     * Both branches pass first as hw.c plus the three call arguments; tag 1 passes second as an
     * IntArray to hw.g, while every other tag passes it as a String to hw.j.
     */
    override fun a(index: Int, item: lt1, values: IntArray): List<*> = when (tag) {1->{ hw.g(first as hw.c,second as IntArray,index,item ,values) } else -> hw.j(first as hw.c,second as String,index,item ,values) }
    /**
     * The completer is completed from the coroutine Deferred held in first, and second is returned
     * as the object CallbackToFutureAdapter uses as the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred: kotlinx.coroutines.Deferred<*> = first as kotlinx.coroutines.Deferred<*>
        // If the Deferred has already finished, invokeOnCompletion runs the handler at once, so a
        // completed coroutine still resolves the future.
        return second.also { deferred.invokeOnCompletion(DeferredCompletionHandler(completer, deferred)) }
    }
    /**
     * Tag 2 records the persisted events in second as sent; any other tag reads second as a map
     * from log source to count and records each count, widened to Long, as dropped with the
     * INVALID_PAYLOD reason. The section yields no value, hence null.
     */
    override fun execute(): Any? {
        when(tag){2->(first as Uploader).c.recordSuccess(second as Iterable<PersistedEvent>)
            else ->(first as Uploader).run { for ((key, value) in second as Map<String, Int>) i.recordLogEventDropped(value.toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key) }
        }
        return null
    }
    /**
     * Looks the name up through f, reporting problems to the collector in second; a missing stored
     * value gives null through the safe call.
     */
    override fun get(storedValueName: String): Any? = (first as ExpressionsRuntimeProvider)
        .f.getStoredValue(storedValueName,second as ErrorCollector)?.getValue()
    /**
     * The same provider goes to both handlers, first before second.
     */
    override fun handle(provider: Provider<Any?>) {
        (first as  Deferred.DeferredHandler<Any?>).handle(provider)
        (second as  Deferred.DeferredHandler<Any?>).handle(provider)
    }
    /**
     * Tags 5 to 13 pick the xu function and the type second is cast to; any other tag falls
     * through to xu.S with yo0. The argument must be an ra in every branch.
     */
    override fun invoke(value: Any?) = when(tag){5->xu.m(first as ra.a_2, second as List<*>, value as ra)
        6->xu.b0(first as ra.a_2, second as ww, value as ra)
        7->xu.E(first as ra.a_2, second as w81.a_2, value as ra)
        8->xu.W(first as ra.a_2, second as s81, value as ra)
        9-> xu.P(first as  ra.a_2, second as lu1, value as ra)
        10-> xu.t(first as ra.a_2, second as m22, value as ra)
        11-> xu.w(first as ra.a_2, second as Metadata, value as ra)
        12-> xu.Q(first as ra.a_2, second as dr, value as ra)
        13->xu.I(first as ra.a_2, second as xo0, value as ra)
        else -> xu.S(first as ra.a_2, second as yo0, value as ra)
    }
    /**
     * Only an OK response for a purchase whose state is PURCHASED reports success; failures and
     * pending purchases are ignored, and a null subscribeCallback is skipped.
     */
    override fun onAcknowledgePurchaseResponse(result: BillingResult){
        if ((result.responseCode == BillingResponseCode.OK && (first as Purchase).purchaseState == Purchase.PurchaseState.PURCHASED) ){
            (second as BillingManager).subscribeCallback?.invoke(BillingManager.purchased)
        }
    }

    /**
     * Clearing the foreground and background leaves the custom view as the only visible tab
     * content. Example: if the tab layout in second has tab 2 selected, only the view built for
     * position 2 starts checked.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        (first as TabsFragment).run {
            tab.view.foreground = null
            tab.view.setBackgroundResource(android.R.color.transparent)
            tab.customView = ItemTabBinding.inflate(LayoutInflater.from(requireContext())).apply {
                // The entry at this position must be a Category, or the cast throws.
                tvItemTab.text = (this@run.tabList[position] as Category).name
                tvItemTab.isChecked = (second as TabLayout).selectedTabPosition == position
            }.root
        }
    }
    /**
     * Tells the callback in first whether a consent form can be shown.
     */
    override fun onConsentInfoUpdateSuccess() {
        (first as (Boolean) -> Unit).invoke((second as AdMobUserMessagingPlatform).consentInformation.isConsentFormAvailable)
    }
    /**
     * Tag 0 handles a drawer-style NavigationView; any other tag handles a bottom navigation bar
     * with the activity in second.
     */
    override fun onNavigationItemSelected(item: MenuItem) = when (tag){
    0-> {
        // The result is returned as the listener's answer, so the item is shown as selected only
        // when navigation succeeded.
        val r: Boolean = NavigationUI.onNavDestinationSelected(item, first as NavController)
        if (r) {
            val parent = (second as NavigationView).parent
            // An Openable parent is closed; otherwise, if the view sits in a bottom sheet, that
            // sheet is hidden, and a null parent takes this second path.
            parent.run {if (this is Openable) this.close() else
                NavigationUI.findBottomSheetBehavior(second as View).run {
                    if (this != null) this.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
        r
    }
    else -> {
        // Reselecting the current item does nothing, while any other item makes the activity
        // navigate; the result is always true, so the tapped item is shown as selected.
        if (item.itemId != (first as BottomNavigationView).selectedItemId) {
        (second as MainActivity).navigateTo(item.itemId) }
        true
    }
    }
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        (first as BillingManager).run {
            // The response code is not checked; an empty list means the callback is never invoked.
            if (productDetailsList.isNotEmpty()) {
                productDetailsList.toString()
                (second as (List<ProductDetails>) -> Unit).invoke(productDetailsList as List<ProductDetails>)
            }
        }
    }
    /**
     * Logs the scroll of the tab titles for the Div2View in second through the binder's f.
     */
    override fun onScrolled() {
        (first as DivTabsBinder).run{
            f.logTabTitlesScroll(second as Div2View)
        }
    }
    @Throws(NoSuchFileException::class)
    override fun subscribe(emitter: ObservableEmitter<Any>) {
 // The target file's folder is created first so the download has somewhere to write.
 val parentFile: File? =   (first as File).parentFile
         // A missing folder that mkdirs cannot create throws here, and RxJava delivers an
         // exception thrown from subscribe to the emitter's onError.
         if (  parentFile != null && !parentFile.exists() && !parentFile.mkdirs() ) { val exception = NoSuchFileException(parentFile, null, null)
             throw exception}
        // Three DownloadEmitterCallback objects wrap the same emitter and file and differ only by
        // variant, 0, 1 and 2, in the order Utils.download receives them.
        Utils.download(second as String,first as File,DownloadEmitterCallback(emitter, first as File, 0),DownloadEmitterCallback(emitter, first as File, 1
        ),DownloadEmitterCallback(emitter, first as File, 2))
    }
    /**
     * Forwards first, second and the value to gk1.i.
     */
    override fun a(value: fc0) {
        gk1.i(first as gk1, second as gk1.a_2, value)
    }
    /**
     * Forwards to xu.c0; value must be an ra.
     */
    override fun a(value: Any?, extra: t50) = xu.c0(first as xu, second as w81, value as ra, extra)
    /**
     * Tag 3 forwards the string to lu0.b with second as a String; any other tag forwards it to
     * ng.e with second as yv1.
     */
    override fun a(s: String) = when (tag) { 3->lu0.b(first as lu0, second as String, s) else ->ng.e(first as ng, second as yv1, s) }
}
