package com.syrivan.core.domain.model.resort

/**
 * A row of the resort profile's information list: a section title (type 100) or the resort's
 * leader (type 101).
 */
data class ResortInfo(
    val type: Int,
    val title: String? = null,
    val leaderUsername: String? = null
)
