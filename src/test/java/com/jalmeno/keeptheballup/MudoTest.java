/*
 * Checks the sound button at 320x470 during a round. A tap on it toggles mute and changes its
 * colour, and it is not taken as a shot. While muted, shots still fly, but neither the firing
 * sound nor the wall sound plays.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MudoTest extends Partida {

	@After
	public void ligarSom() {
		// SoundManager's mute flag is static, so sound is turned back on for later tests.
		SoundManager.Ativar();
	}

	@Test
	public void soundButtonMutesAndUnmutes() {
		iniciar("w320dp-h470dp-mdpi");
		ShadowSoundPool som = shadowOf(SoundManager.mSoundPool);
		Tiros tiros = campo(motor, "mTiros");
		comecarRodada();
		rodar(300);
		// Forgets the sounds of starting the round, so only the ones below count.
		som.clearPlayed();

		// The sound button, bottom left, takes the tap: no shot, and the muted image.
		tocar(34, 436);
		rodar(20);
		assertEquals(Color.parseColor("#757575"), tela.getPixel(34, 436 - 10));
		tocar(160, 100);
		rodar(20);
		// The shot is in flight while muted.
		assertTrue(tiros._tiro.stream().anyMatch(Tiro::Ativo));
		rodar(1000);
		assertTrue(som.getResourcePlaybacks(R.raw.tiro).isEmpty());
		assertTrue(som.getResourcePlaybacks(R.raw.impactomenor).isEmpty());

		tocar(34, 436);
		rodar(20);
		assertEquals(Color.parseColor("#2E7D32"), tela.getPixel(34, 436 - 10));
		tocar(160, 100);
		rodar(20);
		// Unmuted, one tap gives exactly one firing sound.
		assertEquals(1, som.getResourcePlaybacks(R.raw.tiro).size());
	}
}
