/*
 * Stand-in for the cocos2d-x engine's GL view: there is no renderer or GL thread here,
 * so queued events run on the main thread.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private static Cocos2dxGLSurfaceView sInstance;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		sInstance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return sInstance;
	}

	@Override
	public void queueEvent(Runnable event) {
		// Posts to the main looper, unlike GLSurfaceView, which runs events on its GL thread.
		new Handler(Looper.getMainLooper()).post(event);
	}
}
