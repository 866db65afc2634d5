/*
 * Holds only the opening record B001 of block B, replaced by its setter.
 */
package br.com.eldenor.efd.icms.registros.blocoB;

public class BlocoB {

	private RegistroB001 registroB001;

	public void setRegistroB001(RegistroB001 registroB001) { this.registroB001 = registroB001; }
}
