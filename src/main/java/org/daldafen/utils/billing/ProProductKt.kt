/*
 * Resolves a store product id to its pro product and lists the subscription products. SUBS_SKUS
 * holds every enum entry except LIFETIME_SUB_SKU.
 */
@file:JvmName("ProProductKt")

package org.daldafen.utils.billing

/**
 * Scans all entries for an exact, case-sensitive match and returns null for an id that no entry
 * carries.
 */
fun getProProductByProductId(productId: String): ProProduct? {
    return ProProduct.entries.find { it.productId == productId }
}

val SUBS_SKUS =
    listOf(
        ProProduct.OLD_MONTHLY_SKU,
        ProProduct.MONTH_1_SKU,
        ProProduct.MONTHS_6_SKU,
        ProProduct.MONTHS_12_SKU,
        ProProduct.MONTHS_12_minus_50_SKU,
        ProProduct.MONTH_1_2020_SKU,
        ProProduct.MONTHS_6_2020_SKU,
        ProProduct.MONTHS_12_2020_SKU,
        ProProduct.MONTH_1_NO_FREE_SKU,
        ProProduct.MONTHS_6_NO_FREE_SKU,
        ProProduct.MONTHS_6_3_DAYS_FREE_SKU,
        ProProduct.MONTHS_12_NO_FREE_SKU,
        ProProduct.MONTHS_12_3_DAYS_FREE_SKU,
        ProProduct.MONTHS_12_7_DAYS_FREE_SKU,
        ProProduct.MONTHS_12_SPECIAL_OFFER,
    )
