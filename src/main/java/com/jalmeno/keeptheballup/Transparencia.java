/*
 * Produces a Paint whose alpha blinks. Each time the first timer, set to 30, is ready, alpha steps
 * from max down to min and then back up. Animar(tempo) also starts a second timer, and the blink
 * stops at the next return to max once that timer is ready.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Paint;

public class Transparencia {
	private Paint	paint = new Paint();
	private Cronometro mCronometro = new Cronometro();
	private Cronometro mCronometrob = new Cronometro();
	private short	min, max, transparencia, decaimento;
	private boolean	sumindo, animar;
	
	public Transparencia(){
		max = 255;
		min = 0;
		decaimento = 17;// 255 / 15 = 17
		transparencia = max;
		sumindo = true;
		animar = false;
		paint.setAlpha(transparencia);
		mCronometro.Configurar(30);
	}
	
	public void Limites(int mmin, int mmax){
		min = (short)mmin;
		max = (short)mmax;
		transparencia = max;
		// The step is a fifteenth of the range, rounded down. With 55 and 255 it is 13, so the
		// fade takes 16 steps, the last one clamped to 55.
		decaimento = (short)((max - min) / 15);
	}
	
	public void Animar(){
		animar = true;
		transparencia = max;
		sumindo = true;
		paint.setAlpha(transparencia);
		mCronometro.Iniciar();
	}
	
	public void Animar(int tempo){
		animar = true;
		transparencia = max;
		sumindo = true;
		paint.setAlpha(transparencia);
		mCronometro.Iniciar();
		mCronometrob.Iniciar(tempo);
	}
	
	public void Configurar(int trans){
		// Parar runs first so any animation stops, and alpha is then overwritten with the given
		// value.
		Parar();
		transparencia = (short)trans;
		paint.setAlpha(transparencia);
	}
	
	public void Parar(){
		animar = false;
		transparencia = max;
		sumindo = true;
		paint.setAlpha(transparencia);
		mCronometro.Desativar();
	}
	
	public void Atualizar(){
		if(animar){
			if(mCronometro.Pronto()){
				if(sumindo){
					transparencia -= decaimento;
					if(transparencia <= min){
						transparencia = min;
						sumindo = false;
					}
				}else{
					transparencia += decaimento;
					if(transparencia >= max){
						transparencia = max;
						sumindo = true;
						if(mCronometrob.Pronto()){
							Parar();
						}
					}
				}
				paint.setAlpha(transparencia);
				mCronometro.Iniciar();
			}
		}
	}
	
	public int getTransparencia(){
		return transparencia;
	}
	
	public Paint Resultado(){
		if(!animar)
		{
			// A null Paint makes drawBitmap draw fully opaque, so only animating or partly
			// transparent states return the Paint.
			if(transparencia >= 255){
				return null;
			}else{
				return paint;
			}
		}else{
			return paint;
		}
	}
}
