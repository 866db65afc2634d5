/*
 * Three columns, num_campo, cod_rec and vl_debito, as in |M605|08|5856|15,20|, and no children.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoM;

public class RegistroM605 {

	private String num_campo;
	private String cod_rec;
	private String vl_debito;

	public void setNum_campo(String num_campo) { this.num_campo = num_campo; }
	public void setCod_rec(String cod_rec) { this.cod_rec = cod_rec; }
	public void setVl_debito(String vl_debito) { this.vl_debito = vl_debito; }
}
