/*
 * Picks one of eight fixed background colours at random and fills the canvas with it at alpha 150.
 * The constructor copies its first pick into tr, tg and tb, so DrawTelaInicial keeps that colour
 * while later MudarCor calls change only the colour Draw uses.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Canvas;

import java.util.Random;

public class Fundo {
	
	private short r;
	private short g;
	private short b;
	
	private short tr;
	private short tg;
	private short tb;
	
	private Random random = new Random();
	private int i;
	
	public Fundo (){
		
		MudarCor();
		
		tr = r;
		tg = g;
		tb = b;
		
	}
	
	public void MudarCor() {
		
		// nextInt(8) returns 0 to 7, so exactly one branch below runs on each call.
		i = random.nextInt(8);
		
		if (i == 0) {
			
			r = 200;
			g = 87;
			b = 87;
			
		} else {
			
			if (i == 1) {
				
				r = 200;
				g = 113;
				b = 55;
				
			} else {
				
				if (i == 2) {
					
					r = 200;
					g = 171;
					b = 55;
					
				} else {
					
					if (i == 3) {
						
						r = 137;
						g = 160;
						b = 44;
						
					} else {
						
						if (i == 4) {
							
							r = 0;
							g = 170;
							b = 136;
							
							
						} else {
							
							if (i == 5) {
								
								r = 44;
								g = 137;
								b = 160;
								
							} else {
								
								if (i == 6) {
									
									r = 147;
									g = 155;
									b = 172;
									
								} else {
									
									if (i == 7) {
										
										r = 167;
										g = 147;
										b = 172;
										
									}
									
								}
								
							}
							
						}
						
					}
					
				}
				
			}
			
		}
		
	}
	
	public void Draw(Canvas canvas)
	{
		
		canvas.drawARGB(150, r, g, b);
		
	}
	
	public void DrawTelaInicial(Canvas canvas)
	{
		
		canvas.drawARGB(150, tr, tg, tb);
		
	}
	
}
