/*
 * Holds a bitmap drawn centred at a fixed point in the horizontal middle, near the bottom edge.
 * AddImg must run before Iniciar, which reads raio.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Canhao {

	private int x;
	private int y;
	
	private Bitmap imagem;
	private short raio;
	
	public void AddImg(Bitmap mimagem)
	{
		imagem = mimagem;
		raio = (short) (imagem.getHeight() / 2);
	}
	
	public void DestruirImg()
	{
		imagem = null;
	}
	
	public void Iniciar()
	{
		x = Principal.dmx / 2;
		// For example, raio 60 on a 1280-high screen gives y 1200.
		y = Principal.dmy - raio - raio/3;
		
	}
	
	public void Atualizar()
	{
		
	}
	
	public int PosicaoX()
	{
		return x;
	}
	
	public int PosicaoY()
	{
		return y;
	}

	
	public void Draw(Canvas canvas)
	{
		canvas.drawBitmap(imagem, x-raio, y-raio, null);
		
	}
	
}
