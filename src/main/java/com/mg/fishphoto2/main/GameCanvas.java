package com.mg.fishphoto2.main;

/**
 * Base of every button, dialog and timer callback: the one action a button or event runs.
 */
public abstract class GameCanvas {
    public GameCanvas() {
    }

    public abstract void execute();
}
