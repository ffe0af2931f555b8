/*
 * Holds the five guest signup fields as strings for kotlinx.serialization; decoding fails if any
 * field is absent.
 */
package com.cynerix.officers.acedemy.noa.mvvm_data.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class GuestSignupModel(
    @Required
    val username: String,
    @Required
    val email: String,
    @Required
    val phone: String,
    @Required
    val age: String,
    @Required
    val domicile: String
)
