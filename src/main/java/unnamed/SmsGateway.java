/*
 * Builds SMS text commands and queues each one through SmsListener with a one-digit or fixed
 * numeric argument and an action to run afterwards, showing a sending dialog first. Most commands
 * carry the header, a version, an action code, a step, the shared sessionKey, the device platform
 * name and the current time. As a MessageListener2 it also receives replies: onMessage splits them
 * with splitTokens, drops any whose first token is not the header, reads the fields by prefix
 * letter, ends the SmsSession and opens a screen. sessionKey must be set before sending, or the
 * text null is sent in its place.
 */
package unnamed;

import java.util.Vector;

import com.mg.fishphoto2.main.GameCanvas;

public final class SmsGateway implements MessageListener2
{
  public static String sessionKey = null;
  
  private static final String header = "SANANH2OLA";
  
  private static final int codeA = 6;
  private static final int codeB = 5;
  private static final int codeC = 5;
  private static final int codeD = 5;
  private static final int codeE = 7;
  private static final int codeZero = 0;
  private static final int codeF = 5;
  
  /**
   * The expression starts with an empty string, so each digit is appended as text instead of being
   * added as an integer, and the leading zeros survive.
   */
  public static String buildCode()
  {
    return "" + codeZero + codeZero + codeA + codeB + codeC + codeD + codeE + codeZero + codeF;
  }
  
  protected SmsGateway()
  {
  }
  
  public static void sendMessage(String prefix, int step)
  {
    GameUtil.showDialog(GameText.noticeTitle[0], GameText.sendingSmsTitle[0]);
    
    String platform = System.getProperty("microedition.platform");
    // A missing platform property becomes Unknown, and names of 80 or more characters are cut to
    // their first 80.
    if (platform == null)
      platform = "Unknown";
    else if (platform.length() >= 80)
      platform = platform.substring(0, 80);

    // The quotes keep a platform name with spaces together as one field, the same quoting
    // splitTokens treats as a single token; the e field carries the send time in milliseconds.
    String extra = " \"m" + platform + "\"" + " e" + String.valueOf(System.currentTimeMillis());
    // For step 3, prefix X and key K, this yields the header, then v2 a2 o3 dOLA pK rX, then the
    // quoted platform and the time.
    String message = header + " v" + String.valueOf(2) + " a2" + " o" + String.valueOf(step) + " d" + "OLA" + " p" + sessionKey;
    
    if (prefix != null)
    {
      message += " r" + prefix;
    }
    message += extra;
    
    // sendMessage and sendAlternateMessage build the same text and differ only in this digit
    // argument, codeB against codeC.
    SmsListener.enqueueRequest(message, codeB + "", new ReloadAction());
  }
  
  public static void sendAlternateMessage(String prefix, int step)
  {
    GameUtil.showDialog(GameText.noticeTitle[0], GameText.sendingSmsTitle[0]);
    
    String platform = System.getProperty("microedition.platform");
    if (platform == null)
      platform = "Unknown";
    else if (platform.length() >= 80)
      platform = platform.substring(0, 80);

    String extra = " \"m" + platform + "\"" + " e" + String.valueOf(System.currentTimeMillis());
    String message = header + " v" + String.valueOf(2) + " a2" + " o" + String.valueOf(step) + " d" + "OLA" + " p" + sessionKey;
    
    if (prefix != null)
    {
      message += " r" + prefix;
    }
    message += extra;
    
    SmsListener.enqueueRequest(message, codeC + "", new ReloadAction());
  }
  
  public static void sendErrorCse(String message)
  {
    GameUtil.showDialog(GameText.noticeTitle[0], GameText.sendingSmsTitle[0]);
    
    // Sends a fixed CSE 32 command with none of the header fields, followed by OpenMenuAction.
    SmsListener.enqueueRequest("CSE 32 " + message, codeE + "", new OpenMenuAction());
  }
  
  
  public static void sendBsm03101(String message)
  {
    GameUtil.showDialog(GameText.noticeTitle[0], GameText.sendingSmsTitle[0]);

    // SmsSession.prepare() runs before queueing, and onMessage calls SmsSession.finish() once a
    // reply with the header arrives.
    SmsSession.prepare();

    SmsListener.enqueueRequest("BSM 03101 " + message, "" + codeZero, new OpenMenuAction());
  }
  
