package kgs.io;

/**
 * Title:        kgsIOUser.java<p>
 * Description:  The user's directories<p>
 */
public class kgsIOUser {

  public static String getHomeDir() {
    // "user.home" is the standard JVM property for the current user's home directory.
    return System.getProperty("user.home");
  }
}
