package com.jalmeno.keeptheballup;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Game sounds through one SoundPool. The indices are those the game calls: 1 a shot hits the
 * ball, 2 a shot hits a wall, 3 the ball explodes, 4 a shot is fired.
 */
public class SoundManager {
	
	private static SoundManager _instance;
	static SoundPool mSoundPool;
	private static Context mContext;
	private static int[] sons = new int[5];
	private static boolean ativo = true;
	
	public static synchronized SoundManager getInstance() {
		
		if (_instance == null) {
			_instance = new SoundManager();
		}
		
		return _instance;
		
	}
	
	public static void initSounds(Context context) {
		
		mContext = context;
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		
	}
	
	public static void loadSounds() {
		
		sons[1] = mSoundPool.load(mContext, R.raw.impacto, 1);
		sons[2] = mSoundPool.load(mContext, R.raw.impactomenor, 1);
		sons[3] = mSoundPool.load(mContext, R.raw.explosao, 1);
		sons[4] = mSoundPool.load(mContext, R.raw.tiro, 1);
		
	}
	
	/**
	 * speed is the playback rate, 1 for normal. Nothing plays while the sound is off.
	 */
	public static void playSound(int index, float speed) {
		
		if (ativo && mSoundPool != null) {
			mSoundPool.play(sons[index], 1, 1, 1, 0, speed);
		}
		
	}
	
	public static void Ativar() {
		
		ativo = true;
		
	}
	
	public static void Desativar() {
		
		ativo = false;
		
	}
	
	public static void cleanup() {
		
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool = null;
		}
		
	}
	
}
