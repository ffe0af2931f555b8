/*
 * Drives a hierarchical menu screen. It fetches the children of the current menu id through the
 * view model, shows top-level menus from the session in a slide-in side panel, and shows the path
 * taken as a breadcrumb with a dropdown. The path lives in menuItems, whose first entry is also
 * kept in the companion's baseParentMenuItem. A click on a branch pushes an entry, sets menuId,
 * refreshes the breadcrumb and calls loadChildMenu, while a leaf opens MenuWebviewActivity.
 * isDataLoaded must be false before loadChildMenu for a real request, and only a successful
 * response sets it true.
 */
package com.cynerix.officers.acedemy.noa.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.transition.Slide
import androidx.transition.TransitionManager
import base.BaseActivity
import app.binding.NoDataDialogBinding
import app.binding.SideMenuChildOptionsBinding
import app.files.MessageHelper
import app.files.SessionManager
import app.files.hide
import app.files.loadImage
import app.files.setOnClick
import app.files.show
import app.menu.ChildMenuAdapter
import app.menu.MenuChildOptionsAdapter
import app.menu.SideMenuAdapter
import com.cynerix.officers.acedemy.noa.mvvm_data.CommonViewModel
import com.cynerix.officers.acedemy.noa.mvvm_data.data.ChildMenuResponseModel
import resource.Resource
import resource.Status

class MenuChildOptionsActivity : BaseActivity() {

    private lateinit var binding: SideMenuChildOptionsBinding
    private val viewModel by viewModels<CommonViewModel>()

    private lateinit var userType: String
    private lateinit var userId: String
    private lateinit var userCase: String
    private lateinit var userName: String
    private lateinit var userIconUrl: String

    /**
     * False means the next loadChildMenu sends a request. True means it only re-reveals the
     * current list after 700 ms, which is what happens in onResume after returning from the web
     * view.
     */
    private var isDataLoaded = false
    /**
     * The id sent to getChildMenu. onBackPressed compares it with baseParentMenuItem.id to decide
     * whether to finish instead of stepping up.
     */
    private lateinit var menuId: String
    private var selectedMenuItem: MenuItem? = null
    private var breadcrumbText = ""

    /**
     * Navigation trail with the root at index 0. It feeds the breadcrumb text, and the dropdown
     * adapter shows it directly, so a dropdown position equals a trail index.
     */
    private lateinit var menuItems: MutableList<MenuItem>
    private lateinit var childMenuAdapter: ChildMenuAdapter
    private lateinit var firstParentMenuItem: MenuItem

    private lateinit var sideMenuAdapter: SideMenuAdapter

