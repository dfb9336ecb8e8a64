/*
 * Stand-in for the game's native side of GameTools.postNotification (a Robolectric shadow,
 * listed in robolectric.properties): it logs each notification that the game receives.
 */
package game;

import android.util.Log;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tools.GameTools;

@Implements(GameTools.class)
public class ShadowGameTools {
	public static final String TAG = "game";

	@Implementation
	protected static void postNotification(String notificationName, Map<String, String> param) {
		Log.i(TAG, notificationName + " " + param);
	}
}
