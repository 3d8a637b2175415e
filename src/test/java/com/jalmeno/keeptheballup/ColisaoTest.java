package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ColisaoTest {

	@Test
	public void tapHitsAButtonInsideItsRadiusOnly() {
		Colisao colisao = new Colisao();
		// A button of radius 40 centred at (100, 200), tapped as a circle of radius 1.
		assertTrue(colisao.Testar(130, 220, 1, 100, 200, 40));
		assertFalse(colisao.Testar(141, 200, 1, 100, 200, 40));
		assertFalse(colisao.Testar(130, 240, 1, 100, 200, 40));
	}
}
