/*
 * Checks SoundManager on Robolectric's SoundPool. Each index from 1 to 4 plays its own raw
 * resource at the given rate, and nothing plays while muted.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

	@After
	public void ligarSom() {
		// The mute flag and the pool are static, so sound is turned back on and the pool released
		// for later tests.
		SoundManager.Ativar();
		SoundManager.cleanup();
	}

	@Test
	public void eachIndexPlaysItsSoundUnlessMuted() {
		SoundManager.getInstance();
		SoundManager.initSounds(RuntimeEnvironment.getApplication());
		SoundManager.loadSounds();
		ShadowSoundPool pool = shadowOf(SoundManager.mSoundPool);
		// sons[i] is the resource expected for playSound index i+1.
		int[] sons = {R.raw.impacto, R.raw.impactomenor, R.raw.explosao, R.raw.tiro};

		for (int i = 0; i < 4; i++) {
			SoundManager.playSound(i + 1, 1.5f);
			assertEquals(1, pool.getResourcePlaybacks(sons[i]).size());
			// The rate passed as speed reaches the pool unchanged.
			assertEquals(1.5f, pool.getResourcePlaybacks(sons[i]).get(0).rate, 0);
		}

		// Cleared so only the muted call is checked.
		pool.clearPlayed();
		SoundManager.Desativar();
		SoundManager.playSound(4, 1);
		assertTrue(pool.getResourcePlaybacks(R.raw.tiro).isEmpty());

		SoundManager.Ativar();
		SoundManager.playSound(4, 1);
		assertEquals(1, pool.getResourcePlaybacks(R.raw.tiro).size());
	}
}
