/*
 * Wraps the Play Billing client for one activity. It connects, loads details of the two
 * subscription products, checks existing subscriptions and launches the purchase flow. Results
 * land in the companion fields products and purchased, which every instance shares, and a change
 * of purchased is announced through stateChangedEvent. Work that needs a connection is passed as a
 * callback to startServiceConnection, which runs it once setup succeeds or, when already
 * connected, after a short delay. Purchases from queries and from the purchase flow both go
 * through handlePurchases, which also acknowledges them.
 */
package com.dalsario.allmelo.model.billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.dalsario.allmelo.ui.Event

class BillingManager(private val activity: Activity) : PurchasesUpdatedListener {

    /**
     * Set by subscribe and called with the purchased flag each time an acknowledgement returns OK;
     * destroy clears it.
     */
    private var subscribeCallback: ((subsenabled: Boolean) -> Unit)? = null

    private var billingClient: BillingClient? = null

    /**
     * Set by destroy and cleared again on a successful setup; while it is true,
     * startServiceConnection drops the delayed callback it would run on an existing connection.
     */
    private var destroyed: Boolean = false

    /**
     * True only between a successful setup and a disconnect or destroy; it decides whether work
     * runs at once or waits for a new connection.
     */
    private var connected: Boolean = false

    init {
        billingClient = BillingClient.newBuilder(activity)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()
        startServiceConnection {
            queryProductDetails(this, null, SetProductsCallback)
        }
        val purchasesQuery: (Unit) -> Unit = {
            queryPurchases(this)
        }
        // connected is still false at this point, so both requests above each start their own
        // connection and run only after that setup reports OK.
        if (connected) purchasesQuery(Unit) else startServiceConnection(purchasesQuery)
    }

    companion object {
        /**
         * Shared by all instances: holds the list from the latest OK product query, or an empty
         * list after a failed one; productPrice reads it.
         */
        var products: List<ProductDetails>? = null
        /**
         * Subscription state for the whole process, written by handlePurchases, queryPurchases and
         * setYanPurchased.
         */
        var purchased: Boolean = false

        /**
         * Receives a new Event whenever handlePurchases changes purchased; postValue allows the
         * billing callbacks to fire it from any thread.
         */
        private val stateChangedLiveData = MutableLiveData<Event<Unit>>()
        val stateChangedEvent: LiveData<Event<Unit>> = stateChangedLiveData

        /**
         * Both subscription IDs go into one request, so every detail query returns up to two
         * products.
         */
        private fun buildProductQueryList(): ImmutableList<QueryProductDetailsParams.Product> {
            return ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(BillingConstants.PRODUCT_ID)
                    .setProductType(BillingConstants.PRODUCT_TYPE)
                    .build(),
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(BillingConstants.PRODUCT_OFFERS_ID)
                    .setProductType(BillingConstants.PRODUCT_TYPE)
                    .build()
            )
        }

        /**
         * Returns the token of the offer that owns the single cheapest pricing phase across all
         * offers, or an empty string when there are no offers. Example: offer A with phases of 0
         * and 2,990,000 micros and offer B with one phase of 1,990,000 gives A, because its free
         * phase is the lowest; on a tie the earlier offer is kept, since the test is strict.
         */
        private fun leastPricedOfferToken(
            offerDetails: MutableList<ProductDetails.SubscriptionOfferDetails>?
        ): String {
            var mOfferToken = ""
            if (offerDetails.isNullOrEmpty()) return mOfferToken

            /**
             * Returns the token of the offer that has the lowest-priced pricing phase. */
            var leastPricedOffer: ProductDetails.SubscriptionOfferDetails
            var lowestPrice = Long.MAX_VALUE

            for (offer in offerDetails) {
                for (price in offer.pricingPhases.pricingPhaseList) {
                    if (price.priceAmountMicros < lowestPrice) {
                        lowestPrice = price.priceAmountMicros
                        leastPricedOffer = offer
                        mOfferToken = leastPricedOffer.offerToken
                    }
                }
            }
            return mOfferToken
        }

