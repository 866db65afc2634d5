/*
 * Holds only the opening record G001 of block G, replaced by its setter.
 */
package br.com.eldenor.efd.icms.registros.blocoG;

public class BlocoG {

	private RegistroG001 registroG001;

	public void setRegistroG001(RegistroG001 registroG001) { this.registroG001 = registroG001; }
}
