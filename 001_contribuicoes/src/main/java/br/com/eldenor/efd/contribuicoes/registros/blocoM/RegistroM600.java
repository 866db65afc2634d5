/*
 * COFINS counterpart of M200, with the same twelve columns and the same two setters. It writes
 * |M600|16,70|||||||||||16,70| in the block M test, followed by its M605 lines and then its M610
 * lines.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoM;

import java.util.ArrayList;
import java.util.List;

public class RegistroM600 {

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
	private final List<RegistroM605> registroM605 = new ArrayList<>();
	private final List<RegistroM610> registroM610 = new ArrayList<>();

	public void setVl_tot_cont_nc_per(String vl_tot_cont_nc_per) { this.vl_tot_cont_nc_per = vl_tot_cont_nc_per; }
	public void setVl_tot_cont_rec(String vl_tot_cont_rec) { this.vl_tot_cont_rec = vl_tot_cont_rec; }
	public List<RegistroM605> getRegistroM605() { return registroM605; }
	public List<RegistroM610> getRegistroM610() { return registroM610; }
}
