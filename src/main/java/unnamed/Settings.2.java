package unnamed;

public final class Settings
{
  public static boolean soundOn = true;
  public static int level = 90;
  public static boolean vibrateOn = true;
}
