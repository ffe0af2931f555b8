/*
 * Stores the user data, the menu data and the side-menu list as JSON strings under three keys of
 * one private preferences file. Each public save or get pairs its key with its model's serializer
 * and goes through save or read, so a key is always written and read with the same serializer.
 * clearSession works on the same file, so it reaches all three keys.
 */
package app.files;

import android.content.Context;
import android.content.SharedPreferences;

import com.cynerix.officers.acedemy.noa.mvvm_data.data.LoginSignupResponseModel;
import com.cynerix.officers.acedemy.noa.mvvm_data.data.MenuResponseModel;
import com.cynerix.officers.acedemy.noa.mvvm_data.data.SideMenu;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

/*
        below code keeps the signed-in user's session and the last menus as JSON in
        SharedPreferences
 */
public final class SessionManager {
	private static final String PREFS = "noa_session";
	private static final String USER = "user";
	/**
	 * Each key holds one JSON string. Saving again under a key replaces the earlier value.
	 */
	private static final String MENU = "menu";
	private static final String SIDE_MENU = "side_menu";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static <T> void save(Context context, String key, KSerializer<T> serializer, T value) {
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a get right after a save sees the new value.
		prefs(context).edit().putString(key, Json.Default.encodeToString(serializer, value)).apply();
	}

	/**
	 * The value saved under key, or null when none is saved.
	 */
	private static <T> T read(Context context, String key, KSerializer<T> serializer) {
		String json = prefs(context).getString(key, null);
		// Json.Default rejects keys the model does not declare, so a string saved under an older
		// model shape can make this decode throw.
		return json == null ? null : Json.Default.decodeFromString(serializer, json);
	}

	public static void saveUserSession(Context context, LoginSignupResponseModel.Data data) {
		save(context, USER, LoginSignupResponseModel.Data.Companion.serializer(), data);
	}

	/**
	 * The saved session, or null when nobody is signed in.
	 */
	public static LoginSignupResponseModel.Data getSession(Context context) {
		return read(context, USER, LoginSignupResponseModel.Data.Companion.serializer());
	}

	/**
	 * Removes what is saved under key; a null key removes everything, the session included.
	 */
	public static void clearSession(Context context, String key) {
		SharedPreferences.Editor editor = prefs(context).edit();
		(key == null ? editor.clear() : editor.remove(key)).apply();
	}

	public static void saveMenuData(Context context, MenuResponseModel.Data data) {
		save(context, MENU, MenuResponseModel.Data.Companion.serializer(), data);
	}

	public static MenuResponseModel.Data getCachedMenu(Context context) {
		return read(context, MENU, MenuResponseModel.Data.Companion.serializer());
	}

	public static void saveSideMenu(Context context, List<SideMenu> sideMenus) {
		// The list is stored as one JSON array; an empty list is saved as [] and reads back as an
		// empty list, not null.
		save(context, SIDE_MENU, BuiltinSerializersKt.ListSerializer(SideMenu.Companion.serializer()), sideMenus);
	}

	public static List<SideMenu> getSideMenus(Context context) {
		return read(context, SIDE_MENU, BuiltinSerializersKt.ListSerializer(SideMenu.Companion.serializer()));
	}
}
