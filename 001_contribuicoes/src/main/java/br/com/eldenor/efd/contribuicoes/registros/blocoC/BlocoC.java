/*
 * Block C writes C001, then each C010 in list order, each one followed by its C100 and C170 lines.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoC;

import java.util.ArrayList;
import java.util.List;

public class BlocoC {

	private RegistroC001 registroC001;
	private final List<RegistroC010> registroC010 = new ArrayList<>();

	public void setRegistroC001(RegistroC001 registroC001) { this.registroC001 = registroC001; }
	public List<RegistroC010> getRegistroC010() { return registroC010; }
}
