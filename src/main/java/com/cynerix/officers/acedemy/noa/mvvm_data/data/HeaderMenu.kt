/*
 * Holds one record of fifteen nullable fields that kotlinx.serialization reads or writes. Only
 * hasChildren is numeric.
 */
package com.cynerix.officers.acedemy.noa.mvvm_data.data

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings each key must be present in the
 * input, though its value may be null.
 */
@Serializable
data class HeaderMenu(
    val appPerm: String?,
    val deleted: String?,
    val hasChildren: Int?,
    val icon: String?,
    val id: String?,
    val menuitem: String?,
    val panel: String?,
    val params: String?,
    val parent: String?,
    val sequence: String?,
    val the_page: String?,
    val case: String?,
    val title: String?,
    val url: String?,
    val user_role: String?
)
