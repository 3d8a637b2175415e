/*
 * A circular button drawn near the bottom-right corner that stays hidden until Ativar; Clique
 * records a hit, and Resultado reports that hit only while the button is active.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BotaoCasa {
	
	private Bitmap imagem;
	private int x;
	private int y;
	private int raio;
	
	private byte resultado = 0;
	
	private Colisao mColisao = new Colisao();
	
	private boolean ativo = false;
	
	public void AdicionarImagem(Bitmap mimagem)
	{
		imagem = mimagem;
		// The centre sits one diameter inside the right and bottom edges. A 100-pixel image on an
		// 800x1280 screen gives raio 50 and centre (700, 1180).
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
		return ativo ? resultado:0;
	}
	
	public void Draw(Canvas canvas)
	{
		if (ativo) {
			canvas.drawBitmap(imagem, x-raio, y-raio, null);
		}
	}

}
