/*
 * A log form titled 'All log' with Back and Clear commands. Back shows the game canvas again;
 * Clear empties the form and restarts it with a timestamp line. The static log methods have empty
 * bodies.
 */
package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;

import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class LogForm extends Form implements CommandListener
{
	public static void log(String description)
	{
	}
	
	public static void logException(Exception ex)
	{
	}
	
	public static void logWarning(String message)
	{
	}
	
	private static int entryCount = 0;
	protected LogForm()
	{
		super("All log");
		setCommandListener(this);
		addCommand(new Command("Back", Command.BACK, 1));
		addCommand(new Command("Clear", Command.OK, 1));
		append("Start at " + new Date(System.currentTimeMillis()).toString());
	}
	
	public final void commandAction(Command c, Displayable s)
	{
		// Commands are matched by label, so these strings must stay equal to the labels added in
		// the constructor.
		if (c.getLabel().equals("Back"))
		{
			FishPhoto2MIDlet.display.setCurrent(GameUtil.getCanvas());
		}
		else if (c.getLabel().equals("Clear"))
		{
			deleteAll();
			entryCount = 0;
			append("Start at " + new Date(System.currentTimeMillis()).toString());
		}
	}
}
