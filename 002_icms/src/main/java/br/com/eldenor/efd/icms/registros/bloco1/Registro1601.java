/*
 * Stores one record 1601 as strings set one by one. Bloco1 keeps these in the order callers add
 * them, and the expected file lists 4 before 1, unsorted.
 */
package br.com.eldenor.efd.icms.registros.bloco1;

public class Registro1601 {

	private String cod_part_ip;
	private String cod_part_it;
	private String tot_vs;
	private String tot_iss;
	private String tot_outros;

	public void setCod_part_ip(String cod_part_ip) { this.cod_part_ip = cod_part_ip; }
	public void setTot_vs(String tot_vs) { this.tot_vs = tot_vs; }
	public void setTot_iss(String tot_iss) { this.tot_iss = tot_iss; }
	public void setTot_outros(String tot_outros) { this.tot_outros = tot_outros; }
}
