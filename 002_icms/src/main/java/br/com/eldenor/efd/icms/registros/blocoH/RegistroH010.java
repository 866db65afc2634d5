/*
 * Stores one record H010 as strings. vl_item is set on its own and is never computed here from qtd
 * and vl_unit, so keeping the three consistent is up to whoever fills the record.
 */
package br.com.eldenor.efd.icms.registros.blocoH;

public class RegistroH010 {

	private String cod_item;
	private String unid;
	private String qtd;
	private String vl_unit;
	private String vl_item;
	private String ind_prop;
	private String cod_part;
	private String txt_compl;
	private String cod_cta;
	private String vl_item_ir;

	public void setCod_item(String cod_item) { this.cod_item = cod_item; }
	public void setUnid(String unid) { this.unid = unid; }
	public void setQtd(String qtd) { this.qtd = qtd; }
	public void setVl_unit(String vl_unit) { this.vl_unit = vl_unit; }
	public void setVl_item(String vl_item) { this.vl_item = vl_item; }
	public void setInd_prop(String ind_prop) { this.ind_prop = ind_prop; }
}
