/*
 * Static helpers that store and read string values by key in the app's private shared preferences.
 */
package com.talvotra.xkr.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
		public static SharedPreferences getAppSharedPreferences(Context context) {
			// Every call uses the same "AppConfig" file.
			return context.getSharedPreferences("AppConfig", Context.MODE_PRIVATE);
		}
		public static void write(Context context, String key, String value) {
			SharedPreferences sp = getAppSharedPreferences(context);
			SharedPreferences.Editor editor = sp.edit();
			// A null value is saved as "", so a later read returns "" instead of defVal.
			editor.putString(key, value == null ? "" : value);
			// commit writes synchronously, so the caller waits until the value is saved.
			editor.commit();
		}
		public static String read(Context context, String key,String defVal) {
			SharedPreferences sp = getAppSharedPreferences(context);
			return sp.getString(key, defVal);
		}
}
