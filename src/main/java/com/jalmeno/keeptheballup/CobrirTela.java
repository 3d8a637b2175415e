/*
 * Draws a translucent white band that grows down from the top by one twentieth of the screen
 * height on each 4 ms timer tick, until it covers the screen. Completo stays true until the next
 * Iniciar, while Completado reports the completion only once.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class CobrirTela {
	
	private Cronometro mCronometro = new Cronometro();
	
	private Paint paint = new Paint();
	private Rect r = new Rect();
	
	private boolean retangulo_completo;
	private boolean completado;
	private short retangulo;
	
	public CobrirTela() {
		
		r.top = 0;
		r.left = 0;
		r.bottom = 0;
		r.right = Principal.dmx;
		
		paint.setStyle(Paint.Style.FILL);
		paint.setARGB(60, 255, 255, 255);
		
		retangulo = (short) (Principal.dmy / 20);
		
		retangulo_completo = false;
		mCronometro.Configurar(4);
		
	}

	public void Iniciar()
	{
				
		r.bottom = 0;
		retangulo_completo = false;
		completado = false;
		
		mCronometro.Iniciar();
		
	}
	
	public void Atualizar()
	{
		
		if (mCronometro.Pronto()) {
			
			r.bottom += retangulo;
			
			if (r.bottom < Principal.dmy) {
				
				mCronometro.Iniciar();
				
			} else {
				
				// On a 1290-high screen the step is 64, so the twenty-first step reaches 1344 and
				// is clamped back to 1290. The timer is not restarted, so growth stops.
				if (r.bottom > Principal.dmy) {
					
					r.bottom = Principal.dmy;
					
				}
				
				retangulo_completo = true;
				completado = true;
				
			}
			
		}
		
	}
	
	public boolean Completo()
	{
		return retangulo_completo;
	}
	
	public boolean Completado()
	{
		
		boolean resposta = false;
		
		if (completado) {
			
			resposta = true;
			completado = false;
			
		}
		
		return resposta;
		
	}
	
	public void Draw(Canvas canvas)
	{
		
		canvas.drawRect(r, paint);
		
	}
	
}
