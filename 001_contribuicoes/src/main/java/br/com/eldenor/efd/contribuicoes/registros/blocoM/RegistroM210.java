/*
 * Twelve columns. Only cod_cont, vl_rec_brt, vl_bc_cont, aliq_pis_percentual, vl_cont_apur and
 * vl_cont_per have setters, and the rest stay empty, as in
 * |M210|51|100,00|100,00|1,6500|||1,65|||||1,65|.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoM;

public class RegistroM210 {

	private String cod_cont;
	private String vl_rec_brt;
	private String vl_bc_cont;
	private String aliq_pis_percentual;
	private String quant_bc_pis;
	private String aliq_pis_reais;
	private String vl_cont_apur;
	private String vl_ajus_acres;
	private String vl_ajus_reduc;
	private String vl_cont_difer;
	private String vl_cont_difer_ant;
	private String vl_cont_per;

	public void setCod_cont(String cod_cont) { this.cod_cont = cod_cont; }
	public void setVl_rec_brt(String vl_rec_brt) { this.vl_rec_brt = vl_rec_brt; }
	public void setVl_bc_cont(String vl_bc_cont) { this.vl_bc_cont = vl_bc_cont; }
	public void setAliq_pis_percentual(String aliq_pis_percentual) { this.aliq_pis_percentual = aliq_pis_percentual; }
	public void setVl_cont_apur(String vl_cont_apur) { this.vl_cont_apur = vl_cont_apur; }
	public void setVl_cont_per(String vl_cont_per) { this.vl_cont_per = vl_cont_per; }
}
