/*
 * Checks that SDKManager's login and pay results each reach the game as one notification, in call
 * order. MDS is launched first so the running activity exists.
 */
package sdk;

import static org.junit.Assert.assertEquals;

import com.lorlera.hunter.uc.MDSTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {
	@Test
	public void loginAndPayResultsReachTheGame() {
		MDSTest.launch();
		SDKManager.getInstance().loginResult("uid");
		SDKManager.getInstance().payResult("order");
		// The names must match the logged ones character for character, and each carries {ok=1}.
		assertEquals("[sdkloginresponsenotification {ok=1}, sdkpayresponsenotificaiton {ok=1}]",
				MDSTest.gameLog().toString());
	}
}
