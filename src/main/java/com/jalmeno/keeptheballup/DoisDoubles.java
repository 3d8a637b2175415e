/*
 * A pair of doubles that Principal.Mat returns to Caminho as x and y.
 */
package com.jalmeno.keeptheballup;

public class DoisDoubles {

	double x;
	double y;
	
}
