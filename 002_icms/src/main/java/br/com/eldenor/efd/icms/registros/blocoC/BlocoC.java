/*
 * Groups block C: the single C001 record and a final list of C100 records. Each C100 carries its
 * own list of C170 items, so the tree runs BlocoC, then C100, then C170.
 */
package br.com.eldenor.efd.icms.registros.blocoC;

import java.util.ArrayList;
import java.util.List;

public class BlocoC {

	private RegistroC001 registroC001;
	private final List<RegistroC100> registroC100 = new ArrayList<>();

	public void setRegistroC001(RegistroC001 registroC001) { this.registroC001 = registroC001; }
	public List<RegistroC100> getRegistroC100() { return registroC100; }
}
