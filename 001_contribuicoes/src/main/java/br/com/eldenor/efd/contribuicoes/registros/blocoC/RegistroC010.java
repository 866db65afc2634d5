/*
 * Two columns, cnpj and ind_escri, followed by every C100 in this list, each one trailed by its
 * own C170 lines.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoC;

import java.util.ArrayList;
import java.util.List;

public class RegistroC010 {

	private String cnpj;
	private String ind_escri;
	private final List<RegistroC100> registroC100 = new ArrayList<>();

	public void setCnpj(String cnpj) { this.cnpj = cnpj; }
	public void setInd_escri(String ind_escri) { this.ind_escri = ind_escri; }
	public List<RegistroC100> getRegistroC100() { return registroC100; }
}
