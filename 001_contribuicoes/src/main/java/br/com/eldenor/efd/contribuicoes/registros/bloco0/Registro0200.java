/*
 * Item record with eleven columns. cod_barra, cod_ant_item, ex_ipi, cod_gen and cod_lst have no
 * setter, so a line reads |0200|item|descr|||unid|tipo|ncm||||aliq|.
 */
package br.com.eldenor.efd.contribuicoes.registros.bloco0;

public class Registro0200 {

	private String cod_item;
	private String descr_item;
	private String cod_barra;
	private String cod_ant_item;
	private String unid_inv;
	private String tipo_item;
	private String cod_ncm;
	private String ex_ipi;
	private String cod_gen;
	private String cod_lst;
	private String aliq_icms;

	public void setCod_item(String cod_item) { this.cod_item = cod_item; }
	public void setDescr_item(String descr_item) { this.descr_item = descr_item; }
	public void setUnid_inv(String unid_inv) { this.unid_inv = unid_inv; }
	public void setTipo_item(String tipo_item) { this.tipo_item = tipo_item; }
	public void setCod_ncm(String cod_ncm) { this.cod_ncm = cod_ncm; }
	public void setAliq_icms(String aliq_icms) { this.aliq_icms = aliq_icms; }
}
