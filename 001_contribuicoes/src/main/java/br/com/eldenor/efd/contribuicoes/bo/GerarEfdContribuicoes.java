/*
 * Turns an EfdContribuicoes tree into pipe-delimited text by reflection. gerar walks each non-null
 * block, and escrever writes one line from a record's String fields, then recurses into its other
 * fields as child records. linha appends every line and counts it per code in the shared tipos
 * map, and block 9 is built from that map. Codes come from class names and columns from the fields
 * reflection lists, so renaming a class or changing its String fields changes the output.
 */
package br.com.eldenor.efd.contribuicoes.bo;

import br.com.eldenor.efd.contribuicoes.registros.EfdContribuicoes;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GerarEfdContribuicoes {

	/** Appends the blocks in field order, each closed by its x990, then block 9. */
	public static StringBuilder gerar(EfdContribuicoes efd, StringBuilder sb) throws Exception {
		Map<String, Integer> tipos = new LinkedHashMap<>();
		int total = 0;
		for (Object bloco : filhos(efd)) {
			// Starts at 1 so the count includes the x990 line itself; the block M test has 12
			// record lines, so its M990 line carries 13.
			int linhas = 1;
			for (Object registro : filhos(bloco)) {
				linhas += escrever(registro, sb, tipos);
			}
			// Bloco0 gives 0990, and BlocoC gives C990.
			linha(sb, tipos, bloco.getClass().getSimpleName().replace("Bloco", "") + "990", linhas + "|");
			total += linhas;
		}
		linha(sb, tipos, "9001", "0|");
		// Putting 9900 in before 9990 and 9999 fixes its place in insertion order; the later put
		// only changes its value, to the number of distinct codes, which is one 9900 line per
		// code.
		tipos.put("9900", 0);
		tipos.put("9990", 1);
		tipos.put("9999", 1);
		tipos.put("9900", tipos.size());
		tipos.forEach((reg, n) -> sb.append("|9900|").append(reg).append('|').append(n).append("|\r\n"));
		// Counts 9001, the 9900 lines, 9990 and 9999; with no blocks set, the 4 codes give 7 here,
		// and 9999 is also 7.
		int bloco9 = tipos.size() + 3;
		sb.append("|9990|").append(bloco9).append("|\r\n|9999|").append(total + bloco9).append("|\r\n");
		return sb;
	}

	/** Writes a record's line and then its children; returns the lines written. */
	private static int escrever(Object registro, StringBuilder sb, Map<String, Integer> tipos) throws Exception {
		StringBuilder valores = new StringBuilder();
		for (Field campo : campos(registro)) {
			if (campo.getType() == String.class) {
				Object valor = campo.get(registro);
				valores.append(valor == null ? "" : valor).append('|');
			}
		}
		linha(sb, tipos, registro.getClass().getSimpleName().replace("Registro", ""), valores.toString());
		int linhas = 1;
		for (Object filho : filhos(registro)) {
			linhas += escrever(filho, sb, tipos);
		}
		return linhas;
	}

	private static void linha(StringBuilder sb, Map<String, Integer> tipos, String reg, String valores) {
		sb.append('|').append(reg).append('|').append(valores).append("\r\n");
		tipos.merge(reg, 1, Integer::sum);
	}

	private static List<Field> campos(Object objeto) {
		List<Field> campos = new ArrayList<>();
		for (Field campo : objeto.getClass().getDeclaredFields()) {
			if (!Modifier.isStatic(campo.getModifiers())) {
				campo.setAccessible(true);
				campos.add(campo);
			}
		}
		return campos;
	}

	/** The blocks or child records held by the non-String fields, lists flattened, in field order. */
	private static List<Object> filhos(Object objeto) throws Exception {
		List<Object> filhos = new ArrayList<>();
		for (Field campo : campos(objeto)) {
			Object valor = campo.get(objeto);
			if (valor instanceof List<?> lista) {
				filhos.addAll(lista);
			} else if (valor != null && !(valor instanceof String)) {
				filhos.add(valor);
			}
		}
		return filhos;
	}
}