  public static void sendBsm03103(String message)
  {
    GameUtil.showDialog(GameText.noticeTitle[0], GameText.sendingSmsTitle[0]);

    SmsSession.prepare();

    SmsListener.enqueueRequest("BSM 03103 " + message, "" + codeF, new UploadSuccessAction());
  }
  
  public static void sendTypedMessage(String prefix, int step)
  {
    GameUtil.showDialog(GameText.noticeTitle[0], GameText.sendingSmsTitle[0]);
    
    String platform = System.getProperty("microedition.platform");
    if (platform == null)
      platform = "Unknown";
    else if (platform.length() >= 80)
      platform = platform.substring(0, 80);

    String extra = " \"m" + platform + "\"" + " e" + String.valueOf(System.currentTimeMillis());
    // Same layout as sendMessage but with action field a4; sendTypedMessageAlt differs only in the
    // codeD digit and OpenMenuAction.
    String message = header + " v" + String.valueOf(2) + " a4" + " o" + String.valueOf(step) + " d" + "OLA" + " p" + sessionKey;
    
    if (prefix != null)
    {
      message += " r" + prefix;
    }
    message += extra;
    
    SmsListener.enqueueRequest(message, "" + codeA, new ReloadAction());
  }
  
  public static void sendTypedMessageAlt(String prefix, int step)
  {
    GameUtil.showDialog(GameText.noticeTitle[0], GameText.sendingSmsTitle[0]);
    
    String platform = System.getProperty("microedition.platform");
    if (platform == null)
      platform = "Unknown";
    else if (platform.length() >= 80)
      platform = platform.substring(0, 80);

    String extra = " \"m" + platform + "\"" + " e" + String.valueOf(System.currentTimeMillis());
    String message = header + " v" + String.valueOf(2) + " a4" + " o" + String.valueOf(step) + " d" + "OLA" + " p" + sessionKey;
    
    if (prefix != null)
    {
      message += " r" + prefix;
    }
    message += extra;
    
    SmsListener.enqueueRequest(message, "" + codeD, new OpenMenuAction());
  }
  
  public static void sendCallbackMessage(String content, GameCanvas screen)
  {
    GameUtil.showDialog(GameText.noticeTitle[0], GameText.sendingSmsTitle[0]);
    
    String platform = System.getProperty("microedition.platform");
    if (platform == null)
      platform = "Unknown";
    else if (platform.length() >= 80)
      platform = platform.substring(0, 80);

    String extra = " \"m" + platform + "\"" + " e" + String.valueOf(System.currentTimeMillis());
    // This message carries a c field with the content in place of the o, d and r fields, and is
    // queued with a fixed numeric argument and a ConfirmSentAction bound to the calling screen.
    String message = header + " v" + String.valueOf(2) + " a5" + " c" + content + " p" + sessionKey + extra;
    
    SmsListener.enqueueRequest(message, "8031", new ConfirmSentAction(screen));
  }
  
  private static SmsGateway instance;
  public static SmsGateway getInstance()
  {
    // One shared instance is created on the first call and returned on every later call.
    if(instance == null)
      instance = new SmsGateway();
    
    return instance;
  }
  
