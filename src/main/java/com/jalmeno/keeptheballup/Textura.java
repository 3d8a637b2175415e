/*
 * Fills the area with copies of one tile bitmap picked at random from those added.
 */
package com.jalmeno.keeptheballup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Random;

public class Textura {

	private ArrayList<Imgs> _img = new ArrayList<Imgs>();
	private Random random = new Random();
	
	private int qtd = 0;
	private int cor = 0;
	private int corinicial = 0;
	
	private boolean iniciado = false;
		
	private int tx;
	private int ty;
	
    private int qx;
    private int qy;
    
    private int i;
    private int j;
    
	public void AddImg(Bitmap mimagem){
		Imgs novaImagem = new Imgs(mimagem);
		_img.add(novaImagem);
		       
		qtd++;
		
		// Tile size and tile counts come from the first image only, and later images are laid out
		// on the same grid.
		if(qtd == 1){
			tx = mimagem.getWidth();
		    ty = mimagem.getHeight();
		    
		    qx = Principal.dmx/tx;
		    qy = Principal.dmy/ty;
		    
		}
		
	}
	
	/**
	 * Needs at least one AddImg call first, because Random.nextInt throws on a bound of 0. The
	 * first pick is kept in corinicial for drawTelaInicial.
	 */
	public void MudarCor(){		
		// Picks an index from 0 to qtd-1, so any added tile may be chosen.
		cor = random.nextInt(qtd);		
		
		if(!iniciado){
			corinicial = cor; 
			iniciado = true;
		}
	}
	
// Funções Draw
	public void draw(Canvas canvas){		
	    // The <= bounds add one extra column and row to cover any remainder: with dmx 480 and tx
	    // 100, qx is 4 and tiles at x 0 to 400 reach 500.
	    for(i = 0; i <= qx; i++){
	        for(j = 0; j <= qy; j++){
	        	_img.get(cor).draw(canvas, i*tx, j*ty);
	        }
	    }
	}	
	
	/**
	 * Same grid, but always uses the first pick rather than the current one.
	 */
	public void drawTelaInicial(Canvas canvas){		
	    for(i = 0; i <= qx; i++){
	        for(j = 0; j <= qy; j++){
	        	_img.get(corinicial).draw(canvas, i*tx, j*ty);
	        }
	    }
	}

}
