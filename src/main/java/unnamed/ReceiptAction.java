/*
 * Reads record 3; when it is absent the MIDlet exits, otherwise its bytes, decoded with the
 * default charset, go to SmsGateway.sendCallbackMessage with ConfirmAction3 as follow-up.
 */
package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;
import com.mg.fishphoto2.main.GameCanvas;

final class ReceiptAction extends GameCanvas
{
	final RecordScreen recordScreen;

	ReceiptAction(RecordScreen recordScreen)
	{
		this.recordScreen = recordScreen;
	}

	public final void execute()
	{
		byte[] data;
		if ((data = Fish.readRecord("3")) == null) 
		{
			FishPhoto2MIDlet.instance.notifyDestroyed();
		}
		else
		{
			String text = new String(data);
			SmsGateway.sendCallbackMessage(text, new ConfirmAction3(this));
		}
	}
}
