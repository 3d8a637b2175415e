/*
 * Keeps a reusable pool of Tiro shots with at most three active at a time. Criar reuses the first
 * inactive shot or, when none is free, builds a new one from the stored image and origin, so
 * AddImg and Configurar must come before it. The other methods pass the call on to every shot in
 * the list.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

public class Tiros {
	public ArrayList<Tiro>  _tiro = new ArrayList<Tiro>();
	private Bitmap 			imagem;
	private int	   			  x, y;
	private byte			limite = 3,
						 	ativos = 0;
	private boolean  	   aproveitar;
	
	public void AddImg(Bitmap mimagem){
		imagem = mimagem;
	}
	
	public void DestruirImg(){
		imagem = null;
	}
	
	public void Configurar(int mx, int my){
		x = mx;
		y = my;
	}
	
	public void Criar(int mx, int my){
		ativos = 0;
		for(Tiro tiroAtual : _tiro)
        {
			if(tiroAtual.Ativo()){
				ativos++;
			}
		}
		// The list only grows when every shot is active and fewer than three are, so it never
		// holds more than three. The sound plays only when a shot is fired.
		if(ativos < limite){
			aproveitar = false;
			for(Tiro tiroAtual : _tiro)
	        {
				if(!tiroAtual.Ativo()){
					tiroAtual.Iniciar(mx, my);
					aproveitar = true;
					break;
				}
			}
			if(!aproveitar){
				Tiro novoTiro = new Tiro();
						novoTiro.AddImg(imagem);
						novoTiro.Configurar(x, y);
						novoTiro.Iniciar(mx, my);
				_tiro.add(novoTiro);
			}
			SoundManager.playSound(4, 1);
		}
	}
	
	public void Atualizar(){
		for(Tiro tiroAtual : _tiro)
        {
			tiroAtual.Atualizar();
		}
	}
	
	public void Pausar(){
		for(Tiro tiroAtual : _tiro)
        {
			tiroAtual.Pausar();
		}
	}
	
	public void Despausar(){
		for(Tiro tiroAtual : _tiro)
        {
			tiroAtual.Despausar();
		}
	}
	
	public void Limpar(){
		for(Tiro tiroAtual : _tiro)
        {
			tiroAtual.Desativar();
		}
	}
	
	public void Draw(Canvas canvas){
		for(Tiro tiroAtual : _tiro)
        {
			tiroAtual.Draw(canvas);
		}
	}
}
