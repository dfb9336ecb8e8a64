/*
 * Runs MDS with Robolectric as its host and prints what it shows, with no assertions. ShadowLog is
 * redirected first, so every Log call from MDS and the stubs is printed. The test then tears the
 * activity down so shutdown logging is printed as well.
 */
package com.lorlera.hunter.uc;

import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start: launches MDS with Robolectric as its Android host and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		// Must be set before the activity is built, or whatever is logged during create and resume
		// would not be printed.
		ShadowLog.stream = System.out;
		// Unlike setup(), this chain never calls visible().
		ActivityController<MDS> controller = Robolectric.buildActivity(MDS.class).create().start().resume();
		MDS mds = controller.get();
		ViewGroup content = (ViewGroup) mds.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++)
			System.out.println("content view " + i + ": " + content.getChildAt(i).getClass().getName());
		System.out.println("overlay layout: " + mds.rootLayout);
		System.out.println("keep screen on: "
				+ ((mds.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0));
		// Runs the rest of the lifecycle so that whatever MDS logs while pausing, stopping and
		// being destroyed also reaches the output.
		controller.pause().stop().destroy();
	}
}