    companion object{
        /**
         * Held in the companion, so it is shared by every instance and overwritten by each
         * onCreate. updateBreadcrumb puts it back when the trail becomes empty.
         */
        lateinit var baseParentMenuItem : MenuItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SideMenuChildOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MessageHelper.setSecureFlag(this)
        menuItems = ArrayList()
        // Every extra is unwrapped with !!, so launching without any one of them throws a
        // NullPointerException here.
        userName = intent.getStringExtra("userName")!!
        userIconUrl = intent.getStringExtra("userIconUrl")!!
        userType = intent.getStringExtra("userType")!!
        // The root entry has an empty icon and hasChildren 1, so it is treated as a branch in the
        // trail.
        firstParentMenuItem = MenuItem(
            intent.getStringExtra("menuTitle")!!,
            intent.getStringExtra("menuId")!!,
            intent.getStringExtra("parentId")!!,
            "",
            1
        )
        baseParentMenuItem = firstParentMenuItem
        menuItems.add(firstParentMenuItem)
        menuId = intent.getStringExtra("menuId")!!
        userCase = intent.getStringExtra("userCase")!!
        userId = intent.getStringExtra("userId")!!

        updateBreadcrumb()

          // Side items with hasChildren 1 close the panel and navigate to that menu; any other
          // value opens the item's url in the web view.
          sideMenuAdapter = SideMenuAdapter { sideMenuItem ->
              when (sideMenuItem.hasChildren) {
                  1 -> {
                      val animation = Slide()
                      animation.setSlideEdge(Gravity.START)
                      animation.setDuration(700)
                      TransitionManager.beginDelayedTransition(binding.rvSideOptions, animation)
                      binding.rvSideOptions.visibility = View.GONE
                      binding.openSideBar.visibility = View.VISIBLE
                      binding.closeSideBar.visibility = View.GONE

                      isDataLoaded = false
                      firstParentMenuItem = MenuItem(
                          sideMenuItem.title.toString(),
                          sideMenuItem.id.toString(),
                          sideMenuItem.parent.toString(),
                          sideMenuItem.icon.toString(),
                          sideMenuItem.hasChildren!!
                      )
                      menuId = sideMenuItem.id.toString()
                      selectedMenuItem = firstParentMenuItem
                      // A parent of "0" marks a top-level side menu, so the trail restarts from it
                      // instead of growing. Example: trail [Root, A], tap top-level C, trail
                      // becomes [C] while baseParentMenuItem stays Root.
                      if(sideMenuItem.parent == "0"){
                          menuItems.clear()
                      }
                      if(!menuItems.contains(firstParentMenuItem)){
                          menuItems.add(firstParentMenuItem)
                      }
                      updateBreadcrumb()
                      loadChildMenu()
                  }
                  else -> openWebView(sideMenuItem.url.toString(),sideMenuItem.title.toString())
              }

        }


        // Child clicks first close the dropdown and side panel. A branch pushes an entry and loads
        // its children; a leaf pushes an entry only long enough to title the web view.
        childMenuAdapter = ChildMenuAdapter { model->
            binding.rvDropDown.hide()
            binding.ivCloseDrop.hide()
            val animation = Slide()
            animation.setSlideEdge(Gravity.START)
            animation.setDuration(700)
            TransitionManager.beginDelayedTransition(binding.rvSideOptions, animation)
            binding.rvSideOptions.visibility = View.GONE
            binding.openSideBar.visibility = View.VISIBLE
            binding.closeSideBar.visibility = View.GONE

            val hasChildMenu = model.hasChildren
            when(hasChildMenu){
                1 -> {
                    /*
                    if has child make true and fetch menu to check about items has child or not
                    */
                    isDataLoaded = false
                    val menuItem = MenuItem(
                        model.title.toString(),
                        model.id.toString(),
                        model.parent.toString(),
                        model.icon.toString(),
                        model.hasChildren!!
                    )
                    if(!menuItems.contains(menuItem)){
                        menuItems.add(menuItem)
                    }
                    selectedMenuItem = menuItem
                    menuId = model.id.toString()
                    updateBreadcrumb()
                    loadChildMenu()
                }
                else -> {
                    val menuItem = MenuItem(
                        model.title.toString(),
                        model.id.toString(),
                        model.parent.toString(),
                        model.icon.toString(),
                        model.hasChildren ?: 0
                    )
                    if(!menuItems.contains(menuItem)){
                        menuItems.add(menuItem)
                    }
                    updateBreadcrumb()
                    // The title is the breadcrumb text that updateBreadcrumb at 163 just built
                    // with the leaf included. Example: [Root, Sub] plus leaf L gives "Root> .... +
                    // L". openWebView then removes L again.
                    openWebView(model.url.toString(), binding.tvSubOptions.text.toString())
                }
            }

        }

        binding.ivUserIcon.loadImage(userIconUrl)
        binding.tvUserName.text = userName
        binding.rvChildOptions.apply {
            adapter = childMenuAdapter
        }
        // With no saved side menus the open button is hidden, so an empty panel can't be opened.
        val sideMenus = SessionManager.getSideMenus(this)
        if(sideMenus != null){
            sideMenuAdapter.differ.submitList(sideMenus)
        }else{
            binding.openSideBar.visibility = View.GONE
        }
        binding.rvSideOptions.apply {
            adapter = sideMenuAdapter
        }

        /*
            click listeners
         */
        binding.apply {

            // Pull-to-refresh only stops the spinner; it does not reload the menu.
            swipeRoot.setOnRefreshListener {
                swipeRoot.isRefreshing = false
            }

            // Opening the panel also hides the dropdown, so the two overlays never show together.
            openSideBar.setOnClick{
                binding.rvDropDown.hide()
                binding.ivCloseDrop.hide()
                val animation = Slide()
                animation.setSlideEdge(Gravity.END)
                animation.setDuration(700)
                TransitionManager.beginDelayedTransition(binding.rvSideOptions, animation)
                binding.rvSideOptions.visibility = View.VISIBLE
                binding.closeSideBar.visibility = View.VISIBLE
                binding.openSideBar.visibility = View.GONE
            }

            closeSideBar.setOnClick{
                val animation = Slide()
                animation.setSlideEdge(Gravity.START)
                animation.setDuration(700)
                TransitionManager.beginDelayedTransition(binding.rvSideOptions, animation)
                binding.rvSideOptions.visibility = View.GONE
                binding.openSideBar.visibility = View.VISIBLE
                binding.closeSideBar.visibility = View.GONE
            }
            viewBackHome.setOnClick {
                finish()
            }

            tvSubOptions.setOnClick {
               openDropDown()
            }
            ivDropDown.setOnClick {
                openDropDown()
            }

            ivCloseDrop.setOnClick {
                val animation = Slide()
                animation.setSlideEdge(Gravity.BOTTOM)
                animation.setDuration(700)
                TransitionManager.beginDelayedTransition(binding.rvSideOptions, animation)
                binding.rvDropDown.hide()
                ivCloseDrop.hide()
            }
        }
    }

