/*
 * Groups block E: the opening E001 and a single E100, each replaced by its setter, so only one
 * E100 is held at a time.
 */
package br.com.eldenor.efd.icms.registros.blocoE;

public class BlocoE {

	private RegistroE001 registroE001;
	private RegistroE100 registroE100;

	public void setRegistroE001(RegistroE001 registroE001) { this.registroE001 = registroE001; }
	public void setRegistroE100(RegistroE100 registroE100) { this.registroE100 = registroE100; }
}
