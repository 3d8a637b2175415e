/*
 * Checks that going home from a round stores its score, first through the pause screen's HOME,
 * then through the button shown once the ball is lost. Both rounds run in one game, so the second
 * round's scores build on the first round's single point.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoltarTest extends Partida {

	@Test
	public void homeFromPauseScreenOrAfterTheLostBallRecordsTheScore() {
		iniciar("w320dp-h470dp-mdpi");
		Numeros placar = campo(motor, "mNumeros");
		Circulo bola = campo(motor, "mCirculo");
		TelaInicial inicial = campo(motor, "mTelaInicial");

		// Pause screen's HOME, at 1/4 of the width.
		comecarRodada();
		assertTrue(rodarAte(() -> placar.Atual() == 1, 2500));
		tocar(286, 436);
		esperarTelaPausa();
		tocar(80, 235);
		assertTrue(rodarAte(() -> situacao() == 1, 2000));
		esperarTelaInicial();
		assertEquals(1, Principal.mControle.PontosA());
		assertEquals(1, (byte) campo(inicial, "medalhas"));
		assertEquals(1, ((Numeros) campo(inicial, "mNumerosA")).Atual());

		// The small HOME button that replaces PAUSE once the ball is lost.
		comecarRodada();
		assertTrue(rodarAte(() -> !bola.Ativo(), 8000));
		short pontos = placar.Atual();
		tocar(286, 436);
		assertTrue(rodarAte(() -> situacao() == 1, 500));
		esperarTelaInicial();
		assertEquals(2, (byte) campo(inicial, "medalhas"));
		// With the first round's 1 still stored, the higher score lands in A and the lower in B; a
		// lost ball at 0 points gives A=1, B=0.
		assertEquals(Math.max(pontos, 1), Principal.mControle.PontosA());
		assertEquals(Math.min(pontos, 1), Principal.mControle.PontosB());
		assertEquals(Math.max(pontos, 1), ((Numeros) campo(inicial, "mNumerosA")).Atual());
	}
}
