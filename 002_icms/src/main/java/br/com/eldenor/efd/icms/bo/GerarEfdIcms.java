/*
 * Turns an EfdIcms tree into pipe-delimited lines. Records are written depth-first, each parent
 * before its children, and each block closes with its x990 count. Block 9 then lists every record
 * type with its count, followed by the totals. A record's String fields become its values, and its
 * lists and other non-null fields become its children.
 */
package br.com.eldenor.efd.icms.bo;

import br.com.eldenor.efd.icms.registros.EfdIcms;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Writes the EFD by reflection: the fields' declaration order is the write order. */
public class GerarEfdIcms {

	public static StringBuilder gerar(EfdIcms efd, StringBuilder sb) throws Exception {
		Map<String, Integer> tipos = new LinkedHashMap<>();
		int linhas = 0;
		for (Object bloco : filhos(efd, new ArrayList<>())) {
			int n = 1;
			for (Object registro : filhos(bloco, new ArrayList<>())) {
				n += escrever(registro, sb, tipos);
			}
			// The closing name comes from the class name, so Bloco0 gives "0990"; n counts this
			// line plus every record line of the block.
			linha(sb, tipos, bloco.getClass().getSimpleName().replace("Bloco", "") + "990", List.of(String.valueOf(n)));
			linhas += n;
		}
		linha(sb, tipos, "9001", List.of("0"));
		// 9900 is put first to fix its place before 9990 and 9999, then set to the final type
		// count, which includes itself: ten types plus 9001 and these three give 14.
		tipos.put("9900", 0);
		tipos.put("9990", 1);
		tipos.put("9999", 1);
		tipos.put("9900", tipos.size());
		tipos.forEach((reg, n) -> sb.append("|9900|" + reg + "|" + n + "|\r\n"));
		// Block 9 has 9001, one 9900 line per type, 9990 and 9999, hence size + 3.
		int bloco9 = tipos.size() + 3;
		sb.append("|9990|" + bloco9 + "|\r\n");
		sb.append("|9999|" + (linhas + bloco9) + "|\r\n");
		return sb;
	}

	/** Writes the record's line and then its children; returns the lines written. */
	private static int escrever(Object registro, StringBuilder sb, Map<String, Integer> tipos) throws Exception {
		List<String> valores = new ArrayList<>();
		List<Object> filhos = filhos(registro, valores);
		linha(sb, tipos, registro.getClass().getSimpleName().replace("Registro", ""), valores);
		int n = 1;
		for (Object filho : filhos) {
			n += escrever(filho, sb, tipos);
		}
		return n;
	}

	private static void linha(StringBuilder sb, Map<String, Integer> tipos, String reg, List<String> valores) {
		sb.append('|').append(reg).append('|');
		valores.forEach(valor -> sb.append(valor == null ? "" : valor).append('|'));
		sb.append("\r\n");
		tipos.merge(reg, 1, Integer::sum);
	}

	/** Puts the String fields in valores and returns the list elements and records that are set. */
	private static List<Object> filhos(Object objeto, List<String> valores) throws Exception {
		List<Object> filhos = new ArrayList<>();
		for (Field campo : objeto.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(campo.getModifiers())) {
				continue;
			}
			campo.setAccessible(true);
			Object valor = campo.get(objeto);
			// A null String still takes its place in the list, and linha prints it as an empty
			// field, so the field positions hold.
			if (campo.getType() == String.class) {
				valores.add((String) valor);
			} else if (valor instanceof List<?> lista) {
				filhos.addAll(lista);
			} else if (valor != null) {
				filhos.add(valor);
			}
		}
		return filhos;
	}
}
