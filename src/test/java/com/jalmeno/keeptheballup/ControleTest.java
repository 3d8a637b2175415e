/*
 * Checks Controle's best-three ranking, the medal a round earns before it is counted, and its
 * pause rules. Each test gets its own Controle, because JUnit builds a new instance per test
 * method.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ControleTest {

	private final Controle controle = new Controle();

	/**
	 * Plays one round: it clears the round score, adds one point per call, checks the medal while
	 * the round is still uncounted, then checks that Pontuou marks it counted.
	 */
	private void jogada(int pontos, int medalha) {
		controle.ZerarPontosNaJogada();
		for (int i = 0; i < pontos; i++) {
			controle.PontuouNaJogada();
		}
		assertFalse(controle.PontuacaoComputada());
		assertEquals(medalha, controle.MedalhaNaJogada());
		controle.Pontuou();
		assertTrue(controle.PontuacaoComputada());
	}

	private void melhores(int a, int b, int c) {
		assertEquals(a, controle.PontosA());
		assertEquals(b, controle.PontosB());
		assertEquals(c, controle.PontosC());
	}

	@Test
	public void bestThreeRankingAndMedals() {
		controle.PontuouA((short) 10);
		controle.PontuouB((short) 7);
		controle.PontuouC((short) 3);
		// 8 lands between 10 and 7, so it earns medal 2 and the 3 drops out.
		jogada(8, 2);
		melhores(10, 8, 7);
		// A tie does not climb above the equal score.
		jogada(8, 3);
		melhores(10, 8, 8);
		// 11 beats 10 for medal 1, and the others shift down, so one of the two 8s drops out.
		jogada(11, 1);
		melhores(11, 10, 8);
		// 2 is below all three: medal 0 and the ranking stays as it was.
		jogada(2, 0);
		melhores(11, 10, 8);
	}

	@Test
	public void pauseOnlyDuringPlayAndReportedOnce() {
		controle.Iniciar();
		// Pausing in situation 1, right after Iniciar, is ignored, so no pause is reported.
		controle.Pausar();
		assertEquals(1, controle.Situacao());
		assertFalse(controle.VerificarPausa());

		controle.Jogar();
		controle.Pausar();
		assertEquals(3, controle.Situacao());
		// From play, Pausar moves to situation 3, and VerificarPausa returns true once and then
		// false.
		assertTrue(controle.VerificarPausa());
		assertFalse(controle.VerificarPausa());
	}
}
