package com.jalmeno.keeptheballup.telefone;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Stand-in for the phone, to start the game from a command line: Robolectric hosts Principal, and
 * Aparelho does what the phone does around it (screen, taps, pauses, speaker).
 *
 * Arguments: the screen size (default 480x800), then the steps, in one argument or several:
 * tap:X,Y  wait:MS  png:NAME (saves the last frame to target/NAME.png)  pause:MS (the system
 * pauses the game for MS, then resumes it).
 */
public class Telefone {

	public static void main(String[] args) {
		String tela = args.length > 0 && !args[0].isBlank() ? args[0] : "480x800";
		StringBuilder passos = new StringBuilder();
		for (int i = 1; i < args.length; i++) {
			passos.append(args[i]).append(' ');
		}
		// System properties reach the class that Robolectric loads in its own class loader.
		System.setProperty("telefone.tela", tela);
		System.setProperty("telefone.passos", passos.toString().trim());
		Result resultado = new JUnitCore().run(Aparelho.class);
		for (Failure falha : resultado.getFailures()) {
			System.out.println(falha.getTrace());
		}
		System.exit(resultado.wasSuccessful() ? 0 : 1);
	}
}
