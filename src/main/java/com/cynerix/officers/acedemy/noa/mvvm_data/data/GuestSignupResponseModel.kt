package com.cynerix.officers.acedemy.noa.mvvm_data.data

/**
 * All properties are non-null, so every instance carries data, message and status.
 */
data class GuestSignupResponseModel(
    val data: Signup,
    val message: String,
    val status: Boolean
)
