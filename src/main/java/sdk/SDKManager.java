/*
 * Provides one shared SDKInterface object, created the first time getInstance is called. Every
 * request method does nothing. loginResult and payResult ignore their arguments and report success
 * to the game at once with an "ok" value of "1", through the native postNotification on the
 * calling thread.
 */
package sdk;

import java.util.HashMap;
import java.util.Map;

import tools.GameTools;

/**
 * SDK管理
 */
public class SDKManager implements SDKInterface{
	
	private static SDKManager uniqueInstance = null;
	
	private SDKManager() {
		
	}
	
    public static SDKManager getInstance(){
       // Created on the first call and reused afterwards; the private constructor leaves this
       // method as the only way to get an instance.
       if(uniqueInstance == null)
    	   uniqueInstance = new SDKManager();
       return uniqueInstance;
    }
    
    public void initSDk() { 	
    }
    
    public void setLoginServer(String gameServerId, String serverName) {    
    }

	public void login(){
	}
	
	public void logout() {
	}
	
	public void openBBS() {
	}
	
	public void payProduct(float money, String prodId, String prodName, String prodDes, String ext) {		
	}
	
	public static String extFieldValue() {
		return "";
	}
	public void setGameRoleNameAndGameLevel (String gameNickname,int gameLevel)
	{
	}
	public void loginResult(String... loginResult) {
		Map<String, String> dict = new HashMap<String, String>();
		dict.put("ok", "1");
		// Posts directly rather than through sendNotificaiton, so the native handler runs on
		// whichever thread called loginResult.
		GameTools.postNotification("sdkloginresponsenotification", dict);
	}
	
	public void logoutResult(String... logoutResult) {

	}
	
	public void payResult(String... payresult) {
		Map<String, String> d = new HashMap<String, String>();
		d.put("ok", "1");
		GameTools.postNotification("sdkpayresponsenotificaiton", d);
	}
}
