package unnamed;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

final class MusicPlayerListener implements PlayerListener {
	private BackgroundMusic player;
	MusicPlayerListener(BackgroundMusic music) {
		this.player = music;
	}

	/**
	 * Only endOfMedia is handled. When a volume control exists, the current Settings level and the
	 * mute state from soundOn are applied again.
	 */
	public final void playerUpdate(Player p, String event, Object data) {
		if (event.equals("endOfMedia")) {
			if (BackgroundMusic.getVolumeControl(this.player) != null) {
				BackgroundMusic.getVolumeControl(this.player).setLevel(Settings.level);
				BackgroundMusic.getVolumeControl(this.player).setMute(!Settings.soundOn);
			}
		}
	}
}