        /**
         * Replaces products with the result: the list on OK, an empty list otherwise. The callback
         * runs only for an OK, non-empty list.
         */
        private fun queryProductDetails(
            subscriber: BillingManager,
            sku: String? = null,
            callback: (productsDetails: List<ProductDetails>) -> Unit
        ) {
            subscriber.billingClient?.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder()
                    .setProductList(buildProductQueryList())
                    .build()
            ) { result: BillingResult,
                productDetailsList: MutableList<ProductDetails> ->

                when (result.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        products = productDetailsList
                        if (productDetailsList.isNullOrEmpty().not()) {
                            callback(productDetailsList)
                            return@queryProductDetailsAsync
                        }
                    }
                    else -> {
                        products = emptyList()
                    }
                }
            }
        }

        /**
         * Reads the subscriptions the account already owns; an OK reply goes to handlePurchases,
         * and any other code sets purchased to false.
         */
        private fun queryPurchases(subscribed: BillingManager) {
            subscribed
                .billingClient
                ?.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                ) { billingResult: BillingResult, purchases: MutableList<Purchase> ->
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            subscribed.handlePurchases(billingResult, purchases)
                        }
                        else -> {
                            purchased = false
                        }
                    }
                }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) = handlePurchases(billingResult, purchases)

    /**
     * On OK, each purchase in turn sets purchased to whether its state is PURCHASED, so the last
     * purchase decides; a null list means false. Every purchase is sent for acknowledgement,
     * whatever its state.
     */
    internal fun handlePurchases(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases == null) {
                    purchased = false
                    return
                }

                for (purchase in purchases) {
                    val customChange = purchased
                    purchased = (purchase.purchaseState == Purchase.PurchaseState.PURCHASED)

                    val acknowledgePurcheParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    // The reply comes later, so the listener gets whatever value purchased holds
                    // when the acknowledgement returns OK.
                    billingClient?.acknowledgePurchase(acknowledgePurcheParams) {
                        val isPurchased = it.responseCode == BillingClient.BillingResponseCode.OK
                        if (isPurchased) {
                            subscribeCallback?.invoke(purchased)
                        }
                    }

                    // Posts only when this purchase flipped the flag. Example: false before and
                    // PURCHASED now gives true and one event; a second purchased item leaves it
                    // true and posts nothing.
                    if (customChange != purchased) stateChangedLiveData.postValue(Event(Unit))
                }
            }
            else -> {
                // Any non-OK code, including a cancelled purchase flow, sets purchased to false.
                purchased = false
            }
        }
    }

    /**
     * A failed setup never invokes the callback, so the queued work is dropped; a disconnect only
     * clears connected, and the next call opens a new connection.
     */
    private fun startServiceConnection(callback:(response: Unit) -> Unit) {
        if (connected.not()) {
            billingClient?.startConnection(
                (object : BillingClientStateListener {
                    override fun onBillingSetupFinished(result: BillingResult) {
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            connected = true
                            destroyed = false
                            callback.invoke(Unit)
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        connected = false
                    }
                })
            )
        } else {
            // Already connected: run the callback after a short delay unless destroyed
            if (destroyed.not()) {
                Handler(Looper.getMainLooper()).postDelayed({callback.invoke(Unit)}, 500)
            }
        }
    }

    /**
     * Returns the formatted price of the first pricing phase above zero, in offer order, for the
     * product with this ID, so free phases are skipped. It returns null when products is empty,
     * the ID is not found or no phase has a price.
     */
    fun productPrice(sku: String): String? {
        if (products.isNullOrEmpty().not()) {
            products?.let {
                for (details in it) {
                    if (details != null && details.productId == sku) {
                        val offerDetails = details.subscriptionOfferDetails

                        if (offerDetails!!.isNotEmpty()) {
                            for (offer in details!!.subscriptionOfferDetails!!) {
                                val pricingPhaseList = offer.pricingPhases.pricingPhaseList
                                if (pricingPhaseList.isNotEmpty()) {
                                    for (price in offer.pricingPhases.pricingPhaseList) {
                                        if (price.priceAmountMicros > 0L) {
                                            return price.formattedPrice
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Runs a fresh detail query and hands the list to onData whatever the response code; unlike
     * queryProductDetails, it leaves products untouched.
     */
    fun prepareProducts(onData: (List<ProductDetails>) -> Unit) {

        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(buildProductQueryList())
            .build()

        if (billingClient == null && connected.not()) return

        billingClient!!.queryProductDetailsAsync(params) { _, productDetailsList ->
            onData(productDetailsList)
        }
    }

    /**
     * Stores the listener, then, on a live or new connection, queries product details again and
     * launches the flow for the first product with this ID that has offers, using its cheapest
     * offer token. Nothing launches if the query returns no products or the product has no offers.
     */
    fun subscribe(product: String, subscribeListener: (subsenabled: Boolean) -> Unit) {
        subscribeCallback = subscribeListener
        val launchFlow: (Unit) -> Unit = {
            queryProductDetails(this, product) {
                for (productDetails in it) {
                    if (productDetails.productId != product) continue
                    if (productDetails.subscriptionOfferDetails.isNullOrEmpty()) continue

                    billingClient?.launchBillingFlow(
                        activity,
                        BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(
                                ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .setOfferToken(
                                            leastPricedOfferToken(
                                                productDetails.subscriptionOfferDetails
                                            )
                                        )
                                        .build()
                                )
                            )
                            .build()
                    )

                    break
                }
            }
        }
        if (connected) launchFlow(Unit) else startServiceConnection(launchFlow)
    }

    fun isPurchased(): Boolean = purchased

    /**
     * Clearing connected makes later work open a new connection; the client is ended and dropped
     * only when it reports ready.
     */
    fun destroy() {
        subscribeCallback = null
        destroyed = true
        connected = false

        if (billingClient?.isReady ?: false) {
            billingClient?.endConnection()
            billingClient = null
        }
    }

    /**
     * Sets the shared flag directly, without posting stateChangedEvent.
     */
    fun setYanPurchased(isPurchased: Boolean) {
        purchased = isPurchased
    }
}
