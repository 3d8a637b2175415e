/*
 * Checks the trophy with a stored best of 1. It stays off while the round's score equals 1, and
 * comes on once the score reaches 2, after which its alpha drops below 100.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrofeuTest extends Partida {

	@Test
	public void trophyBlinksOnlyOnceTheScorePassesTheBest() {
		RuntimeEnvironment.getApplication().getSharedPreferences("pontuacao", Context.MODE_PRIVATE)
				.edit().putInt("0", 1).commit();
		iniciar("w320dp-h470dp-mdpi");
		Trofeu trofeu = campo(motor, "mTrofeu");
		Numeros placar = campo(motor, "mNumeros");
		comecarRodada();

		// Equal to the best is not past it.
		assertTrue(rodarAte(() -> placar.Atual() == 1, 2500));
		assertFalse(trofeu.Ativo());
		assertTrue(rodarAte(() -> placar.Atual() == 2, 2500));
		// A few more frames after the score reaches 2, then the trophy is on.
		rodar(20);
		assertTrue(trofeu.Ativo());
		// It blinks: its alpha moves between 0 and 150.
		Transparencia alfa = campo(trofeu, "mTransparencia");
		assertTrue(rodarAte(() -> alfa.getTransparencia() < 100, 1000));
	}
}
