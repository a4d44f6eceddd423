/*
 * Transaction list response whose remaining fields come from BasePage.
 */
package com.elrinix.app.podcast.model.json

import com.elrinix.app.podcast.model.GoldenBeanTransaction

data class TransactionPage(
    var transactions: List<GoldenBeanTransaction>? = null
) : BasePage()
