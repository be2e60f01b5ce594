/*
 * Callback for the first product query: stores a non-empty list in the shared products and ignores
 * an empty one.
 */
package com.dalsario.allmelo.model.billing

import com.android.billingclient.api.ProductDetails

object SetProductsCallback : (List<ProductDetails>) -> Unit {
    override fun invoke(productsDetails: List<ProductDetails>) {
        if (productsDetails.isNullOrEmpty().not()) {
            BillingManager.products = productsDetails
        }
    }
}
