/*
 * Holds the one string value of record K001, stored as given.
 */
package br.com.eldenor.efd.icms.registros.blocoK;

public class RegistroK001 {

	private String ind_mov;

	public void setInd_mov(String ind_mov) { this.ind_mov = ind_mov; }
}
