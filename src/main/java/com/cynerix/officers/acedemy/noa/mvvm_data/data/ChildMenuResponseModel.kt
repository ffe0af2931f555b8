/*
 * Holds a decoded server reply: a status flag, a message, and a data object whose menu list may be
 * null, with each menu entry's fields all nullable.
 */
package com.cynerix.officers.acedemy.noa.mvvm_data.data

import kotlinx.serialization.Serializable

@Serializable
data class ChildMenuResponseModel(
    val `data`: Data,
    val message: String,
    val status: Boolean
) {
    @Serializable
    data class Data(
        val menu: List<Menu>?
    )

    /**
     * Nullable fields accept JSON null, but with no defaults a missing key still fails decoding
     * under the default Json settings.
     */
    @Serializable
    data class Menu(
        val id: String?,
        val title: String?,
        val parent: String?,
        val appPerm: String?,
        val folder: String?,
        val hasChildren: Int?,
        val hasParent: Int?,
        val icon: String?,
        val params: String?,
        val sequence: String?,
        val the_page: String?,
        val url: String?
    )
}
