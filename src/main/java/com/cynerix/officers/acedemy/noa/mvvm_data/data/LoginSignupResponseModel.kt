/*
 * Models a kotlinx-serializable response: a status flag and message, plus an optional nested
 * record of user details.
 */
package com.cynerix.officers.acedemy.noa.mvvm_data.data

import kotlinx.serialization.Serializable

/**
 * With default decoding, a missing data key becomes null, but message and status have no defaults
 * and must be present.
 */
@Serializable
data class LoginSignupResponseModel(
    val data: Data? = null,
    val message: String,
    val status: Boolean
) {
    @kotlinx.serialization.Serializable
    data class Data(
        val name: String?,
        val photo: String?,
        val role: String?,
        val token: String?,
        val user_id: String?
    )
}
