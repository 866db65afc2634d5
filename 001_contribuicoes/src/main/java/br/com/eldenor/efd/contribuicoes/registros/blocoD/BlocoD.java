/*
 * Block D writes D001, then each D010 line in list order; neither has children.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoD;

import java.util.ArrayList;
import java.util.List;

public class BlocoD {

	private RegistroD001 registroD001;
	private final List<RegistroD010> registroD010 = new ArrayList<>();

	public void setRegistroD001(RegistroD001 registroD001) { this.registroD001 = registroD001; }
	public List<RegistroD010> getRegistroD010() { return registroD010; }
}
