package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class GameStartAction extends GameCanvas
{
    private GameState state;
    
    GameStartAction(final GameState state) {
        this.state = state;
    }
    
    /**
     * Callback that sets the held state's mode to 0 when run, and makes the main menu the base
     * screen (the hub's "Menu" key leads there; on the menu's own pages it is already).
     */
    public final void execute() {
        GameState.setMode(this.state, 0);
        GameUtil.setScreen(GameState.getInstance(), false);
    }
}
