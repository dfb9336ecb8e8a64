/*
 * Static helpers shared by the activity and the SDK layer. They cover device ID and channel
 * lookup, opening a URL in another app, copying an asset tree to storage, and sending named
 * notifications with string maps to native code. postNotification is the native entry point.
 * sendNotificaiton queues it onto the GL thread, and openUrl posts its work to the UI thread.
 */
package tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameTools {
	public static String getUdid() {
		TelephonyManager tm = (TelephonyManager) Cocos2dxActivity.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	public static native void postNotification(String notificationName, Map<String, String> param);
	
	/**
	 * Queues the native postNotification on the GL renderer thread, so game-side handlers never
	 * run on the UI thread that calls this from click handlers. The name and map are captured and
	 * passed through unchanged.
	 */
	public static void sendNotificaiton(final String notificaitonName, final Map<String, String> param) {
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			
			@Override
			public void run() {
				postNotification(notificaitonName, param);
				
			}
		});
	}
	
	public static void openUrl(final String url) {
		((Activity)Cocos2dxActivity.getContext()).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Uri uri = Uri.parse(url);   
				// ACTION_VIEW hands the URI to whichever installed app handles it, such as a
				// browser for an http link.
				Intent it = new Intent(Intent.ACTION_VIEW, uri);  
				((Activity)Cocos2dxActivity.getContext()).startActivity(it);
			}
		});
	}
	
	public static String pathToUri(String path) {
		return (Uri.parse(new File(path).toString())).toString();
	}

	public static String getChannel() {
		// Stays null when channel.txt cannot be opened or read, or has no non-blank line. For
		// lines "a", "" and "b " the result is "b " with its space kept, because only the blank
		// test trims.
		String channel = null;

		
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(getCocos2dxActivity().getAssets().open("channel.txt"), "UTF-8"));
			// keep the last non-empty read line as the channel
			String line = br.readLine();
			while (null != line) {
				if (line.trim().length() > 0)
					channel = line;
				line = br.readLine();
	        }
			br.close();
		}catch(IOException e){
			channel = null;
		}
		return channel;
	}
	
	/**
	 * Recursive copy. A name containing "." is copied as a file, and any other name is treated as
	 * a subfolder. res is ANDed, so one failed copy makes the result false while the remaining
	 * entries are still copied. An exception, for example from list, returns false at once.
	 */
	public static boolean copyAssetFolder(AssetManager assetManager, String fromAssetPath, String toPath) {
	    try {
	        String[] files = assetManager.list(fromAssetPath);
	        boolean res = true;

	        (new File(toPath)).mkdirs();
	        
	        for (String file : files)
	            if (file.contains("."))
	                res &= copyAsset(assetManager, 
	                        fromAssetPath + "/" + file,
	                        toPath + "/" + file);
	            else 
	                res &= copyAssetFolder(assetManager, 
	                        fromAssetPath + "/" + file,
	                        toPath + "/" + file);
	        return res;
	    } catch (Exception e) {
	        e.printStackTrace();
	        return false;
	    }
	}

	private static boolean copyAsset(AssetManager assetManager, String fromAssetPath, String toPath) {
	    InputStream in = null;
	    OutputStream out = null;
	    try {
	        in = assetManager.open(fromAssetPath);
	        (new File(toPath)).createNewFile();
	        out = new FileOutputStream(toPath, false);
	        copyFile(in, out);
	        in.close();
	        in = null;
	        out.flush();
	        out.close();
	        out = null;
	        return true;
	    } catch(Exception e) {
	        e.printStackTrace();
	        return false;
	    }
	    
	}

	private static void copyFile(InputStream in, OutputStream out) throws IOException {
	    byte[] buffer = new byte[1024];
	    int read;
	    // Writes only the bytes each read returns: a 2500-byte asset goes out as 1024, 1024 and
	    // then 452 bytes.
	    while((read = in.read(buffer)) != -1){
	      out.write(buffer, 0, read);
	    }
	}

	public static Cocos2dxActivity getCocos2dxActivity() {
		return (Cocos2dxActivity)Cocos2dxActivity.getContext();
	}
	
	public static void copyFileToPath(String sourcePath,String targetPath) {
		// The result of copyAssetFolder is dropped, so callers cannot tell whether the copy
		// succeeded.
		AssetManager assetManager = Cocos2dxActivity.getContext().getAssets();
		copyAssetFolder(assetManager, sourcePath, targetPath);
	}
}
