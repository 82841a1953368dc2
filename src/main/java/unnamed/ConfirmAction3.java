package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ConfirmAction3 extends GameCanvas
{
	private ReceiptAction receiptAction;

	ConfirmAction3(ReceiptAction receiptAction)
	{
		this.receiptAction = receiptAction;
	}

	/**
	 * Passed as the follow-up action by ReceiptAction. It clears the reward state, deletes stores
	 * "3", "2" and "6", then reloads the message and answers.
	 */
	public final void perform()
	{
		RecordScreen.clearShowReward(receiptAction.recordScreen, false);
		((RecordScreen)receiptAction.recordScreen).centerButton = null;
		RecordScreen.rebuildAnswerButton(receiptAction.recordScreen);
		Fish.deleteRecordStore("3");
		Fish.deleteRecordStore("2");
		Fish.deleteRecordStore("6");
		RecordScreen.setMessage(receiptAction.recordScreen, SaveData.getSavedText());
		RecordScreen.setAnswers(receiptAction.recordScreen, SaveData.getRoundSlots());
		// With a parent screen, the left button's action runs before going back. Without one, the
		// layout is rebuilt first.
		if (RecordScreen.getParentOf(receiptAction.recordScreen) != null)
		{
			this.receiptAction.recordScreen.leftButton.action.perform();
			GameUtil.goBack();
		}
		else
		{
			RecordScreen.initLayoutOf(this.receiptAction.recordScreen);
			GameUtil.goBack();
		}
	}
}
