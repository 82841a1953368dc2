/*
 * Player listener for effect sounds: when a sound reaches its end, it reapplies the volume
 * settings to that EffectSoundPlayer's control, or releases the player when sound is off.
 */
package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

// Listener that handles when media finishes playing
final class MediaEndListener implements PlayerListener {
  private EffectSoundPlayer soundPlayer;

  MediaEndListener(EffectSoundPlayer soundPlayer) {
    this.soundPlayer = soundPlayer;
  }

  public final void playerUpdate(Player player, String event, Object eventData) {
    if (event.equals(PlayerListener.END_OF_MEDIA)) {
      if (Settings.soundOn) {
        try {
          // Under forced mute, the stored level is set and the control is muted; otherwise mute
          // follows soundOn, which is true in this branch, so the control is unmuted.
          if (FishPhoto2MIDlet.forceMute) {
            if (EffectSoundPlayer.getVolumeControl(soundPlayer) != null) {
              EffectSoundPlayer.getVolumeControl(soundPlayer).setLevel(Settings.level);
              EffectSoundPlayer.getVolumeControl(soundPlayer).setMute(true);
            }
          } else {
            if (EffectSoundPlayer.getVolumeControl(soundPlayer) != null) {
              EffectSoundPlayer.getVolumeControl(soundPlayer).setMute(!Settings.soundOn);
              EffectSoundPlayer.getVolumeControl(soundPlayer).setLevel(Settings.level);
            }
            // With resumeMusic set, the effect is stopped and background music is registered
            // again.
            if (FishPhoto2MIDlet.resumeMusic) {
              soundPlayer.stop();
              BackgroundMusic.getInstance().register();
            }
          }
        } catch (Exception e) {
          LogForm.log("[listener effect 1]");
          // If applying the settings throws, the player is rewound to the start; a second failure
          // is only logged.
          try {
            EffectSoundPlayer.getPlayer(soundPlayer).setMediaTime(0L); // Restart from beginning
          } catch (Exception ex) {
            LogForm.log("[listener effect 2]");
          }
        }
      } else {
        // With sound off, the finished player is released instead.
        soundPlayer.release();
      }
    }
  }
}
