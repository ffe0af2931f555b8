/*
 * Decoded guest signup reply: a Signup payload, message text and status flag.
 */
package com.cynerix.officers.acedemy.noa.mvvm_data.data

import kotlinx.serialization.Serializable

@Serializable
data class GuestSignupResponseModel(
    val data: Signup,
    val message: String,
    val status: Boolean
)
