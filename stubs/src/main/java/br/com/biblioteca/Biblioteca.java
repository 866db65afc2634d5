package br.com.biblioteca;

import java.util.Optional;

/** Stand-in for the ERP's general helpers. */
public class Biblioteca {

	/** The text, or empty when it is null or blank. */
	public static Optional<String> verifica(String texto) {
		return Optional.ofNullable(texto).filter(t -> !t.isBlank());
	}
}
