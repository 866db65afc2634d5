/*
 * Twelve columns, but only the first and the last have setters, so the line is the first value,
 * ten empty columns and the total, as in |M200|1,97|||||||||||1,97|. Its M205 lines come next,
 * then its M210 lines.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoM;

import java.util.ArrayList;
import java.util.List;

public class RegistroM200 {

	private String vl_tot_cont_nc_per;
	private String vl_tot_cred_desc;
	private String vl_tot_cred_desc_ant;
	private String vl_tot_cont_nc_dev;
	private String vl_ret_nc;
	private String vl_out_ded_nc;
	private String vl_cont_nc_rec;
	private String vl_tot_cont_cum_per;
	private String vl_ret_cum;
	private String vl_out_ded_cum;
	private String vl_cont_cum_rec;
	private String vl_tot_cont_rec;
	private final List<RegistroM205> registroM205 = new ArrayList<>();
	private final List<RegistroM210> registroM210 = new ArrayList<>();

	public void setVl_tot_cont_nc_per(String vl_tot_cont_nc_per) { this.vl_tot_cont_nc_per = vl_tot_cont_nc_per; }
	public void setVl_tot_cont_rec(String vl_tot_cont_rec) { this.vl_tot_cont_rec = vl_tot_cont_rec; }
	public List<RegistroM205> getRegistroM205() { return registroM205; }
	public List<RegistroM210> getRegistroM210() { return registroM210; }
}
