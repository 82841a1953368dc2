package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ResumeAction extends GameCanvas
{
    ResumeAction(final ShowDialogAction showDialogAction) {
    }
    
    /**
     * Callback that hands control to GameUtil.resume when run.
     */
    public final void execute() {
        GameUtil.resume();
    }
}
