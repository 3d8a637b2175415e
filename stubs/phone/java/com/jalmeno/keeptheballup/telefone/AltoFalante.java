/*
 * Unlike Android's SoundPool, each play also prints the resource entry name recorded for that
 * sound id at load.
 */
package com.jalmeno.keeptheballup.telefone;

import android.media.SoundPool;
import android.util.SparseIntArray;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Stand-in for the phone's speaker: prints the name of each raw sound as the game plays it.
 */
@Implements(SoundPool.class)
public class AltoFalante extends ShadowSoundPool {

	private final SparseIntArray recursos = new SparseIntArray();

	@Implementation
	@Override
	protected int load(android.content.Context context, int resId, int priority) {
		int id = super.load(context, resId, priority);
		recursos.put(id, resId);
		return id;
	}

	@Implementation(minSdk = 34)
	@Override
	protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
		System.out.println("som: " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(recursos.get(soundID)));
		return super._play(soundID, leftVolume, rightVolume, priority, loop, rate, playerIId);
	}
}
