/*
 * Latches one touch: Clicou stores its coordinates and sets a flag that Ocorrido returns and
 * clears, so each touch is seen once.
 */
package com.jalmeno.keeptheballup;

public class Clique {

	private boolean ativo = false;
	private boolean resposta = false;
	private float x = 0;
	private float y = 0;
	
	public boolean Ocorrido() {
		
		resposta = ativo;
		
		ativo = false;
		
		return resposta;
		
	}
	
	public float x()
	{
		return x;
	}
	
	public float y()
	{
		return y;
	}
	
	public void Clicou(float mx, float my)
	{
		
		ativo = true;
		
		x = mx;
		y = my;
		
	} 
	
}
