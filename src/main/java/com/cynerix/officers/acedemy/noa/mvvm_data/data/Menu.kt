/*
 * Describes one menu entry that kotlinx.serialization converts to and from structured data, with
 * every field nullable so null values decode without failing.
 */
package com.cynerix.officers.acedemy.noa.mvvm_data.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Menu(
    val appPerm: String?,
    val deleted: String?,
    val hasChildren: Int?,
    val hasParent: Int?,
    val icon: String?,
    val id: String?,
    val menuitem: String?,
    val panel: String?,
    val params: String?,
    val parent: String?,
    val sequence: String?,
    val the_page: String?,
    @SerialName("case")
    val case: String?,
    val title: String?,
    val url: String?,
    val user_role: String?
)
