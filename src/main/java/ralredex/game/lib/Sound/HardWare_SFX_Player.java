/*
 * Loads sound effects into a SoundPool under caller-chosen keys, then plays, stops and frees them
 * at the music stream's volume. loadSfx must run for a key before play; play records each key's
 * stream for Stop and StopAll; Release ends all use of the pool.
 */
package ralredex.game.lib.Sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class HardWare_SFX_Player
{
	/**
	 * 目的：主要做為SFX(Sound effect)的撥放　
	 *		以SoundPool的方式Load以及播放效果音效
	 * 功能 : Load進入Memory的方式，以及播放與釋放的接口
	 */
	
	private	SoundPool	soundPool;
	/**
	 * Maps caller keys to SoundPool sample ids. play unboxes the lookup, so playing an unloaded
	 * key throws a NullPointerException.
	 */
	private	HashMap<Integer, Integer> soundPoolMap;
	// The stream each sound key last played on, for Stop and StopAll.
	private	HashMap<Integer, Integer> streamMap = new HashMap<Integer, Integer>();
	
	public	AudioManager	mgr;
	public	int				streamVolume;
	public	int				streamVolumeMax;
	
	Context	mContext;
	
	public HardWare_SFX_Player(Context con)
	{
		mContext = con;
		mgr = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
		initSounds();
	}
	
	 private void initSounds()
	 {
		 soundPool = new SoundPool(30, AudioManager.STREAM_MUSIC, 0);
		 soundPoolMap = new HashMap<Integer, Integer>();
		 streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		 streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	 }
	 
	 public void setVolume(boolean volup)
	 {
		 if(volup)
			 mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
		 else
			 mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
			
		 streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC); 
	 }
	 
	 public int getVolume()
	 {
		 return	streamVolume;
	 }
	 
	 public void loadSfx(int raw, int ID)
	 {
		 
		 soundPoolMap.put(ID, soundPool.load(mContext, raw, 1));
	 }
	 
	 public void play(int sound, int uLoop)
	 {
		 // Replaying a key overwrites its entry, so Stop and StopAll reach only that key's latest
		 // stream.
		 streamMap.put(sound, soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f));
	 }
	 
	 public void Stop(int sound)
	 {
		 // Stream id 0 is never given out, so an unplayed key stops nothing.
		 soundPool.stop(streamMap.getOrDefault(sound, 0));
	 }
	 
	 public void StopAll()
	 {
		 for(int stream : streamMap.values())
		 {
			 soundPool.stop(stream);
		 }
	 }
	 
	 public void Release()
	 {
		   // free every thing of sound
		  soundPool.release();
		  // Later load, play or stop calls then throw on the null pool.
		  soundPool = null;
		  soundPoolMap = null;
	 }
	 
}
