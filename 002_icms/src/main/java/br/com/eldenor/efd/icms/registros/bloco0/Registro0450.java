/*
 * Holds a cod_inf string and its txt for one record 0450, stored exactly as passed.
 */
package br.com.eldenor.efd.icms.registros.bloco0;

public class Registro0450 {

	private String cod_inf;
	private String txt;

	public void setCod_inf(String cod_inf) { this.cod_inf = cod_inf; }
	public void setTxt(String txt) { this.txt = txt; }
}
