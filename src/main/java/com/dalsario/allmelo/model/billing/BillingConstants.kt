/*
 * IDs of the two subscription products queried together, and the product type used for both.
 */
package com.dalsario.allmelo.model.billing

import com.android.billingclient.api.BillingClient

object BillingConstants {
    const val PRODUCT_ID = "com.subsmodsmelon"
    const val PRODUCT_OFFERS_ID = "com.newofmelosub"
    const val PRODUCT_TYPE = BillingClient.ProductType.SUBS
}
