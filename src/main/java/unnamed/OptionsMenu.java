/*
 * Scroll text dialog whose first three labels, each with the action at the same index, become the
 * left, right and center buttons in that order.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

public final class OptionsMenu extends ScrollTextPanel
{
	public OptionsMenu(String title, String body, String[] labels, GameCanvas[] actions, int mode)
	{
		super(title, body, 1);

		// Labels beyond the third get no button, and actions needs an entry for each label used.
		if(labels != null && labels.length > 0)
			this.leftButton = new MenuButton(labels[0], actions[0]);

		if(labels != null && labels.length > 1)
			this.rightButton = new MenuButton(labels[1], actions[1]);

		if(labels != null && labels.length > 2)
			this.centerButton = new MenuButton(labels[2], actions[2]);
	}
}
