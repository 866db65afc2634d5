/*
 * PIS credit record with fourteen columns. quant_bc_pis, aliq_pis_reais, vl_ajus_acres,
 * vl_ajus_reduc and vl_cred_dif have no setter, so they stay empty. The block M test expects
 * |M100|101|1|150,00|0,6500|||1,97||||1,97|1|1,97|0|, with those five blanks in place.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoM;

public class RegistroM100 {

	private String cod_cred;
	private String ind_cred_ori;
	private String vl_bc_pis;
	private String aliq_pis_percentual;
	private String quant_bc_pis;
	private String aliq_pis_reais;
	private String vl_cred;
	private String vl_ajus_acres;
	private String vl_ajus_reduc;
	private String vl_cred_dif;
	private String vl_cred_disp;
	private String ind_desc_cred;
	private String vl_cred_desc;
	private String sld_cred;

	public void setCod_cred(String cod_cred) { this.cod_cred = cod_cred; }
	public void setInd_cred_ori(String ind_cred_ori) { this.ind_cred_ori = ind_cred_ori; }
	public void setVl_bc_pis(String vl_bc_pis) { this.vl_bc_pis = vl_bc_pis; }
	public void setAliq_pis_percentual(String aliq_pis_percentual) { this.aliq_pis_percentual = aliq_pis_percentual; }
	public void setVl_cred(String vl_cred) { this.vl_cred = vl_cred; }
	public void setVl_cred_disp(String vl_cred_disp) { this.vl_cred_disp = vl_cred_disp; }
	public void setInd_desc_cred(String ind_desc_cred) { this.ind_desc_cred = ind_desc_cred; }
	public void setVl_cred_desc(String vl_cred_desc) { this.vl_cred_desc = vl_cred_desc; }
	public void setSld_cred(String sld_cred) { this.sld_cred = sld_cred; }
}