    /*
    onResume
     */
    override fun onResume() {
        super.onResume()
        // onCreate never fetches; the first request comes from here, because isDataLoaded starts
        // false.
        if (!isDataLoaded) {
            loadChildMenu()
        }
    }

    /*
    load Child menu items if items availble in server aganist menu id and user case.
     */
    private fun loadChildMenu() {
        // Progress and shimmer are shown before either branch. In the already-loaded branch,
        // endShimmer reverses them after the 700 ms delay.
        binding.progressDialog.show()
        binding.rvChildOptions.hide()
        binding.rvChildOptionsShimmer.show()

        if (!isDataLoaded) {
            // Observes the LiveData returned for this user and menu with the activity as owner,
            // and routes every emitted state to handleChildMenuResult.
            viewModel.getChildMenu(
                userType,
                menuId,
                userId,
                userCase,
            ).observe(this) { response ->
                binding.run {
                    handleChildMenuResult(binding,response)
                }
            }
        } else {
            Handler(Looper.myLooper()!!).postDelayed({
                endShimmer(binding)
            }, 700)
        }
    }

    /*
    handle child menu result till data loading progress
   */
    private fun handleChildMenuResult(
        binding: SideMenuChildOptionsBinding,
        response: Resource<ChildMenuResponseModel.Data>?
    ) {
        // A null response is ignored. LOADING clears the list and keeps isDataLoaded false, so a
        // second fetch can start while one is pending.
        response?.let {
            when (response.status) {
                Status.LOADING -> {
                    isDataLoaded = false
                    binding.progressDialog.show()
                    childMenuAdapter.differ.submitList(null)

                }
                Status.SUCCESS -> {
                    binding.progressDialog.hide()
                    // If data is null, only the progress view is hidden and isDataLoaded stays
                    // false, so the next onResume fetches again.
                    response.data?.let {
                        when(it.menu){
                            // A null menu hides both the list and the shimmer, leaving an empty
                            // area, yet it still counts as loaded.
                            null->{
                                binding.rvChildOptions.hide()
                                binding.rvChildOptionsShimmer.hide()
                            }
                            else->{
                                binding.rvChildOptionsShimmer.hide()
                                binding.rvChildOptions.show()
                                binding.rvChildOptions.removeAllViews()
                                childMenuAdapter.differ.submitList(it.menu)
                            }
                        }
                        isDataLoaded = true
                    }
                }
                // Keeping isDataLoaded false lets both the dialog's retry and the next onResume
                // fetch again.
                Status.ERROR -> {
                    binding.progressDialog.hide()
                    isDataLoaded = false
                    showConfirmDialog()
                }
                else -> {}
            }
        }
    }

    /*
   Ends the shimmer effect and shows the loaded list again
     */
    private fun endShimmer(binding: SideMenuChildOptionsBinding) {
        binding.progressDialog.hide()
        binding.rvChildOptions.show()
        binding.rvChildOptionsShimmer.hide()
    }

    /*
      class to keep check about hierarchy of menus.
    */
    class MenuItem(
        val title: String,
        val id: String,
        val parentId: String,
        val icon: String,
        val hasChildren: Int
    )

