/*
 * Holds the one string value of record C001, stored as given.
 */
package br.com.eldenor.efd.icms.registros.blocoC;

public class RegistroC001 {

	private String ind_mov;

	public void setInd_mov(String ind_mov) { this.ind_mov = ind_mov; }
}
