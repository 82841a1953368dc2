/*
 * On endOfMedia, reapplies the saved volume level and mute setting (muted when sound is off) to
 * the music's volume control, if there is one; other events are ignored.
 */
package unnamed;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

final class MusicPlayerListener implements PlayerListener {
	private BackgroundMusic music;
	MusicPlayerListener(BackgroundMusic music) {
		this.music = music;
	}

	public final void playerUpdate(Player p, String event, Object data) {
		if (event.equals("endOfMedia")) {
			if (BackgroundMusic.getVolumeControl(this.music) != null) {
				BackgroundMusic.getVolumeControl(this.music).setLevel(Settings.level);
				BackgroundMusic.getVolumeControl(this.music).setMute(!Settings.soundOn);
			}
		}
	}
}
