package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class GameStartAction extends GameCanvas
{
    private GameState state;
    
    GameStartAction(final GameState state) {
        this.state = state;
    }
    
    /**
     * Callback that sets the held state's mode to 0 when run.
     */
    public final void execute() {
        GameState.setMode(this.state, 0);
    }
}
