/*
 * Describes a serializable reply holding an optional list of domiciles, a message and a status
 * flag.
 */
package com.cynerix.officers.acedemy.noa.mvvm_data.data

import kotlinx.serialization.Serializable

@Serializable
data class DomicileResponse(
    val data: List<Domicile>?= null,
    val message: String?= null,
    val status: Boolean?= null
) {
    @Serializable
    data class Domicile(
        val id: String?,
        val title: String?
    )
}
