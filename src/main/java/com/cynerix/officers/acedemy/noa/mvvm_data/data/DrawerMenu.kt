/*
 * Holds one drawer menu entry as a kotlinx-serializable data class; every field is nullable, and
 * hasChildren is the only number, while ids, sequence and flags stay strings.
 */
package com.cynerix.officers.acedemy.noa.mvvm_data.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DrawerMenu(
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
    @SerialName("case")
    val case: String?,
    val the_page: String?,
    val title: String?,
    val url: String?,
    val user_role: String?
)
