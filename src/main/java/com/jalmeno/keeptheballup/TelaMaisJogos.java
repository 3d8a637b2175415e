/*
 * Runs a screen with a round home button and three rectangular panels, lights, memory and
 * invaders, that slide in along Trajetoria paths. Four images load through AdicionarImagem, and
 * the fourth triggers Configurar to lay them out. Iniciar starts the entrances, and Atualizar
 * advances them each frame. Clique records which item was tapped and sends all four back, and
 * Resultado returns that item's number, 1 to 4, only after every path reports Chegou().
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class TelaMaisJogos 
{
	private Bitmap botaocasa;	
	private Bitmap lights;
	private Bitmap memory;
	private Bitmap invaders;
	
	/**
	 * Size of the lights image, applied to all three panels for layout and for tap tests.
	 */
	private short ads_tx;
	private short ads_ty;
		
	private Trajetoria mTrajetoriaCasa;
	private Trajetoria mTrajetoriaLights;
	private Trajetoria mTrajetoriaInvaders;
	private Trajetoria mTrajetoriaMemory;
	
	/**
	 * Half the home button's height, used as its tap radius and draw offset.
	 */
	private short raio;
	private int i = 0;
		
	private byte resultado = 0;
	private byte resultados = 0;
	
	private Colisao mColisao;
		
	public TelaMaisJogos(){
		mTrajetoriaCasa = new Trajetoria();
		mTrajetoriaLights = new Trajetoria();
		mTrajetoriaInvaders = new Trajetoria();
		mTrajetoriaMemory = new Trajetoria();
			
		mColisao = new Colisao(); 
	}
	
	/**
	 * The order is fixed: botaocasa, lights, memory, invaders. Layout runs only on the fourth
	 * image because it needs both raio and the panel size.
	 */
	public void AdicionarImagem(Bitmap mimagem){
	    if(i==0){
	    	botaocasa = mimagem;
            raio = (short) (botaocasa.getHeight()/2);
	        i++;
	    }else
	    if(i==1){
	    	lights  = mimagem;
	    	ads_ty  = (short) lights.getHeight();
	    	ads_tx  = (short) lights.getWidth();
	        i++;
	    }else
	    if(i==2){
	    	memory = mimagem;
	        i++;
	    }else
	    if(i==3){
	    	invaders = mimagem;
	    	i++;
	    	
	    	Configurar();
	    }
	}
	
	public void DestruirImagens(){
	    botaocasa  = null;
	    lights     = null;
	    memory     = null;
	    invaders   = null;
	    i = 0;
	}
	
	private void Configurar(){            
	    // The home button enters from beyond the left and rests 1.5 radii in from the left and 1.5
	    // radii above dmy.
	    mTrajetoriaCasa.Origem(0-raio, Principal.dmy-raio/3);	    

	    mTrajetoriaCasa.Destino(raio+raio/2, Principal.dmy-raio-raio/2);
	    	    
	    // Panels start just beyond the sides, lights and invaders on the left and memory on the
	    // right, and all stop centred on dmx. With ads_ty 100 they rest at y 150, 275 and 400.
	    mTrajetoriaLights.Origem(0-ads_tx-1, (int) (ads_ty*1.5));	    
	    mTrajetoriaLights.Destino(Principal.dmx/2 - ads_tx/2, (int) (ads_ty*1.5));
	    
	    mTrajetoriaMemory.Origem(Principal.dmx+1, (int) (ads_ty*2.5) + ads_ty/4);
	    mTrajetoriaMemory.Destino(Principal.dmx/2 - ads_tx/2, (int) (ads_ty*2.5) + ads_ty/4);
	    
	    mTrajetoriaInvaders.Origem(0-ads_tx-1, ads_ty*4);
	    mTrajetoriaInvaders.Destino(Principal.dmx/2 - ads_tx/2, ads_ty*4);
	    
	    mTrajetoriaCasa.Velocidade(700);
	    mTrajetoriaLights.Velocidade(700);
	    mTrajetoriaMemory.Velocidade(700);
	    mTrajetoriaInvaders.Velocidade(700);
	    
	    // Panels arrive 100 apart in the order lights, memory, invaders, and the home button comes
	    // last.
	    mTrajetoriaCasa.Espera(700);
	    mTrajetoriaLights.Espera(200);
	    mTrajetoriaMemory.Espera(300);
	    mTrajetoriaInvaders.Espera(400);
	}
	
	public void Iniciar(){
		mTrajetoriaCasa.IniciarAteDestino(); 	    
	    mTrajetoriaLights.IniciarAteDestino();
	    mTrajetoriaMemory.IniciarAteDestino();	
	    mTrajetoriaInvaders.IniciarAteDestino();
	    
	    resultado = 0;
	    resultados = 0;
	}
	
	public void Atualizar(){
		mTrajetoriaCasa.Atualizar();
		mTrajetoriaLights.Atualizar();
		mTrajetoriaMemory.Atualizar();
		mTrajetoriaInvaders.Atualizar();		
	}
	
	public void Clique(int cx, int cy){
		if(resultados == 0){	        
		    // The four tests are independent, so where areas overlap a later match overrides an
		    // earlier one. Panel bounds are strict, so a tap exactly on an edge misses.
		    if(mColisao.Testar(cx, cy, 1, (int) mTrajetoriaCasa.Posicao_x(), (int) mTrajetoriaCasa.Posicao_y(), raio)){
		        resultados = 1;
		    }
		    
		    if(cx > mTrajetoriaLights.Posicao_x() && cx < (mTrajetoriaLights.Posicao_x() + ads_tx) && cy > mTrajetoriaLights.Posicao_y() && cy < (mTrajetoriaLights.Posicao_y() + ads_ty)){
			    resultados = 2;
			}
		    
		    if(cx > mTrajetoriaMemory.Posicao_x() && cx < (mTrajetoriaMemory.Posicao_x() + ads_tx) && cy > mTrajetoriaMemory.Posicao_y() && cy < (mTrajetoriaMemory.Posicao_y() + ads_ty)){
			    resultados = 3;
			}
		    
		    if(cx > mTrajetoriaInvaders.Posicao_x() && cx < (mTrajetoriaInvaders.Posicao_x() + ads_tx) && cy > mTrajetoriaInvaders.Posicao_y() && cy < (mTrajetoriaInvaders.Posicao_y() + ads_ty)){
			    resultados = 4;
			}
		    
	    
		    if(resultados > 0){		        
		        mTrajetoriaCasa.IniciarAteDestinoReversoSemEspera();		         
		        mTrajetoriaLights.IniciarAteDestinoReversoSemEspera();
		        mTrajetoriaMemory.IniciarAteDestinoReversoSemEspera();
		        mTrajetoriaInvaders.IniciarAteDestinoReversoSemEspera();
		    }
		}
	}
	
	/**
	 * Clearing resultados lets new taps through; resultado holds the last choice until Iniciar
	 * clears it.
	 */
	public byte Resultado(){
		if(resultados > 0 &&
		   mTrajetoriaCasa.Chegou() &&		    
		   mTrajetoriaLights.Chegou() &&
		   mTrajetoriaMemory.Chegou() &&
		   mTrajetoriaInvaders.Chegou()){	
		       resultado = resultados;
		       resultados = 0;				       
		}
	    		
	    return resultado;
	}
	
	public void Draw(Canvas canvas){	    
	    canvas.drawBitmap(botaocasa, (mTrajetoriaCasa.Posicao_x()-raio), (mTrajetoriaCasa.Posicao_y()-raio), null);	    	   
	    canvas.drawBitmap(lights, mTrajetoriaLights.Posicao_x(), mTrajetoriaLights.Posicao_y(), null);
	    canvas.drawBitmap(memory, mTrajetoriaMemory.Posicao_x(), mTrajetoriaMemory.Posicao_y(), null);
	    canvas.drawBitmap(invaders, mTrajetoriaInvaders.Posicao_x(), mTrajetoriaInvaders.Posicao_y(), null);
	}
}
