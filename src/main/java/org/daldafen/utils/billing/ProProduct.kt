/*
 * The purchasable pro products, each pairing a store product id with a period count. Timed plans
 * use 31, 183 or 366.
 */
package org.daldafen.utils.billing

enum class ProProduct(val productId: String, val period: Long) {
    OLD_MONTHLY_SKU("1000_monthly_sub", 31),
    MONTH_1_SKU("1_month_30", 31),
    MONTHS_6_SKU("6_months_90", 183),
    MONTHS_12_SKU("12_months_120", 366),
    MONTHS_12_minus_50_SKU("12_months_120_minus_50", 366),
    MONTH_1_2020_SKU("1_month_2020.12", 31),
    MONTHS_6_2020_SKU("6_months_2020.12", 183),
    MONTHS_12_2020_SKU("1_year_2020.12", 366),
    MONTHS_6_3_DAYS_FREE_SKU("6_months_3_days_free_2021.09", 183),
    MONTHS_12_3_DAYS_FREE_SKU("1_year_3_days_free_2021.09", 366),
    MONTHS_12_7_DAYS_FREE_SKU("1_year_7_days_free_2021.09", 366),
    MONTHS_6_NO_FREE_SKU("6_months_no_free_2021.09", 183),
    MONTH_1_NO_FREE_SKU("1_month_no_free_2021.09", 366),
    MONTHS_12_NO_FREE_SKU("1_year_no_free_2021.09", 366),
    MONTHS_12_SPECIAL_OFFER("1_year_special_offer_2022.09", 366),
    /**
     * This is the only entry with a negative period, set apart from the positive counts of the
     * timed plans.
     */
    LIFETIME_SUB_SKU("lifetime_pro", -1),
}
