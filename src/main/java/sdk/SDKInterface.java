/*
 * Declares the calls the game makes to a platform SDK: initialisation, login and logout, payment,
 * forum, role reporting, and the callbacks that deliver each result.
 */
package sdk;

/**
 * SDK平台需要接口
 *
 */
public interface SDKInterface {
	
	public void initSDk();
	
	public void setLoginServer(String gameServerId, String serverName);

	public void login();

	public void loginResult(String... loginResult);
	
	public void logout();

	public void logoutResult(String... logoutResult);
	
	public void payProduct(float money, String prodId, String prodName, String prodDes, String ext);

	public void payResult(String... payresult);
	
	public void openBBS();

	public void setGameRoleNameAndGameLevel(String gameNickname/*角色名称*/,int gameLevel/*游戏等级*/);
}
