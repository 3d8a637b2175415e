/*
 * The same bottom-right circular button, but visible from construction. Clique stores 1 when
 * Colisao.Testar reports a hit against the button's centre and radius, and 0 otherwise.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BotaoPausa {
	
	private Bitmap imagem;
	private int x;
	private int y;
	private int raio;
	
	private byte resultado = 0;
	
	private Colisao mColisao = new Colisao();
	
	private boolean ativo = true;
	
	public void AdicionarImagem(Bitmap mimagem)
	{
		imagem = mimagem;
		raio = imagem.getWidth() / 2;
		x = Principal.dmx - (raio * 2);
		y = Principal.dmy - (raio * 2);
	}
	
	public void Ativar()
	{
		ativo = true;
	}
	
	public void Desativar()
	{
		ativo = false;
	}
	
	public void DestruirImagens()
	{
		imagem = null;
	}
	
	public void Clique(int cx, int cy)
	{
		if (ativo) {
			
			resultado = 0;
			
			if (mColisao.Testar(cx, cy, 1,
					x,
					y,
					raio) == true) {
				
				resultado = 1;
				
			}
			
		}
		
	}
	
	public byte Resultado()
	{
		// Returns 0 while inactive. A stored 1 survives Desativar and is reported again after
		// Ativar, until the next Clique.
		return ativo ? resultado:0;
	}
	
	public void Draw(Canvas canvas)
	{
		if (ativo) {
			canvas.drawBitmap(imagem, x-raio, y-raio, null);
		}
	}

}
