/*
 * Checks Matematica's direction ratios, diagonal angles and time-based position on fixed inputs.
 */
package com.jalmeno.keeptheballup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MatematicaTest {

	private final Matematica mat = new Matematica();

	private void razao(int xa, int ya, int xb, int yb, double rx, double ry) {
		DoisDoubles r = mat.CalculaRazao(xa, ya, xb, yb);
		assertEquals(rx, r.x, 1e-9);
		assertEquals(ry, r.y, 1e-9);
	}

	@Test
	public void directionRatiosKeepTheLongerAxisAtOne() {
		// For -20, 40 the y axis is longer, so y is 1 and x is -20/40, or -0.5. Identical points
		// give 0, 0.
		razao(0, 0, -20, 40, -0.5, 1);
		razao(0, 0, 70, -35, 1, -0.5);
		razao(10, 10, 0, 0, -1, -1);
		razao(5, 5, 5, 9, 0, 1);
		razao(5, 5, 1, 5, -1, 0);
		razao(5, 5, 5, 5, 0, 0);
	}

	@Test
	public void diagonalAnglesLieHalfwayBetweenTheAxes() {
		// Each diagonal lies in its own quadrant, giving 45, 135, 225 and 315 degrees.
		assertEquals(45, mat.CalculaAngulo(0, 10, 10, 0), 1e-6);
		assertEquals(135, mat.CalculaAngulo(0, 0, 10, 10), 1e-6);
		assertEquals(225, mat.CalculaAngulo(10, 0, 0, 10), 1e-6);
		assertEquals(315, mat.CalculaAngulo(10, 10, 0, 0), 1e-6);
	}

	@Test
	public void positionAdvancesWithElapsedTime() {
		long inicio = System.currentTimeMillis() - 100;
		// From (10, 20) with ratios 1 and -0.5 at 0.5 px/ms, 100 ms moves x by 50 to 60 and y by
		// 25 to -5.
		DoisDoubles p = mat.CalculaPosicao(10, 20, 1, -0.5, 0.5, inicio);
		// 100 ms (or a few more) at 0.5 px/ms.
		assertEquals(60, p.x, 5);
		assertEquals(-5, p.y, 2.5);
	}
}
