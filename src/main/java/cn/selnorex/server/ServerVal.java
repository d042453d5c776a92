/*
 * Holds process-wide settings as public static fields that any code reads and writes directly;
 * appId starts at -1 and most strings start empty.
 */
package cn.selnorex.server;

/**
 * 类描述：服务信息
 */
public class ServerVal {

	public static boolean isRelease = false;

	public static long appId = -1;
	public static String customerCode = "selnorex";

	public static String host = "";

	public static String accessToken = "";

	public static String googleSecret = "";

	public static String facebookId = "";

	public static String avatarPath = "";

	public static String facebookSecret = "";

	public static String appVersion = "1.0.1";

}
