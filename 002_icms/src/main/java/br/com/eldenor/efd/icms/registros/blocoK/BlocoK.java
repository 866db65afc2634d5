/*
 * Holds only the opening record K001 of block K, replaced by its setter.
 */
package br.com.eldenor.efd.icms.registros.blocoK;

public class BlocoK {

	private RegistroK001 registroK001;

	public void setRegistroK001(RegistroK001 registroK001) { this.registroK001 = registroK001; }
}
