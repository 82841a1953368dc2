/*
 * Opens a scroll panel that lists the four record images, each under its own caption. The lead-in
 * line uses RecordScreen's message or a fixed phrase, and a closing note is set in the big font.
 * The panel's center button runs CloseAction4. After the panel is shown, a pending unread flag is
 * cleared both in storage and on the screen, and the answer button is rebuilt.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class PrizeAction extends GameCanvas
{
	private RecordScreen recordScreen;

	PrizeAction(RecordScreen recordScreen)
	{
		this.recordScreen = recordScreen;
	}

	public final void execute()
	{
		// When RecordScreen has no message, a fixed phrase completes the lead-in sentence.
		String message =
			new StringBuffer("Bạn cố gắng sưu tập đủ bộ vật phẩm như sau để nhận ").append(RecordScreen
					.getMessage(recordScreen) == null ? "các phần quà giá trị" : RecordScreen.getMessage(recordScreen)).toString();

		TextItem note = new TextItem("Chú Ý: Phần quà sẽ thay đổi khi bạn nhận được vật phẩm mới. Để tránh bị mất quà thưởng, bạn không nên thay đổi số điện thoại trong quá trình chơi.", 0);
		note.setFont(FontHolder.bigFont);

		ScrollPanel panel = new ScrollPanel("Phần thưởng", new Drawable[] {
			new TextItem(message, 0), 
			new TextItem("-Bánh Lái Isis:", 0),
			new ImageLayer(RecordScreen.getRecordImages(recordScreen)[0]),
			new TextItem("-Vương Miện Kundun:", 0), 
			new ImageLayer(RecordScreen.getRecordImages(recordScreen)[1]),
			new TextItem("-Chìa Khóa Heras:", 0), 
			new ImageLayer(RecordScreen.getRecordImages(recordScreen)[2]),
			new TextItem("-Mỏ Neo Hion:", 0),
			new ImageLayer(RecordScreen.getRecordImages(recordScreen)[3]),
			note });

		panel.centerButton = new MenuButton("Đóng", new CloseAction4(this));

		// The Close button's CloseAction4 leaves this panel through GameUtil.closeDialog.
		GameUtil.getCanvas().show(panel);

		// Clear the unread flag
		if (RecordScreen.isNeedRead(this.recordScreen))
		{
			// Overwrites the needread record with four zero bytes so the stored flag matches the
			// cleared field.
			Fish.writeRecord("needread", new byte[4], 0, 4);
			RecordScreen.clearNeedRead(this.recordScreen, false);
			RecordScreen.rebuildAnswerButton(this.recordScreen);
		}
	}
}
