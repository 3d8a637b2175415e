/*
 * Checks a round at 320x470. The opening shot plays one firing and one ball-hit sound, uses and
 * spends one Tiro, and turns the pause button on and the home button off. The score then rises one
 * point a second until the ball is lost. That plays the explosion, records the score as the best,
 * and swaps the buttons back. A second test checks that the lost ball returns about three seconds
 * later.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class RodadaTest extends Partida {

	@Test
	public void shotHitsBallStartsRoundThatScoresUntilTheBallIsLost() {
		iniciar("w320dp-h470dp-mdpi");
		ShadowSoundPool som = shadowOf(SoundManager.mSoundPool);
		Circulo bola = campo(motor, "mCirculo");
		Tiros tiros = campo(motor, "mTiros");
		Numeros placar = campo(motor, "mNumeros");

		comecarRodada();
		// One firing sound and one ball-hit sound, both from the opening shot.
		assertEquals(1, som.getResourcePlaybacks(R.raw.tiro).size());
		assertEquals(1, som.getResourcePlaybacks(R.raw.impacto).size());
		assertEquals(1, tiros._tiro.size());
		assertFalse(tiros._tiro.get(0).Ativo());
		assertTrue(campo(campo(motor, "mBotaoPausa"), "ativo"));
		assertFalse(campo(campo(motor, "mBotaoCasa"), "ativo"));

		// The knocked ball leaves its place; the score counts a point a second.
		assertTrue(rodarAte(() -> placar.Atual() == 1, 2500));
		// 195 is the ball's resting y at this size, seen again when it comes back.
		assertTrue(bola.PosicaoY() < 195);
		assertTrue(rodarAte(() -> !bola.Ativo(), 8000));
		short pontos = placar.Atual();
		assertTrue(pontos >= 2);
		assertEquals(1, som.getResourcePlaybacks(R.raw.explosao).size());
		// The fresh Controle has no earlier scores, so this round becomes the best.
		assertEquals(pontos, Principal.mControle.PontosA());
		assertFalse(campo(campo(motor, "mBotaoPausa"), "ativo"));
		assertTrue(campo(campo(motor, "mBotaoCasa"), "ativo"));

		// No point while the ball is gone; the next tap brings it back in the middle.
		rodar(1200);
		assertEquals(pontos, placar.Atual());
		tocar(160, 300);
		rodar(20);
		assertTrue(bola.Ativo());
		// The ball comes back at its middle starting y of 195.
		assertEquals(195, bola.PosicaoY());
	}

	@Test
	public void lostBallComesBackAfterThreeSeconds() {
		iniciar("w320dp-h470dp-mdpi");
		Circulo bola = campo(motor, "mCirculo");
		comecarRodada();
		assertTrue(rodarAte(() -> !bola.Ativo(), 8000));
		long perdida = System.currentTimeMillis();
		assertTrue(rodarAte(bola::Ativo, 4000));
		// 2900 rather than 3000 leaves room for frame timing.
		assertTrue(System.currentTimeMillis() - perdida >= 2900);
	}
}
