/*
 * Checks Numeros and Transparencia on real bitmaps under Robolectric. Each digit image is a 4x6
 * bitmap filled with a colour for its digit. Reading one pixel in each 4-pixel slot of the target
 * therefore shows which digit was drawn there.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesenhoTest {

	/**
	 * The red channel 20*d+10 gives each digit 0..9 its own colour; for example, 3 gives rgb(70,
	 * 0, 0).
	 */
	private static int cor(int digito) {
		return Color.rgb(20 * digito + 10, 0, 0);
	}

	/**
	 * Samples column x+4i+1 for the i-th expected digit, then checks that the slot after the last
	 * one is still transparent, so no extra digit was drawn.
	 */
	private static void digitos(Bitmap tela, int x, int... esperados) {
		for (int i = 0; i < esperados.length; i++) {
			assertEquals(cor(esperados[i]), tela.getPixel(x + 4 * i + 1, 3));
		}
		assertEquals(0, tela.getPixel(x + 4 * esperados.length + 1, 3));
	}

	@Test
	public void numbersDrawOneImagePerDigit() {
		Numeros numeros = new Numeros();
		for (int d = 0; d < 10; d++) {
			Bitmap digito = Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888);
			digito.eraseColor(cor(d));
			numeros.AdicionarImagem(digito);
		}
		Bitmap tela = Bitmap.createBitmap(100, 6, Bitmap.Config.ARGB_8888);
		numeros.Localizar(10, 0);
		numeros.Configurar(305);
		numeros.Draw(new Canvas(tela));
		// 305 drawn from x 10 puts 3, 0 and 5 in the slots that start at 10, 14 and 18.
		digitos(tela, 10, 3, 0, 5);

		tela.eraseColor(0);
		numeros.Somar(7);
		numeros.Localizar(50, 0);
		numeros.DrawCenter(new Canvas(tela));
		// 305+7 is 312, three digits 12 px wide in all; centred on x 50, they start at 44.
		digitos(tela, 44, 3, 1, 2);
	}

	@Test
	public void fadeGoesToTheMinimumAndBackThenStops() throws InterruptedException {
		Transparencia t = new Transparencia();
		t.Limites(0, 150);
		t.Animar(3);
		int minimo = 150;
		long fim = System.currentTimeMillis() + 3000;
		// Steps until animar clears, for at most 3 s. Each step checks that Resultado's alpha
		// matches the current transparency.
		while ((boolean) Partida.campo(t, "animar") && System.currentTimeMillis() < fim) {
			t.Atualizar();
			minimo = Math.min(minimo, t.getTransparencia());
			assertEquals(t.getTransparencia(), t.Resultado().getAlpha());
			Thread.sleep(5);
		}
		// The fade reached its lower limit of 0 and stopped back at 150.
		assertFalse(Partida.campo(t, "animar"));
		assertEquals(0, minimo);
		assertEquals(150, t.getTransparencia());

		// At 255 Resultado gives null; below 255 it gives a paint with that alpha.
		t.Configurar(255);
		assertNull(t.Resultado());
		t.Configurar(100);
		assertEquals(100, t.Resultado().getAlpha());
	}
}
