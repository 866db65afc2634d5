/*
 * Pairs a unid string with its descr string for one record 0190, both stored as given.
 */
package br.com.eldenor.efd.icms.registros.bloco0;

public class Registro0190 {

	private String unid;
	private String descr;

	public void setUnid(String unid) { this.unid = unid; }
	public void setDescr(String descr) { this.descr = descr; }
}