  /**
   * Splits on spaces, keeping text between double quotes as one token.
   */
  private static String[] splitTokens(String s)
  {
    String splitPrefix = "\"";
    String splitSuffix = "\"";
    String splitDelim = " ";
    String str = null;

    boolean parsingPrefix = false;
    int prevIndex = 0;

    Vector vector = new Vector();
    // Outside quotes a space closes a token and a quote opens quoted mode; inside quotes only a
    // closing quote ends the token. For a "b c" d the result is a, empty, b c, empty, d, because
    // the space before the opening quote and the closing quote before a space each close an empty
    // token.
    for (int i = 0; i < (s.length() - splitDelim.length() + 1); i++)
    {
      if (splitDelim.equals(s.substring(i, i + splitDelim.length())) && parsingPrefix == false)
      {
        str = s.substring(prevIndex, i);
        vector.addElement(str);
        prevIndex = i + splitDelim.length();
        i += (splitDelim.length() - 1);// Ko tinh khoang trang
      }
      else if (splitPrefix != null && splitSuffix != null)
      {
        if (splitPrefix.equals(s.substring(i, i + splitPrefix.length())) && parsingPrefix == false)
        {
          str = s.substring(prevIndex, i);
          vector.addElement(str);
          prevIndex = i + splitPrefix.length();
          i += (splitPrefix.length() - 1);
          parsingPrefix = true;
        }
        else if (splitSuffix.equals(s.substring(i, i + splitSuffix.length())) && parsingPrefix == true)
        {
          str = s.substring(prevIndex, i);
          vector.addElement(str);
          prevIndex = i + splitSuffix.length();
          i += (splitSuffix.length() - 1);
          parsingPrefix = false;
        }
      }
    }

    // Text after the last delimiter becomes the final token, and a trailing space adds nothing.
    if (prevIndex < s.length())
    {
      str = s.substring(prevIndex);
      vector.addElement(str);
    }

    if (vector.size() > 0)
    {
      String[] result = new String[vector.size()];
      for (int i = 0; i < vector.size(); i++)
        result[i] = (String)vector.elementAt(i);
      return result;
    }
    // Only an empty input reaches this point, since any nonempty string leaves at least one token.
    return null;
  }

  public final void onMessage(String message)
  {
    System.out.println("Nhan duoc tin nhan voi noi dung: " + message);
        
    String[] tokens = splitTokens(message);

    // Messages whose first token differs from the header, ignoring case, are dropped.
    if (tokens[0].toUpperCase().equals(header.toUpperCase()) == false)
      return;

    try
    {
      int action = 0;

      String lastNumber = null;
      String content = null;
      String reply = null;

      // Each later token is one prefix letter followed by its value; empty tokens left by quote
      // splitting are skipped, and unknown letters are ignored.
      for (int i = 1; i < tokens.length; i++)
      {
        if (tokens[i].length() == 0)
          continue;

        char prefix = tokens[i].charAt(0);
        String value = null;
        // A one-letter token leaves value null, so a bare a makes parseInt throw and leads to the
        // error dialog below.
        if (tokens[i].length() > 1)
          value = tokens[i].substring(1);

        switch (prefix)
        {
          case 'l':
            lastNumber = value;
            break;
          case 'i':
          {
            try
            {
              Integer.parseInt(value);
            }
            catch (Exception ex)
            {
              break;
            }
            break;
          }
          case 'c':
            content = value;
            break;
          case 'a':
            action = Integer.parseInt(value);
            break;
          case 'r':
            reply = value;
            break;
        }
      }
      
      // The session is finished for each parsed header message, before action 2 returns without
      // opening a screen.
      SmsSession.finish();

      if (action == 2)
        return;

      // openScreen receives the action and the l, c and r values, each null if absent;
      // pendingState is cleared only if openScreen returns normally.
      GameUtil.openScreen(action, lastNumber, content, reply);
      GameUtil.pendingState = 0;
    }
    catch (Exception e)
    {
      // Any exception, such as a non-numeric a value, closes the sending dialog and shows an
      // invalid-message error whose OK button runs ResetScreenAction.
      e.printStackTrace();
      GameUtil.closeDialog();
      GameUtil.showDialog(GameText.errorTitle[0], GameText.invalidSmsMessage[0], GameText.okLabel[0],
          new ResetScreenAction(this), 1);
    }
  }
}
