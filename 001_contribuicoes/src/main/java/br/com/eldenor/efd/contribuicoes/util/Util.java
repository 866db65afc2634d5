package br.com.eldenor.efd.contribuicoes.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Util {

	/** Creates the folder when missing and writes the file in ISO-8859-1. */
	public static void criarPastaArquivo(String pasta, String arquivo, String conteudo) throws IOException {
		Path diretorio = Files.createDirectories(Paths.get(pasta));
		Files.write(diretorio.resolve(arquivo), conteudo.getBytes(StandardCharsets.ISO_8859_1));
	}
}
