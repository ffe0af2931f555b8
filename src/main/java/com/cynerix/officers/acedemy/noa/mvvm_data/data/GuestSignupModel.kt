package com.cynerix.officers.acedemy.noa.mvvm_data.data

import kotlinx.serialization.Serializable

/**
 * Every field, age included, is a required String with no default value.
 */
@Serializable
data class GuestSignupModel(
    @g7.a_2
    val username: String,
    @g7.a_2
    val email: String,
    @g7.a_2
    val phone: String,
    @g7.a_2
    val age: String,
    @g7.a_2
    val domicile: String
)
