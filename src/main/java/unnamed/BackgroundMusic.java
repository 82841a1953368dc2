/*
 * Keeps one MIDI player for background music as a singleton. play builds and prefetches a player
 * through startPlayer and retries once after freeing the effect player. start applies the volume
 * settings and plays, pause stops without releasing, and stop frees the player and forgets the
 * track. register adds the music to SoundManager only while sound is on.
 */
package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;

import java.io.IOException;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class BackgroundMusic
		implements Effect
{
	private static BackgroundMusic instance;
	private Player player;
	private String currentTrack = "";
	private VolumeControl volumeControl;

	protected BackgroundMusic() {}

	public static BackgroundMusic getInstance()
	{
		if (instance == null)
		{
			instance = new BackgroundMusic();
		}
		return instance;
	}

	public final void play(String trackName,
						   int loopCount)
	{
		try
		{
			// Always passes -1, which MMAPI treats as looping without end.
			startPlayer(trackName, -1);
		}
		catch (Throwable e)
		{
			// After a first failure the effect player and this player are both released and one
			// retry is made; a second failure is only logged.
			LogForm.log(new StringBuffer("[Create BK Music 1]: ").append(e).toString());
			EffectSoundPlayer.getInstance().release();
			stop();

			try
			{
				startPlayer(trackName, -1);
			}
			catch (Exception ex)
			{
				LogForm.log(new StringBuffer("[Create BK Music 2]: ").append(ex).toString());
			}
		}
	}

	private void startPlayer(String trackName,
							 int loopCount)
			throws IOException, MediaException
	{
		// With sound off no player is made, so start later returns early.
		if (!Settings.soundOn)
		{
			return;
		}

		// Check if player for this track is already prefetched or started
		if (player != null && this.currentTrack.equals(trackName)
				&& (player.getState() == Player.PREFETCHED || player.getState() == Player.STARTED))
		{
			return;
		}
		stop();
		player = Manager.createPlayer("".getClass().getResourceAsStream(
				new StringBuffer("/audio/").append(trackName).append(".mid").toString()), "audio/midi");

		// Set loop count
		this.player.setLoopCount(loopCount);

		// Realize player
		player.realize();
		player.prefetch();
		player.addPlayerListener(new MusicPlayerListener(this));

		// Auto set volume level and volume on/off
		volumeControl = (VolumeControl) ((Controllable) player).getControl("VolumeControl");
		if (volumeControl != null)
		{
			volumeControl.setLevel(Settings.level);
			volumeControl.setMute(!Settings.soundOn);
		}

		// Recorded only after every step succeeds; a failure leaves the empty name set by stop.
		currentTrack = trackName;
	}

	public final void pause()
	{
		if (player != null)
		{
			try
			{
				// Keeps the player allocated so start can resume it; a failure here falls back to
				// a full stop.
				player.stop();
			}
			catch (Throwable e)
			{
				stop();
				LogForm.log(new StringBuffer("[STOP BK Music]: ").append(e).toString());
				return;
			}
		}
	}

	public final void stop()
	{
		if (player != null)
		{
			try
			{
				player.stop();
				player.deallocate();
				player.close();
				player = null;
				volumeControl = null;
			}
			catch (MediaException e)
			{
				// Still releases the player when stop throws, so the fields never point to a
				// half-closed player.
				player.deallocate();
				player.close();
				player = null;
				volumeControl = null;
				LogForm.log(new StringBuffer("[Destroy BK Music]: ").append(e).toString());
			}
		}
		currentTrack = "";
	}

	public final void register()
	{
		if (!Settings.soundOn)
		{
			return;
		}
		SoundManager.getInstance().add(this);
	}

	public final void start()
	{
		try
		{
			if (player == null)
			{
				return;
			}

			// On single-channel devices the effect sound is stopped first so the two players do
			// not clash.
			if (FishPhoto2MIDlet.singleSoundChannel)
			{
				EffectSoundPlayer.getInstance().stop();
			}

			if (volumeControl != null)
			{
				volumeControl.setMute(!Settings.soundOn);
				volumeControl.setLevel(Settings.level);
			}
			player.start();
		}
		catch (Exception e)
		{
			// Any failure frees the player, and a later play must build it again.
			LogForm.log(new StringBuffer("[Player BK Music]: ").append(e).toString());
			stop();
		}
	}

	static VolumeControl getVolumeControl(BackgroundMusic music)
	{
		return music.volumeControl;
	}
}
