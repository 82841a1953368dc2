/*
 * Plays sound effects stored as AMR files under /audio in the jar, through a single instance made
 * lazily by getInstance. play builds, realizes and prefetches a Player for a name, releasing any
 * earlier one. restart reloads the last name if the player was dropped and then hands this object
 * to SoundManager, and start rewinds and plays. When FishPhoto2MIDlet.loopEffects is set, play
 * instead starts an endlessly looping player muted, and start only unmutes it. Load and playback
 * failures are logged and reported through GameUtil.setSoundError.
 */
package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class EffectSoundPlayer implements Effect {

    private static EffectSoundPlayer instance;
    private Player player;
    private VolumeControl volumeControl;
    /**
     * Name last accepted by play; restart loads it again once the player has been released.
     */
    private String soundName = "";

    protected EffectSoundPlayer() {
    }

    public static EffectSoundPlayer getInstance() {
        if (instance == null) {
            instance = new EffectSoundPlayer();
        }
        return instance;
    }

    public final void play(String name) {
        try {
            // Both flags must be on, otherwise nothing loads and soundName keeps its old value.
            if (!Settings.soundOn || !Settings.vibrateOn) {
                return;
            }
            this.soundName = name;
            // Release the previous music
            release();
            // load sound from resources
            player = Manager.createPlayer("".getClass().getResourceAsStream("/audio/" + name + ".amr"), "audio/amr");
            if (FishPhoto2MIDlet.loopEffects) {
                player.setLoopCount(-1);
            } else {
                player.setLoopCount(1);
            }

            // Realizing then prefetching acquires the media resources now, so start only has to
            // rewind and begin playback.
            player.realize();
            player.prefetch();
            player.addPlayerListener(new MediaEndListener(this));
            // getControl yields null when the device has no volume control; then no mute or level
            // is set, and a looping player is not started here.
            volumeControl = (VolumeControl) player.getControl("VolumeControl");
            if (volumeControl != null) {
                // In this mode the looping player starts muted here. start() later unmutes it
                // instead of starting it again.
                if (FishPhoto2MIDlet.loopEffects) {
                    volumeControl.setMute(true);
                    volumeControl.setLevel(Settings.level);
                    player.start();
                } else {
                    // In this mode the player is only prepared; start() starts it.
                    volumeControl.setMute(!Settings.soundOn);
                    volumeControl.setLevel(Settings.level);
                }
            }
            GameUtil.setSoundError(false);
        } catch (Throwable ex) {
            // Releasing after a failure leaves player null, so the next restart calls play again
            // for this name.
            LogForm.log("[Create Effect Sound" + ex);
            GameUtil.setSoundError(true);
            release();
        }
    }

    /**
     * Fields are cleared even when stop throws MediaException, so restart reloads the sound
     * afterwards.
     */
    public final void release() {
        if (player != null) {
            try {
                player.stop();
                player.deallocate();
                player.close();
                player = null;
                volumeControl = null;
            } catch (MediaException ex) {
                player = null;
                volumeControl = null;
                LogForm.log("[Destroy Effect Sound" + ex);
            }
        }
    }

    public final void restart() {
        if (!Settings.soundOn) {
            return;
        }

        if (!Settings.vibrateOn) {
            return;
        }

        if (player == null && !soundName.equals("")) {
            play(soundName);
        }

        SoundManager.getInstance().play(this);
    }

    public final void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (Throwable ex) {
                release();
                LogForm.log("[STOP EFFECT Music]: " + ex);
            }
        }
    }

    /**
     * replay current sound
     */
    public final void start() {
        // Needs a player from play; a null player raises an exception that is caught, logged and
        // flagged below.
        try {
            if (FishPhoto2MIDlet.loopEffects) {
                // Where play already started the looping player muted, rewinding and unmuting
                // makes the effect heard again.
                player.setMediaTime(0L);
                if (volumeControl != null) {
                    volumeControl.setMute(!Settings.soundOn);
                }
            } else {
                // Background music may be paused so the effect is not mixed over it.
                if (FishPhoto2MIDlet.pauseMusicForEffects) {
                    BackgroundMusic.getInstance().pause();
                }
                player.setMediaTime(0L);
                if (volumeControl != null) {
                    volumeControl.setMute(!Settings.soundOn);
                    volumeControl.setLevel(Settings.level);
                }
                player.start();
            }
        } catch (Exception ex) {
            LogForm.log("[Play Effect Sound" + ex);
            GameUtil.setSoundError(true);
            if (!Settings.vibrateOn) {
                release();
            }
        }
    }

    static VolumeControl getVolumeControl(EffectSoundPlayer soundPlayer) {
        return soundPlayer.volumeControl;
    }

    static Player getPlayer(EffectSoundPlayer soundPlayer) {
        return soundPlayer.player;
    }
}
