/*
 * Shows a pause overlay: a CobrirTela cover plays first, then a home button and an arrow button
 * slide in from opposite sides. Two images load through AdicionarImagem, and the second triggers
 * Configurar. Taps are ignored until the cover reports Completo(). A hit on either button sends
 * both back, and Resultado returns 1 or 2 once both paths report Chegou().
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class TelaPausa 
{		
	private Bitmap botaocasa;
	private Bitmap botaoseta;
	
	private Trajetoria mTrajetoriaSair;
	private Trajetoria mTrajetoriaSeta;
	
	private short raio;
	private int i = 0;
		
	private byte resultado = 0;
	private byte resultados = 0;
	
	private Colisao mColisao;
	
	private CobrirTela mCobrirTela;
	
	public TelaPausa(){
		mTrajetoriaSair = new Trajetoria();
		mTrajetoriaSeta = new Trajetoria();
				
		mColisao = new Colisao(); 
		
		mCobrirTela = new CobrirTela();
	}
	
	public void AdicionarImagem(Bitmap mimagem){
	    if(i==0){
	    	botaocasa = mimagem;
            raio = (short) (botaocasa.getHeight()/2);
	        i++;
	    }else
	    if(i==1){
	    	botaoseta = mimagem;
	        i++;	    	
	    	Configurar();
	    }
	}
	
	public void DestruirImagens(){	    
	    botaoseta = null;
	    botaocasa = null;
	    i = 0;
	}
	
	private void Configurar(){            
	    // Both buttons travel along the vertical middle; with dmx 480 they stop at x 120 and 360.
	    mTrajetoriaSair.Origem(0-raio, Principal.dmy/2);
	    mTrajetoriaSeta.Origem(Principal.dmx+raio, Principal.dmy/2);
	    	    
	    mTrajetoriaSair.Destino(Principal.dmx/4, Principal.dmy/2);
	    mTrajetoriaSeta.Destino(Principal.dmx/4*3, Principal.dmy/2);
	   	    
	    mTrajetoriaSair.Velocidade(700);
	    mTrajetoriaSeta.Velocidade(700);	    	    
	    
	    mTrajetoriaSair.Espera(200);
	    mTrajetoriaSeta.Espera(200);	    	    			
			   
	}
	
	public void Iniciar(){
		mCobrirTela.Iniciar();
        resultado = 0;
        resultados = 0;
	}
	
	public void Atualizar(){
		// Each frame where Completado() is true starts both entrances. The buttons move only once
		// Completo() is true, and until then only the cover advances.
		if(mCobrirTela.Completado()){
			mTrajetoriaSair.IniciarAteDestino();	       
	        mTrajetoriaSeta.IniciarAteDestino();
		}
		
		if(mCobrirTela.Completo()){
			mTrajetoriaSair.Atualizar();
			mTrajetoriaSeta.Atualizar();
		}else{
			mCobrirTela.Atualizar();
		}
	}
	
	public void Clique(int cx, int cy){
		if(mCobrirTela.Completo()){
		    if(resultados == 0){	        
			    // The home button is tested first, so a tap inside both circles gives 1.
			    if(mColisao.Testar(cx, cy, 1, (int) mTrajetoriaSair.Posicao_x(), (int) mTrajetoriaSair.Posicao_y(), raio)){
			        resultados = 1;
			    }else if(mColisao.Testar(cx, cy, 1, (int) mTrajetoriaSeta.Posicao_x(), (int) mTrajetoriaSair.Posicao_y(), raio)){
			        resultados = 2;
			    }
		    
			    if(resultados > 0){
			        mTrajetoriaSair.IniciarAteDestinoReversoSemEspera();
			        mTrajetoriaSeta.IniciarAteDestinoReversoSemEspera();
			    }
			}
		}
	}
	
	public byte Resultado(){
		if(resultados > 0 &&		    
		   mTrajetoriaSair.Chegou() && 
		   mTrajetoriaSeta.Chegou()){	
		       resultado = resultados;
		       resultados = 0;
		}
	    		
	    return resultado;
	}
	
	public void Draw(Canvas canvas){	    
		// The cover is drawn first so that the buttons appear over it.
		mCobrirTela.Draw(canvas);
		canvas.drawBitmap(botaocasa, (mTrajetoriaSair.Posicao_x()-raio), (mTrajetoriaSair.Posicao_y()-raio), null);
	    canvas.drawBitmap(botaoseta, (mTrajetoriaSeta.Posicao_x()-raio), (mTrajetoriaSeta.Posicao_y()-raio), null);	    
	}
}
