/*
 * Checks that the best three scores are written to the "pontuacao" preferences when the activity
 * is paused and torn down. A new Controle then reads them back at the next start, with one medal
 * per stored score.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PontuacaoTest extends Partida {

	@Test
	public void bestThreeAreWrittenOnPauseAndShownAtTheNextStart() {
		SharedPreferences pontos = RuntimeEnvironment.getApplication()
				.getSharedPreferences("pontuacao", Context.MODE_PRIVATE);
		// Only two scores are stored, so key "2" starts empty.
		pontos.edit().putInt("0", 9).putInt("1", 4).commit();
		iniciar("w320dp-h470dp-mdpi");
		// A round of 6 that was not yet counted is counted when the game leaves the screen.
		for (int i = 0; i < 6; i++) {
			Principal.mControle.PontuouNaJogada();
		}
		// 6 lands between 9 and 4, so the stored list becomes 9, 6, 4.
		controle.pause().stop().destroy();
		assertEquals(9, pontos.getInt("0", 0));
		assertEquals(6, pontos.getInt("1", 0));
		assertEquals(4, pontos.getInt("2", 0));

		// A new process starts from the preferences.
		Principal.mControle = new Controle();
		iniciar("w320dp-h470dp-mdpi");
		TelaInicial inicial = campo(motor, "mTelaInicial");
		esperarTelaInicial();
		// Three stored scores give three medals.
		assertEquals(3, (byte) campo(inicial, "medalhas"));
		assertEquals(9, ((Numeros) campo(inicial, "mNumerosA")).Atual());
		assertEquals(6, ((Numeros) campo(inicial, "mNumerosB")).Atual());
		assertEquals(4, ((Numeros) campo(inicial, "mNumerosC")).Atual());
	}
}
