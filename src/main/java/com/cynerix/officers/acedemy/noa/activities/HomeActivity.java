/*
 * Builds the home screen: a top, centre and bottom list of menu items plus a side drawer, filled
 * from one menu payload that is either requested through CommonViewModel or read back from
 * SessionManager's cache. onCreate reads the account status, the menu-changed flag, the role and
 * the token, creates the four adapters, wires every button and then calls refreshMenuLayout.
 * refreshMenuLayout shows shimmers and, while no menu is loaded, picks fetchMenu when the flag is
 * "1" or loadCachedMenu otherwise. Fetched results reach handleMenuResult, which caches a
 * successful payload and hands it to bindMenuData; bindMenuData sets the shared user fields and
 * isMenuLoaded and submits each list to its adapter. Item clicks go through openChildMenu or
 * openMenuWebview, which open the next screen only when userId is set and accountStatus is "1",
 * and otherwise show showServerErrorDialog.
 */
package com.cynerix.officers.acedemy.noa.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cynerix.officers.acedemy.noa.activities.startup.SplashActivity;
import com.cynerix.officers.acedemy.noa.mvvm_data.CommonViewModel;
import com.cynerix.officers.acedemy.noa.mvvm_data.data.DrawerMenu;
import com.cynerix.officers.acedemy.noa.mvvm_data.data.FooterMenu;
import com.cynerix.officers.acedemy.noa.mvvm_data.data.HeaderMenu;
import com.cynerix.officers.acedemy.noa.mvvm_data.data.LoginSignupResponseModel;
import com.cynerix.officers.acedemy.noa.mvvm_data.data.Menu;
import com.cynerix.officers.acedemy.noa.mvvm_data.data.MenuResponseModel;
import com.cynerix.officers.acedemy.noa.mvvm_data.data.SideMenu;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;
import app.binding.DrawerNavBinding;
import app.binding.HomeBinding;
import app.binding.LogoutDialogBinding;
import app.binding.NoDataDialogBinding;
import app.files.MessageHelper;
import app.files.PermissionHelper;
import app.files.SessionManager;
import app.files.SocialLinks;
import app.files.ViewExtensions;
import app.menu.DrawerMenuAdapter;
import app.menu.FooterMenuAdapter;
import app.menu.HeaderMenuAdapter;
import app.menu.MenuAdapter;
import resource.Resource;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class HomeActivity extends BaseActivity {

    /**
     * Created on the first getViewModel() call. ViewModelLazy reuses a CommonViewModel already
     * held in the store the providers return, or creates one there, so repeated calls return the
     * same instance.
     */
    public final Lazy<CommonViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CommonViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));

    /**
     * All four adapters are created together in setupMenuAdapters, which onCreate runs before any
     * code that reads them. bindMenuData, applyMenuVisibility and the item clicks expect them to
     * be set.
     */
    public HeaderMenuAdapter headerMenuAdapter;
    public DrawerMenuAdapter drawerMenuAdapter;
    public FooterMenuAdapter footerMenuAdapter;
    /**
     * Assigned in onCreate before setContentView; every other method reads the views through it.
     */
    public HomeBinding binding;
    public DrawerNavBinding drawerBinding;
    /**
     * Cleared while loading and on error, and by bindMenuData when a section's list is null. It is
     * true whenever bindMenuData reaches its last line. refreshMenuLayout and the retry dialog
     * load data again only while it is false.
     */
    public boolean isMenuLoaded;
    /**
     * userIconUrl, userName and userId are first set in the LOADING branch of handleMenuResult and
     * are then replaced by bindMenuData. The item-click methods and the drawer entries put them
     * into the extras of the next screen.
     */
    public String userIconUrl;
    public String userName;
    /**
     * userType holds the session role and token holds the session token. Both are read in onCreate
     * and sent with every menu request.
     */
    public String userType;
    public String userId;
    /**
     * Starts as the "userStatus" intent extra, or "1" when that extra is missing, and is then
     * replaced by the response status. Only the value "1" lets menu items open.
     */
    public String accountStatus;
    /**
     * Null until the first bind. showServerErrorDialog shows it when it is set.
     */
    public String accountMessage;
    public String token;
    public MenuAdapter mainMenuAdapter;
    /**
     * The "isMenuChanged" intent extra, or "1" when that extra is missing. The value "1" makes
     * refreshMenuLayout fetch from the network; any other text loads the cached menu.
     */
    public String isMenuChanged;

    /**
     * Observer body for the menu LiveData, run once for each status it emits. LOADING fills the
     * header from the stored session and shows the progress view. SUCCESS hides the progress view,
     * caches the payload and binds it. ERROR marks the menu as not loaded, shows a toast and
     * offers a retry. Any other status is ignored.
     */
    public static final void handleMenuResult(HomeBinding homeBinding, HomeActivity homeActivity, Resource<MenuResponseModel.Data> resource) {
        Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // A null emission changes nothing on the screen.
        if (resource != null) {
            switch (resource.getStatus()) {
                case SUCCESS: {
                    ViewExtensions.hide(homeBinding.progressDialog);
                    MessageHelper.hideMessage(homeActivity, "Data fetched");
                    MenuResponseModel.Data data = resource.getData();
                    if (data != null) {
                        // The payload is saved before binding so that a later start with
                        // isMenuChanged not "1" can rebuild the screen from it through
                        // loadCachedMenu.
                        SessionManager.saveMenuData(homeActivity, data);
                        homeActivity.bindMenuData(data);
                    }
                    break;
                }
                case ERROR: {
                    // The progress view stays visible behind the retry dialog, and isMenuLoaded
                    // stays false, so the dialog's Yes button runs refreshMenuLayout again.
                    ViewExtensions.show(homeBinding.progressDialog);
                    homeActivity.isMenuLoaded = false;
                    MessageHelper.showToast(homeActivity, "Data fetching failed, retry");
                    homeActivity.isMenuLoaded = false;
                    homeActivity.showRetryDialog();
                    break;
                }
                case LOADING: {
                    // Before the response arrives, the header shows the stored session's name and
                    // photo. A null name becomes "Un named" and a null photo becomes an empty URL.
                    LoginSignupResponseModel.Data session = SessionManager.getSession(homeActivity);
                    // Setting userId here means the click gate in openChildMenu and
                    // openMenuWebview already sees a non-null id while the request is still
                    // running.
                    homeActivity.userId = String.valueOf(session.getUser_id());
                    String name = session.getName();
                    if (name == null) {
                        name = "Un named";
                    }
                    homeActivity.userName = name;
                    String photo = session.getPhoto();
                    if (photo == null) {
                        photo = "";
                    }
                    homeActivity.userIconUrl = photo;
                    // This check behaves like a Kotlin lateinit read: it throws
                    // UninitializedPropertyAccessException when the field is unset. Here the field
                    // was just given a non-null value, so the check passes.
                    String iconUrl = homeActivity.userIconUrl;
                    if (iconUrl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userIconUrl");
                        iconUrl = null;
                    }
                    ViewExtensions.loadImage(homeBinding.ivUserIcon, iconUrl);
                    String savedName = homeActivity.userName;
                    if (savedName == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("userName");
                        savedName = null;
                    }
                    homeBinding.tvUserName.setText(savedName);
                    // The progress view stays visible until SUCCESS hides it or a retry runs.
                    ViewExtensions.show(homeBinding.progressDialog);
                    homeActivity.isMenuLoaded = false;
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Runs 700 ms after refreshMenuLayout when the menu is already loaded. It hides the progress
     * view and every shimmer. Each list is shown again only when its adapter holds at least one
     * item, so a section with an empty list stays hidden.
     */
    public static final void applyMenuVisibility(HomeBinding homeBinding, HomeActivity homeActivity) {
        Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        ViewExtensions.hide(homeBinding.progressDialog);
        HeaderMenuAdapter headerAdapter = homeActivity.headerMenuAdapter;
        // Throws if setupMenuAdapters has not run yet. The same applies to the main and footer
        // adapters below.
        if (headerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerMenuAdapter");
            headerAdapter = null;
        }
        if (headerAdapter.getItemCount() > 0) {
            ViewExtensions.show(homeBinding.rvTopOptions);
        }
        ViewExtensions.hide(homeBinding.rvTopOptionsShimmer);
        MenuAdapter menuAdapter = homeActivity.mainMenuAdapter;
        if (menuAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainMenuAdapter");
            menuAdapter = null;
        }
        if (menuAdapter.getItemCount() > 0) {
            ViewExtensions.show(homeBinding.rvCenterOptions);
        }
        ViewExtensions.hide(homeBinding.rvCenterOptionsShimmer);
        FooterMenuAdapter footerAdapter = homeActivity.footerMenuAdapter;
        if (footerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footerMenuAdapter");
            footerAdapter = null;
        }
        if (footerAdapter.getItemCount() > 0) {
            ViewExtensions.show(homeBinding.rvBottomOptions);
        }
        ViewExtensions.hide(homeBinding.rvBottomOptionsShimmer);
    }

    /**
     * Writes one menu payload to the screen and to the shared fields. It is used for fresh data
     * from handleMenuResult and for cached data from loadCachedMenu, so the cached copy must have
     * the same shape as a response.
     */
    public final void bindMenuData(MenuResponseModel.Data data) {
        HomeBinding homeBinding = this.binding;
        if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding = null;
        }
        ViewExtensions.hide(homeBinding.progressDialog);
        // A missing status counts as the active value "1", so a response without a status still
        // lets menu items open.
        String status = data.getStatus();
        if (status == null) {
            status = "1";
        }
        this.accountStatus = status;
        String message = data.getMessage();
        if (message == null && "1".equals(status)) {
            // Only an active account gets this text; otherwise the message stays null and
            // showServerErrorDialog shows its own fallback.
            message = "Successfully fetched";
        }
        this.accountMessage = message;
        // The same user fields that the LOADING branch filled from the session are now replaced by
        // the response values. A null name becomes "User" and a null photo becomes an empty URL.
        this.userId = String.valueOf(data.getUser_id());
        String name = data.getName();
        if (name == null) {
            name = "User";
        }
        this.userName = name;
        String photo = data.getPhoto();
        if (photo == null) {
            photo = "";
        }
        this.userIconUrl = photo;
        String iconUrl = this.userIconUrl;
        if (iconUrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userIconUrl");
            iconUrl = null;
        }
        ViewExtensions.loadImage(homeBinding.ivUserIcon, iconUrl);
        // The header text uses the raw name, not the "User" fallback. TextView shows null as empty
        // text, while userName keeps the fallback for the intent extras.
        homeBinding.tvUserName.setText(data.getName());
        // Set true first. Each null section below clears it, and the last line of this method sets
        // it true again.
        this.isMenuLoaded = true;
        // Each section follows the same rule. A null list hides both the list and its shimmer and
        // clears isMenuLoaded. A present list swaps the shimmer for the list and is submitted
        // through the adapter's differ.
        if (data.getHeader_menu() == null) {
            this.isMenuLoaded = false;
            ViewExtensions.hide(homeBinding.rvTopOptions);
            ViewExtensions.hide(homeBinding.rvTopOptionsShimmer);
        } else {
            ViewExtensions.hide(homeBinding.rvTopOptionsShimmer);
            ViewExtensions.show(homeBinding.rvTopOptions);
            HeaderMenuAdapter headerAdapter = this.headerMenuAdapter;
            if (headerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerMenuAdapter");
                headerAdapter = null;
            }
            headerAdapter.getDiffer().submitList(data.getHeader_menu());
        }
        if (data.getMenu() == null) {
            this.isMenuLoaded = false;
            ViewExtensions.hide(homeBinding.rvCenterOptions);
            ViewExtensions.hide(homeBinding.rvCenterOptionsShimmer);
        } else {
            ViewExtensions.hide(homeBinding.rvCenterOptionsShimmer);
            ViewExtensions.show(homeBinding.rvCenterOptions);
            MenuAdapter menuAdapter = this.mainMenuAdapter;
            if (menuAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainMenuAdapter");
                menuAdapter = null;
            }
            menuAdapter.getDiffer().submitList(data.getMenu());
        }
        if (data.getFooter_menu() == null) {
            this.isMenuLoaded = false;
            ViewExtensions.hide(homeBinding.rvBottomOptions);
            ViewExtensions.hide(homeBinding.rvBottomOptionsShimmer);
        } else {
            ViewExtensions.hide(homeBinding.rvBottomOptionsShimmer);
            ViewExtensions.show(homeBinding.rvBottomOptions);
            // One column per footer item keeps every footer entry in a single row; for example, 4
            // items give 4 columns. GridLayoutManager rejects a span count below 1, so a footer
            // list that is present but empty gets one column.
            homeBinding.rvBottomOptions.setLayoutManager(new GridLayoutManager(this, Math.max(1, data.getFooter_menu().size())));
            FooterMenuAdapter footerAdapter = this.footerMenuAdapter;
            if (footerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("footerMenuAdapter");
                footerAdapter = null;
            }
            footerAdapter.getDiffer().submitList(data.getFooter_menu());
        }
        // With no drawer menu, the menu button is hidden. The drawer listener in onCreate then
        // closes the drawer whenever it slides while that button is GONE.
        if (data.getDrawer_menu() == null) {
            this.isMenuLoaded = false;
            ViewExtensions.hide(homeBinding.ivMenu);
        } else {
            DrawerMenuAdapter drawerAdapter = this.drawerMenuAdapter;
            if (drawerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawerMenuAdapter");
                drawerAdapter = null;
            }
            drawerAdapter.getDiffer().submitList(data.getDrawer_menu());
        }
        // The drawer header shows the same photo and name as the screen header, with an empty URL
        // when there is no photo.
        DrawerNavBinding drawerNavBinding = homeBinding.navigationComponent;
        String drawerPhoto = data.getPhoto();
        if (drawerPhoto == null) {
            drawerPhoto = "";
        }
        ViewExtensions.loadImage(drawerNavBinding.ivUserIconDrawer, drawerPhoto);
        drawerNavBinding.tvUserNameDrawer.setText(data.getName());
        ArrayList<SideMenu> sideMenuList = new ArrayList<>();
        List<SideMenu> side_menu = data.getSide_menu();
        // Intrinsics.checkNotNull throws NullPointerException when the payload has no side menu,
        // so every payload bound here must include one, cached payloads too.
        Intrinsics.checkNotNull(side_menu);
        sideMenuList.addAll(side_menu);
        // The side menu is only stored for later use; this screen does not display it.
        SessionManager.saveSideMenu(this, sideMenuList);
        this.isMenuLoaded = true;
    }

    /**
     * Requests the menu for the session role and token, and sends each status the returned
     * LiveData emits to handleMenuResult. The observer is bound to this activity's lifecycle, so
     * LiveData stops delivering once the activity is destroyed.
     */
    public final void fetchMenu() {
        HomeBinding homeBinding = this.binding;
        String token = null;
        if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding = null;
        }
        CommonViewModel viewModel = getViewModel();
        // userType and token are both assigned in onCreate before refreshMenuLayout can reach this
        // method.
        String role = this.userType;
        if (role == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userType");
            role = null;
        }
        String savedToken = this.token;
        if (savedToken == null) {
            Intrinsics.throwUninitializedPropertyAccessException("token");
        } else {
            token = savedToken;
        }
        // An effectively final copy is needed because the Java lambda below captures it.
        HomeBinding menuBinding = homeBinding;
        viewModel.getMenuResponse(role, token).observe(this, resource -> handleMenuResult(menuBinding, this, resource));
    }

    /**
     * Puts every section into its loading state: progress shown, lists hidden, shimmers shown.
     * Then it either loads menu data or, when a menu is already loaded, restores the lists after a
     * delay. It is called from onCreate and from the retry dialog.
     */
    public final void refreshMenuLayout() {
        HomeActivity homeActivity = this;
        HomeBinding homeBinding = homeActivity.binding;
        String isMenuChanged = null;
        if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding = null;
        }
        ViewExtensions.show(homeBinding.progressDialog);
        ViewExtensions.hide(homeBinding.rvTopOptions);
        ViewExtensions.show(homeBinding.rvTopOptionsShimmer);
        ViewExtensions.hide(homeBinding.rvCenterOptions);
        ViewExtensions.show(homeBinding.rvCenterOptionsShimmer);
        ViewExtensions.hide(homeBinding.rvBottomOptions);
        ViewExtensions.show(homeBinding.rvBottomOptionsShimmer);
        // The source is chosen from the flag. For example, isMenuChanged "1" calls fetchMenu; "0"
        // or any other text calls loadCachedMenu. Both paths end in bindMenuData, which replaces
        // the shimmers itself, so the delayed step below is skipped.
        if (!homeActivity.isMenuLoaded) {
            String menuChangedFlag = homeActivity.isMenuChanged;
            if (menuChangedFlag == null) {
                Intrinsics.throwUninitializedPropertyAccessException("isMenuChanged");
            } else {
                isMenuChanged = menuChangedFlag;
            }
            if (Intrinsics.areEqual(isMenuChanged, "1")) {
                homeActivity.fetchMenu();
                return;
            } else {
                homeActivity.loadCachedMenu();
                return;
            }

        }
        // Looper.myLooper() is non-null only on a thread that has a looper. Both callers run on
        // the main thread, and the Handler posts back to it.
        Looper myLooper = Looper.myLooper();
        Intrinsics.checkNotNull(myLooper);
        HomeBinding menuBinding = homeBinding;
        // When a menu is already loaded, the shimmers stay visible for 700 ms before
        // applyMenuVisibility shows the filled lists again.
        new Handler(myLooper).postDelayed(new Runnable() {
            @Override
            public final void run() {
                applyMenuVisibility(menuBinding, homeActivity);
            }
        }, 700);
    }

    /**
     * Reuses the logout dialog layout with its own text. Confirming clears the stored session,
     * starts SplashActivity and finishes this activity and the activities below it in the task.
     * With setCancelable(false), back and outside taps do not close the dialog; only the two
     * buttons do.
     */
    @SuppressLint({"SetTextI18n"})
    public final void showDeleteAccountDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        LogoutDialogBinding dialogBinding = LogoutDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvMessage.setText("Do you really want to delete your account?");
        dialogBinding.tvYes.setText("Delete");
        ViewExtensions.setOnClick(dialogBinding.tvYes, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                SessionManager.clearSession(HomeActivity.this, null);
                dialog.dismiss();
                // SplashActivity is started before the finish calls, so a screen is already queued
                // when finishAffinity closes the task's stack.
                startActivity(new Intent(HomeActivity.this, SplashActivity.class));
                finish();
                finishAffinity();
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(dialogBinding.tvNo, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        });
        dialog.show();
    }

    /**
     * Shown by onBackPressed when the drawer is closed. Exit finishes this activity and the
     * activities below it in the task; the other button only closes the dialog.
     */
    @SuppressLint({"SetTextI18n"})
    public final void showExitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        LogoutDialogBinding dialogBinding = LogoutDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvMessage.setText("Do you want to exit app?");
        dialogBinding.tvYes.setText("Exit");
        ViewExtensions.setOnClick(dialogBinding.tvYes, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                dialog.dismiss();
                finish();
                finishAffinity();
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(dialogBinding.tvNo, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        });
        dialog.show();
    }

    /**
     * Every call returns the single instance held by the lazy field above.
     */
    public final CommonViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    /**
     * Creates the four adapters, each with a click callback, and attaches them to their lists. In
     * every callback, hasChildren equal to 1 opens the child-menu screen; any other value, null
     * included, opens the web view with the item's URL. For example, an item with hasChildren 0
     * and a URL goes to openMenuWebview.
     */
    public final void setupMenuAdapters() {
        this.headerMenuAdapter = new HeaderMenuAdapter(new Function1<HeaderMenu, Unit>() {
            @Override
            public final Unit invoke(HeaderMenu headerMenu) {
                Intrinsics.checkNotNullParameter(headerMenu, "item");
                Integer hasChildren = headerMenu.getHasChildren();
                if (hasChildren != null && hasChildren.intValue() == 1) {
                    // String.valueOf turns a null reference field into the text "null", and that
                    // text is what the next screen receives.
                    openChildMenu(String.valueOf(headerMenu.getId()), String.valueOf(headerMenu.getTitle()), String.valueOf(headerMenu.getParent()), String.valueOf(headerMenu.getCase()));
                } else {
                    openMenuWebview(String.valueOf(headerMenu.getUrl()), String.valueOf(headerMenu.getTitle()), String.valueOf(headerMenu.getParent()), String.valueOf(headerMenu.getCase()));
                }
                return Unit.INSTANCE;
            }
        });
        this.mainMenuAdapter = new MenuAdapter(new Function1<Menu, Unit>() {

            @Override
            public final Unit invoke(Menu menu) {
                Intrinsics.checkNotNullParameter(menu, "item");
                Integer hasChildren = menu.getHasChildren();
                if (hasChildren != null && hasChildren.intValue() == 1) {
                    openChildMenu(String.valueOf(menu.getId()), String.valueOf(menu.getTitle()), String.valueOf(menu.getParent()), String.valueOf(menu.getCase()));
                } else {
                    openMenuWebview(String.valueOf(menu.getUrl()), String.valueOf(menu.getTitle()), String.valueOf(menu.getParent()), String.valueOf(menu.getCase()));
                }
                return Unit.INSTANCE;
            }
        });
        this.footerMenuAdapter = new FooterMenuAdapter(new Function1<FooterMenu, Unit>() {

            @Override
            public final Unit invoke(FooterMenu footerMenu) {
                Intrinsics.checkNotNullParameter(footerMenu, "item");
                Integer hasChildren = footerMenu.getHasChildren();
                if (hasChildren != null && hasChildren.intValue() == 1) {
                    openChildMenu(String.valueOf(footerMenu.getId()), String.valueOf(footerMenu.getTitle()), String.valueOf(footerMenu.getParent()), String.valueOf(footerMenu.getCase()));
                } else {
                    openMenuWebview(String.valueOf(footerMenu.getUrl()), String.valueOf(footerMenu.getTitle()), String.valueOf(footerMenu.getParent()), String.valueOf(footerMenu.getCase()));
                }
                return Unit.INSTANCE;
            }
        });
        this.drawerMenuAdapter = new DrawerMenuAdapter(new Function1<DrawerMenu, Unit>() {

            @Override
            public final Unit invoke(DrawerMenu drawerMenu) {
                Intrinsics.checkNotNullParameter(drawerMenu, "item");
                Integer hasChildren = drawerMenu.getHasChildren();
                if (hasChildren != null && hasChildren.intValue() == 1) {
                    openChildMenu(String.valueOf(drawerMenu.getId()), String.valueOf(drawerMenu.getTitle()), String.valueOf(drawerMenu.getParent()), String.valueOf(drawerMenu.getCase()));
                } else {
                    openMenuWebview(String.valueOf(drawerMenu.getUrl()), String.valueOf(drawerMenu.getTitle()), String.valueOf(drawerMenu.getParent()), String.valueOf(drawerMenu.getCase()));
                }
                // A drawer item also closes the drawer after starting the next screen. The three
                // other callbacks have no drawer to close.
                HomeBinding currentBinding = binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                currentBinding.drawerLayout.closeDrawer(GravityCompat.START);
                return Unit.INSTANCE;
            }
        });
        // The adapters are attached only after all four exist. bindMenuData only submits lists, so
        // this step must run before any bind, as it does in onCreate.
        HomeBinding homeBinding = this.binding;
        DrawerMenuAdapter drawerAdapter = null;
        if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding = null;
        }
        HeaderMenuAdapter headerAdapter = this.headerMenuAdapter;
        if (headerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerMenuAdapter");
            headerAdapter = null;
        }
        homeBinding.rvTopOptions.setAdapter(headerAdapter);
        MenuAdapter menuAdapter = this.mainMenuAdapter;
        if (menuAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainMenuAdapter");
            menuAdapter = null;
        }
        homeBinding.rvCenterOptions.setAdapter(menuAdapter);
        FooterMenuAdapter footerAdapter = this.footerMenuAdapter;
        if (footerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("footerMenuAdapter");
            footerAdapter = null;
        }
        homeBinding.rvBottomOptions.setAdapter(footerAdapter);
        DrawerNavBinding drawerNavBinding = homeBinding.navigationComponent;
        DrawerMenuAdapter savedDrawerAdapter = this.drawerMenuAdapter;
        if (savedDrawerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerMenuAdapter");
        } else {
            drawerAdapter = savedDrawerAdapter;
        }
        drawerNavBinding.rvDrawerMenu.setAdapter(drawerAdapter);
    }

    /**
     * Binds the payload that handleMenuResult saved on an earlier success. Intrinsics.checkNotNull
     * throws NullPointerException when nothing has been saved yet.
     */
    public final void loadCachedMenu() {
        MenuResponseModel.Data cachedMenu = SessionManager.getCachedMenu(this);
        Intrinsics.checkNotNull(cachedMenu);
        bindMenuData(cachedMenu);
    }

    /**
     * Shown when a menu item is tapped while userId is null or accountStatus is not "1". "Exit
     * App" finishes this activity and the activities below it in the task; "Ok" only closes the
     * dialog.
     */
    @SuppressLint({"SetTextI18n"})
    public final void showServerErrorDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        LogoutDialogBinding dialogBinding = LogoutDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        // accountMessage is null until the first bind, and then the fixed fallback text is shown.
        // After a bind it holds the response's message, or "Successfully fetched" for an active
        // account without one; an inactive account without one keeps the fallback text.
        if (this.accountMessage != null) {
            String message = this.accountMessage;
            if (message == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accountMessage");
                message = null;
            }
            dialogBinding.tvMessage.setText(message);
        } else {
            dialogBinding.tvMessage.setText("Some server problem");
        }
        // The layout's button labels are replaced here; showLogoutDialog keeps the layout's own
        // labels.
        dialogBinding.tvYes.setText("Exit App");
        dialogBinding.tvNo.setText("Ok");
        ViewExtensions.setOnClick(dialogBinding.tvYes, new Function1<View, Unit>() {

            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                dialog.dismiss();
                finish();
                finishAffinity();
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(dialogBinding.tvNo, new Function1<View, Unit>() {

            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        });
        dialog.show();
    }

    /**
     * Uses the layout's own message and button texts, which are not set here. Confirming clears
     * the session, starts SplashActivity and finishes the task's activities, like the
     * delete-account dialog.
     */
    public final void showLogoutDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        LogoutDialogBinding dialogBinding = LogoutDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        ViewExtensions.setOnClick(dialogBinding.tvYes, new Function1<View, Unit>() {

            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                SessionManager.clearSession(HomeActivity.this, null);
                dialog.dismiss();
                startActivity(new Intent(HomeActivity.this, SplashActivity.class));
                finish();
                finishAffinity();
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(dialogBinding.tvNo, new Function1<View, Unit>() {

            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        });
        dialog.show();
    }

    /**
     * Offered after a failed fetch. Yes runs refreshMenuLayout again; the close icon only
     * dismisses the dialog and leaves the progress view shown.
     */
    @SuppressLint({"SetTextI18n"})
    public final void showRetryDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        NoDataDialogBinding dialogBinding = NoDataDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        ViewExtensions.setOnClick(dialogBinding.tvYes, new Function1<View, Unit>() {

            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                dialog.dismiss();
                // The reload is skipped when a result has marked the menu loaded since the dialog
                // opened.
                if (!isMenuLoaded) {
                    refreshMenuLayout();
                }
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(dialogBinding.ivClose, new Function1<View, Unit>() {

            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        });
        dialog.show();

    }

    /**
     * Opens MenuChildOptionsActivity for an item that has children, passing the user fields and
     * the item's id, title, parent and case as extras. Example: userId "42" with accountStatus "1"
     * starts the screen; userId "42" with accountStatus "0", or a null userId, shows
     * showServerErrorDialog instead.
     */
    public final void openChildMenu(String menuId, String menuTitle, String parentId, String userCase) {
        String iconUrl = null;
        // userId stays null until the LOADING branch or bindMenuData sets it.
        if (this.userId != null) {
            String status = this.accountStatus;
            if (status == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accountStatus");
                status = null;
            }
            if (Intrinsics.areEqual(status, "1")) {
                HomeActivity homeActivity = this;
                Intent intent = new Intent(homeActivity, MenuChildOptionsActivity.class);
                String type = this.userType;
                if (type == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userType");
                    type = null;
                }
                Intent withType = intent.putExtra("userType", type);
                String id = this.userId;
                if (id == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                    id = null;
                }
                Intent withId = withType.putExtra("userId", id);
                String name = this.userName;
                if (name == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userName");
                    name = null;
                }
                Intent withUser = withId.putExtra("userName", name).putExtra("userCase", userCase);
                // userIconUrl is always assigned together with userId, so once userId is set this
                // check passes.
                String savedIconUrl = this.userIconUrl;
                if (savedIconUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userIconUrl");
                } else {
                    iconUrl = savedIconUrl;
                }
                homeActivity.startActivity(withUser.putExtra("userIconUrl", iconUrl).putExtra("menuTitle", menuTitle).putExtra("menuId", menuId).putExtra("parentId", parentId));

                return;

            }
            // Reached when the account status is anything other than "1".
            showServerErrorDialog();
            return;
        }
        // Reached when userId has not been set yet.
        showServerErrorDialog();

    }

    /**
     * Uses the same gate as openChildMenu. When it passes, it opens MenuWebviewActivity with the
     * item's URL as "loadingUrl" and its title as "titleString". Otherwise it shows the server
     * error dialog.
     */
    public final void openMenuWebview(String loadingUrl, String titleString, String parentId, String userCase) {
        String iconUrl = null;
        if (this.userId != null) {
            String status = this.accountStatus;
            if (status == null) {
                Intrinsics.throwUninitializedPropertyAccessException("accountStatus");
                status = null;
            }
            if (Intrinsics.areEqual(status, "1")) {
                HomeActivity homeActivity = this;
                Intent intent = new Intent(homeActivity, MenuWebviewActivity.class);
                String type = this.userType;
                if (type == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userType");
                    type = null;
                }
                Intent withType = intent.putExtra("userType", type);
                String id = this.userId;
                if (id == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                    id = null;
                }
                Intent withId = withType.putExtra("userId", id);
                String name = this.userName;
                if (name == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userName");
                    name = null;
                }
                Intent withUser = withId.putExtra("userName", name).putExtra("userCase", userCase);
                String savedIconUrl = this.userIconUrl;
                if (savedIconUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userIconUrl");
                } else {
                    iconUrl = savedIconUrl;
                }
                homeActivity.startActivity(withUser.putExtra("userIconUrl", iconUrl).putExtra("loadingUrl", loadingUrl).putExtra("titleString", titleString).putExtra("parentId", parentId));

                return;

            }
            showServerErrorDialog();
            return;
        }
        showServerErrorDialog();

    }

    /**
     * Back first closes an open drawer; otherwise it asks whether to exit. super is never called,
     * so back never finishes this screen directly.
     */
    @Override
    public void onBackPressed() {

        HomeBinding homeBinding = this.binding;
        if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding = null;
        }
        if (homeBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            HomeBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }
            currentBinding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    /**
     * The order of steps matters. binding must exist before setContentView. userType and token
     * must be set, and the adapters created, before refreshMenuLayout, which runs last and starts
     * loading the menu.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        HomeBinding inflatedBinding = HomeBinding.inflate(getLayoutInflater());
        this.binding = inflatedBinding;
        HomeBinding homeBinding = null;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        setContentView(inflatedBinding.getRoot());
        MessageHelper.setSecureFlag(this);
        // A missing "userStatus" extra counts as active ("1") until a response replaces it.
        String userStatus = getIntent().getStringExtra("userStatus");
        if (userStatus == null) {
            userStatus = "1";
        }
        this.accountStatus = userStatus;
        // A missing "isMenuChanged" extra gives "1", which makes refreshMenuLayout fetch from the
        // network rather than use the cache.
        String menuChangedFlag = getIntent().getStringExtra("isMenuChanged");
        if (menuChangedFlag == null) {
            menuChangedFlag = "1";
        }
        this.isMenuChanged = menuChangedFlag;
        DrawerNavBinding inflatedDrawer = DrawerNavBinding.inflate(getLayoutInflater());
        this.drawerBinding = inflatedDrawer;
        LoginSignupResponseModel.Data session = SessionManager.getSession(this);
        String role = session.getRole();
        // Intrinsics.checkNotNull throws NullPointerException when the stored session has no role;
        // the same applies to the token below. A session must exist before this screen opens.
        Intrinsics.checkNotNull(role);
        this.userType = role;
        String token = SessionManager.getSession(this).getToken();
        Intrinsics.checkNotNull(token);
        this.token = token;
        // Must run before refreshMenuLayout, because binding data submits to these adapters.
        setupMenuAdapters();
        HomeBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            homeBinding = currentBinding;
        }
        HomeBinding activityBinding = homeBinding;
        // The session name shows at once, before any menu data arrives.
        activityBinding.tvUserName.setText(SessionManager.getSession(this).getName());
        ViewExtensions.loadGif(activityBinding.ivGifNoa);
        // The notification icon is given a handler that does nothing.
        ViewExtensions.setOnClick(activityBinding.ivNotification, NoOpClick.INSTANCE);
        ViewExtensions.setOnClick(activityBinding.ivLogout, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                showLogoutDialog();
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(activityBinding.ivMenu, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                activityBinding.drawerLayout.openDrawer(GravityCompat.START);
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(activityBinding.ivPhone, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // Request code 123 is the one matched in onRequestPermissionsResult, so both must
                // change together. The action runs only when checkOrRequestPermission reports true.
                if (PermissionHelper.checkOrRequestPermission(HomeActivity.this, 123)) {
                    SocialLinks.dialPhone(HomeActivity.this);
                }
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(activityBinding.ivWhatsapp, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // Uses the same request code as the phone button. After a grant,
                // onRequestPermissionsResult only shows a toast, so the user has to tap again to
                // open the chat.
                if (PermissionHelper.checkOrRequestPermission(HomeActivity.this, 123)) {
                    SocialLinks.openWhatsApp(HomeActivity.this);
                }
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(activityBinding.ivFacebook, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // The social links need no permission, so they open directly.
                SocialLinks.openFacebook(HomeActivity.this);
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(activityBinding.ivTwitter, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                SocialLinks.openTwitter(HomeActivity.this);
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(activityBinding.ivYoutube, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                SocialLinks.openYoutube(HomeActivity.this);
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(activityBinding.ivInsta, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                SocialLinks.openInstagram(HomeActivity.this);
                return Unit.INSTANCE;
            }
        });
        DrawerNavBinding drawerNavBinding = activityBinding.navigationComponent;
        // The drawer's two logout entries behave the same way: each closes the drawer and then
        // asks for confirmation.
        ViewExtensions.setOnClick(drawerNavBinding.ivLogout, new Function1<View, Unit>() {

            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                activityBinding.drawerLayout.closeDrawer(GravityCompat.START);
                showLogoutDialog();
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(drawerNavBinding.drLogOut, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                activityBinding.drawerLayout.closeDrawer(GravityCompat.START);
                showLogoutDialog();
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(drawerNavBinding.drDeleteAccount, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                activityBinding.drawerLayout.closeDrawer(GravityCompat.START);
                showDeleteAccountDialog();
                return Unit.INSTANCE;
            }
        });
        // Unlike openMenuWebview, this entry opens the web view without checking userId or
        // accountStatus. userType, userId, userName and userIconUrl must already be set, by the
        // LOADING branch or bindMenuData, or the unset-field checks throw. userCase and parentId
        // are passed as empty text.
        ViewExtensions.setOnClick(drawerNavBinding.drNoaPrivacy, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                activityBinding.drawerLayout.closeDrawer(GravityCompat.START);
                Context context = HomeActivity.this;
                Intent intent = new Intent(HomeActivity.this, MenuWebviewActivity.class);
                String type = userType;
                String iconUrl = null;
                if (type == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userType");
                    type = null;
                }
                Intent withType = intent.putExtra("userType", type);
                String id = userId;
                if (id == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                    id = null;
                }
                Intent withId = withType.putExtra("userId", id);
                String name = userName;
                if (name == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userName");
                    name = null;
                }
                Intent withUser = withId.putExtra("userName", name).putExtra("userCase", "").putExtra("parentId", "");
                String savedIconUrl = userIconUrl;
                if (savedIconUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userIconUrl");
                } else {
                    iconUrl = savedIconUrl;
                }
                context.startActivity(withUser.putExtra("userIconUrl", iconUrl).putExtra("loadingUrl", "https://learning-portal.example/privacy-policy/").putExtra("titleString", "Privacy Policy"));
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(drawerNavBinding.drNoaRate, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                activityBinding.drawerLayout.closeDrawer(GravityCompat.START);
                SocialLinks.openPlayStore(HomeActivity.this);
                return Unit.INSTANCE;
            }
        });
        ViewExtensions.setOnClick(drawerNavBinding.drNoaShare, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                activityBinding.drawerLayout.closeDrawer(GravityCompat.START);
                SocialLinks.shareApp(HomeActivity.this);
                return Unit.INSTANCE;
            }
        });
        // The gallery receives only the user's name and icon URL.
        ViewExtensions.setOnClick(drawerNavBinding.drNoaGallery, new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                activityBinding.drawerLayout.closeDrawer(GravityCompat.START);
                Context context = HomeActivity.this;
                Intent intent = new Intent(HomeActivity.this, GalleryActivity.class);
                String name = userName;
                String iconUrl = null;
                if (name == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userName");
                    name = null;
                }
                Intent withUser = intent.putExtra("userName", name);
                String savedIconUrl = userIconUrl;
                if (savedIconUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userIconUrl");
                } else {
                    iconUrl = savedIconUrl;
                }
                context.startActivity(withUser.putExtra("userIconUrl", iconUrl));
                return Unit.INSTANCE;
            }
        });

        // Only onDrawerSlide acts. It keeps the drawer shut while the menu button is GONE, for
        // example after a payload with no drawer menu.
        activityBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float slideOffset) {
                Intrinsics.checkNotNullParameter(view, "drawerView");
                // Without a menu button the drawer is not meant to be opened.
                if (activityBinding.ivMenu.getVisibility() == View.GONE) {
                    activityBinding.drawerLayout.closeDrawer(GravityCompat.START);
                }
            }

            @Override
            public void onDrawerOpened(View view) {
                Intrinsics.checkNotNullParameter(view, "drawerView");
            }

            @Override
            public void onDrawerClosed(View view) {
                Intrinsics.checkNotNullParameter(view, "drawerView");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Do nothing
            }
        });

        // Starts loading the menu, after all the fields and adapters it relies on have been set
        // above.
        refreshMenuLayout();
    }

    /**
     * Handles only request code 123, the code used by the phone and WhatsApp buttons. An empty
     * grantResults, for example from an interrupted request, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                // Runtime permissions exist only from API 23. There, after a denial, a rationale
                // is shown whose button requests the permission again with the same code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionHelper.showPermissionRationale(this, 123, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            PermissionHelper.checkOrRequestPermission(HomeActivity.this, 123);
                        }
                    });
                }
            } else {
                // A grant only shows a toast; the action that asked for the permission has to be
                // tapped again.
                Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
