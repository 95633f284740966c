/*
 * Checks the billing lookup: a known store id gives its product, and an unknown id gives null.
 * SUBS_SKUS has one entry fewer than ProProduct and leaves out LIFETIME_SUB_SKU.
 */
package org.daldafen

import org.daldafen.utils.billing.ProProduct
import org.daldafen.utils.billing.SUBS_SKUS
import org.daldafen.utils.billing.getProProductByProductId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class ProProductTest {

    @Test
    fun storeIdsMapToProductsAndOnlyLifetimeIsNoSubscription() {
        assertEquals(ProProduct.MONTHS_12_SPECIAL_OFFER, getProProductByProductId("1_year_special_offer_2022.09"))
        assertNull(getProProductByProductId("unknown"))
        assertFalse(ProProduct.LIFETIME_SUB_SKU in SUBS_SKUS)
        assertEquals(ProProduct.entries.size - 1, SUBS_SKUS.size)
    }
}
