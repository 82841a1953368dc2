package unnamed;

/**
 * A prepared player that SoundManager starts off the game thread: BackgroundMusic's track or
 * EffectSoundPlayer's effect.
 */
public interface Effect {

    /**
     * Starts the player that play(..) prepared; does nothing when none was prepared.
     */
    void start();
}
