/*
 * A bottom-left sound toggle: each touch that hits it flips the muted state and switches
 * SoundManager on or off to match. It then returns true so the caller can consume the touch.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BotaoSom {
	
	private Bitmap imagem;
	private Bitmap imagem_mudo;
	
	private int x;
	private int y;
	private int raio;
	
	private byte Imagens = 0;
	private Colisao mColisao = new Colisao();
	
	private boolean mudo = false;
	
	public void AdicionarImagem(Bitmap mimagem)
	{
		// The first call supplies the normal image and fixes the position. Every later call
		// replaces the muted image, so both images must be added before Draw.
		if (Imagens == 0) {
			
			Imagens = 1;
			
			imagem = mimagem;
			raio = imagem.getWidth() / 2;
			x = raio * 2;
			y = Principal.dmy - (raio * 2);
			
		} else {
			
			Imagens = 2;
			
			imagem_mudo = mimagem;
			
		}
		
	}
	
	public void DestruirImagens()
	{
		imagem = null;
		imagem_mudo = null;
	}
	
	public boolean Clique(int cx, int cy)
	{
		if (mColisao.Testar(cx, cy, 1,
				x,
				y,
				raio) == true) {
			
			if (mudo) {
				
				mudo = false;
				
				SoundManager.Ativar();
				
				
			} else {
				
				mudo = true;
				
				SoundManager.Desativar();
				
				
			}
			
			return true;
			
		}
		
		return false;
		
	}
	
	public void Draw(Canvas canvas)
	{
		if (!mudo) {
			
			canvas.drawBitmap(imagem, x-raio, y-raio, null);
			
		} else {
			
			canvas.drawBitmap(imagem_mudo, x-raio, y-raio, null);
			
		}
	}

}
