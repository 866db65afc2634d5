package br.com.eldenor.efd.icms.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Util {

	/** Creates the folder if missing and writes the file in ISO-8859-1. */
	public static void criarPastaArquivo(String pasta, String arquivo, String conteudo) throws IOException {
		Files.createDirectories(Path.of(pasta));
		Files.writeString(Path.of(pasta, arquivo), conteudo, StandardCharsets.ISO_8859_1);
	}
}
