package com.jalmeno.keeptheballup;

/**
 * Collision between two circles, each given by its centre and radius. Buttons test a tap as a
 * circle of radius 1.
 */
public class Colisao {
	
	private float dx;
	private float dy;
	private float raios;
	
	/**
	 * True when the circles overlap: the distance between the centres is less than the sum of the
	 * radii.
	 */
	public boolean Testar(float xa, float ya, float raioa, float xb, float yb, float raiob) {
		
		dx = xa - xb;
		dy = ya - yb;
		raios = raioa + raiob;
		
		return (dx * dx) + (dy * dy) < (raios * raios);
		
	}
	
}
