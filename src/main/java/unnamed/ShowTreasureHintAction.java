/*
 * Opens a detail panel with a fixed text and a single close button.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ShowTreasureHintAction extends GameCanvas {

    ShowTreasureHintAction(TouchScreen screen) {
    }

    public final void execute() {
        // The panel is built with detailLabel as its title, a fixed body and one button whose
        // action only closes the dialog; the remaining slots are null.
        ScrollPanel panel = MessageScreen.create(GameText.detailLabel[0],
                "T\u01b0\u1edbng c\u01b0\u1edbp B\u1ea1ch T\u1ea7n gi\u1ea5u Vi\u00ean kim c\u01b0\u01a1ng Hy V\u1ecdng m\u00e0u xanh huy\u1ec1n tho\u1ea1i " +
                "\u1edf 1 trong 4 v\u00f9ng bi\u1ec3n tr\u00ean t\u1ea5m b\u1ea3n \u0111\u1ed3. H\u00e3y c\u1ed1 g\u1eafng " +
                "t\u00ecm vi\u00ean kim c\u01b0\u01a1ng trong nh\u1eefng c\u00e1i r\u01b0\u01a1ng, b\u1ea1n s\u1ebd nh\u1eadn \u0111\u01b0\u1ee3c ph\u1ea7n qu\u00e0 c\u00f3 gi\u00e1 tr\u1ecb. Ch\u00fac b\u1ea1n may m\u1eafn!",
                null, null, new MenuButton("\u0110\u00f3ng", new CloseDialogAction(this)), null);
        // The panel is shown on the game canvas.
        GameUtil.getCanvas().show(panel);
    }
}
