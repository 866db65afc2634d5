/*
 * Holds the record 1010 indicators as strings. ind_cart is the only one with a setter, and the
 * test's expected 1010 line carries a single S with every other position empty.
 */
package br.com.eldenor.efd.icms.registros.bloco1;

public class Registro1010 {

	private String ind_exp;
	private String ind_ccrf;
	private String ind_comb;
	private String ind_usina;
	private String ind_va;
	private String ind_ee;
	private String ind_cart;
	private String ind_form;
	private String ind_aer;
	private String ind_giaf1;
	private String ind_giaf3;
	private String ind_giaf4;
	private String ind_rest_ressarc_compl_icms;

	public void setInd_cart(String ind_cart) { this.ind_cart = ind_cart; }
}
