/*
 * Robolectric tests of the MDS activity: each test gets a fresh activity from setUp and checks the
 * launch layout or one path through the web-view dialog (show, load a page, close by its button,
 * close from code). The two static helpers are shared with the SDKManager and GameTools tests.
 * launch() starts the activity. gameLog() reads what the ShadowGameTools stub logged for each
 * notification the game received, after running anything still posted to the main looper.
 */
package com.lorlera.hunter.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import game.ShadowGameTools;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import tools.GameTools;

@RunWith(RobolectricTestRunner.class)
public class MDSTest {
	/**
	 * Replaced before every test by setUp, so no dialog or log state from one test reaches the
	 * next.
	 */
	MDS mds;

	/** Launches MDS as Android does. */
	public static MDS launch() {
		// setup() runs create, start, resume and makes the activity visible, so the content views
		// exist before any test reads them.
		return Robolectric.buildActivity(MDS.class).setup().get();
	}

	/** What the game was told, through the native library's stand-in, once queued events have run. */
	public static List<String> gameLog() {
		// The Cocos2dxGLSurfaceView stub posts queued events to the main looper. Without idling
		// here they would not have run yet, and their notifications would be missing from the
		// list.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> told = new ArrayList<String>();
		// Only entries under the shadow's tag count. Each reads "name param", so a map prints as
		// {ok=1} and a null map prints as null.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ShadowGameTools.TAG))
			told.add(item.msg);
		return told;
	}

	@Before
	public void setUp() {
		mds = launch();
	}

	@Test
	public void launchShowsTheGameViewAndTheOverlayAndKeepsTheScreenOn() {
		// Both static lookups must return this same instance, not just any MDS.
		assertSame(mds, MDS.getJavaActivity());
		assertSame(mds, GameTools.getCocos2dxActivity());
		assertTrue((mds.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		ViewGroup content = (ViewGroup) mds.findViewById(android.R.id.content);
		// Child order matters: the GL view set by the Cocos2dxActivity stub is first and the
		// overlay second, so the overlay is drawn above the game.
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
		assertSame(mds.rootLayout, content.getChildAt(1));
	}

	@Test
	public void displayWebViewPutsTheDressedDialogInTheOverlay() {
		// Every dialog test passes the same four numbers; this test checks only where the dialog
		// lands and how it is dressed, not its size.
		mds.displayWebView(320, 200, 480, 320);
		assertSame(mds.dialoglayout, mds.rootLayout.getChildAt(0));
		// A non-null background on each of these three views shows that the dialog's images were
		// applied.
		assertNotNull(mds.findViewById(R.id.headTextView).getBackground());
		assertNotNull(mds.findViewById(R.id.centerbg).getBackground());
		assertNotNull(mds.findViewById(R.id.buttonButton).getBackground());
	}

	@Test
	public void updateURLLoadsThePage() {
		mds.displayWebView(320, 200, 480, 320);
		mds.updateURL("http://localhost/notice.html");
		WebView webview = (WebView) mds.findViewById(R.id.webview);
		// The shadow records the URL without fetching it, so no network is needed.
		assertEquals("http://localhost/notice.html", shadowOf(webview).getLastLoadedUrl());
	}

	@Test
	public void confirmButtonTellsTheGameAndRemovesTheDialog() {
		mds.displayWebView(320, 200, 480, 320);
		// Looked up before the click, because once the dialog leaves the overlay, findViewById on
		// the activity can no longer reach it.
		WebView webview = (WebView) mds.findViewById(R.id.webview);
		mds.findViewById(R.id.buttonButton).performClick();
		assertEquals(0, mds.rootLayout.getChildCount());
		assertTrue(shadowOf(webview).wasDestroyCalled());
		// Exactly one notification is logged, with a null parameter map.
		assertEquals("[closeSystemGGNotification null]", gameLog().toString());
	}

	@Test
	public void removeWebViewRemovesTheDialogWithoutTellingTheGame() {
		mds.displayWebView(320, 200, 480, 320);
		WebView webview = (WebView) mds.findViewById(R.id.webview);
		mds.removeWebView();
		assertEquals(0, mds.rootLayout.getChildCount());
		assertTrue(shadowOf(webview).wasDestroyCalled());
		// An empty log is what separates this path from the button click, which tells the game.
		assertTrue(gameLog().isEmpty());
	}
}
