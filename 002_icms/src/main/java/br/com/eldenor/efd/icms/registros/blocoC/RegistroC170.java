/*
 * Stores one item line, record C170, as strings. Instances live in the list of their parent
 * RegistroC100. Quantities, values and rates are text, so their decimal style is whatever the
 * caller passes. Nothing here multiplies a base by a rate or checks one field against another, so
 * related values must be filled consistently by whoever builds the record.
 */
package br.com.eldenor.efd.icms.registros.blocoC;

public class RegistroC170 {

	private String num_item;
	private String cod_item;
	private String descr_compl;
	private String qtd;
	private String unid;
	private String vl_item;
	private String vl_desc;
	private String ind_mov;
	private String cst_icms;
	private String cfop;
	private String cod_nat;
	private String vl_bc_icms;
	private String aliq_icms;
	private String vl_icms;
	private String vl_bc_icms_st;
	private String aliq_st;
	private String vl_icms_st;
	private String ind_apur;
	private String cst_ipi;
	private String cod_enq;
	private String vl_bc_ipi;
	private String aliq_ipi;
	private String vl_ipi;
	private String cst_pis;
	private String vl_bc_pis;
	/**
	 * aliq_pis_percentual and aliq_pis_reais are separate fields with separate setters, as are
	 * vl_bc_pis and quant_bc_pis. The same holds for the cofins fields below. Setting one leaves
	 * its partner unchanged, so both may hold values at once.
	 */
	private String aliq_pis_percentual;
	private String quant_bc_pis;
	private String aliq_pis_reais;
	private String vl_pis;
	private String cst_cofins;
	private String vl_bc_cofins;
	private String aliq_cofins_percentual;
	private String quant_bc_cofins;
	private String aliq_cofins_reais;
	private String vl_cofins;
	private String cod_cta;
	private String vl_abat_nt;

	/**
	 * Setters store their argument as is. num_item is text too, so nothing here keeps item numbers
	 * unique or in sequence within the parent C100.
	 */
	public void setNum_item(String num_item) { this.num_item = num_item; }
	public void setCod_item(String cod_item) { this.cod_item = cod_item; }
	public void setQtd(String qtd) { this.qtd = qtd; }
	public void setUnid(String unid) { this.unid = unid; }
	public void setVl_item(String vl_item) { this.vl_item = vl_item; }
	public void setVl_desc(String vl_desc) { this.vl_desc = vl_desc; }
	public void setInd_mov(String ind_mov) { this.ind_mov = ind_mov; }
	/**
	 * Codes such as cst_icms and cfop are strings, so a leading zero in the value given, as in a
	 * code like 060, is kept rather than lost to numeric parsing.
	 */
	public void setCst_icms(String cst_icms) { this.cst_icms = cst_icms; }
	public void setCfop(String cfop) { this.cfop = cfop; }
	public void setVl_bc_icms(String vl_bc_icms) { this.vl_bc_icms = vl_bc_icms; }
	public void setAliq_icms(String aliq_icms) { this.aliq_icms = aliq_icms; }
	public void setVl_icms(String vl_icms) { this.vl_icms = vl_icms; }
	public void setVl_bc_icms_st(String vl_bc_icms_st) { this.vl_bc_icms_st = vl_bc_icms_st; }
	public void setAliq_st(String aliq_st) { this.aliq_st = aliq_st; }
	public void setVl_icms_st(String vl_icms_st) { this.vl_icms_st = vl_icms_st; }
	public void setCst_pis(String cst_pis) { this.cst_pis = cst_pis; }
	public void setVl_bc_pis(String vl_bc_pis) { this.vl_bc_pis = vl_bc_pis; }
	public void setAliq_pis_percentual(String aliq_pis_percentual) { this.aliq_pis_percentual = aliq_pis_percentual; }
	public void setQuant_bc_pis(String quant_bc_pis) { this.quant_bc_pis = quant_bc_pis; }
	public void setAliq_pis_reais(String aliq_pis_reais) { this.aliq_pis_reais = aliq_pis_reais; }
	public void setVl_pis(String vl_pis) { this.vl_pis = vl_pis; }
	public void setCst_cofins(String cst_cofins) { this.cst_cofins = cst_cofins; }
	public void setVl_bc_cofins(String vl_bc_cofins) { this.vl_bc_cofins = vl_bc_cofins; }
	public void setAliq_cofins_percentual(String aliq_cofins_percentual) { this.aliq_cofins_percentual = aliq_cofins_percentual; }
	public void setQuant_bc_cofins(String quant_bc_cofins) { this.quant_bc_cofins = quant_bc_cofins; }
	public void setAliq_cofins_reais(String aliq_cofins_reais) { this.aliq_cofins_reais = aliq_cofins_reais; }
	public void setVl_cofins(String vl_cofins) { this.vl_cofins = vl_cofins; }
}
