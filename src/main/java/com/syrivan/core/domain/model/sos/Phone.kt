package com.syrivan.core.domain.model.sos

/** A contact phone of the app DB; isSos marks the emergency number. */
data class Phone(
    val title: String?,
    val phone: String?,
    val isSos: Boolean
)
