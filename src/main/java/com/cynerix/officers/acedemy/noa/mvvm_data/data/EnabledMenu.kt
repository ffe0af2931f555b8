/*
 * Models a kotlinx.serialization response envelope where message and status are required and the
 * nested payload defaults to null when absent.
 */
package com.cynerix.officers.acedemy.noa.mvvm_data.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EnabledMenu(
    val data: ResponseModel? = null,
    val message: String,
    val status: Boolean
) {
    /**
     * Every payload field is nullable, and the JSON key user_id maps to userId.
     */
    @Serializable
    data class ResponseModel(
        val name: String?,
        val enable: String?,
        val status: String?,
        val message: String?,
        @SerialName("user_id")
        val userId: String?
    )
}
