package com.cynerix.officers.acedemy.noa.mvvm_data.data

import kotlinx.serialization.Serializable

/**
 * The home screen's menus. A missing "data" key decodes as null; missing "message" or "status"
 * throws.
 */
@Serializable
data class MenuResponseModel(
    val data: Data? = null,
    val message: String,
    val status: Boolean
) {
    /**
     * status and message are the account's: "1" lets menu taps through. A missing section decodes
     * as null.
     */
    @Serializable
    data class Data(
        val status: String? = null,
        val message: String? = null,
        val user_id: String? = null,
        val name: String? = null,
        val photo: String? = null,
        val header_menu: List<HeaderMenu>? = null,
        val menu: List<Menu>? = null,
        val footer_menu: List<FooterMenu>? = null,
        val drawer_menu: List<DrawerMenu>? = null,
        val side_menu: List<SideMenu>? = null
    )
}