    /*
      open nested menu and arrange accordingly
    */
    private fun openDropDown() {
        binding.rvDropDown.show()
        binding.ivCloseDrop.show()
        val animation = Slide()
        animation.setSlideEdge(Gravity.TOP)
        animation.setDuration(700)
        TransitionManager.beginDelayedTransition(binding.rvSideOptions, animation)
        binding.rvSideOptions.visibility = View.GONE
        binding.openSideBar.visibility = View.VISIBLE
        binding.closeSideBar.visibility = View.GONE

        MenuChildOptionsAdapter {model,position->
            isDataLoaded = false
            // Tapping position p keeps entries 0..p. Example: [Root, A, B, C], tap A at position
            // 1, removal runs while size > 2, leaving [Root, A]. At least one entry always
            // survives.
            while (menuItems.size > position+1) {
                menuItems.removeLast()
            }
            binding.rvDropDown.hide()
            binding.ivDropDown.hide()
            binding.ivCloseDrop.hide()
            // Runs after the hides above, so it decides the final visibility of ivDropDown from
            // the shortened trail.
            updateBreadcrumb()
            menuId = model.id
            // Only a branch triggers a reload; a leaf just truncates the trail.
            if(model.hasChildren == 1){
                loadChildMenu()
            }

        }.also {
            binding.rvDropDown.adapter = it
            it.differ.submitList(menuItems)
        }
    }

    /*---
       load item url in web view item
     */
    private fun openWebView(loadingUrl: String, titleString: String) {
      // Forwards the user extras this activity received, plus the url and title, to the web view
      // screen.
      startActivity(Intent(
                this,
          MenuWebviewActivity::class.java
            )
                .putExtra("userType", userType)
                .putExtra("userId", userId)
                .putExtra("userCase", userCase)
                .putExtra("userName", userName)
                .putExtra("userIconUrl", userIconUrl)
                .putExtra("loadingUrl", loadingUrl)
                .putExtra("titleString", titleString)
        )
        // Drops the leaf entry that the child-leaf path adds just before the call, so the trail
        // returns to the current parent. A side-menu page adds none, so the trail stays.
        if (menuItems.last().hasChildren != 1) menuItems.removeLast()
        updateBreadcrumb()
    }

    /*
       update on menu options according to open menu item.
     */
    private fun updateBreadcrumb() {
        // Formats by trail size: 1 gives "Root", 2 gives "Root > A", and 4 gives "Root> .... + C",
        // so only the first and last titles show for longer trails.
        if (menuItems.isNotEmpty()) {
            breadcrumbText = menuItems[0].title
            when(menuItems.size){
                1->{
                }
                2->{
                    breadcrumbText = "$breadcrumbText > ${menuItems[1].title}"
                }
                else->{
                    breadcrumbText = "$breadcrumbText> .... + ${menuItems[menuItems.lastIndex].title}"
                }
            }
        }else{
            // An empty trail, as after popping a top-level side menu, is reset to the base entry,
            // and menuId goes back to the base id.
            menuItems.add(baseParentMenuItem)
            menuId = baseParentMenuItem.id
            breadcrumbText = menuItems[0].title
        }
        binding.tvSubOptions.text = breadcrumbText
        // The dropdown arrow only appears when there is more than one level to go back to.
        when(menuItems.size > 1){
            true->{
                binding.ivDropDown.show()
            }
            else->{
                binding.ivDropDown.hide()
            }
        }
    }

    /*
    shows a retry dialog when loading the child menu fails.
     */
    @SuppressLint("SetTextI18n")
    private fun showConfirmDialog() {
        // The dialog can't be cancelled by back or an outside tap; only its two buttons close it,
        // and tvYes retries only while data is not loaded.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val dialogBinding = NoDataDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.tvYes.setOnClick {
            dialog.dismiss()
            if (!isDataLoaded) {
                loadChildMenu()
            }
        }
        dialogBinding.ivClose.setOnClick {
            dialog.dismiss()
        }
        dialog.show()
    }

    /*
        back press listener.
     */
    override fun onBackPressed() {
        // Back is blocked while a request shows progress. At the base menu it finishes the
        // activity; otherwise it moves menuId to the last entry's parent, pops that entry and
        // reloads.
        when(binding.progressDialog.visibility == View.VISIBLE){
            true-> MessageHelper.showMessage(this,"please wait loading complete")
            else-> when(menuId == baseParentMenuItem.id){
                true ->{
                    finish()
                }
                false->{
                        isDataLoaded = false
                        // A parent of "0" means a top-level side menu, so the step goes to the
                        // base id. Example: [Root id 5, A id 9 parent 5] with menuId 9 sets menuId
                        // to 5 and the trail to [Root]; the next back sees 5 equal to the base id
                        // and finishes.
                        menuId  = when(menuItems.last().parentId == "0"){
                                true->{ baseParentMenuItem.id }
                            else->{ menuItems.last().parentId }
                        }
                        menuItems.removeLast()
                        updateBreadcrumb()
                        loadChildMenu()
                }
            }
        }
    }
}
