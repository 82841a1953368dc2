/*
 * Pairs a label with the action object run when the button is chosen.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

public final class MenuButton {

    public String label;
    public GameCanvas action;

    public MenuButton(String label, GameCanvas action) {
        this.label = label;
        this.action = action;
    }
}
