/*
 * Runs after the callback message sent from ReceiptAction. It clears the reward flag, rebuilds the
 * answer button, deletes records 3, 2 and 6, and reloads the message and answer slots from
 * Settings. It then either fires the parent's left button action or re-lays out the record screen,
 * closing the dialog in both cases.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ConfirmAction3 extends GameCanvas
{
	private ReceiptAction receiptAction;

	ConfirmAction3(ReceiptAction receiptAction)
	{
		this.receiptAction = receiptAction;
	}

	public final void execute()
	{
		RecordScreen.clearShowReward(receiptAction.recordScreen, false);
		receiptAction.recordScreen.centerButton = null;
		RecordScreen.rebuildAnswerButton(receiptAction.recordScreen);
		Fish.deleteRecord("3");
		Fish.deleteRecord("2");
		Fish.deleteRecord("6");
		RecordScreen.setMessage(receiptAction.recordScreen, Settings.getSavedText());
		RecordScreen.setAnswers(receiptAction.recordScreen, Settings.getRoundSlots());
		if (RecordScreen.getParentOf(receiptAction.recordScreen) != null)
		{
			this.receiptAction.recordScreen.leftButton.action.execute();
			GameUtil.closeDialog();
		}
		else
		{
			RecordScreen.initLayoutOf(this.receiptAction.recordScreen);
			GameUtil.closeDialog();
		}
	}
}
