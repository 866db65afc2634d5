/*
 * Holds only the opening record D001 of block D, replaced by its setter.
 */
package br.com.eldenor.efd.icms.registros.blocoD;

public class BlocoD {

	private RegistroD001 registroD001;

	public void setRegistroD001(RegistroD001 registroD001) { this.registroD001 = registroD001; }
}
