/*
 * Holds four strings as one serializable record; none has a default or accepts null, so decoding
 * fails when any is absent or null.
 */
package com.cynerix.officers.acedemy.noa.mvvm_data.data

import kotlinx.serialization.Serializable

@Serializable
data class Signup(val name:String, val token:String, val `user_id`:String, val role:String)
