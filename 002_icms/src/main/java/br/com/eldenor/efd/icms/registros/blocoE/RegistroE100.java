/*
 * Holds dt_ini and dt_fin as unchecked strings; nothing compares them.
 */
package br.com.eldenor.efd.icms.registros.blocoE;

public class RegistroE100 {

	private String dt_ini;
	private String dt_fin;

	public void setDt_ini(String dt_ini) { this.dt_ini = dt_ini; }
	public void setDt_fin(String dt_fin) { this.dt_fin = dt_fin; }
}
