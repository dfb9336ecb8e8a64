/*
 * Tests the static GameTools helpers against a launched MDS. Device ID, started intents and assets
 * all come through that activity and its Robolectric shadows.
 */
package tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;

import com.lorlera.hunter.uc.MDS;
import com.lorlera.hunter.uc.MDSTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameToolsTest {
	MDS mds;

	@Before
	public void setUp() {
		mds = MDSTest.launch();
	}

	@Test
	public void getUdidGivesTheDeviceId() {
		// Robolectric's telephony shadow returns the ID set here, so getUdid can only pass by
		// reading it through the activity's TelephonyManager.
		shadowOf((TelephonyManager) mds.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000042");
		assertEquals("860000000000042", GameTools.getUdid());
	}

	@Test
	public void sendNotificaitonReachesTheGame() {
		// A one-entry map is logged by the shadow as {id=7}.
		GameTools.sendNotificaiton("cardNotification", Collections.singletonMap("id", "7"));
		assertEquals("[cardNotification {id=7}]", MDSTest.gameLog().toString());
	}

	@Test
	public void openUrlViewsTheLink() {
		GameTools.openUrl("http://localhost/forum");
		// The shadow records the intent instead of starting anything, so nothing opens.
		Intent started = shadowOf(mds).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://localhost/forum", started.getDataString());
	}

	@Test
	public void pathToUriKeepsThePath() {
		// The path comes back unchanged, with no scheme added.
		assertEquals("/data/hunter/res/a.png", GameTools.pathToUri("/data/hunter/res/a.png"));
	}

	@Test
	public void getChannelGivesTheShippedChannel() {
		// The expected channel is fixed at uc; any other channel fails the test.
		assertEquals("uc", GameTools.getChannel());
	}

	@Test
	public void copyFileToPathCopiesTheAssetFolder() throws Exception {
		File target = new File(mds.getFilesDir(), "res/cardImage");
		GameTools.copyFileToPath("cardImage", target.getPath());
		AssetManager assets = mds.getAssets();
		String[] names = assets.list("cardImage");
		// Checking the count first keeps an empty folder from passing, since the loop below would
		// then run zero times.
		assertEquals(3, names.length);
		for (String name : names)
			assertArrayEquals(assets.open("cardImage/" + name).readAllBytes(),
					Files.readAllBytes(new File(target, name).toPath()));
	}

	@Test
	public void copyAssetFolderFailsWhenTheTargetCantBeWritten() throws Exception {
		File blocker = new File(mds.getFilesDir(), "blocker");
		// blocker is a plain file, so no cardImage directory can be made under it, and
		// copyAssetFolder is expected to report false rather than throw.
		blocker.createNewFile();
		assertFalse(GameTools.copyAssetFolder(mds.getAssets(), "cardImage", blocker.getPath() + "/cardImage"));
	}
}
