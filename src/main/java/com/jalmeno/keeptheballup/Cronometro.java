/*
 * A one-shot millisecond timer: Iniciar stamps the start, and Pronto returns true on the first
 * poll after the deadline, then deactivates until Iniciar runs again. Pausar and Despausar shift
 * the start by the paused span, so Pausar must come first.
 */
package com.jalmeno.keeptheballup;

import java.util.Random;

public class Cronometro {

	private boolean ativo = false;
	private long inicio;
	private int prazo;
	private boolean aleatorio;
	
	private int minimo;
	private int maximo;
	
	private long tempodapausa;
	
	private Random random = new Random();
	
	public void Configurar(int mprazo)
	{
		prazo = mprazo;
		aleatorio = false;
	}
	
	public void Configurar(int mminimo, int mmaximo)
	{
		minimo = mminimo;
		maximo = mmaximo;
		aleatorio = true;
	}
	
	public void Iniciar(int mprazo)
	{
		prazo = mprazo;
		aleatorio = false;
		inicio = System.currentTimeMillis();
		ativo = true;
	}

	
	public void Iniciar()
	{
		
		if (aleatorio == true) {
			
			// Gives a value from minimo+1 through maximo, so (500, 1500) yields 501 to 1500.
			// maximo must exceed minimo, or nextInt throws.
			prazo = (minimo + random.nextInt(maximo - minimo))+1;
			
		}
		
		inicio = System.currentTimeMillis();
		ativo = true;
		
	}
	
	public boolean Ativo()
	{
		return ativo;
	}
	
	public void Desativar()
	{
		ativo = false;
	}
	
	public void Pausar()
	{
		
		tempodapausa = System.currentTimeMillis();
		
	}
	
	public void Despausar()
	{
		
		inicio = inicio + (System.currentTimeMillis()-tempodapausa);
		
	}
	
	public boolean Pronto()
	{
		
		if (ativo) {
		
			if ( (System.currentTimeMillis() - inicio) >= prazo) {
			
				ativo = false;
			
				return true;
			
			} else {
			
			
				return false;
			
			}
		
		}
		
		return false;
		
	}
	
}
