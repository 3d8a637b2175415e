/*
 * Tracks the game state as a number: 1 from Iniciar, 2 from Jogar, 3 from FaseCompleta or Pausar,
 * and 4 from MaisJogos. It also holds the points of the current play and three best scores kept in
 * the order pontos_a >= pontos_b >= pontos_c. PontuouNaJogada raises the play's points and marks
 * them uncomputed until Pontuou inserts them into the ranking.
 */
package com.jalmeno.keeptheballup;

public class Controle {
	
	private byte situacao;
	
	private short pontos_a;
	private short pontos_b;
	private short pontos_c;
	private short pontuacao_atual;
	
	private boolean pontuacao_computada;
	
	private boolean pausar = false;
	
	private boolean resposta;
	
	public Controle() {
		
		pontos_a = 0;
		pontos_b = 0;
		pontos_c = 0;
	
		pontuacao_computada = true;
		
	}
	
	public void Iniciar() {
		
		situacao = 1;
		
	}
	
	public void Jogar(){
		
		situacao = 2;
		
		pausar = false;
		
	}
	
	public void FaseCompleta() {
		
		situacao = 3;
		
	}
	
	public void Derrota() {
		
		
		
	}
	
	public void Pausar() {
		
		// Pausing applies only from state 2. The flag is read once by VerificarPausa and cleared
		// by Jogar.
		if (situacao == 2) {
			
			pausar = true;
			
			situacao = 3;
			
		}
		
	}
	
	public void MaisJogos() {
		
		situacao = 4;
		
	}
	
	public short PontosA() {
		
		return pontos_a;
		
	}
	
	public short PontosB() {
		
		return pontos_b;
		
	}
	
	public short PontosC() {
		
		return pontos_c;
		
	}
	
	public void Pontuou() {
	    	
	    	// Scores shift down: with 10, 7, 3 stored, a play of 8 gives 10, 8, 7. A play that
	    	// ties a slot is not inserted.
	    	if (pontuacao_atual > pontos_a) {
	    		
	    		pontos_c = pontos_b;
	    		pontos_b = pontos_a;
	    		pontos_a = pontuacao_atual;
	    		
	    	} else {
	    		
	    		if (pontuacao_atual > pontos_b) {
		    		
		    		pontos_c = pontos_b;
		    		pontos_b = pontuacao_atual;
	    		
		    	} else {
			    		
		    		if (pontuacao_atual > pontos_c) {
			    		
			    		pontos_c = pontuacao_atual;
			    		
			    	} 
		    	}
	    		
	    	}
	    	
	    	pontuacao_computada = true;
	    	
	    }
	    
	public void PontuouNaJogada() {
	    	
	        // The short count wraps to a negative value past 32767.
	        pontuacao_atual++;
	    	
	    	pontuacao_computada = false;
	    	
	    }
	    
	    public boolean PontuacaoComputada() {
	    	
	    	return pontuacao_computada;
	    	
	    }
	    
	public short PontosNaJogada() {
	    	
	    	return pontuacao_atual;
	    	
	    }
	    
	/**
	 * Call this before Pontuou. After 8 is inserted into 10, 7, 3, the play equals pontos_b, so
	 * this returns 3 instead of 2.
	 */
	public short MedalhaNaJogada() {
	    	
	    	if (pontuacao_atual > pontos_a)
	    		return 1;
	    	
	    	if (pontuacao_atual > pontos_b)
	    		return 2;
	    	
	    	if (pontuacao_atual > pontos_c)
	    		return 3;
	    	
	    	return 0;
	    	
	    }
	    
	    public void ZerarPontosNaJogada() {
	    	
	    	pontuacao_atual = 0;
	    	
	    }
	    
	    public void PontuouA(short pontos) {
	    	
	    	pontos_a = pontos;
	    	
	    }
	    
	    public void PontuouB(short pontos) {
	    	
	    	pontos_b = pontos;
	    	
	    }
	    
	    public void PontuouC(short pontos) {
	    	
	    	pontos_c = pontos;
	    	
	    }
	    
	    public boolean VerificarPausa() {
	    	
			resposta = pausar;

			pausar = false;
			
			return resposta;
			
		}
		
		public byte Situacao() {
			
			return situacao;
			
		}

}
