package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ResumeAction5 extends GameCanvas
{
	private RecordScreen recordScreen;

	ResumeAction5(RecordScreen recordScreen)
	{
		this.recordScreen = recordScreen;
	}

	/**
	 * isAssignableFrom matches when the parent's class is PlayingScreen or RewardScreen, or a
	 * superclass of either. A parent of any other class leaves the display unchanged.
	 */
	public final void execute()
	{
		if (RecordScreen.getParentOf(recordScreen) != null)
		{
			if (RecordScreen.getParentOf(recordScreen).getClass().isAssignableFrom(PlayingScreen.class))
			{
				GameUtil.setScreen(RecordScreen.getParentOf(this.recordScreen), false);
				PlayingScreen.playSound(((PlayingScreen)RecordScreen.getParentOf(this.recordScreen)).themeMusic);
			}
			else if (RecordScreen.getParentOf(recordScreen).getClass().isAssignableFrom(RewardScreen.class))
			{
				GameUtil.setScreen(RecordScreen.getParentOf(this.recordScreen), false);
			}
		}
		else
		{
			// With no parent, the intro is rebuilt behind the splash.
			SplashScreen.getInstance().reset();
			GameUtil.setScreen(SplashScreen.getInstance(), false);

			new ResumeThread(this).start();
		}
	}
}
