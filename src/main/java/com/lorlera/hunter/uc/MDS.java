/*
 * Hosts the game's Cocos2d-x renderer and lays an empty overlay layout over it, in which a
 * web-page dialog can be shown on demand. The static actInstance, set in onCreate, is how static
 * callers and the posted UI-thread tasks reach the activity. displayWebView inflates the dialog
 * and styles it from asset images; updateURL loads a page into it; removeWebView or the dialog's
 * confirm button tears it down. dialoglayout is the state these calls share, so displayWebView
 * must run before updateURL or closeWebView. Lifecycle callbacks also drive the UC SDK and Umeng
 * session tracking.
 */
package com.lorlera.hunter.uc;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.uc.gamesdk.jni.UCGameSdk;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import tools.GameTools;

public class MDS extends Cocos2dxActivity {

	LinearLayout rootLayout;
	LinearLayout dialoglayout;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before any other setup so that getJavaActivity and the Runnables below can reach
		// this instance.
		actInstance = this;
		rootLayout = new LinearLayout(this);
		// addContentView places the overlay on top of the GL view from onCreateView instead of
		// replacing it, so the dialog appears above the game.
		addContentView(rootLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		UCGameSdk.setCurrentActivity(this);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// The arguments are red, green, blue, alpha, depth and stencil sizes: an RGB565 surface
		// with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	/**
	 * Styles the freshly inflated dialoglayout from three asset images: header text, centre panel
	 * and confirm button. Each stream is closed right after it is decoded, before the variable is
	 * reused for the next image.
	 */
	private void initDialogLayout() {
		AssetManager asm = this.getAssets();
		InputStream is = null;
		try {
			is = asm.open("cardImage/title_bg.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		final TextView textView = dialoglayout
				.findViewById(R.id.headTextView);
		TextPaint paint = textView.getPaint();
		paint.setFakeBoldText(true);
		Drawable drawable = Drawable.createFromStream(is, null);
		closeStream(is);
		textView.setBackgroundDrawable(drawable);

		LinearLayout bglayout = dialoglayout
				.findViewById(R.id.centerbg);
		try {
			is = asm.open("cardImage/card_bg2.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		drawable = Drawable.createFromStream(is, null);
		closeStream(is);
		bglayout.setBackgroundDrawable(drawable);

		Button button = dialoglayout.findViewById(R.id.buttonButton);
		try {
			is = asm.open("cardImage/button_confirm_s.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		drawable = Drawable.createFromStream(is, null);
		closeStream(is);
		button.setBackgroundDrawable(drawable);
		
		// The click first queues "closeSystemGGNotification" for the game on the GL thread, then
		// removes the dialog on the UI thread, where click handlers run.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameTools.sendNotificaiton("closeSystemGGNotification", null);
				closeWebView();
			}
		});

		WebView webview = dialoglayout.findViewById(R.id.webview);
		webview.setBackgroundColor(Color.TRANSPARENT);
		webview.setWebViewClient(new WebViewClient() {
			// Returning false keeps link navigation inside this WebView rather than handing the
			// URL to another app.
			public boolean shouldOverrideUrlLoading(WebView webview, String url) {
				return false;
			}

		});		
	}

	private static void closeStream(InputStream is) {
		// The null check covers the case where asm.open threw and left the stream unassigned.
		if (is == null)
			return;
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void displayWebView(int width, int height, int fullwidth,
			int fullheight) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				rootLayout.setGravity(Gravity.CENTER);
				LayoutInflater layoutInflater = actInstance
						.getLayoutInflater();
				// Each call inflates a new layout and points dialoglayout at it; the rest of the
				// class always works on the latest one.
				dialoglayout = (LinearLayout) layoutInflater.inflate(
						R.layout.sswebview, null);
				actInstance.initDialogLayout();
                actInstance.rootLayout.addView(dialoglayout);
			}
		});
	}

	public static MDS actInstance;

	public static Object getJavaActivity() {
		return actInstance;
	}

	/**
	 * Requires dialoglayout from displayWebView. Tasks posted from one thread through
	 * runOnUiThread run in the order they were posted, so calling this right after displayWebView
	 * finds the inflated layout.
	 */
	public void updateURL(final String url) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WebView webview = dialoglayout.findViewById(R.id.webview);
				webview.loadUrl(url);
				webview.requestFocus();
			}
		});
	}

	private void closeWebView() {
		WebView webview = dialoglayout.findViewById(R.id.webview);
		// The WebView is destroyed before its container is detached, so nothing it holds outlives
		// the dialog.
		webview.destroy();
		dialoglayout.removeAllViews();
		rootLayout.removeView(dialoglayout);
	}

	/**
	 * Wraps closeWebView in runOnUiThread so callers on other threads can remove the dialog
	 * without touching views off the UI thread.
	 */
	public void removeWebView() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				closeWebView();
			}
		});
	}

	public void onResume() {
		super.onResume();
		// onResume and onPause are paired so MobclickAgent can time each session.
		MobclickAgent.onResume(this);
	}
	
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	static
    {
        // Loaded when the class is initialised, so native methods such as
        // GameTools.postNotification can be resolved.
        System.loadLibrary("game");
    }
			

	public static String deviceUdid;




	@Override
	protected void onDestroy() {
		System.out.println("============onDestroy=============");
		// The UC SDK float button and session are released before super.onDestroy finishes tearing
		// down the activity.
		UCGameSdk.destroyFloatButton();
		UCGameSdk.exitSDK();
		super.onDestroy();
	}
	
}
